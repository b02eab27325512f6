package io.nekohasekai.sfa.bg

import android.app.Service
import android.content.Intent
import io.nekohasekai.libbox.PlatformInterface
import io.nekohasekai.libbox.TunOptions

/** Runs a config without a tun inbound; it has no tun device to offer. */
class ProxyService : Service(), PlatformInterface {
    private val service = BoxService(this, this)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = service.onStartCommand()

    override fun onBind(intent: Intent) = service.onBind()

    override fun onDestroy() {
        service.stopService()
        super.onDestroy()
    }

    override fun openTun(options: TunOptions): Int = error("invalid argument: tun needs the VPN service")

    override fun writeLog(message: String) = service.writeLog(message)
}
