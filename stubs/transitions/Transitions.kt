// Stand-ins for the animation-core Transition bookkeeping DispatchLambda reaches (internal there):
// a node's child transitions and animations, an infinite transition's observers and its refresh flag,
// and the frame loop Transition.animateTo launches. Segments, specs and spring are the real ones.
package transitions

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

typealias TransitionSegment = Transition.Segment<Any?>

typealias MotionSpec = FiniteAnimationSpec<*>

/**
 * Mask and marker are ignored, so spring() always comes back with its defaults.
 */
object MotionSpecs {
    // spring$default with every argument left to its default (mask 7)
    fun defaultSpring(mask: Int, marker: Any?): FiniteAnimationSpec<Any?> = spring()
}

class AnimationEntry

class TransitionNode {
    val children = mutableStateListOf<Any?>()
    val animations = mutableStateListOf<Any?>()
    val frameTimeNanos = mutableLongStateOf(0L)
}

class Observer

class ObserverHost {
    val observers = mutableStateListOf<Any?>()
    val active: MutableState<Boolean> = mutableStateOf(false)
}

// Hands every frame's time to the node while the effect's scope is active.
class TransitionTask(private val node: TransitionNode, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Only records the frame time; no child transition or animation is advanced from it here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            withFrameNanos { node.frameTimeNanos.longValue = it }
        }
    }
}
