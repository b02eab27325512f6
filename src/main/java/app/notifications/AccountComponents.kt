package app.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.ui.ProfileCardContent
import app.core.AppContextHolder
import app.navigation.AuthButtonsContent
import authkit.AuthWidgets
import com.jalvolix.R
import composition.compose
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch

/** The profile tab and its list rows. */
object AccountComponents {
    // The notifications row's icon tint
    @JvmField
    val notificationsTint: Long = Color(0xFFFF3B30).value.toLong()

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun settingsItem(
        iconBackground: Long, iconRes: Int, iconTint: Long, title: String, badge: Boolean, trailing: String?,
        onClick: () -> Any?, composer: Composer, changed: Int, default: Int,
    ) = composer.compose {
        Row(
            Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(32.dp).background(Color(iconBackground.toULong()), RoundedCornerShape(8.dp)), Alignment.Center) {
                Icon(painterResource(iconRes), null, Modifier.size(18.dp), Color(iconTint.toULong()))
            }
            Spacer(Modifier.width(12.dp))
            Text(title, Modifier.weight(1f), Color(AuthWidgets.titleColor.toULong()), 15.sp)
            // The unread mark
            if (badge) {
                val unread = stringResource(R.string.account_unread)
                Box(Modifier.size(8.dp).clip(CircleShape).background(Color(0xFFFF3B30)).semantics { contentDescription = unread })
            }
            if (trailing != null) Text(trailing, color = Color(AuthWidgets.bodyColor.toULong()), fontSize = 13.sp)
        }
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun itemDivider(changed: Int, composer: Composer) = composer.compose {
        HorizontalDivider(Modifier.padding(start = 60.dp), color = Color(0x14000000))
    }

    /**
     * The profile: who is signed in, the notifications and settings rows, the pages and the sign-out. Entering it,
     * and each sign-out, refreshes the profile and the unread mark.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun accountScreen(navigate: (Any?) -> Any?, composer: Composer, changed: Int) = composer.compose {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val loading = remember { mutableStateOf(false) }
        val signOuts = remember { mutableStateOf(0) }
        val unread = remember { mutableStateOf(false) }
        val user = AppContextHolder.getInstance().appState.userState
        val signedIn = user.isLogin
        LaunchedEffect(signOuts.value) { checkNotifications(signedIn, user, context, signOuts, loading, unread) }
        Column(Modifier.fillMaxSize().background(Color(AuthWidgets.backgroundColor.toULong())).verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(stringResource(R.string.account_title), color = Color(AuthWidgets.titleColor.toULong()), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(16.dp))
            card {
                Column(Modifier.padding(16.dp)) {
                    Text(
                        if (signedIn) user.email.orEmpty() else stringResource(R.string.account_signed_out),
                        color = Color(AuthWidgets.titleColor.toULong()), fontSize = 17.sp, fontWeight = FontWeight.SemiBold,
                    )
                    if (signedIn) {
                        // The backend keeps the end as epoch milliseconds; shown as a date in the device's locale
                        user.expireTime?.toLongOrNull()?.let { Text(stringResource(R.string.account_expires, DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(it))), color = Color(AuthWidgets.bodyColor.toULong()), fontSize = 13.sp) }
                    } else {
                        Spacer(Modifier.height(12.dp))
                        AuthWidgets.primaryButton(stringResource(R.string.account_sign_in), false, false, { navigate("login") }, currentComposer, 0)
                    }
                    if (loading.value) CircularProgressIndicator(Modifier.padding(top = 8.dp).size(20.dp), strokeWidth = 2.dp)
                }
            }
            Spacer(Modifier.height(16.dp))
            card { (AuthButtonsContent(1, navigate, unread, signedIn) as @Composable () -> Unit)() }
            Spacer(Modifier.height(16.dp))
            card { (ProfileCardContent(navigate, 2) as @Composable () -> Unit)() }
            if (signedIn) {
                Spacer(Modifier.height(16.dp))
                (ProfileCardContent({ scope.launch { signOut(loading, signOuts) } }, 1) as @Composable () -> Unit)()
            }
        }
    }

    @Composable
    private fun card(content: @Composable ColumnScope.() -> Unit) =
        Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(Color.White), content = content)
}
