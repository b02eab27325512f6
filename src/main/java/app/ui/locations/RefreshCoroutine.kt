/*
 * A suspend block that makes two calls one after the other and completes once both return.
 */
package app.ui.locations

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The refresh UserStateObserver launches: brings the device's membership up to date, then
 * enforces it, which disconnects an expired user.
 */
internal class RefreshCoroutine(
    private val viewModel: ConnectViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state().authManager().refreshDeviceInfo()
        // Reached only after refreshDeviceInfo returns; if that call throws, this one is skipped.
        viewModel.membershipCheckCoroutine()
    }
}
