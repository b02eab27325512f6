/*
 * Keeps the in-memory user state in step with the web server for login, registration, logout,
 * password reset and device or profile refreshes. Every server call goes through the pool's
 * fallback request with a 10000 ms argument. A successful answer is copied into the user state,
 * the access token is mirrored into the shared AuthToken holder, and the whole state is encrypted
 * and written under the "CurrentUser" preference key. Login, register and logout also clear the
 * discovered country servers. Failures come back as a Result or a false Boolean rather than as
 * thrown errors, and save errors are only logged.
 */
package app.auth

import android.util.Log
import app.api.AuthToken
import app.api.WebServerApi
import app.crypto.AesGcmCipher
import app.nodes.discovery.NodeDiscovery
import app.nodes.discovery.WebServerPool
import app.storage.SecureStorage
import com.jalvolix.data.api.model.request.LoginRequest
import com.jalvolix.data.api.model.request.LogoutRequest
import com.jalvolix.data.api.model.request.RegisterRequest
import com.jalvolix.data.api.model.request.ResetPasswordRequest
import com.jalvolix.data.api.model.response.DeviceDetailResponse
import com.jalvolix.data.api.model.response.UserDetailResponse
import com.jalvolix.data.model.UserState

public class AuthManager(private val storage: SecureStorage, val userState: UserState, private val nodeDiscovery: NodeDiscovery, private val webServerPool: WebServerPool) {
  /**
   * A missing numeric field becomes 0, a missing premium flag false and a missing expired flag
   * true, so absent data reads as an unpaid, expired device. The user id and token are taken from
   * the device only while nobody is logged in, so a refresh never replaces a logged-in user's
   * identity. An empty or missing access token leaves the current token as it was.
   */
  public fun applyDeviceDetail(device: DeviceDetailResponse) {
    userState.deviceId = device.deviceId
    userState.deviceName = device.deviceName
    userState.bindStatus = device.bindStatus ?: 0
    userState.expireTime = device.expireTime?.toString()
    userState.remainingDays = device.remainingDays ?: 0
    userState.remainingHours = device.remainingHours ?: 0
    userState.isPaid = device.premium ?: false
    userState.isExpired = device.expired ?: true
    if (!userState.isLogin) {
      userState.userId = device.userId
      device.tokens?.accessToken?.takeIf { it.isNotEmpty() }?.let { token ->
        userState.token = token
        AuthToken.token = token
      }
    }
  }

  // Copies the subscription fields of a user detail response into the user state.
  private fun applyUserDetail(response: UserDetailResponse) {
    userState.isPaid = response.premium ?: false
    userState.isExpired = response.expired ?: true
    userState.expireTime = response.expireTime?.toString()
    userState.remainingDays = response.remainingDays ?: 0
    userState.remainingHours = response.remainingHours ?: 0
    userState.offeredDeviceCount = response.offeredDeviceCount ?: 0
  }

  // Errors from the request are logged and returned as a failed Result.
  public suspend fun login(email: String, password: String): Result<Unit> = try {
    // With no known device id an empty string is sent. A null response is not an exception: it
    // falls to the else branch and yields "Login failed".
    val response = webServerPool.requestWithFallback(10000L, webApiCall = { api: WebServerApi -> api.login(LoginRequest(userState.deviceId ?: "", email, password)) })
    if (response?.isSuccess == true) {
      // If a successful response has no data, the NullPointerException is caught below and
      // returned as a failed Result.
      val data = response.data!!
      // A missing token is stored as an empty string, yet the user is still marked as logged in.
      val token = data.tokens?.accessToken ?: ""
      userState.isLogin = true
      userState.userId = data.userId
      userState.email = email
      userState.token = token
      applyUserDetail(data)
      AuthToken.token = token
      try {
        // Serializing happens only after every field is set, so the stored copy matches memory.
        // Removing "CurrentUser_expires" drops any expiry entry tied to this key. A save error is
        // logged, and login still reports success.
        val encoded = AesGcmCipher.encrypt(storage.json.encodeToString(UserState.serializer(), userState))
        val editor = storage.prefs.edit()
        editor.putString("CurrentUser", encoded)
        editor.remove("CurrentUser_expires")
        editor.apply()
      } catch (e: Exception) {
        Log.e("SecureStorage", "Save error for key=CurrentUser", e)
      }
      // The cached country servers are cleared after the identity changes.
      nodeDiscovery.clearCountryServers()
      Result.success(Unit)
    } else {
      Result.failure(Exception(response?.message ?: "Login failed"))
    }
  } catch (e: Exception) {
    Log.e("AuthManager", "Login error", e)
    Result.failure(e)
  }

  /**
   * The user id, device fields and remaining time are left as they are. Only the login, payment,
   * email and token fields are reset before the device refresh at the end.
   */
  public suspend fun logout() {
    try {
      // This reads the user and device ids before any local field changes. Any failure is only
      // logged, so local state is cleared whatever the server answers.
      webServerPool.requestWithFallback(10000L, webApiCall = { api: WebServerApi -> api.logout(userState.userId ?: "", LogoutRequest(userState.deviceId ?: "")) })
    } catch (e: Exception) {
      Log.w("AuthManager", "Logout API call failed, clearing local state anyway", e)
    }
    userState.isLogin = false
    userState.isPaid = false
    userState.isExpired = true
    userState.email = ""
    userState.token = ""
    AuthToken.token = ""
    try {
      val encoded = AesGcmCipher.encrypt(storage.json.encodeToString(UserState.serializer(), userState))
      val editor = storage.prefs.edit()
      editor.putString("CurrentUser", encoded)
      editor.remove("CurrentUser_expires")
      editor.apply()
    } catch (e: Exception) {
      Log.e("SecureStorage", "Save error for key=CurrentUser", e)
    }
    nodeDiscovery.clearCountryServers()
    // Re-fetch the device state once the user state has been cleared.
    try {
      // Because isLogin is now false, applyDeviceDetail may adopt the device's user id and access
      // token, replacing the empty token set above.
      refreshDeviceInfo()
    } catch (e: Exception) {
      Log.w("AuthManager", "refreshDeviceInfo after logout failed", e)
    }
  }

  // Returns true if the server's device data was applied; false when there is
  // no device id, the request failed, or an error occurred.
  public suspend fun refreshDeviceInfo(): Boolean {
    try {
      // Without a device id, no request is made.
      val deviceId = userState.deviceId ?: return false
      val response = webServerPool.requestWithFallback(10000L, webApiCall = { api: WebServerApi -> api.fetchDeviceDetail(deviceId) })
      if (response?.isSuccess == true) {
        applyDeviceDetail(response.data!!)
        try {
          val encoded = AesGcmCipher.encrypt(storage.json.encodeToString(UserState.serializer(), userState))
          val editor = storage.prefs.edit()
          editor.putString("CurrentUser", encoded)
          editor.remove("CurrentUser_expires")
          editor.apply()
        } catch (e: Exception) {
          Log.e("SecureStorage", "Save error for key=CurrentUser", e)
        }
        return true
      }
    } catch (e: Exception) {
      Log.e("AuthManager", "refreshDeviceInfo error", e)
    }

    return false
  }

  // Refreshes the logged-in user's profile and subscription data.
  public suspend fun refreshUserProfile(): Boolean {
    try {
      val userId = userState.userId
      // A blank user id or a logged-out state skips the request.
      if (userId.isNullOrBlank() || !userState.isLogin) {
        Log.w("AuthManager", "refreshUserProfile early-return: userId=$userId isLogin=${userState.isLogin}")
        return false
      }
      val response = webServerPool.requestWithFallback(10000L, webApiCall = { api: WebServerApi -> api.fetchUser(userId) })
      // A null response is logged here. Like an unsuccessful one, it falls through to return
      // false.
      if (response == null) Log.w("AuthManager", "refreshUserProfile: webServerPool returned null (all hosts cooled or down)")
      if (response?.isSuccess == true) {
        val data = response.data!!
        // The server's email replaces the locally stored one.
        userState.email = data.email
        userState.emailStatus = data.emailStatus ?: 0
        applyUserDetail(data)
        try {
          val encoded = AesGcmCipher.encrypt(storage.json.encodeToString(UserState.serializer(), userState))
          val editor = storage.prefs.edit()
          editor.putString("CurrentUser", encoded)
          editor.remove("CurrentUser_expires")
          editor.apply()
        } catch (e: Exception) {
          Log.e("SecureStorage", "Save error for key=CurrentUser", e)
        }
        return true
      }
    } catch (e: Exception) {
      Log.e("AuthManager", "refreshUserProfile error", e)
    }

    return false
  }

  /**
   * Follows the same success path as login, but the request also carries the validation code, and
   * the entered email is stored as the user's email.
   */
  public suspend fun register(email: String, password: String, validationCode: String): Result<Unit> = try {
    val response = webServerPool.requestWithFallback(10000L, webApiCall = { api: WebServerApi -> api.register(RegisterRequest(email, password, userState.deviceId ?: "", validationCode)) })
    if (response?.isSuccess == true) {
      val data = response.data!!
      val token = data.tokens?.accessToken ?: ""
      userState.isLogin = true
      userState.email = email
      userState.token = token
      userState.userId = data.userId
      applyUserDetail(data)
      AuthToken.token = token
      try {
        val encoded = AesGcmCipher.encrypt(storage.json.encodeToString(UserState.serializer(), userState))
        val editor = storage.prefs.edit()
        editor.putString("CurrentUser", encoded)
        editor.remove("CurrentUser_expires")
        editor.apply()
      } catch (e: Exception) {
        Log.e("SecureStorage", "Save error for key=CurrentUser", e)
      }
      nodeDiscovery.clearCountryServers()
      Result.success(Unit)
    } else {
      Result.failure(Exception(response?.message ?: "Register failed"))
    }
  } catch (e: Exception) {
    Log.e("AuthManager", "Register error", e)
    Result.failure(e)
  }

  /**
   * Changes no local state and stores nothing. It only maps the server answer to a Result,
   * defaulting the message to "Reset password failed".
   */
  public suspend fun resetPassword(email: String, validationCode: String, password: String): Result<Unit> = try {
    val response = webServerPool.requestWithFallback(10000L, webApiCall = { api: WebServerApi -> api.resetPassword(ResetPasswordRequest(email, validationCode, password)) })
    if (response?.isSuccess == true) Result.success(Unit) else Result.failure(Exception(response?.message ?: "Reset password failed"))
  } catch (e: Exception) {
    Log.e("AuthManager", "Reset password error", e)
    Result.failure(e)
  }
}
