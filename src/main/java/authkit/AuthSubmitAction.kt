@file:Suppress("UNCHECKED_CAST")

package authkit

import androidx.compose.runtime.MutableState
import app.notifications.FormSubmitAction
import app.notifications.ResetPasswordAction
import kotlinx.coroutines.CoroutineScope

// The reset screens' submit handlers are the notifications package's: the screens hold their states untyped.

/** The send-code screen's submit: FormSubmitAction mode 1. */
fun AuthSubmitAction(
    emptyMessage: String, invalidEmailMessage: String, scope: CoroutineScope, email: MutableState<Any?>, error: MutableState<Any?>,
    loading: MutableState<Any?>, onCodeSent: (Any?) -> Any?, fallbackMessage: String,
) = FormSubmitAction(
    emptyMessage, invalidEmailMessage, scope, email as MutableState<String>, error as MutableState<String?>,
    loading as MutableState<Boolean>, { onCodeSent(it) }, fallbackMessage,
)

/** The verify screen's submit: FormSubmitAction mode 2. */
fun AuthSubmitAction(
    emptyMessage: String, scope: CoroutineScope, code: MutableState<Any?>, error: MutableState<Any?>, loading: MutableState<Any?>,
    onValidated: (Any?, Any?) -> Any?, email: String, fallbackMessage: String,
) = FormSubmitAction(
    emptyMessage, scope, code as MutableState<String>, error as MutableState<String?>, loading as MutableState<Boolean>,
    { e, c -> onValidated(e, c) }, email, fallbackMessage,
)

/** The new-password screen's submit. */
fun SetPasswordSubmit(
    emptyPasswordMessage: String, passwordLengthMessage: String, emptyConfirmationMessage: String, mismatchMessage: String,
    scope: CoroutineScope, password: MutableState<Any?>, error: MutableState<Any?>, confirmation: MutableState<Any?>,
    loading: MutableState<Any?>, email: String, code: String, onReset: () -> Any?,
) = ResetPasswordAction(
    emptyPasswordMessage, passwordLengthMessage, emptyConfirmationMessage, mismatchMessage, scope, password as MutableState<String>,
    error as MutableState<String?>, confirmation as MutableState<String>, loading as MutableState<Boolean>, email, code, { onReset() },
)
