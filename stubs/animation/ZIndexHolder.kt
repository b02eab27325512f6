// Joins animation.ZIndexHolder to Compose's ContentTransform (targetContentZIndex).
package animation

typealias ZIndexHolder = androidx.compose.animation.ContentTransform
