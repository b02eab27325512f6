/*
 * Wraps a set of REST endpoints under one base URL as suspend functions, each returning a decoded
 * ApiResponse envelope or null. Every method follows the same path: build the endpoint path,
 * serialize the request object to JSON with the shared Json instance for POSTs, run getRequest or
 * postRequest on Dispatchers.IO with the class's baseUrl and timeout, then decode the text into an
 * ApiResponse of the method's payload type. A blank body gives null. A non-200 code in the
 * envelope is logged as a warning but still returned, and any exception other than cancellation is
 * logged and turned into null. The only shared state is the immutable companion Json configuration
 * and the two constructor values, so calls need no particular order.
 */
package app.api

import android.util.Log
import com.jalvolix.data.api.model.ApiResponse
import com.jalvolix.data.api.model.PagedResponse
import com.jalvolix.data.api.model.request.ConnectionReportRequest
import com.jalvolix.data.api.model.request.DeviceRegisterRequest
import com.jalvolix.data.api.model.request.LoginRequest
import com.jalvolix.data.api.model.request.LogoutRequest
import com.jalvolix.data.api.model.request.NodeQueryRequest
import com.jalvolix.data.api.model.request.RegisterRequest
import com.jalvolix.data.api.model.request.ResetPasswordRequest
import com.jalvolix.data.api.model.request.VerificationCodeCheckRequest
import com.jalvolix.data.api.model.request.VerificationCodeSendRequest
import com.jalvolix.data.api.model.response.BootstrapResponse
import com.jalvolix.data.api.model.response.ConfigurationInfoResponse
import com.jalvolix.data.api.model.response.DeviceDetailResponse
import com.jalvolix.data.api.model.response.LocationInfoResponse
import com.jalvolix.data.api.model.response.NodeConfResponse
import com.jalvolix.data.api.model.response.NotificationInfoResponse
import com.jalvolix.data.api.model.response.NotificationSummaryResponse
import com.jalvolix.data.api.model.response.UserDetailResponse
import com.jalvolix.data.api.model.response.VersionCheckResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import java.util.concurrent.CancellationException

/**
 * Calls return null when the body is blank or the request fails.
 */
class WebServerApi(private val baseUrl: String, private val timeout: Long) {

    /**
     * Kept in the companion so every instance and every call reuses one Json configuration and one
     * log tag instead of building them per request.
     */
    companion object {
        private const val TAG = "WebServerApi"

        /**
         * The opt-in is required because JsonNamingStrategy is marked experimental in
         * kotlinx.serialization.
         */
        @OptIn(ExperimentalSerializationApi::class)
        private val json = Json {
            // Serialized property names are renamed in both directions, so a property named
            // deviceId is written and read as device_id. This applies only to JSON bodies. The
            // query map keys below are passed as written, so currentVersion stays camelCase.
            namingStrategy = JsonNamingStrategy.SnakeCase
            // Properties left at their default values are still written into request bodies, so
            // the server receives every field of the request object.
            encodeDefaults = true
            // Response fields that the model classes do not declare are skipped rather than making
            // decodeFromString throw.
            ignoreUnknownKeys = true
        }
    }

    /**
     * platform is inserted into the path as given. For version "1.4.0", build 57 and lang "en",
     * the query map holds currentVersion=1.4.0, currentBuild=57 and lang=en, and getRequest turns
     * it into the request.
     */
    suspend fun checkVersion(platform: String, version: String, build: Int, lang: String): ApiResponse<VersionCheckResponse>? {
        val path = "/v1/platforms/$platform/version-check"
        try {
            // The request runs on the IO dispatcher and withContext suspends until it returns.
            // Decoding and logging afterwards run back on the caller's dispatcher.
            val resp = withContext(Dispatchers.IO) {
                getRequest(
                    baseUrl = baseUrl,
                    path = path,
                    query = mapOf(
                        "currentVersion" to version,
                        "currentBuild" to build.toString(),
                        "lang" to lang
                    ),
                    timeout = timeout
                )
            }
            // Blank means empty or only whitespace. That case returns null without any log line,
            // unlike the exception path below.
            if (resp.isBlank()) {
                return null
            }
            // Malformed JSON or a missing required field throws here. The Exception handler below
            // catches it, so a bad body also ends as null.
            val result = json.decodeFromString<ApiResponse<VersionCheckResponse>>(resp)
            // code is read from the decoded body. A value other than 200 only produces a warning,
            // and the envelope is still returned, so callers must check code themselves.
            if (result.code != 200) {
                // take(300) caps the raw body in the log: a 1,000-character body logs its first
                // 300 characters, while a shorter body is logged whole.
                Log.w(TAG, "GET ${baseUrl}${path} -> code=${result.code} msg=${result.msg} raw=${resp.take(300)}")
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The error line carries only the path, not baseUrl, unlike the warning above.
            Log.e(TAG, "GET $path error", e)
            return null
        }
    }

    /**
     * Same GET flow with no query parameters, so query is passed as null.
     */
    suspend fun fetchBootstrap(): ApiResponse<BootstrapResponse>? {
        val path = "/v1/bootstrap"
        try {
            val resp = withContext(Dispatchers.IO) {
                getRequest(
                    baseUrl = baseUrl,
                    path = path,
                    query = null,
                    timeout = timeout
                )
            }
            if (resp.isBlank()) {
                return null
            }
            val result = json.decodeFromString<ApiResponse<BootstrapResponse>>(resp)
            if (result.code != 200) {
                Log.w(TAG, "GET ${baseUrl}${path} -> code=${result.code} msg=${result.msg} raw=${resp.take(300)}")
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "GET $path error", e)
            return null
        }
    }

    /**
     * Same GET flow as fetchBootstrap, decoding the payload as ConfigurationInfoResponse.
     */
    suspend fun fetchConfigurations(): ApiResponse<ConfigurationInfoResponse>? {
        val path = "/v1/configurations"
        try {
            val resp = withContext(Dispatchers.IO) {
                getRequest(
                    baseUrl = baseUrl,
                    path = path,
                    query = null,
                    timeout = timeout
                )
            }
            if (resp.isBlank()) {
                return null
            }
            val result = json.decodeFromString<ApiResponse<ConfigurationInfoResponse>>(resp)
            if (result.code != 200) {
                Log.w(TAG, "GET ${baseUrl}${path} -> code=${result.code} msg=${result.msg} raw=${resp.take(300)}")
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "GET $path error", e)
            return null
        }
    }

    /**
     * deviceId becomes a path segment as given, so "abc" requests /v1/devices/abc.
     */
    suspend fun fetchDeviceDetail(deviceId: String): ApiResponse<DeviceDetailResponse>? {
        val path = "/v1/devices/$deviceId"
        try {
            val resp = withContext(Dispatchers.IO) {
                getRequest(
                    baseUrl = baseUrl,
                    path = path,
                    query = null,
                    timeout = timeout
                )
            }
            if (resp.isBlank()) {
                return null
            }
            val result = json.decodeFromString<ApiResponse<DeviceDetailResponse>>(resp)
            if (result.code != 200) {
                Log.w(TAG, "GET ${baseUrl}${path} -> code=${result.code} msg=${result.msg} raw=${resp.take(300)}")
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "GET $path error", e)
            return null
        }
    }

    /**
     * The payload is decoded as a JSON array, so an empty array yields an empty list rather than a
     * null result.
     */
    suspend fun fetchLocations(): ApiResponse<List<LocationInfoResponse>>? {
        val path = "/v1/locations"
        try {
            val resp = withContext(Dispatchers.IO) {
                getRequest(
                    baseUrl = baseUrl,
                    path = path,
                    query = null,
                    timeout = timeout
                )
            }
            if (resp.isBlank()) {
                return null
            }
            // The nested generic type is spelled out in full so decodeFromString can pick the list
            // serializer for LocationInfoResponse elements.
            val result = json.decodeFromString<ApiResponse<List<LocationInfoResponse>>>(resp)
            if (result.code != 200) {
                Log.w(TAG, "GET ${baseUrl}${path} -> code=${result.code} msg=${result.msg} raw=${resp.take(300)}")
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "GET $path error", e)
            return null
        }
    }

    /**
     * userId is inserted into the path as given, e.g. "42" requests
     * /v1/users/42/notifications/summary.
     */
    suspend fun fetchNotificationSummary(userId: String): ApiResponse<NotificationSummaryResponse>? {
        val path = "/v1/users/$userId/notifications/summary"
        try {
            val resp = withContext(Dispatchers.IO) {
                getRequest(
                    baseUrl = baseUrl,
                    path = path,
                    query = null,
                    timeout = timeout
                )
            }
            if (resp.isBlank()) {
                return null
            }
            val result = json.decodeFromString<ApiResponse<NotificationSummaryResponse>>(resp)
            if (result.code != 200) {
                Log.w(TAG, "GET ${baseUrl}${path} -> code=${result.code} msg=${result.msg} raw=${resp.take(300)}")
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "GET $path error", e)
            return null
        }
    }

    /**
     * Paging values are turned into strings for the query map. Page 2 with size 20 sends
     * currentPage=2 and pageSize=20. Whether pages count from 0 or 1 is left to the server.
     */
    suspend fun fetchNotifications(userId: String, currentPage: Int, pageSize: Int): ApiResponse<PagedResponse<NotificationInfoResponse>>? {
        val path = "/v1/users/$userId/notifications"
        try {
            val resp = withContext(Dispatchers.IO) {
                getRequest(
                    baseUrl = baseUrl,
                    path = path,
                    query = mapOf(
                        "currentPage" to currentPage.toString(),
                        "pageSize" to pageSize.toString()
                    ),
                    timeout = timeout
                )
            }
            if (resp.isBlank()) {
                return null
            }
            // The payload is wrapped in PagedResponse, which carries the NotificationInfoResponse
            // items for the requested page.
            val result = json.decodeFromString<ApiResponse<PagedResponse<NotificationInfoResponse>>>(resp)
            if (result.code != 200) {
                Log.w(TAG, "GET ${baseUrl}${path} -> code=${result.code} msg=${result.msg} raw=${resp.take(300)}")
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "GET $path error", e)
            return null
        }
    }

    /**
     * Same GET flow as fetchNotificationSummary, against the user resource itself.
     */
    suspend fun fetchUser(userId: String): ApiResponse<UserDetailResponse>? {
        val path = "/v1/users/$userId"
        try {
            val resp = withContext(Dispatchers.IO) {
                getRequest(
                    baseUrl = baseUrl,
                    path = path,
                    query = null,
                    timeout = timeout
                )
            }
            if (resp.isBlank()) {
                return null
            }
            val result = json.decodeFromString<ApiResponse<UserDetailResponse>>(resp)
            if (result.code != 200) {
                Log.w(TAG, "GET ${baseUrl}${path} -> code=${result.code} msg=${result.msg} raw=${resp.take(300)}")
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "GET $path error", e)
            return null
        }
    }

    /**
     * First of the POST methods, which encode the request object before switching to IO.
     */
    suspend fun login(request: LoginRequest): ApiResponse<UserDetailResponse>? {
        val path = "/v1/login"
        try {
            // Encoding runs on the caller's dispatcher inside the try, so a serialization failure
            // here is logged and returns null as well.
            val data = json.encodeToString(LoginRequest.serializer(), request)
            val resp = withContext(Dispatchers.IO) {
                postRequest(
                    data = data,
                    baseUrl = baseUrl,
                    path = path,
                    timeout = timeout
                )
            }
            if (resp.isBlank()) {
                return null
            }
            // Decodes into UserDetailResponse, the same payload type that register and fetchUser
            // return.
            val result = json.decodeFromString<ApiResponse<UserDetailResponse>>(resp)
            if (result.code != 200) {
                Log.w(TAG, "POST ${baseUrl}${path} -> code=${result.code} msg=${result.msg} raw=${resp.take(300)}")
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "POST $path error", e)
            return null
        }
    }

    /**
     * userId goes into the path and the LogoutRequest goes into the body, so both must refer to
     * the same user for the call to mean what it says.
     */
    suspend fun logout(userId: String, request: LogoutRequest): ApiResponse<Unit>? {
        val path = "/v1/users/$userId/logout"
        try {
            val data = json.encodeToString(LogoutRequest.serializer(), request)
            val resp = withContext(Dispatchers.IO) {
                postRequest(
                    data = data,
                    baseUrl = baseUrl,
                    path = path,
                    timeout = timeout
                )
            }
            if (resp.isBlank()) {
                return null
            }
            // The payload type is Unit, so callers learn the outcome only from the envelope's code
            // and msg.
            val result = json.decodeFromString<ApiResponse<Unit>>(resp)
            if (result.code != 200) {
                Log.w(TAG, "POST ${baseUrl}${path} -> code=${result.code} msg=${result.msg} raw=${resp.take(300)}")
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "POST $path error", e)
            return null
        }
    }

    /**
     * Sent as a POST so the NodeQueryRequest filter travels in the JSON body rather than in the
     * URL.
     */
    suspend fun queryNodes(request: NodeQueryRequest): ApiResponse<NodeConfResponse>? {
        val path = "/v1/nodes"
        try {
            val data = json.encodeToString(NodeQueryRequest.serializer(), request)
            val resp = withContext(Dispatchers.IO) {
                postRequest(
                    data = data,
                    baseUrl = baseUrl,
                    path = path,
                    timeout = timeout
                )
            }
            if (resp.isBlank()) {
                return null
            }
            // NodeConfResponse is decoded with the same envelope and warning rules as the GET
            // methods.
            val result = json.decodeFromString<ApiResponse<NodeConfResponse>>(resp)
            if (result.code != 200) {
                Log.w(TAG, "POST ${baseUrl}${path} -> code=${result.code} msg=${result.msg} raw=${resp.take(300)}")
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "POST $path error", e)
            return null
        }
    }

    /**
     * Same POST flow as login, with a RegisterRequest body and a UserDetailResponse payload.
     */
    suspend fun register(request: RegisterRequest): ApiResponse<UserDetailResponse>? {
        val path = "/v1/register"
        try {
            val data = json.encodeToString(RegisterRequest.serializer(), request)
            val resp = withContext(Dispatchers.IO) {
                postRequest(
                    data = data,
                    baseUrl = baseUrl,
                    path = path,
                    timeout = timeout
                )
            }
            if (resp.isBlank()) {
                return null
            }
            val result = json.decodeFromString<ApiResponse<UserDetailResponse>>(resp)
            if (result.code != 200) {
                Log.w(TAG, "POST ${baseUrl}${path} -> code=${result.code} msg=${result.msg} raw=${resp.take(300)}")
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "POST $path error", e)
            return null
        }
    }

    /**
     * Posts to the device collection path. The created device comes back as DeviceDetailResponse,
     * the same shape fetchDeviceDetail returns.
     */
    suspend fun registerDevice(request: DeviceRegisterRequest): ApiResponse<DeviceDetailResponse>? {
        val path = "/v1/devices"
        try {
            val data = json.encodeToString(DeviceRegisterRequest.serializer(), request)
            val resp = withContext(Dispatchers.IO) {
                postRequest(
                    data = data,
                    baseUrl = baseUrl,
                    path = path,
                    timeout = timeout
                )
            }
            if (resp.isBlank()) {
                return null
            }
            val result = json.decodeFromString<ApiResponse<DeviceDetailResponse>>(resp)
            if (result.code != 200) {
                Log.w(TAG, "POST ${baseUrl}${path} -> code=${result.code} msg=${result.msg} raw=${resp.take(300)}")
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "POST $path error", e)
            return null
        }
    }

    /**
     * Both ids are inserted into the path as given, so "u1" and "d9" post to
     * /v1/users/u1/devices/d9/connections.
     */
    suspend fun reportConnection(userId: String, deviceId: String, request: ConnectionReportRequest): ApiResponse<Unit>? {
        val path = "/v1/users/$userId/devices/$deviceId/connections"
        try {
            val data = json.encodeToString(ConnectionReportRequest.serializer(), request)
            val resp = withContext(Dispatchers.IO) {
                postRequest(
                    data = data,
                    baseUrl = baseUrl,
                    path = path,
                    timeout = timeout
                )
            }
            if (resp.isBlank()) {
                return null
            }
            // Only the envelope matters here: a Unit payload, with success or failure read from
            // code.
            val result = json.decodeFromString<ApiResponse<Unit>>(resp)
            if (result.code != 200) {
                Log.w(TAG, "POST ${baseUrl}${path} -> code=${result.code} msg=${result.msg} raw=${resp.take(300)}")
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "POST $path error", e)
            return null
        }
    }

    /**
     * Same POST flow with a Unit payload. A rejected reset arrives as a returned envelope with a
     * non-200 code, not as null.
     */
    suspend fun resetPassword(request: ResetPasswordRequest): ApiResponse<Unit>? {
        val path = "/v1/reset-password"
        try {
            val data = json.encodeToString(ResetPasswordRequest.serializer(), request)
            val resp = withContext(Dispatchers.IO) {
                postRequest(
                    data = data,
                    baseUrl = baseUrl,
                    path = path,
                    timeout = timeout
                )
            }
            if (resp.isBlank()) {
                return null
            }
            val result = json.decodeFromString<ApiResponse<Unit>>(resp)
            if (result.code != 200) {
                Log.w(TAG, "POST ${baseUrl}${path} -> code=${result.code} msg=${result.msg} raw=${resp.take(300)}")
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "POST $path error", e)
            return null
        }
    }

    /**
     * Same POST flow with a Unit payload. It pairs with verifyVerificationCode, which checks a
     * code through the verify path.
     */
    suspend fun sendVerificationCode(request: VerificationCodeSendRequest): ApiResponse<Unit>? {
        val path = "/v1/verification-codes/send"
        try {
            val data = json.encodeToString(VerificationCodeSendRequest.serializer(), request)
            val resp = withContext(Dispatchers.IO) {
                postRequest(
                    data = data,
                    baseUrl = baseUrl,
                    path = path,
                    timeout = timeout
                )
            }
            if (resp.isBlank()) {
                return null
            }
            val result = json.decodeFromString<ApiResponse<Unit>>(resp)
            if (result.code != 200) {
                Log.w(TAG, "POST ${baseUrl}${path} -> code=${result.code} msg=${result.msg} raw=${resp.take(300)}")
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "POST $path error", e)
            return null
        }
    }

    /**
     * Same POST flow with a Unit payload. A failed check is reported through the returned
     * envelope's code and msg, while null means only a blank body or an exception.
     */
    suspend fun verifyVerificationCode(request: VerificationCodeCheckRequest): ApiResponse<Unit>? {
        val path = "/v1/verification-codes/verify"
        try {
            val data = json.encodeToString(VerificationCodeCheckRequest.serializer(), request)
            val resp = withContext(Dispatchers.IO) {
                postRequest(
                    data = data,
                    baseUrl = baseUrl,
                    path = path,
                    timeout = timeout
                )
            }
            if (resp.isBlank()) {
                return null
            }
            // A Unit payload means there is no data to read beyond code and msg.
            val result = json.decodeFromString<ApiResponse<Unit>>(resp)
            if (result.code != 200) {
                Log.w(TAG, "POST ${baseUrl}${path} -> code=${result.code} msg=${result.msg} raw=${resp.take(300)}")
            }
            return result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "POST $path error", e)
            return null
        }
    }

}
