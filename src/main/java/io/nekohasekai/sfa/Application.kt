/*
 * application is assigned in onCreate after super.onCreate; reading it earlier throws
 * UninitializedPropertyAccessException, and afterwards it refers to this process's single
 * Application.
 */
package io.nekohasekai.sfa

/**
 * Base application of the VPN service layer: the service, its connection and the database reach
 * the process' context through [application].
 */
open class Application : android.app.Application() {
    companion object {
        lateinit var application: android.app.Application
    }

    override fun onCreate() {
        super.onCreate()
        application = this
    }
}
