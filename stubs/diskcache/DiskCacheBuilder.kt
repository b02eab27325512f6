// Joins diskcache.DiskCacheBuilder to Coil's DiskCache.Builder, its settings as properties.
package diskcache

import coil.disk.DiskCache
import kotlinx.coroutines.CoroutineDispatcher
import okio.FileSystem
import okio.Path

class DiskCacheBuilder {
    lateinit var fileSystem: FileSystem
    var maxSizePercent = 0.0
    var minimumMaxSizeBytes = 0L
    var maximumMaxSizeBytes = 0L
    lateinit var cleanupScheduler: CoroutineDispatcher
    lateinit var directory: Path

    /**
     * Unlike Coil's defaults, unset sizes pass 0 and lateinit ones throw.
     */
    fun build(): DiskCache = DiskCache.Builder().fileSystem(fileSystem).maxSizePercent(maxSizePercent)
        .minimumMaxSizeBytes(minimumMaxSizeBytes).maximumMaxSizeBytes(maximumMaxSizeBytes)
        .cleanupDispatcher(cleanupScheduler).directory(directory).build()
}
