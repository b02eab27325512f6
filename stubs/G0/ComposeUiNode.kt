// Joins G0.ComposeUiNode (the cleaned composables' name) to androidx.compose.ui.node.ComposeUiNode's node
// constructor and setters, which Compose UI keeps internal (held by G0.j).
package G0

object ComposeUiNode {
    val Constructor = j.b
    val SetMeasurePolicy = j.f
    val SetResolvedCompositionLocals = j.e
    val SetCompositeKeyHash = j.g
    val SetModifier = j.d
}
