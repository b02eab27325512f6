// Joins units.Density to Compose's Density.
package units

typealias Density = androidx.compose.ui.unit.Density
