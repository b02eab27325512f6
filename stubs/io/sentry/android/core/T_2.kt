// Joins io.sentry.android.core.T_2 to Sentry's LoadClass: b is loadClass.
package io.sentry.android.core

import io.sentry.ILogger
import io.sentry.util.LoadClass

object T_2 {
    @JvmStatic fun b(name: String, logger: ILogger?): Class<*>? = LoadClass().loadClass(name, logger)
}
