// The process-wide disk cache CacheFactory builds once (Coil's own SingletonDiskCache is internal).
package imageutil

import coil.disk.DiskCache

object SingletonDiskCache {
    val instance = Any()
    var cache: DiskCache? = null
}
