// The target sizes AnimatedContent keeps per state (its AnimatedContentTransitionScopeImpl is internal).
package animation

interface SizeRegistry {
    val sizes: Map<Any?, Any?>
}
