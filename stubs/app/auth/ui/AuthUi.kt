// Join: androidx.core.content.ContextCompat.startForegroundService, under the name the VPN layer calls.
package app.auth.ui

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

object AuthUi {
    fun startService(context: Context, intent: Intent) = ContextCompat.startForegroundService(context, intent)
}
