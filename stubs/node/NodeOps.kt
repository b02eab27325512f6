// Joins node.NodeOps to androidx.compose.ui.node.ComposeUiNode's constructor and setters (held by G0.j).
package node

object NodeOps {
    @JvmField
    val factory = G0.j.b

    @JvmField
    val setMeasurePolicy = G0.j.f

    @JvmField
    val setLocals = G0.j.e

    @JvmField
    val setKeyHash = G0.j.g

    @JvmField
    val setModifier = G0.j.d
}
