/*
 * Runs one of nineteen bodies chosen by the integer kind given at construction, treating the
 * constructor's target and extra as whatever types that branch casts them to. The branches cover
 * several areas: forwarding a value, formatting text-edit commands for display, setting navigation
 * options and back stack entries, handling capture segments, placing layouts, cancelling work, and
 * picking a size animation spec. Several branches ignore the invoke argument and return a
 * disposable-style object built from target and extra. If a cast does not match the kind, it
 * throws ClassCastException when invoke runs.
 */
package app.dispatch

import androidx.lifecycle.LifecycleOwner
import animation.SizeRegistry
import animation.SizeTransform
import animation.TransformHolder
import animation.ZIndexHolder
import collections.ValueCallback
import com.google.common.util.concurrent.ListenableFuture
import common.DestinationHierarchy
import common.StoppableWorker
import effects.DisposeAction
import files.FileCleanup
import geometry.OffsetPacking
import graphics.BlockLayerModifier
import graphics.SimpleLayerModifier
import io.sentry.android.replay.capture.f_2
import io.sentry.android.replay.capture.i_2
import io.sentry.android.replay.capture.k_2
import io.sentry.android.replay.capture.o_2
import io.sentry.rrweb.b_2
import java.io.File
import java.util.Date
import kotlin.jvm.internal.Lambda
import navhost.DisposableResult
import navhost.HostEntry
import navigation.NavBackStackEntry
import navigation.NavController
import navigation.NavDestination
import navigation.NavGraph
import navigation.NavHostController
import navigation.NavOptions
import navigation.NavOptionsBuilder
import navigation.Navigator
import navstate.BackStackEntryFactory
import placement.Placeable
import placement.PlacementScope
import popup.EmptyDisposable
import popup.PopupHost
import popup.PositionProvider
import scopes.TaskScope
import shared.StartDestinationFinder
import shared.StopException
import tasks.StartMode
import tasks.TaskLauncher
import textinput.CommitTextCommand
import textinput.DeleteAllCommand
import textinput.DeleteSurroundingTextCommand
import textinput.DeleteSurroundingTextInCodePointsCommand
import textinput.EditCommand
import textinput.FinishComposingTextCommand
import textinput.SetComposingRegionCommand
import textinput.SetComposingTextCommand
import textinput.SetSelectionCommand
import transitions.AnimationEntry
import transitions.MotionSpec
import transitions.MotionSpecs
import transitions.Observer
import transitions.ObserverHost
import transitions.TransitionNode
import transitions.TransitionSegment
import transitions.TransitionTask
import units.PackedSize
import units.packed

// Shared single-argument lambda; kind selects which body runs.
class DispatchLambda(val target: Any?, val kind: Int, val extra: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The argument p is cast only by the branches that use it; kinds 4, 5, 6, 15, 16, 17 and the
     * else branch never read it. The result is Unit, a String, a back stack entry, a disposable
     * object, a motion spec or null, depending on the kind.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            // The sink always receives p first; the callback runs second, and only when extra is
            // non-null.
            0 -> {
                (target as ValueSink).accept(p)
                (extra as ValueCallback?)?.onValue(p)
                Unit
            }
            1 -> {
                val p = p as EditCommand
                // This is an identity check, so an equal but distinct command gets no marker. Both
                // prefixes are three characters wide, so formatted lines stay aligned.
                val action = if (target === p) " > " else "   "
                buildString {
                    append(action)
                    // The two text commands print only the text length, not the text itself. For
                    // example, a CommitTextCommand with text "abc" and cursor 1 that is the same
                    // instance as target yields " > CommitTextCommand(text.length=3,
                    // newCursorPosition=1)". An unrecognised subclass prints its simple name, or a
                    // placeholder if the class is anonymous.
                    append(
                        when (p) {
                            is CommitTextCommand -> "CommitTextCommand(text.length=${p.annotatedString.text.length}, newCursorPosition=${p.newCursorPosition})"
                            is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${p.annotatedString.text.length}, newCursorPosition=${p.newCursorPosition})"
                            is SetComposingRegionCommand -> p.toString()
                            is DeleteSurroundingTextCommand -> p.toString()
                            is DeleteSurroundingTextInCodePointsCommand -> p.toString()
                            is SetSelectionCommand -> p.toString()
                            is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                            is DeleteAllCommand -> "DeleteAllCommand()"
                            else -> "Unknown EditCommand: ${p::class.simpleName ?: "{anonymous EditCommand}"}"
                        }
                    )
                }
            }
            2 -> {
                val p = p as NavOptionsBuilder
                // Enter and exit animations are zeroed for every navigation using these options,
                // whether or not the destination is a graph.
                p.anim {
                    enter = 0
                    exit = 0
                }
                val destination = target as NavDestination
                // A destination that is not a graph gets no popUpTo, so only the animation change
                // applies.
                if (destination is NavGraph) {
                    val controller = extra as NavController
                    for (child in DestinationHierarchy.of(destination)) {
                        // already inside this graph: leave the back stack as it is
                        if (child == controller.currentDestination?.parent) {
                            // This returns from invoke itself, so the popUpTo below is skipped.
                            return Unit
                        }
                    }
                    // The pop target is the start destination that StartDestinationFinder locates
                    // in the controller's whole graph, not in this destination. saveState is
                    // requested for the popped entries.
                    p.popUpTo(StartDestinationFinder.find(controller.graph).id) {
                        saveState = true
                    }
                }
                Unit
            }
            3 -> {
                val entry = p as NavBackStackEntry
                // An entry with no destination yields null, and so does a navigator that returns
                // null; in both cases no entry is produced.
                val destination = entry.destination ?: return null
                val args = entry.arguments
                val navOptions = extra as NavOptions?
                val navigator = target as Navigator
                val navDestination = navigator.navigate(destination, args, navOptions, null) ?: return null
                // If the navigator kept the destination, the entry is reused; otherwise a new
                // entry is built for the destination it chose, with that destination's default
                // arguments merged in. The navigator's state (its host) is protected, so the new
                // entry is made without the host's context.
                if (navDestination == destination) {
                    entry
                } else {
                    val destinationArgs = navDestination.addInDefaultArgs(entry.arguments)
                    BackStackEntryFactory.create(null, navDestination, destinationArgs)
                }
            }
            4 -> {
                val navigator = target as NavHostController
                // The lifecycle owner is attached immediately when invoked, and the returned
                // DisposableResult holds nothing from this call.
                navigator.setLifecycleOwner(extra as LifecycleOwner)
                DisposableResult(0)
            }
            5 -> {
                // Target and extra are paired in a DisposeAction tagged 5; nothing runs until that
                // object is used.
                DisposeAction(target as ObservableValue, 5, extra as HostEntry)
            }
            6 -> {
                val popup = target as PopupHost
                popup.setPositionProvider(extra as PositionProvider)
                // The provider is set before updatePosition, so the recomputed position uses the
                // new provider.
                popup.updatePosition()
                EmptyDisposable()
            }
            7 -> {
                val p = p as k_2
                val strategy = target as f_2
                val queue = strategy.v
                // The queue is drained from the front before p is handled, so earlier segments go
                // through i_2.a first, in order. The thread sleeps 100 ms after each one, so three
                // queued items block for about 300 ms.
                var segment0 = queue.removeFirstOrNull() as i_2?
                while (segment0 != null) {
                    i_2.a(segment0, strategy.s)
                    segment0 = queue.removeFirstOrNull() as i_2?
                    Thread.sleep(100L)
                }
                // If p is not an i_2, nothing more happens and the ActionLambda in extra is not
                // called.
                if (p is i_2) {
                    i_2.a(p, strategy.s)
                    (extra as ActionLambda).invoke(p.a.timestamp)
                }
                Unit
            }
            8 -> {
                // Matching values are appended to the caller's list in extra in the order they
                // arrive.
                val p = p as b_2
                // The comparison is inclusive, so a value whose timestamp equals the date's
                // millisecond value is kept.
                if (p.timestamp >= (target as Date).time) {
                    (extra as ArrayList<b_2>).add(p)
                }
                Unit
            }
            9 -> {
                val p = p as k_2
                if (p is i_2) {
                    i_2.a(p, (target as o_2).s)
                }
                // The file in extra is deleted whether or not p is an i_2.
                FileCleanup.delete(extra as File)
                Unit
            }
            10 -> {
                val p = p as PlacementScope
                val extra = extra as BlockLayerModifier
                // Kinds 10 and 11 differ only in the modifier type that supplies the layer block;
                // both place at the origin.
                with(p) { (target as Placeable).placeWithLayer(0, 0, layerBlock = extra.layerBlock) }
                Unit
            }
            11 -> {
                val p = p as PlacementScope
                val extra = extra as SimpleLayerModifier
                with(p) { (target as Placeable).placeWithLayer(0, 0, layerBlock = extra.layerBlock) }
                Unit
            }
            12 -> {
                // Only a StopException stops the worker, with its reason. A null or any other
                // throwable skips that step, but the future is cancelled in every case. Passing
                // false to cancel does not interrupt a running task.
                val p = p as Throwable?
                if (p is StopException) {
                    val reason = p.reason
                    (target as StoppableWorker).stop(reason)
                }
                (extra as ListenableFuture<*>).cancel(false)
                Unit
            }
            13 -> {
                val p = p as PlacementScope
                val result = (extra as ZIndexHolder).targetContentZIndex
                val placeable = target as Placeable
                // The z-index is read from the holder at placement time, so later changes apply on
                // the next placement.
                val position = OffsetPacking.pack(0, 0)
                with(p) { placeable.place(position, result) }
                Unit
            }
            14 -> {
                val segment = p as TransitionSegment
                val registry = target as SizeRegistry
                val sizes = registry.sizes
                // A state with no registered size counts as packed 0L. If only the initial state
                // is registered, start takes its size and end stays 0.
                val startState = sizes.get(segment.initialState) as ObservableValue?
                var end = 0L
                val start = if (startState != null) (startState.value as PackedSize).packed else 0L
                val endState = sizes.get(segment.targetState) as ObservableValue?
                if (endState != null) {
                    end = (endState.value as PackedSize).packed
                }
                // With no size transform, or one that returns null, the branch falls back to the
                // default spring.
                val trigger = (extra as TransformHolder).sizeTransformState.value as SizeTransform?
                if (trigger != null) {
                    val spec = trigger.createAnimationSpec(PackedSize(start), PackedSize(end)) as MotionSpec?
                    if (spec != null) {
                        return spec
                    }
                }
                MotionSpecs.defaultSpring(7, null)
            }
            15 -> {
                val m = target as ObserverHost
                val observer = extra as Observer
                // The observer is added and the active flag set before the DisposeAction tagged 6
                // is returned with the host and observer.
                m.observers.add(observer)
                m.active.value = true
                DisposeAction(m, 6, observer)
            }
            16 -> {
                val scope = target as TaskScope
                val node = extra as TransitionNode
                val task = TransitionTask(node, null)
                // The task is launched when invoked, with StartMode.UNDISPATCHED; the returned
                // DisposableResult(1) does not reference the task.
                TaskLauncher.launch(scope, null, StartMode.UNDISPATCHED, task, 1)
                DisposableResult(1)
            }
            17 -> {
                val p = target as TransitionNode
                val extra = extra as TransitionNode
                // The child is added immediately; the returned DisposeAction tagged 7 holds both
                // the parent and the child.
                p.children.add(extra)
                DisposeAction(p, 7, extra)
            }
            else -> {
                // Every kind not matched above lands here, including values above 17 and negative
                // ones.
                DisposeAction(target as TransitionNode, 8, extra as AnimationEntry)
            }
        }
    }
}
