/*
 * Wraps a single-field form submission as a no-argument callable. invoke checks the shared input
 * text, writes a message into the error state and stops at the first failed check; otherwise it
 * raises the loading flag and launches the request in the given scope. Each of the three public
 * constructors takes a different callback type and parameter order, and each fixes a mode (0, 1 or
 * 2). invoke picks its branch by that mode and casts the stored callback back to the matching
 * function type.
 */
package app.notifications

import androidx.compose.runtime.MutableState
import app.util.EmailValidator
import com.jalvolix.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * mode must agree with the real type of action; the public constructors keep them paired, so the
 * unchecked casts in invoke match.
 */
class FormSubmitAction private constructor(
    private val mode: Int,
    private val emptyMessage: String,
    private val invalidEmailMessage: String,
    private val scope: CoroutineScope,
    private val inputField: MutableState<String>,
    private val errorField: MutableState<String?>,
    private val loadingFlag: MutableState<Boolean>,
    private val requestSource: String,
    private val action: Any
) : () -> Unit {

    constructor(
        emptyMessage: String,
        scope: CoroutineScope,
        inputField: MutableState<String>,
        errorField: MutableState<String?>,
        loadingFlag: MutableState<Boolean>,
        invalidEmailMessage: String,
        requestSource: String,
        action: () -> Unit
    ) : this(0, emptyMessage, invalidEmailMessage, scope, inputField, errorField, loadingFlag, requestSource, action)

    constructor(
        emptyMessage: String,
        invalidEmailMessage: String,
        scope: CoroutineScope,
        inputField: MutableState<String>,
        errorField: MutableState<String?>,
        loadingFlag: MutableState<Boolean>,
        action: (String) -> Unit,
        requestSource: String
    ) : this(1, emptyMessage, invalidEmailMessage, scope, inputField, errorField, loadingFlag, requestSource, action)

    constructor(
        emptyMessage: String,
        scope: CoroutineScope,
        inputField: MutableState<String>,
        errorField: MutableState<String?>,
        loadingFlag: MutableState<Boolean>,
        action: (String, String) -> Unit,
        invalidEmailMessage: String,
        requestSource: String
    ) : this(2, emptyMessage, invalidEmailMessage, scope, inputField, errorField, loadingFlag, requestSource, action)

    override fun invoke() {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onRegisterSuccess = action as () -> Unit

                // Mode 0 needs at least six characters: an input of five sets emptyMessage and
                // launches nothing.
                if (inputField.value.length < 6) {
                    errorField.value = emptyMessage
                    return
                }

                loadingFlag.value = true
                // The input is read again inside the coroutine, so register gets the text current
                // at launch; loadingFlag drops before the success callback or the failure message
                // is applied.
                scope.launch {
                    val authManager = App.getInstance().coreService.authManager()
                    val result = authManager.register(invalidEmailMessage, requestSource, inputField.value)
                    loadingFlag.value = false
                    result.fold(onSuccess = { onRegisterSuccess() }, onFailure = { errorField.value = it.message })
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onSubmit = action as (String) -> Unit

                // Emptiness is checked before format, so a blank field gets emptyMessage rather
                // than invalidEmailMessage.
                if (inputField.value.isEmpty()) {
                    errorField.value = emptyMessage
                    return
                }

                if (!EmailValidator.isValid(inputField.value)) {
                    errorField.value = invalidEmailMessage
                    return
                }

                // Unlike mode 0, this branch does not lower loadingFlag itself; it passes the flag
                // on to sendCode with the other states.
                loadingFlag.value = true
                scope.launch {
                    sendCode(onSubmit, requestSource, inputField, errorField, loadingFlag)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onSubmit = action as (String, String) -> Unit

                // Mode 2 applies the same six-character minimum as mode 0 and passes
                // invalidEmailMessage and requestSource on to verifyResetCode.
                if (inputField.value.length < 6) {
                    errorField.value = emptyMessage
                    return
                }

                loadingFlag.value = true
                scope.launch {
                    verifyResetCode(onSubmit, invalidEmailMessage, requestSource, inputField, errorField, loadingFlag)
                }
            }
        }
    }
}
