/*
 * Builds requests for the backend. getRequest and postRequest each pass a Request.Builder to
 * execute, which adds the bearer header, applies the timeout and reads the body.
 */
package app.api

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

// Blocking calls under WebServerApi. The timeout is in milliseconds (callers pass 5_000 and 10_000)
// and bounds the whole call. The body is returned whatever the HTTP status, since the backend
// reports errors in the ApiResponse envelope; network errors throw.

private val httpClient = OkHttpClient()

fun getRequest(baseUrl: String, path: String, query: Map<String, String>?, timeout: Long): String {
    // toHttpUrl throws IllegalArgumentException on an invalid URL.
    val url = (baseUrl + path).toHttpUrl().newBuilder()
    query?.forEach { (key, value) -> url.addQueryParameter(key, value) }
    return execute(Request.Builder().url(url.build()).get(), timeout)
}

fun postRequest(data: String, baseUrl: String, path: String, timeout: Long): String =
    execute(Request.Builder().url(baseUrl + path).post(data.toRequestBody("application/json; charset=utf-8".toMediaType())), timeout)

private fun execute(request: Request.Builder, timeout: Long): String {
    // The header is added only for a non-empty token, so calls made without a session go out with
    // no Authorization header.
    AuthToken.token.takeIf { it.isNotEmpty() }?.let { request.header("Authorization", "Bearer $it") }
    val client = httpClient.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build()
    // use closes the response even when reading throws; a null body yields an empty string.
    return client.newCall(request.build()).execute().use { it.body?.string().orEmpty() }
}
