// Joins placement.Placeable and PlacementScope to Compose's Placeable and Placeable.PlacementScope.
package placement

typealias Placeable = androidx.compose.ui.layout.Placeable

typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
