/*
 * Holds the sign-out button's label as one shared content object that a row-scoped slot receives
 * along with its composer. Its override renders the localized sign-out text at 15 sp and semi-bold
 * inside composer.compose.
 */
package app.notifications

import G4.f_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.jalvolix.R
import composition.compose

/** The sign-out text button's label. */
object SignOutLabel {
    @JvmField
    val content: Any = object : f_2<RowScope, Composer, Int, Unit> {
        override fun b(p1: RowScope, p2: Composer, p3: Int) = p2.compose {
            Text(stringResource(R.string.account_sign_out), color = Color(0xFFFF3B30), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
