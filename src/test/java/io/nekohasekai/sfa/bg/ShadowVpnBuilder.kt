/*
 * Registered through @Config(shadows) by the VPN tests; every establish call creates a new
 * temporary file, and the returned descriptor reads and writes that file.
 */
package io.nekohasekai.sfa.bg

import android.net.VpnService
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/** Robolectric has no VPN device: establish() hands out a temporary file as the tun. */
@Implements(VpnService.Builder::class)
class ShadowVpnBuilder {
    @Implementation
    fun establish(): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE)
}
