// Joins the foundation-layout names of package E that take dp values: a0_2 = PaddingValues(start, top, end,
// bottom), e_2 = Arrangement.spacedBy(space), h0_2 = RowScope.
package E

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.unit.dp

typealias h0_2 = RowScope

fun a0_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

fun e_2(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

// foundation-layout keeps it internal to the Box it inlines; the cleaned composables call it by its name
fun maybeCachedBoxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) =
    m_2.e(alignment, propagateMinConstraints)

// foundation-layout's internal modifier elements, as the notifications page names them: FillElement is what
// fillMaxWidth/fillMaxSize make, LayoutWeightElement(weight) is Modifier.weight(weight) in a Row
typealias FillElement = androidx.compose.ui.Modifier

/**
 * Fill is always true here, whereas foundation-layout's LayoutWeightElement takes fill as its own
 * argument.
 */
fun LayoutWeightElement(weight: Float): androidx.compose.ui.Modifier = RowWeight.of(weight)
