package app.core

import com.jalvolix.App

/** The running App, under the names the app's parts reach it by. */
object AppContextHolder {
    @JvmStatic
    fun get(): App = App.instance

    @JvmStatic
    fun getInstance(): App = App.instance

    @JvmStatic
    fun getApp(): App = App.instance
}

typealias AppContext = AppContextHolder
