/*
 * session reads App.instance.coreService on every call instead of keeping a copy.
 */
package core

import com.jalvolix.App

/** The running App's AppState, as the main screen reaches it. */
object CoreServices {
    @JvmStatic
    fun instance(): CoreServices = this

    fun session(): CoreService = App.instance.coreService
}
