/*
 * Implements ParagraphMeasure, but each of five constructors fills the same untyped fields for a
 * different job, and each group of methods casts them to what its own constructor stored. The
 * Sentry-options form counts frames from a FrameMetricsAggregator, keeps per-activity snapshots
 * and per-transaction maps, and dispatches work to the main thread. The Layout form splits text at
 * newlines, caches one Bidi per paragraph, and places carets at line boundaries. The styled-text
 * form splits RichText into measured paragraphs with lazy widths. The remaining forms keep
 * component lists, or a context with state trackers.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.TextUtils
import androidx.core.app.FrameMetricsAggregator
import bidi.BidiRun
import executor.TaskExecutor
import fetch.FetcherFactory
import fonts.FontResolver
import io.sentry.android.core.E_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.T_2
import io.sentry.android.core.W_2
import io.sentry.android.core.b_2
import io.sentry.android.core.c_2
import io.sentry.k1_2
import io.sentry.protocol.t_2
import java.text.Bidi
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import layoututil.LayoutLines
import mapping.Mapper
import platformtext.AndroidParagraphMeasure
import text.IntrinsicWidthLambda
import text.ParagraphEntry
import text.ParagraphMeasure
import text.ParagraphStyleSpec
import text.RichText
import text.RichTextKt
import text.StyleRange
import text.TextStyleSpec
import text.DEFAULT
import text.align
import text.direction
import text.indent
import text.motion
import text.paragraphRanges
import text.paragraphStyle
import text.spanRanges
import text.spanStyle
import androidx.compose.ui.text.style.TextDirection
import trackers.BroadcastStateTracker
import trackers.CallbackStateTracker
import trackers.NetworkTrackers
import trackers.StateTracker
import tracking.BaseTracker
import units.Density

/**
 * Holder with five untyped slots; what each slot contains depends on the constructor used.
 */
class FrameMetricsTracker : ParagraphMeasure {
    /**
     * By constructor, in the order Context, Layout, styled text, options, component set, this
     * field holds: the Context, the paragraph end offsets, the ParagraphEntry list, a
     * FrameMetricsAggregator or null, and the interceptors.
     */
    @JvmField var entries: Any? = null
    /**
     * In the same constructor order, settings holds the first StateTracker, the Bidi cache, the
     * RichText, the options and the mappers. holder holds the second tracker, the Layout, the
     * placeholders, a ConcurrentHashMap and the keyers. tracked holds the API-dependent tracker,
     * the processed flags, the minWidth lazy, a WeakHashMap and the fetchers. scratch holds the
     * third tracker, a reusable char buffer (null at first), the maxWidth lazy, the E_2 whose a
     * field is the Handler, and the decoders.
     */
    @JvmField val settings: Any?
    @JvmField val holder: Any?
    @JvmField val tracked: Any?
    @JvmField var scratch: Any? = null

    /**
     * The trackers get the application context, while entries keeps the context that was passed
     * in. API 24 and above gets a CallbackStateTracker; older releases get a
     * BroadcastStateTracker.
     */
    constructor(context: Context, executor: TaskExecutor) {
        val firstTracker = StateTracker(context.applicationContext, executor, 0)
        val secondTracker = StateTracker(context.applicationContext, executor, 1)
        val appContext = context.applicationContext
        NetworkTrackers.tag
        val stateTracker: BaseTracker = if (Build.VERSION.SDK_INT >= 24) {
            CallbackStateTracker(appContext, executor)
        } else {
            BroadcastStateTracker(appContext, executor)
        }
        val thirdTracker = StateTracker(context.applicationContext, executor, 2)
        this.entries = context
        this.settings = firstTracker
        this.holder = secondTracker
        this.tracked = stateTracker
        this.scratch = thirdTracker
    }

    /**
     * The lazy value is computed on the first call, and later calls reuse it without locking.
     */
    override fun minWidth(): Float = ((tracked as Lazy<*>).value as Number).toFloat()

    /**
     * Returns true as soon as any paragraph reports stale intrinsics.
     */
    override fun isStale(): Boolean {
        val paragraphs = entries as ArrayList<*>
        val size = paragraphs.size
        for (i in 0 until size) {
            if ((paragraphs[i] as ParagraphEntry).intrinsics.isStale()) {
                return true
            }
        }
        return false
    }

    override fun maxWidth(): Float = ((scratch as Lazy<*>).value as Number).toFloat()

    /**
     * Appends a (factory, type) pair to the fetcher list made by the component-set constructor.
     */
    fun addFetcher(factory: FetcherFactory, type: Class<*>) {
        (tracked as ArrayList<Any?>).add(Pair(factory, type))
    }

    fun addMapper(mapper: Mapper, type: Class<*>) {
        (settings as ArrayList<Any?>).add(Pair(mapper, type))
    }

    /**
     * Synchronized together with takeMetricsFor, and returns at once when tracking is off. b_2
     * goes through runOnMainThread, so when it is posted it may not have run yet when the counts
     * are read on the next line. The counts are stored in a WeakHashMap keyed by the activity, so
     * they do not keep the activity reachable.
     */
    @Synchronized
    fun startFrameTracking(activity: Activity) {
        if (!this.isFrameTrackingEnabled()) {
            return
        }
        this.runOnMainThread(b_2(this, activity, 0), "FrameMetricsAggregator.add")
        val counts = this.collectFrameMetrics()
        if (counts != null) {
            (this.tracked as WeakHashMap<Any, Any>).put(activity, counts)
        }
    }

    /** Returns the cached bidi information of a paragraph, computing it on first use. */
    fun paragraphBidi(paragraph: Int): Bidi? {
        val processed = tracked as BooleanArray
        val cached = settings as ArrayList<Bidi?>
        // The processed flag tells "not computed yet" apart from a cached null, because null is
        // also a real result.
        if (processed[paragraph]) {
            return cached[paragraph]
        }
        val ends = entries as ArrayList<*>
        // Each paragraph runs from the previous end offset to its own. With ends [3, 5], paragraph
        // 1 covers characters 3 to 5.
        val start = if (paragraph == 0) 0 else (ends[paragraph - 1] as Number).toInt()
        val end = (ends[paragraph] as Number).toInt()
        val length = end - start
        // The scratch buffer is reused when it holds at least length chars; otherwise a new array
        // is made.
        val buffer = scratch as CharArray?
        val chars = if (buffer == null || buffer.size < length) CharArray(length) else buffer
        val layout = holder as Layout
        TextUtils.getChars(layout.text, start, end, chars, 0)
        val bidi: Bidi?
        if (Bidi.requiresBidi(chars, 0, length)) {
            // Flag 1 asks for a right-to-left base when the Layout reports direction -1 for the
            // paragraph's first line; otherwise flag 0 asks for left-to-right.
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(paragraphStart(paragraph))) == -1) 1 else 0
            val created = Bidi(chars, 0, null, 0, length, flags)
            // A Bidi with a single run is stored as null, so callers handle it like text without
            // mixed directions.
            bidi = if (created.runCount == 1) null else created
        } else {
            bidi = null
        }
        cached[paragraph] = bidi
        processed[paragraph] = true
        // With no Bidi, the array just used, which may have grown, becomes the next call's buffer.
        // With a Bidi, scratch becomes null if that array was the old buffer; otherwise the old
        // buffer is kept.
        var nextBuffer: CharArray? = chars
        if (bidi != null) {
            // the array now belongs to the Bidi object and must not be reused
            val current = scratch as CharArray?
            nextBuffer = if (chars === current) null else current
        }
        scratch = nextBuffer
        return bidi
    }

    /**
     * Returns null when tracking is off or there is no aggregator. Only the first SparseIntArray
     * is read, with frame durations as keys and frame counts as values. Every count adds to total;
     * durations above 700 count as frozen, and those from 17 to 700 as slow. For example, {10→50,
     * 20→3, 800→1} gives total 54, slow 3, frozen 1.
     */
    fun collectFrameMetrics(): c_2? {
        if (this.isFrameTrackingEnabled()) {
            val actualAggregator = entries as FrameMetricsAggregator?
            if (actualAggregator != null) {
                val aggregatedRef = actualAggregator.metrics
                var total = 0
                var slowFrames = 0
                var frozenFrames = 0
                val frameDelay = if (aggregatedRef != null && aggregatedRef.size > 0) aggregatedRef[0] else null
                if (frameDelay != null) {
                    for (i in 0 until frameDelay.size()) {
                        val delay = frameDelay.keyAt(i)
                        val count = frameDelay.valueAt(i)
                        total += count
                        if (delay > 700) {
                            frozenFrames += count
                        } else if (delay > 16) {
                            slowFrames += count
                        }
                    }
                }
                return c_2(total, slowFrames, frozenFrames)
            }
        }
        return null
    }

    /**
     * The offset is capped at the end of the line that getLineForOffset picks for it.
     */
    fun horizontalPosition(offset: Int, primary: Boolean): Float {
        val layout = holder as Layout
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(offset))
        val position = if (offset > lineEnd) lineEnd else offset
        if (primary) {
            return layout.getPrimaryHorizontal(position)
        }
        return layout.getSecondaryHorizontal(position)
    }

    /**
     * Special handling applies only to an upstream offset that sits exactly on an inner line
     * boundary. Every other case, including offset 0 and the text end, uses the two-argument
     * lookup.
     */
    fun horizontalPosition(offset: Int, primary: Boolean, upstream: Boolean): Float {
        if (!upstream) {
            return horizontalPosition(offset, primary)
        }
        val layout = holder as Layout
        val line = LayoutLines.lineForOffset(layout, offset, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (offset != lineStart && offset != lineEnd) {
            return horizontalPosition(offset, primary)
        }
        if (offset == 0 || offset == layout.text.length) {
            return horizontalPosition(offset, primary)
        }
        val paragraph = paragraphForOffset(offset, upstream)
        var rtl = layout.getParagraphDirection(layout.getLineForOffset(paragraphStart(paragraph))) == -1
        // Trailing whitespace is kept out of the line-level Bidi. The line bounds are shifted by
        // the paragraph start because the cached Bidi uses paragraph-relative offsets.
        val visibleEnd = lineEndBeforeWhitespace(lineEnd, lineStart)
        val paragraphOffset = paragraphStart(paragraph)
        val startInParagraph = lineStart - paragraphOffset
        val endInParagraph = visibleEnd - paragraphOffset
        // lineBidi is null when the paragraph needs no Bidi; that case, and a line with a single
        // run, both use the simple branch at the end.
        val lineBidi = paragraphBidi(paragraph)?.createLineBidi(startInParagraph, endInParagraph)
        if (lineBidi != null && lineBidi.runCount != 1) {
            val runCount = lineBidi.runCount
            val runs = Array(runCount) {
                // Runs are shifted back to Layout offsets, and an odd level marks a run as
                // right-to-left. For a line starting at 10, a run from 0 to 3 at level 1 becomes
                // BidiRun(10, 13, true). After reorderVisually, index 0 is the leftmost run.
                BidiRun(lineBidi.getRunStart(it) + lineStart, lineBidi.getRunLimit(it) + lineStart, lineBidi.getRunLevel(it) % 2 == 1)
            }
            val levels = ByteArray(lineBidi.runCount) { lineBidi.getRunLevel(it).toByte() }
            Bidi.reorderVisually(levels, 0, runs, 0, runCount)
            // At the line start, the code finds the run that begins at the offset. rtl flips when
            // the primary position is asked for, or when the run's direction matches the
            // paragraph's. The caret then goes to the line's left or right edge if that run is
            // outermost on that side; otherwise it goes to the start of the visually neighbouring
            // run.
            if (offset == lineStart) {
                val index = runs.indexOfFirst { it.start == offset }
                val run = runs[index]
                if (primary || rtl == run.isRtl) {
                    rtl = !rtl
                }
                if (index == 0 && rtl) {
                    return layout.getLineLeft(line)
                }
                if (index == runCount - 1 && !rtl) {
                    return layout.getLineRight(line)
                }
                if (rtl) {
                    return layout.getPrimaryHorizontal(runs[index - 1].start)
                }
                return layout.getPrimaryHorizontal(runs[index + 1].start)
            }
            // At the line end, an offset inside trailing whitespace is moved back so that it
            // matches a run end. Here rtl flips only for the secondary position, and only when the
            // run and paragraph directions differ.
            var position = offset
            if (position > visibleEnd) {
                position = lineEndBeforeWhitespace(position, lineStart)
            }
            val index = runs.indexOfFirst { it.end == position }
            val run = runs[index]
            if (!primary && rtl != run.isRtl) {
                rtl = !rtl
            }
            if (index == 0 && rtl) {
                return layout.getLineLeft(line)
            }
            if (index == runCount - 1 && !rtl) {
                return layout.getLineRight(line)
            }
            if (rtl) {
                return layout.getPrimaryHorizontal(runs[index - 1].end)
            }
            return layout.getPrimaryHorizontal(runs[index + 1].end)
        }
        // For a single-direction line, the first character's direction decides the flip. The start
        // offset then maps to the left edge when rtl is set, and the end offset maps to the left
        // edge when it is not.
        val rtlChar = layout.isRtlCharAt(lineStart)
        if (primary || rtl == rtlChar) {
            rtl = !rtl
        }
        if (if (offset == lineStart) rtl else !rtl) {
            return layout.getLineLeft(line)
        }
        return layout.getLineRight(line)
    }

    /**
     * A hit at index i means the offset is the end of paragraph i, so it belongs to paragraph i +
     * 1; a miss gives the insertion point, which is the containing paragraph. With ends [3, 5],
     * offset 1 gives 0, offset 3 gives 1 (0 if upstream), and offset 5 gives 2 (1 if upstream).
     */
    fun paragraphForOffset(offset: Int, upstream: Boolean): Int {
        val ends = entries as ArrayList<Int>
        var index = ends.binarySearch(offset)
        index = if (index < 0) -(index + 1) else index + 1
        if (upstream && index > 0) {
            val previous = index - 1
            if (offset == ends[previous]) {
                return previous
            }
        }
        return index
    }

    fun paragraphStart(paragraph: Int): Int {
        if (paragraph == 0) {
            return 0
        }
        return ((entries as ArrayList<*>)[paragraph - 1] as Number).toInt()
    }

    /**
     * True only when an aggregator exists and the options enable frame tracking with performance
     * V2 turned off.
     */
    fun isFrameTrackingEnabled(): Boolean {
        if ((entries as FrameMetricsAggregator?) != null) {
            val options = settings as SentryAndroidOptions
            if (options.isEnableFramesTracking && !options.isEnablePerformanceV2) {
                return true
            }
        }
        return false
    }

    /** Moves [end] back over trailing whitespace, stopping at [start]. */
    fun lineEndBeforeWhitespace(end: Int, start: Int): Int {
        var index = end
        while (index > start) {
            val ch = (holder as Layout).text[index - 1]
            // Counts as whitespace: space, newline, U+1680, U+2000 to U+200A except U+2007, U+205F
            // and U+3000. Tab is not included. For the text "ab  " with start 0 and end 4, the
            // result is 2.
            if (ch != ' ' && ch != '\n' && ch != '\u1680' &&
                (ch < '\u2000' || ch > '\u200a' || ch == '\u2007') && ch != '\u205f' && ch != '\u3000'
            ) {
                return index
            }
            index--
        }
        return index
    }

    /**
     * Runs the runnable inline on the main looper's thread; otherwise it wraps the runnable in W_2
     * and posts it to the Handler held in scratch. Anything thrown here, including by an inline
     * run, is logged as a warning when message is non-null and dropped when it is null. Errors
     * inside a posted runnable are not caught here.
     */
    fun runOnMainThread(runnable: Runnable, message: String?) {
        try {
            val id = Thread.currentThread().id
            if (Looper.getMainLooper().thread.id == id) {
                runnable.run()
                return
            }
            val mainHandler = scratch as E_2
            (mainHandler.a as Handler).post(W_2(this, runnable, message, 1))
        } catch (error: Throwable) {
            if (message != null) {
                (this.settings as SentryAndroidOptions).logger.log(k1_2.WARNING, "Failed to execute ".plus(message))
            }
        }
    }

    /**
     * Returns null without touching the map when tracking is off. Otherwise it reads and removes
     * the entry, so a second call for the same id returns null.
     */
    @Synchronized
    fun takeMetricsFor(transactionId: t_2): Map<*, *>? {
        if (!this.isFrameTrackingEnabled()) {
            return null
        }
        val metricsMap = (this.holder as ConcurrentHashMap<Any, Any>).get(transactionId) as Map<*, *>?
        (this.holder as ConcurrentHashMap<Any, Any>).remove(transactionId)
        return metricsMap
    }

    /**
     * Ends are taken just after each '\n'. "ab\ncd" gives [3, 5], "ab\n" gives [3] with no empty
     * last paragraph, and empty text gives [0]. Every cached Bidi starts as null and every
     * processed flag as false.
     */
    constructor(layout: Layout) {
        this.holder = layout
        val ends = ArrayList<Int>()
        var end = 0
        do {
            end = (holder as Layout).text.indexOf('\n', end)
            end = if (end < 0) (holder as Layout).text.length else end + 1
            ends.add(end)
        } while (end < (holder as Layout).text.length)
        this.entries = ends
        val size = (entries as ArrayList<*>).size
        val bidis = ArrayList<Bidi?>(size)
        for (i in 0 until size) {
            bidis.add(null)
        }
        this.settings = bidis
        this.tracked = BooleanArray((entries as ArrayList<*>).size)
        (entries as ArrayList<*>).size
    }

    constructor(
        text: RichText,
        style: TextStyleSpec,
        placeholders: List<*>,
        density: Density,
        fontResolver: FontResolver
    ) {
        this.settings = text
        this.holder = placeholders
        // Both widths are computed on first read without locking, so concurrent first reads are
        // not coordinated.
        this.tracked = lazy(LazyThreadSafetyMode.NONE, IntrinsicWidthLambda(this, 1))
        this.scratch = lazy(LazyThreadSafetyMode.NONE, IntrinsicWidthLambda(this, 0))
        RichTextKt.emptyText
        val length = text.text.length
        val ranges = text.paragraphRanges ?: emptyList<Any?>()
        val normalized = ArrayList<StyleRange>()
        val size = ranges.size
        // Ranges are taken in list order, and each one is compared with the previous end to find
        // gaps. For text length 10 and one range from 2 to 5, the paragraphs are [0,2) default,
        // [2,5) merged, [5,10) default.
        var lastEnd = 0
        val defaultStyle = style.paragraphStyle
        // fill the gaps between styled ranges with the default paragraph style
        for (i in 0 until size) {
            val range = ranges[i] as StyleRange
            val rangeStyle = range.item as ParagraphStyleSpec
            val start = range.start
            if (start != lastEnd) {
                normalized.add(StyleRange(lastEnd, start, defaultStyle))
            }
            val merged = defaultStyle.merge(rangeStyle)
            lastEnd = range.end
            normalized.add(StyleRange(start, lastEnd, merged))
        }
        if (lastEnd != length) {
            normalized.add(StyleRange(lastEnd, length, defaultStyle))
        }
        // With no ranges and empty text, one empty default paragraph is added, so entries is never
        // empty.
        if (normalized.isEmpty()) {
            normalized.add(StyleRange(0, 0, defaultStyle))
        }
        val paragraphs = ArrayList<Any?>(normalized.size)
        for (i in 0 until normalized.size) {
            val range = normalized[i]
            val start = range.start
            val end = range.end
            val paragraphText = if (start != end) text.text.substring(start, end) else ""
            val spans = RichTextKt.spansInRange(text, start, end)
            val paragraph = RichText(paragraphText, spans, null, null)
            var paragraphStyle = range.item as ParagraphStyleSpec
            // An unspecified direction takes the default style's direction before the second
            // merge.
            if (paragraphStyle.direction == TextDirection.Unspecified) {
                paragraphStyle = ParagraphStyleSpec(
                    paragraphStyle.align,
                    defaultStyle.direction,
                    paragraphStyle.lineHeight,
                    paragraphStyle.indent,
                    paragraphStyle.platformStyle,
                    paragraphStyle.lineHeightStyle,
                    paragraphStyle.lineBreak,
                    paragraphStyle.hyphens,
                    paragraphStyle.motion
                )
            }
            TextStyleSpec.DEFAULT
            val mergedStyle = defaultStyle.merge(paragraphStyle)
            val paragraphTextStyle = TextStyleSpec(style.spanStyle, mergedStyle)
            val spanRanges = paragraph.spanRanges()
            val allPlaceholders = holder as List<*>
            val inRange = ArrayList<Any?>(allPlaceholders.size)
            // A placeholder reported as intersecting the paragraph must lie fully inside it, or an
            // IllegalArgumentException is thrown. Kept placeholders are shifted to paragraph
            // offsets: in paragraph 5 to 10, a placeholder from 6 to 7 becomes 1 to 2.
            for (j in 0 until allPlaceholders.size) {
                val placeholder = allPlaceholders[j] as StyleRange
                if (RichTextKt.intersects(start, end, placeholder.start, placeholder.end)) {
                    inRange.add(placeholder)
                }
            }
            val shifted = ArrayList<Any?>(inRange.size)
            for (j in 0 until inRange.size) {
                val placeholder = inRange[j] as StyleRange
                if (start > placeholder.start || placeholder.end > end) {
                    throw IllegalArgumentException("placeholder can not overlap with paragraph.")
                }
                shifted.add(StyleRange(placeholder.start - start, placeholder.end - start, placeholder.item))
            }
            val measure = AndroidParagraphMeasure(paragraphText, paragraphTextStyle, spanRanges, shifted, fontResolver, density)
            paragraphs.add(ParagraphEntry(measure, start, end))
        }
        this.entries = paragraphs
    }

    /**
     * The aggregator is created only when T_2.b returns non-null for its class name. Otherwise
     * entries stays null, which keeps frame tracking off.
     */
    constructor(options: SentryAndroidOptions) {
        val mainHandler = E_2()
        this.entries = null
        this.holder = ConcurrentHashMap<Any, Any>()
        this.tracked = WeakHashMap<Any, Any>()
        if (T_2.b("androidx.core.app.FrameMetricsAggregator", options.logger) != null) {
            this.entries = FrameMetricsAggregator()
        }
        this.settings = options
        this.scratch = mainHandler
    }

    /**
     * toMutableList copies each list, so addFetcher and addMapper change only these copies.
     */
    constructor(components: ComponentSet) {
        this.entries = components.interceptors.toMutableList()
        this.settings = components.mappers.toMutableList()
        this.holder = components.keyers.toMutableList()
        this.tracked = components.fetchers.toMutableList()
        this.scratch = components.decoders.toMutableList()
    }
}
