// Stand-in for the app's backend, which can't be had here: the 17 endpoints of app.api.WebServerApi
// over HTTPS on the loopback address, from in-memory state. The codes it would e-mail are printed
// and kept in [BackendServer.mails]; proxy nodes are loopback ports it listens on itself.
package backend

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
import com.jalvolix.data.api.model.response.NodeLocation
import com.jalvolix.data.api.model.response.NotificationInfoResponse
import com.jalvolix.data.api.model.response.NotificationSummaryResponse
import com.jalvolix.data.api.model.response.TlsConf
import com.jalvolix.data.api.model.response.TokenInfoResponse
import com.jalvolix.data.api.model.response.UserDetailResponse
import com.jalvolix.data.api.model.response.VersionCheckResponse
import com.jalvolix.data.api.model.response.WebServerEntry
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.security.KeyStore
import java.security.SecureRandom
import java.util.UUID
import kotlin.concurrent.thread
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/**
 * The version check reports an update when the app's build is older than [latestBuild], and a
 * required one when it is older than [minRequiredBuild].
 */
class BackendServer(
    private val latestVersion: String = "2.0.0",
    private val latestBuild: Int = 200,
    private val minRequiredBuild: Int = 0,
) {
    data class Mail(val email: String, val type: String, val code: String)
    data class Report(val userId: String, val deviceId: String, val report: ConnectionReportRequest, val time: Long)

    private class User(val id: String, var expireTime: Long) {
        var email: String? = null
        var password: String? = null
        var premium = false
        val createdTime = now()
        var lastPasswordResetTime: Long? = null
        // The credential its proxy nodes accept
        val secret = UUID.randomUUID().toString()
        val notices = mutableListOf<Notice>()
    }

    private class Device(val recordId: String, val id: String, val guest: User, val guestToken: String) {
        var name = ""
        var platform = 1
        var appVersion = ""
        var account: User? = null
        var bindStatus = 0
        var bindTime: Long? = null
        var lastConnectTime: Long? = null
        val createdTime = now()
    }

    private class Session(val user: User, val device: Device)
    private class Notice(val id: String, val title: String, val content: String, val time: Long) {
        var status = 0
        var readTime: Long? = null
    }

    private class Node(val id: String, val location: LocationInfoResponse, val socket: ServerSocket, val acceptor: Thread)
    private class ApiError(val code: Int, override val message: String, val errorCode: String) : Exception(message)

    private lateinit var server: HttpsServer
    val host = "localhost"
    val port get() = server.address.port
    val baseUrl get() = "https://$host:$port"

    private val users = mutableMapOf<String, User>()
    private val accounts = mutableMapOf<String, User>()
    private val devices = linkedMapOf<String, Device>()
    private val sessions = mutableMapOf<String, Session>()
    private val codes = mutableMapOf<Pair<String, String>, Pair<String, Long>>()
    private val mailLog = mutableListOf<Mail>()
    private val reportLog = mutableListOf<Report>()
    private val random = SecureRandom()
    private var seq = 0
    private val startTime = now()

    // Locations without free-network access are for premium members only
    private val locations = listOf(
        LocationInfoResponse("1", "North America", "NA", "United States", "US", "California", "CA", "Los Angeles", "LAX", "US West", 1, true, true, listOf("Fast", "Streaming")),
        LocationInfoResponse("2", "Asia", "AS", "Japan", "JP", "Tokyo", "13", "Tokyo", "TYO", "Japan", 2, true, true, listOf("Stable")),
        LocationInfoResponse("3", "Asia", "AS", "Singapore", "SG", "Singapore", "01", "Singapore", "SIN", "Singapore", 3, false, true, listOf("Gaming")),
        LocationInfoResponse("4", "Europe", "EU", "Germany", "DE", "Hesse", "HE", "Frankfurt", "FRA", "Germany", 4, false, true, listOf("AI Tools")),
    )
    private val nodes = mutableListOf<Node>()
    val mails: List<Mail> get() = synchronized(this) { mailLog.toList() }
    val reports: List<Report> get() = synchronized(this) { reportLog.toList() }

    /** Listens on a free loopback port and points this JVM's trust and the app's host list at it. */
    fun start(): BackendServer {
        val loopback = InetAddress.getLoopbackAddress()
        server = HttpsServer.create(InetSocketAddress(loopback, 0), 0)
        server.httpsConfigurator = HttpsConfigurator(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslContext())
        server.createContext("/") { handle(it) }
        server.start()
        for (location in locations) for (i in 1..2) {
            val socket = ServerSocket(0, 50, loopback)
            // A node only has to take the app's TCP probe
            val acceptor = thread(isDaemon = true) { runCatching { while (true) socket.accept().close() } }
            nodes += Node("${location.locationId}-$i", location, socket, acceptor)
        }
        System.setProperty("jalvolix.bootstrapHosts", "$host:$port")
        return this
    }

    fun stop() {
        server.stop(0)
        // The JDK releases a port whose accept is blocked only when that accept returns
        nodes.forEach { it.socket.close(); it.acceptor.join() }
    }

    /** Operator action: sends a notification to a user (by id or e-mail). */
    @Synchronized
    fun notify(user: String, title: String, content: String) = notice(find(user), title, content)

    /** Operator action: sets a user's (by id or e-mail) plan; days <= 0 leaves it expired. */
    @Synchronized
    fun setMembership(user: String, premium: Boolean, days: Int) {
        find(user).apply { this.premium = premium; expireTime = now() + days * DAY }
    }

    private fun find(user: String) = users.values.first { it.id == user || it.email == user.lowercase() }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val body = ex.requestBody.readBytes().decodeToString()
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val token = ex.requestHeaders.getFirst("Authorization")?.substringAfter("Bearer ")?.trim()
            val data = synchronized(this) { route("${ex.requestMethod} ${ex.requestURI.path}", query, body, token) }
            ApiResponse(true, 200, "OK", data)
        } catch (e: ApiError) {
            ApiResponse<JsonElement>(false, e.code, e.message, null, e.errorCode)
        } catch (e: SerializationException) {
            ApiResponse<JsonElement>(false, 400, "Malformed request: ${e.message}", null, "BAD_REQUEST")
        } catch (e: Exception) {
            ApiResponse<JsonElement>(false, 500, "Server error: $e", null, "SERVER_ERROR")
        }
        val bytes = json.encodeToString(ApiResponse.serializer(JsonElement.serializer()), reply).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(call: String, q: Map<String, String>, body: String, token: String?): JsonElement? {
        fun at(pattern: String) = Regex(pattern).matchEntire(call)?.groupValues
        at("GET /v1/platforms/([^/]+)/version-check")?.let { return enc(versionCheck(it[1], q)) }
        at("GET /v1/bootstrap")?.let { return enc(BootstrapResponse(listOf(WebServerEntry(host, port)), 1)) }
        at("GET /v1/configurations")?.let { return enc(configurations()) }
        at("POST /v1/devices")?.let { return enc(registerDevice(read(body))) }
        at("GET /v1/devices/([^/]+)")?.let { return enc(deviceDetail(device(it[1]))) }
        at("GET /v1/locations")?.let { return enc(locations) }
        at("POST /v1/nodes")?.let { return nodes(session(token).user, read(body)) }
        at("GET /v1/users/([^/]+)")?.let { return enc(userDetail(owner(token, it[1]).user, null)) }
        at("GET /v1/users/([^/]+)/notifications/summary")?.let {
            val notices = owner(token, it[1]).user.notices
            return enc(NotificationSummaryResponse(notices.count { n -> n.status == 0 }.toLong(), notices.size.toLong(), notices.lastOrNull()?.time))
        }
        at("GET /v1/users/([^/]+)/notifications")?.let { return enc(notifications(owner(token, it[1]).user, q)) }
        at("POST /v1/users/([^/]+)/logout")?.let { logout(owner(token, it[1]), read(body), token!!); return null }
        at("POST /v1/users/([^/]+)/devices/([^/]+)/connections")?.let {
            val session = owner(token, it[1])
            if (it[2] != session.device.id) fail(403, "Not this session's device", "FORBIDDEN")
            session.device.lastConnectTime = now()
            reportLog += Report(it[1], it[2], read(body), now())
            return null
        }
        at("POST /v1/login")?.let { return enc(login(read(body))) }
        at("POST /v1/register")?.let { return enc(register(read(body))) }
        at("POST /v1/reset-password")?.let { resetPassword(read(body)); return null }
        at("POST /v1/verification-codes/send")?.let { sendCode(read(body)); return null }
        at("POST /v1/verification-codes/verify")?.let {
            val r: VerificationCodeCheckRequest = read(body)
            val email = r.email.trim().lowercase()
            if (codes.none { (key, code) -> key.first == email && code.first == r.code && code.second > now() }) fail(400, "Wrong or expired verification code", "BAD_CODE")
            return null
        }
        fail(404, "No endpoint $call", "NOT_FOUND")
    }

    private fun versionCheck(platform: String, q: Map<String, String>): VersionCheckResponse {
        if (platform != "android") fail(404, "Unknown platform $platform", "BAD_PLATFORM")
        val build = q["currentBuild"]?.toIntOrNull() ?: fail(400, "currentBuild is missing", "BAD_REQUEST")
        val notes = if (q["lang"].orEmpty().lowercase().startsWith("zh")) "性能与稳定性改进" else "Performance and stability improvements"
        return VersionCheckResponse(build >= latestBuild, build < minRequiredBuild, build < latestBuild, latestVersion, latestBuild,
            null, minRequiredBuild, "$baseUrl/download/app.apk", notes, startTime)
    }

    private fun configurations() = ConfigurationInfoResponse(
        apkDownloadUrl = "$baseUrl/download/app.apk", supportEmail = "support@$host",
        supportTelegramZh = "$baseUrl/telegram/zh", supportTelegramEn = "$baseUrl/telegram/en",
        offeredDeviceCount = DEVICE_LIMIT, defaultProtocol = "trojan", registerRewardDays = REWARD_DAYS,
        officialWebsiteUrl = "$baseUrl/", backupWebsiteUrl = "$baseUrl/backup/", termsOfServiceUrl = "$baseUrl/terms",
        privacyPolicyUrl = "$baseUrl/privacy", deleteAccountUrl = "$baseUrl/delete-account",
    )

    // A new device gets a guest user on a day's trial; a device id the app doesn't have yet is issued here
    private fun registerDevice(r: DeviceRegisterRequest): DeviceDetailResponse {
        val d = devices[r.deviceId] ?: run {
            val guest = User(id("u"), now() + DAY).also { users[it.id] = it }
            val device = Device(id("d"), r.deviceId.ifBlank { UUID.randomUUID().toString() }, guest, newToken())
            sessions[device.guestToken] = Session(guest, device)
            device.also { devices[it.id] = it }
        }
        d.name = r.deviceName
        d.platform = r.platform
        d.appVersion = r.appVersion
        return deviceDetail(d)
    }

    // The plan shown is the signed-in account's, else the guest's, whose token only a guest device hands out
    private fun deviceDetail(d: Device): DeviceDetailResponse {
        val u = d.account ?: d.guest
        val left = left(u)
        return DeviceDetailResponse(d.recordId, u.id, d.id, d.name, d.platform, d.appVersion, d.bindStatus, d.bindTime, d.lastConnectTime,
            d.createdTime, u.expireTime, (left / DAY).toInt(), (left % DAY / HOUR).toInt(), u.premium, left == 0L,
            if (d.account == null) TokenInfoResponse(d.guestToken) else null)
    }

    private fun userDetail(u: User, token: String?): UserDetailResponse {
        val left = left(u)
        return UserDetailResponse(u.id, u.email, u.email?.substringBefore('@'), if (u.email != null) 1 else 0, DEVICE_LIMIT, u.premium,
            left == 0L, u.expireTime, (left / DAY).toInt(), (left % DAY / HOUR).toInt(), u.createdTime, u.lastPasswordResetTime,
            token?.let { TokenInfoResponse(it) })
    }

    private fun nodes(u: User, r: NodeQueryRequest): JsonElement {
        val wanted = if (r.locationId == null) locations.filter { it.fnetAvailable || u.premium }
            else listOf(locations.find { it.locationId == r.locationId.toString() } ?: fail(404, "No location ${r.locationId}", "NOT_FOUND"))
        if (r.protocol !in listOf("shadowsocks", "trojan", "vless")) fail(400, "Unknown protocol ${r.protocol}", "BAD_PROTOCOL")
        if (left(u) == 0L) return buildJsonObject { put("expired", true) }
        if (wanted.any { !it.fnetAvailable } && !u.premium) fail(403, "This location is for premium members", "PREMIUM_ONLY")
        val tls = enc(TlsConf(true, host))
        val confs = nodes.filter { it.location in wanted }.map { n ->
            buildJsonObject {
                put("node_id", n.id)
                put("tag", "${n.location.countryCode}-${n.id}")
                put("server", n.socket.inetAddress.hostAddress)
                put("server_port", n.socket.localPort)
                when (r.protocol) {
                    "shadowsocks" -> { put("method", "aes-128-gcm"); put("password", u.secret) }
                    "trojan" -> { put("password", u.secret); put("tls", tls) }
                    else -> { put("uuid", u.secret); put("tls", tls) }
                }
                put("location", enc(NodeLocation(n.location.countryCode, n.location.countryName, n.location.continentCode)))
            }
        }
        return buildJsonObject { put("expired", false); put("${r.protocol}_conf", JsonArray(confs)) }
    }

    // Newest first; a page once listed counts as read
    private fun notifications(u: User, q: Map<String, String>): PagedResponse<NotificationInfoResponse> {
        val page = q["currentPage"]?.toIntOrNull() ?: 1
        val size = q["pageSize"]?.toIntOrNull() ?: 20
        if (page < 1 || size !in 1..100) fail(400, "Bad page $page or size $size", "BAD_PAGE")
        val rows = u.notices.asReversed().drop((page - 1) * size).take(size)
        val out = rows.map { NotificationInfoResponse(it.id, u.id, it.title, it.content, 1, 1, it.status, it.time, it.readTime) }
        rows.filter { it.status == 0 }.forEach { it.status = 1; it.readTime = now() }
        return PagedResponse(u.notices.size.toLong(), size, (u.notices.size + size - 1L) / size, out)
    }

    private fun login(r: LoginRequest): UserDetailResponse {
        val d = device(r.deviceId)
        val u = accounts[r.email.trim().lowercase()]?.takeIf { it.password == r.password } ?: fail(401, "Wrong e-mail or password", "BAD_CREDENTIALS")
        notice(u, "New sign-in", "Your account signed in on ${d.name.ifBlank { d.id }}.")
        return signIn(d, u)
    }

    private fun register(r: RegisterRequest): UserDetailResponse {
        val email = r.email.trim().lowercase()
        val d = device(r.deviceId)
        if (email in accounts) fail(409, "This e-mail is already registered", "EMAIL_TAKEN")
        useCode(email, "register", r.validationCode)
        val u = User(id("u"), now() + REWARD_DAYS * DAY).apply { this.email = email; password = r.password }
        users[u.id] = u
        accounts[email] = u
        notice(u, "Welcome", "Your account is ready, with $REWARD_DAYS days of membership.")
        return signIn(d, u)
    }

    // Binds the device to the account; past the account's device limit its longest-bound other device is unbound (bindStatus 2)
    private fun signIn(d: Device, u: User): UserDetailResponse {
        sessions.values.removeAll { it.device == d && it.user != d.guest }
        d.account = u
        d.bindStatus = 1
        d.bindTime = now()
        devices.values.filter { it.account == u && it != d }.sortedBy { it.bindTime }.dropLast(DEVICE_LIMIT - 1).forEach { old ->
            old.account = null
            old.bindStatus = 2
            sessions.values.removeAll { it.device == old && it.user == u }
        }
        return userDetail(u, newToken().also { sessions[it] = Session(u, d) })
    }

    // A guest session has nothing to end
    private fun logout(s: Session, r: LogoutRequest, token: String) {
        if (r.deviceId != s.device.id) fail(403, "Not this session's device", "FORBIDDEN")
        if (s.user == s.device.guest) return
        sessions.remove(token)
        s.device.account = null
        s.device.bindStatus = 0
    }

    private fun resetPassword(r: ResetPasswordRequest) {
        val email = r.email.trim().lowercase()
        val u = accounts[email] ?: fail(404, "No account for this e-mail", "NO_ACCOUNT")
        useCode(email, "reset_password", r.validationCode)
        u.password = r.password
        u.lastPasswordResetTime = now()
        notice(u, "Password changed", "Your password was reset.")
    }

    private fun sendCode(r: VerificationCodeSendRequest) {
        val email = r.email.trim().lowercase()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) fail(400, "Invalid e-mail address", "BAD_EMAIL")
        when (r.type) {
            "register" -> if (email in accounts) fail(409, "This e-mail is already registered", "EMAIL_TAKEN")
            "reset_password" -> if (email !in accounts) fail(404, "No account for this e-mail", "NO_ACCOUNT")
            else -> fail(400, "Unknown code type ${r.type}", "BAD_TYPE")
        }
        val code = "%06d".format(random.nextInt(1_000_000))
        codes[email to r.type] = code to now() + CODE_TTL
        mailLog += Mail(email, r.type, code)
        println("[backend] e-mail to $email: your ${r.type} code is $code")
    }

    // A code serves once, for the e-mail and purpose it was sent for
    private fun useCode(email: String, type: String, code: String) {
        val sent = codes[email to type]
        if (sent == null || sent.first != code || sent.second < now()) fail(400, "Wrong or expired verification code", "BAD_CODE")
        codes.remove(email to type)
    }

    private fun notice(u: User, title: String, content: String) {
        u.notices += Notice(id("n"), title, content, now())
    }

    private fun device(id: String) = devices[id] ?: fail(404, "Device $id is not registered", "NO_DEVICE")
    private fun session(token: String?) = token?.let { sessions[it] } ?: fail(401, "Not signed in", "UNAUTHORIZED")
    private fun owner(token: String?, userId: String) =
        session(token).also { if (it.user.id != userId) fail(403, "Token is not user $userId's", "FORBIDDEN") }
    private fun left(u: User) = (u.expireTime - now()).coerceAtLeast(0L)
    private fun id(prefix: String) = "$prefix${++seq}"
    private fun newToken() = UUID.randomUUID().toString().replace("-", "")
    private fun fail(code: Int, message: String, errorCode: String): Nothing = throw ApiError(code, message, errorCode)
    private inline fun <reified T> read(body: String): T = json.decodeFromString(body)
    private inline fun <reified T> enc(value: T): JsonElement = json.encodeToJsonElement(value)

    companion object {
        private const val HOUR = 3_600_000L
        private const val DAY = 24 * HOUR
        private const val CODE_TTL = 10 * 60_000L
        private const val DEVICE_LIMIT = 3
        private const val REWARD_DAYS = 7
        private fun now() = System.currentTimeMillis()

        // The wire format of app.api.WebServerApi
        @OptIn(ExperimentalSerializationApi::class)
        private val json = Json { namingStrategy = JsonNamingStrategy.SnakeCase; encodeDefaults = true; ignoreUnknownKeys = true }

        // One certificate a class loader, trusted by this JVM's default trust store from then on
        private val certificate: HeldCertificate by lazy {
            val held = HeldCertificate.Builder().commonName("localhost").addSubjectAlternativeName("localhost")
                .addSubjectAlternativeName(InetAddress.getLoopbackAddress().hostAddress).build()
            val file = File.createTempFile("backend-trust", ".p12").apply { deleteOnExit() }
            val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("backend", held.certificate) }
            file.outputStream().use { store.store(it, "backend".toCharArray()) }
            System.setProperty("javax.net.ssl.trustStore", file.path)
            System.setProperty("javax.net.ssl.trustStorePassword", "backend")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            held
        }
    }
}

/** Runs the stand-in alone until stopped, printing its address and what it e-mails. */
fun main() {
    val server = BackendServer().start()
    println("[backend] listening on ${server.baseUrl} (app setting: -Djalvolix.bootstrapHosts=${server.host}:${server.port})")
    Thread.currentThread().join()
}
