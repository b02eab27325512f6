package app.notifications

import androidx.compose.runtime.MutableState
import com.jalvolix.App

// 提交两个输入值，结束加载后回调成功或写入错误信息
private suspend fun loginSuspendLambda(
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
