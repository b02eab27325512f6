// Joins app.core.DownloadPanel to Coil's ImageLoader.Builder. context is the builder's own
// applicationContext, which Coil keeps private and has no getter for.
package app.core

import android.content.Context
import coil.ImageLoader

typealias DownloadPanel = ImageLoader.Builder

val ImageLoader.Builder.context: Context
    get() = ImageLoader.Builder::class.java.getDeclaredField("applicationContext").apply { isAccessible = true }.get(this) as Context
