/*
 * Runs one sign-in attempt for the login form. LoginJob is the coroutine body the form launches.
 * Its invoke casts the untyped state holders back to their element types and passes them to login.
 * login reads the username and password values once and waits for the auth manager's result. It
 * then clears the loading flag and either runs the success callback or stores the failure message.
 */
package app.notifications

import androidx.compose.runtime.MutableState
import com.jalvolix.App

// 提交两个输入值，结束加载后回调成功或写入错误信息
private suspend fun login(
    username: MutableState<String>,
    password: MutableState<String>,
    isLoading: MutableState<Boolean>,
    onSuccess: () -> Unit,
    errorMessage: MutableState<String?>
) {
    val app = App.getInstance()
    val coreService = app.getCoreService()
    val authManager = coreService.getAuthManager()

    // isLoading is cleared before either callback runs. On failure, errorMessage gets the
    // exception message, which may be null.
    val result = authManager.login(username.value, password.value)
    isLoading.value = false
    result.fold(
        onSuccess = {
            onSuccess()
        },
        onFailure = {
            errorMessage.value = it.message
        }
    )
}

/** The sign-in request the login form launches. */
@Suppress("UNCHECKED_CAST")
class LoginJob(
    private val username: MutableState<*>,
    private val password: MutableState<*>,
    private val isLoading: MutableState<*>,
    private val onSuccess: () -> Any?,
    private val errorMessage: MutableState<*>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The wrapping lambda drops whatever onSuccess returns, which matches login's () -> Unit
     * parameter.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = login(
        username as MutableState<String>, password as MutableState<String>, isLoading as MutableState<Boolean>,
        { onSuccess() }, errorMessage as MutableState<String?>,
    )
}
