// Joins animation.SizeTransform to Compose's SizeTransform.
package animation

typealias SizeTransform = androidx.compose.animation.SizeTransform
