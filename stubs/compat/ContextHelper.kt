// Joins compat.ContextHelper to androidx.core's ContextCompat: getService is getSystemService.
package compat

import android.content.Context
import androidx.core.content.ContextCompat

object ContextHelper {
    @JvmStatic fun <T : Any> getService(context: Context, type: Class<T>): T? = ContextCompat.getSystemService(context, type)
}
