/*
 * Reads a stored, encrypted Boolean flag for the membership reminder and sets managerFlow to true
 * unless the flag loads as true. The class below wraps that check so it can run as a suspend block
 * over a coroutine scope.
 */
package app.ui.locations

import android.util.Log
import app.crypto.AesGcmCipher
import com.jalvolix.App
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.serializer

/**
 * Raises the membership reminder unless it has already been shown.
 */
internal fun ConnectViewModel.membershipReminderCoroutine(
) {
    val secureStorage = App.instance.secureStorage

    var value: Boolean? = null
    try {
        val expires = secureStorage.prefs.getLong("membershipReminderShown_expires", -1L)
        // A positive expiry time that has passed removes the stored flag, so the reminder is
        // raised again.
        if (expires > 0L && System.currentTimeMillis() > expires) {
            secureStorage.remove("membershipReminderShown")
            value = null
        } else {
            val json = secureStorage.prefs.getString("membershipReminderShown", null)
            value = if (json != null) {
                // The stored string is decrypted before it is decoded as a Boolean.
                val decrypted = AesGcmCipher.decrypt(json)
                secureStorage.codec.decode(decrypted, Boolean.serializer())
            } else {
                null
            }
        }
    } catch (e: Exception) {
        Log.e("SecureStorage", "Load error for key=membershipReminderShown", e)
        value = null
    }

    // A missing, expired, undecodable or false flag raises the reminder; only a stored true
    // suppresses it.
    if (value != true) {
        managerFlow.value = true
    }
}

// The launch block UserStateObserver starts the reminder with
internal class MembershipReminderCoroutine(
    private val viewModel: ConnectViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.membershipReminderCoroutine()
}
