package app.nodes.discovery

import com.jalvolix.data.api.model.response.WebServerEntry

/**
 * Hosts tried after the OTA list. They come from the "jalvolix.bootstrapHosts" setting, a
 * comma-separated list of host:port (port 443 when left out), read each time the list is taken.
 */
object BootstrapHosts {
    val hosts: List<WebServerEntry>
        get() = System.getProperty("jalvolix.bootstrapHosts").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.map {
            val port = it.substringAfterLast(':', "").toIntOrNull()
            if (port == null) WebServerEntry(it) else WebServerEntry(it.substringBeforeLast(':'), port)
        }
}
