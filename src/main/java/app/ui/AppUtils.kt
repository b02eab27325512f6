/*
 * Builds the About screen and the upgrade dialog with Compose, and gathers small helpers: a
 * bounded thread pool, theme attribute lookup, suppressed-exception attachment and map builders
 * sized to avoid rehashing. AboutContent lays out a fixed header above a scrolling column, and
 * each row of its card goes through NumberedItem, which strips leading numbering before display.
 * AppUtils.AboutContent is the static entry that runs that screen inside a given composer. The map
 * builders share mapCapacity for their initial size, and both resolveBooleanAttribute and
 * requireThemeAttribute go through resolveThemeAttribute.
 */
package app.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.concurrent.ThreadFactoryImpl
import app.upgrade.UpgradeDialogCard
import app.util.appVersionName as versionName
import app.util.buildVersionCode as versionCode
import androidx.compose.runtime.Composer
import composition.compose
import com.jalvolix.App
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Collections
import java.util.LinkedHashMap
import java.util.NoSuchElementException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Pattern

/**
 * Screen with a back button and title, followed by a scrollable column with
 * the app icon, name, version and a card of numbered items.
 */
@Composable
fun AboutContent(onDismiss: () -> Unit) {
    // The outer column fills the screen with a light grey background; the header row stays fixed
    // while only the inner column scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF2F2F7))
    ) {
        // Header: back button, centered title, spacer balancing the button width
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp, 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping back calls onDismiss directly; the screen holds no state of its own to
            // close.
            IconButton(onClick = onDismiss) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // weight(1f) gives the title all the width left after the button and the 48dp spacer,
            // so the centred text sits in the middle of the row.
            Text(
                text = stringResource(2131951643),
                modifier = Modifier.weight(1f),
                color = Color(0xFF1A1A1A),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.size(48.dp))
        }

        // verticalScroll comes before padding, so the 16dp padding belongs to the scrolled content
        // and moves with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp, 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Image(
                painter = painterResource(2131230925),
                contentDescription = null,
                modifier = Modifier.size(72.dp)
            )
            Spacer(modifier = Modifier.height(14.dp))
            Text(
                text = stringResource(2131951658),
                color = Color(0xFF1A1A1A),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Joins version name and build code; a name of 2.1 and a code of 40 read as v2.1-40.
            val versionText = "v${versionName()}-${versionCode()}"
            Text(
                text = versionText,
                color = Color(0xFF8A8A8E),
                fontSize = 13.sp
            )
            Spacer(modifier = Modifier.height(32.dp))

            // White rounded card with the numbered items
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(Color.White)
                    .padding(20.dp)
            ) {
                // Each string goes through NumberedItem, which drops a leading digits-and-dot
                // prefix, so the resources may carry their own numbering.
                NumberedItem(stringResource(2131951644))
                Spacer(modifier = Modifier.height(12.dp))
                NumberedItem(stringResource(2131951645))
                Spacer(modifier = Modifier.height(12.dp))
                NumberedItem(stringResource(2131951646))
                Spacer(modifier = Modifier.height(12.dp))
                NumberedItem(stringResource(2131951647))
                Spacer(modifier = Modifier.height(12.dp))
                NumberedItem(stringResource(2131951648))
            }
        }
    }
}

/**
 * The About page as the route table calls it, with the composer it hands over.
 */
object AppUtils {
    /**
     * Wraps onDismiss in a lambda that discards its return value, so it fits the Unit callback the
     * composable screen expects, then renders that screen through composer.compose.
     */
    @JvmStatic
    fun AboutContent(onDismiss: () -> Any?, composer: Composer, changed: Int) =
        composer.compose { app.ui.AboutContent { onDismiss() } }
}

/**
 * Row with a bullet followed by the text without its leading "N. " numbering.
 */
@Composable
fun NumberedItem(text: String) {
    // Top alignment keeps the bullet level with the first line when the text wraps.
    Row(
        verticalAlignment = Alignment.Top
    ) {
        // The fixed 16dp bullet width makes every item's text start at the same indent.
        Text(
            text = "•",
            modifier = Modifier.width(16.dp),
            color = Color(0xFF5B7FE8),
            fontSize = 14.sp
        )
        // Clean text: remove "N. " prefix
        val cleanText = Pattern.compile("^\\d+\\.\\s*").matcher(text).replaceFirst("")
        // For "3. Keep it open" the pattern matches "3. " and cleanText becomes "Keep it open";
        // text without that prefix is shown unchanged.
        Text(
            text = cleanText,
            color = Color(0xFF454549),
            fontSize = 14.sp,
            lineHeight = 20.sp
        )
    }
}

/**
 * Upgrade dialog, shown only while [visible] is true.
 */
@Composable
fun UpgradeDialog(visible: Boolean, onDismiss: () -> Unit, onUpgrade: () -> Unit) {
    // Returning early emits nothing, so the dialog leaves composition as soon as visible turns
    // false.
    if (!visible) return

    // Outside taps and back presses reach onDismissRequest, which uses the same onDismiss handler
    // as the card.
    Dialog(onDismissRequest = onDismiss) {
        UpgradeDialogCard(onDismiss = onDismiss, onUpgrade = onUpgrade)
    }
}
/**
 * Uses processors minus one, clamped to 2..4: one or two cores give 2 threads, four cores give 3,
 * eight cores give 4; the daemon flag is passed to ThreadFactoryImpl, which creates the threads.
 */
fun newThreadPool(daemon: Boolean): ExecutorService {
    val threadCount = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4) )
    return Executors.newFixedThreadPool(threadCount, ThreadFactoryImpl(daemon))
}

/**
 * Puts high in the upper 32 bits and a fixed zero in the lower 32, so high = 1 gives 4294967296.
 */
fun packIntPair(high: Int): Long {
    val low = 0
    return (high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL)
}

fun addSuppressedSafely(e: Throwable, suppressed: Throwable) {
    // A throwable cannot suppress itself, since Throwable.addSuppressed throws
    // IllegalArgumentException for that, so this case returns early.
    if (e === suppressed) return
    // Below SDK 19 the reflected addSuppressed method is used, if present
    val sdkVersion = C4.a_2.a
    if (sdkVersion != null && sdkVersion < 19) {
        val stub = B4.a_2.a
        // A null stub leaves the exception unchanged.
        stub?.invoke(e, suppressed)
    } else {
        // Reached when the level is null or at least 19.
        e.addSuppressed(suppressed)
    }
}

/**
 * Only a null from get leads to the containsKey check, so a key present with a null value returns
 * null, and only an absent key throws NoSuchElementException.
 */
fun <K, V> Map<K, V>.getOrThrow(key: K): V {
    val value = this.get(key)
    if (value == null) {
        if (!this.containsKey(key)) {
            throw NoSuchElementException("Key $key is missing in the map.")
        }
    }
    return value as V
}

/**
 * Picks a capacity that holds expectedSize entries under a 0.75 load factor without a resize: 3
 * gives 3 / 0.75 + 1 = 5, 2 gives 3, and sizes from 2^30 up give Int.MAX_VALUE; negative input is
 * returned as it is.
 */
fun mapCapacity(expectedSize: Int): Int {
    if (expectedSize < 0) return expectedSize
    return if (expectedSize < 3) {
        expectedSize + 1
    } else if (expectedSize < 1073741824) {
        ((expectedSize.toFloat() / 0.75f + 1.0f).toInt())
    } else {
        Int.MAX_VALUE
    }
}
/**
 * The LinkedHashMap keeps pair order; a repeated key keeps its first position but takes the last
 * value, and no pairs give the shared empty map.
 */
fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = when {
    pairs.isNotEmpty() -> LinkedHashMap<K, V>(mapCapacity(pairs.size)).also { toMap(it, pairs) }
    else -> emptyMap()
}

// Walks up the text view's parents; nothing is done with them
fun InputConnection?.walkViewParents(editorInfo: EditorInfo, textView: TextView) {
        if (this != null && editorInfo.hintText == null) {
            var parent = textView.parent
            while (parent is View) {
                parent = parent.parent
            }
        }
    }

/**
 * Later pairs overwrite earlier ones with the same key, and entries already in destination stay
 * unless overwritten.
 */
fun <K, V> toMap(destination: HashMap<in K, in V>, pairs: Array<out Pair<K, V>>) {
    for (pair in pairs) {
        destination[pair.first] = pair.second
    }
}

/**
 * With resolveRefs true, references are followed to their final value; a false result means the
 * theme has no value, which is reported as null.
 */
fun Context.resolveThemeAttribute(attr: Int): TypedValue? {
    val typedValue = TypedValue()
    val resolved = theme.resolveAttribute(attr, typedValue, true)
    return if (resolved) typedValue else null
}

/**
 * Falls back to default when the attribute is missing or resolves to a type other than boolean;
 * otherwise any nonzero data counts as true.
 */
fun Context.resolveBooleanAttribute(attr: Int, default: Boolean): Boolean {
    val resolved = resolveThemeAttribute(attr)
    return if (resolved != null && resolved.type == TypedValue.TYPE_INT_BOOLEAN) {
        resolved.data != 0
    } else default
}

/**
 * Unlike resolveThemeAttribute, a missing attribute is an error here, and the message names the
 * feature and the resource name of attr.
 */
fun Context.requireThemeAttribute(feature: String, attr: Int): TypedValue {
    return resolveThemeAttribute(attr) ?: throw IllegalArgumentException(
        String.format(
            "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
            feature,
            resources.getResourceName(attr)
        )
    )
}

/**
 * Size 0 gives the shared empty map and size 1 a read-only singletonMap; larger lists are copied
 * in list order into a LinkedHashMap sized by mapCapacity.
 */
fun <K, V> ArrayList<Pair<K, V>>.toMap(): Map<K, V> =
    when (size) {
        0 -> emptyMap()
        1 -> Collections.singletonMap(this[0].first, this[0].second)
        else -> toMap(LinkedHashMap<K, V>(mapCapacity(size)))
    }

/**
 * Makes the same size-based choice for a map: one entry becomes a singletonMap of its only key and
 * value, and larger maps are copied.
 */
fun <K, V> Map<K, V>.toSimpleMap(): Map<K, V> =
    when (size) {
        0 -> emptyMap()
        1 -> Collections.singletonMap(this.keys.first(), this.values.first())
        else -> this.toLinkedMap()
    }

/**
 * The copy keeps the source's iteration order and does not change when the source map changes
 * later.
 */
fun <K, V> Map<out K, V>.toLinkedMap(): LinkedHashMap<K, V> = LinkedHashMap(this)
