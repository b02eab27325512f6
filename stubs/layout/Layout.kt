// Joins the invented package layout to foundation-layout: Arrangements (Column's Top, Row's Start), the Column,
// Row and Box measure policies, Insets = PaddingValues, Spacers.spacer = Spacer(modifier).
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Arrangements {
    @JvmField
    val columnDefault: Arrangement.Vertical = E.h_2.b

    @JvmField
    val rowDefault: Arrangement.Horizontal = E.h_2.a
}

object ColumnPolicies {
    @JvmStatic
    fun create(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        E.q_2.a(arrangement, alignment, composer, changed)
}

object RowPolicies {
    @JvmStatic
    fun create(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        E.e0_2.b(arrangement, alignment, composer, changed)
}

object BoxPolicies {
    @JvmStatic
    fun create(alignment: Alignment, propagateMinConstraints: Boolean) = E.m_2.e(alignment, propagateMinConstraints)
}

object Spacers {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = E.b_2.a(composer, modifier)
}

fun Insets(start: Float, top: Float, end: Float, bottom: Float) = E.a0_2(start, top, end, bottom)
