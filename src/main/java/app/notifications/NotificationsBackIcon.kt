/*
 * Keeps the back-arrow icon as one shared composable lambda in a static field typed Any, so
 * callers reuse one instance; its content description is the localized back text.
 */
package app.notifications

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.jalvolix.R

/** The notifications page's back button icon. */
object NotificationsBackIcon {
    @JvmField
    val iconContent: Any = @Composable { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.account_back), tint = Color(0xFF1A1A1A)) }
}
