// Joins E.g0_2 (RowMeasurePolicy) to androidx.compose.ui.layout.MeasurePolicy, what rowMeasurePolicy returns.
package E

typealias g0_2 = androidx.compose.ui.layout.MeasurePolicy
