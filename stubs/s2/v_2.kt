// Joins s2.v_2 to androidx.work.Logger: e() is Logger.get(), a is debug, h is warning.
package s2

import androidx.work.Logger

object v_2 {
    @JvmStatic
    fun e(): v_2 = this

    fun a(tag: String, message: String) = Logger.get().debug(tag, message)

    fun h(tag: String, message: String) = Logger.get().warning(tag, message)
}
