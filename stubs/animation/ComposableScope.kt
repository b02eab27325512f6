// Joins animation.ComposableScope to androidx.compose.animation.AnimatedContentScope.
package animation

typealias ComposableScope = androidx.compose.animation.AnimatedContentScope
