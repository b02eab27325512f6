package app.auth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.notifications.FormSubmitAction
import app.notifications.RegisterFormValidator
import app.notifications.countdownTimer
import authkit.AuthWidgets
import authkit.ButtonContents
import authkit.ResendCodeAction
import com.jalvolix.R
import composition.compose

// The sign-up form and its code entry, in the reset screens' layout and with their widgets.

@Suppress("UNCHECKED_CAST")
object RegisterScreens {
    /** Email, password and its confirmation; a valid form has a "register" code sent and goes on to the code entry. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showRegisterScreen(onValid: (Any?, Any?) -> Any?, onSignIn: () -> Any?, onBack: () -> Any?, composer: Composer, changed: Int) =
        composer.compose {
            val scope = rememberCoroutineScope()
            val email = remember { mutableStateOf<Any?>("") }
            val password = remember { mutableStateOf<Any?>("") }
            val confirm = remember { mutableStateOf<Any?>("") }
            val loading = remember { mutableStateOf<Any?>(false) }
            val error = remember { mutableStateOf<Any?>(null) }
            val messages = listOf(2131952032, 2131951780, 2131952033, 2131951993, 2131952030, 2131951995, 2131952099).map { stringResource(it) }
            FormPage(onBack, R.drawable.ic_sign_up, R.string.account_register_title, R.string.account_register_subtitle, error) {
                val enabled = !(loading.value as Boolean)
                AuthWidgets.inputField(email.value as String, { email.value = it }, stringResource(2131951738), 2131230910, false, 6, enabled, null, currentComposer, 0, 0)
                Spacer(Modifier.height(12.dp))
                AuthWidgets.inputField(password.value as String, { password.value = it }, stringResource(2131951976), 2131230913, true, 0, enabled, null, currentComposer, 0, 0)
                Spacer(Modifier.height(12.dp))
                AuthWidgets.inputField(confirm.value as String, { confirm.value = it }, stringResource(2131951693), 2131230913, true, 0, enabled, null, currentComposer, 0, 0)
                Spacer(Modifier.height(20.dp))
                val submit = RegisterFormValidator(
                    messages[0], messages[1], messages[2], messages[3], messages[4], messages[5], scope,
                    email as MutableState<String>, error as MutableState<String>, password as MutableState<String>,
                    confirm as MutableState<String>, loading as MutableState<Boolean>, { e, p -> onValid(e, p) }, messages[6], messages[6],
                )
                AuthWidgets.primaryButton(stringResource(R.string.account_register_button), loading.value as Boolean, false, submit, currentComposer, 0)
                SignInLink(onSignIn)
            }
        }

    /** The e-mailed code; a complete code creates the account, signed in. The code can be sent again after 60 s. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showRegisterValidate(
        email: String, password: String, onRegistered: () -> Any?, onSignIn: () -> Any?, onBack: () -> Any?, composer: Composer,
        changed: Int,
    ) = composer.compose {
        val scope = rememberCoroutineScope()
        val code = remember { mutableStateOf<Any?>("") }
        val loading = remember { mutableStateOf<Any?>(false) }
        val seconds = remember { mutableStateOf<Any?>(60) }
        val canResend = remember { mutableStateOf<Any?>(false) }
        val error = remember { mutableStateOf<Any?>(null) }
        val focus = remember { FocusRequester() }
        LaunchedEffect(Unit) { countdownTimer(focus, seconds as MutableState<Int>, canResend as MutableState<Boolean>) }
        val fallback = stringResource(2131952099)
        FormPage(onBack, 2131230910, 2131951740, 2131951690, error) {
            Text(email, color = Color(AuthWidgets.titleColor.toULong()), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(36.dp))
            CodeInputField.show(code.value as String, { code.value = it }, focus, 0, currentComposer, 0)
            Spacer(Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(2131951719), color = Color(AuthWidgets.bodyColor.toULong()), fontSize = 12.sp)
                if (canResend.value as Boolean) {
                    S.C_2.e(ResendCodeAction(scope, fallback, email, seconds, canResend, error, 0), null, true, null, null, PaddingValues(0.dp), ButtonContents.resendLabel, currentComposer, 0)
                } else {
                    Text(stringResource(2131951706, seconds.value as Int), color = Color(AuthWidgets.bodyColor.toULong()), fontSize = 12.sp)
                }
            }
            Spacer(Modifier.height(24.dp))
            val submit = FormSubmitAction(
                stringResource(2131952031), scope, code as MutableState<String>, error as MutableState<String?>,
                loading as MutableState<Boolean>, email, password, { onRegistered() },
            )
            AuthWidgets.primaryButton(stringResource(2131951977), loading.value as Boolean, false, submit, currentComposer, 0)
            SignInLink(onSignIn)
        }
    }

    // The back header, the page's badge, title and subtitle, then the form; the error toast over it
    @Composable
    private fun FormPage(onBack: () -> Any?, icon: Int, title: Int, subtitle: Int, error: MutableState<Any?>, form: @Composable ColumnScope.() -> Unit) {
        Column(
            Modifier.fillMaxSize().background(Color(AuthWidgets.backgroundColor.toULong())).verticalScroll(rememberScrollState()).padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AuthWidgets.backHeader(onBack, currentComposer, 0)
            Spacer(Modifier.height(12.dp))
            Box(Modifier.size(72.dp).clip(RoundedCornerShape(22)).background(Color(0xFFEEF1FE)), Alignment.Center) {
                Icon(painterResource(icon), null, Modifier.size(36.dp), Color(AuthWidgets.accentColor.toULong()))
            }
            Spacer(Modifier.height(14.dp))
            Text(stringResource(title), color = Color(AuthWidgets.titleColor.toULong()), fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(6.dp))
            Text(stringResource(subtitle), color = Color(AuthWidgets.bodyColor.toULong()), fontSize = 13.sp)
            Spacer(Modifier.height(36.dp))
            form()
        }
        AuthWidgets.errorDialog(error.value as String?, { error.value = null }, currentComposer, 0)
    }

    @Composable
    private fun SignInLink(onSignIn: () -> Any?) {
        Spacer(Modifier.height(24.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.account_have_account), color = Color(AuthWidgets.bodyColor.toULong()), fontSize = 13.sp)
            S.C_2.e(onSignIn, null, true, null, null, PaddingValues(0.dp), ButtonContents.textLink, currentComposer, 0)
        }
    }
}
