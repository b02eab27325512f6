// Stands for Sentry's MainLooperHandler, whose handler is private: a is a Handler on the main looper.
package io.sentry.android.core

import android.os.Handler
import android.os.Looper

class E_2 {
    @JvmField val a: Any = Handler(Looper.getMainLooper())
}
