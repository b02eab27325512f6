// Joins ImageLoader.Builder.context to Coil's ImageLoader.Builder: the builder's own
// applicationContext, which Coil keeps private and has no getter for.
package app.core

import android.content.Context
import coil.ImageLoader

val ImageLoader.Builder.context: Context
    get() = ImageLoader.Builder::class.java.getDeclaredField("applicationContext").apply { isAccessible = true }.get(this) as Context
