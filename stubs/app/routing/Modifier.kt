// Joins app.routing.Modifier and Rule to androidx.compose.ui.Modifier and Modifier.Element.
package app.routing

typealias Modifier = androidx.compose.ui.Modifier

typealias Rule = androidx.compose.ui.Modifier.Element
