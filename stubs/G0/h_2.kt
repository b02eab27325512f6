// Joins G0.h_2 to the type of androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash (a node setter).
package G0

typealias h_2 = (Any?, Int) -> Unit
