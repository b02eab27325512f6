package io.nekohasekai.sfa.bg

import android.content.Intent
import android.net.VpnService
import android.os.IBinder
import android.os.ParcelFileDescriptor
import io.nekohasekai.libbox.PlatformInterface
import io.nekohasekai.libbox.TunOptions
import java.net.InetAddress

/** The VPN service: runs the core with a tun device from the system's VPN builder. */
class VPNService : VpnService(), PlatformInterface {
    private var tun: ParcelFileDescriptor? = null
    private val service = BoxService(this, this) { tun?.close(); tun = null }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = service.onStartCommand()

    // The system binds with the VpnService action; the app's clients get the service binder.
    override fun onBind(intent: Intent): IBinder? =
        if (intent.action == SERVICE_INTERFACE) super.onBind(intent) else service.onBind()

    override fun onRevoke() = service.stopService()

    override fun onDestroy() {
        service.stopService()
        super.onDestroy()
    }

    override fun openTun(options: TunOptions): Int {
        if (prepare(this) != null) error("android: missing vpn permission")
        val builder = Builder().setSession(getString(com.jalvolix.R.string.app_name)).setMtu(options.mtu)
        for (address in options.addresses) {
            val (ip, prefix) = address.split("/")
            builder.addAddress(InetAddress.getByName(ip), prefix.toInt())
            if (options.autoRoute) builder.addRoute(InetAddress.getByName(if (ip.contains(':')) "::" else "0.0.0.0"), 0)
        }
        val pfd = builder.establish() ?: error("android: the application is not prepared or is revoked")
        tun = pfd
        return pfd.fd
    }

    override fun writeLog(message: String) = service.writeLog(message)
}
