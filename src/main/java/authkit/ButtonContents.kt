/*
 * Provides two text-button labels as shared objects typed Any; each draws a string resource in the
 * accent colour at 13 sp semibold.
 */
package authkit

import G4.f_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import composition.compose
import com.jalvolix.R

/** The text buttons' labels: textLink to sign in, resendLabel to send the code again. */
object ButtonContents {
    @JvmField
    val textLink: Any = Label(R.string.account_sign_in)

    @JvmField
    val resendLabel: Any = Label(R.string.account_resend_code)

    /**
     * A Label keeps only its resource id; b ignores the row scope and flags, composes through
     * compose and reads the accent colour on every call.
     */
    private class Label(private val text: Int) : f_2<RowScope, Composer, Int, Unit> {
        override fun b(p1: RowScope, p2: Composer, p3: Int) = p2.compose {
            Text(stringResource(text), color = Color(AuthWidgets.accentColor.toULong()), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}
