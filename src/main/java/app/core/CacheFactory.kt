/*
 * Builds one of two image-loader caches, chosen by index, using the owner builder's context. Index
 * 0 builds a new memory cache on each call, sized as a share of the app's memory class. Every
 * other index returns one shared disk cache under the app cache directory. That cache is built
 * under a lock on first use and kept in SingletonDiskCache.
 */
package app.core

import android.app.ActivityManager
import compat.ContextHelper
import diskcache.DiskCacheBuilder
import dispatch.DispatcherHolder
import fileutil.FileExt
import filesystem.FileSystemProvider
import filesystem.PathUtil
import imageutil.SingletonDiskCache
import coil.ImageLoader
import coil.memory.MemoryCache
import paths.PathFactory
import scheduling.IoScheduler

class CacheFactory(@JvmField val owner: ImageLoader.Builder, @JvmField val index: Int) : () -> Any {
  override fun invoke(): Any = when (index) {
    0 -> {
        val context = owner.context
        // A low-RAM device lowers the share to 0.15. If the service lookup throws, the 0.2 default
        // stands.
        var memoryCachePercent = 0.2
        try {
            if ((ContextHelper.getService(context, ActivityManager::class.java) as ActivityManager).isLowRamDevice) {
                memoryCachePercent = 0.15
            }
        } catch (error: Exception) {
        }
        var cacheSize = 0
        if (memoryCachePercent > 0.0) {
            var memoryClass = 256
            try {
                val manager = ContextHelper.getService(context, ActivityManager::class.java) as ActivityManager
                // When bit 1048576 of the application flags is set, largeMemoryClass is used
                // instead of memoryClass. Any failure keeps the fallback of 256.
                memoryClass = if (context.applicationInfo.flags and 1048576 != 0) manager.largeMemoryClass else manager.memoryClass
            } catch (error: Exception) {
            }
            val bytesPerUnit = 1024.0
            // The memory class is in megabytes, so it is scaled twice by 1024: 0.2 × 256 × 1024 ×
            // 1024 = 53,687,091.2, which truncates to 53,687,091 bytes.
            cacheSize = (memoryCachePercent * memoryClass * bytesPerUnit * bytesPerUnit).toInt()
        }
        // A size of zero skips the sized LRU. Coil's cache classes are internal; its builder makes them.
        MemoryCache.Builder(context).maxSizeBytes(cacheSize).build()
    }
    else -> (owner.context).let { context ->
        synchronized(SingletonDiskCache.instance) {
            // A cache that already exists is returned as is, so the size settings below apply only
            // to the first build.
            SingletonDiskCache.cache ?: DiskCacheBuilder().apply {
                this.fileSystem = FileSystemProvider.system
                this.maxSizePercent = 0.02
                this.minimumMaxSizeBytes = 10485760L // 10 MB
                this.maximumMaxSizeBytes = 262144000L // 250 MB
                DispatcherHolder.defaultScheduler
                this.cleanupScheduler = IoScheduler.instance
                // A null cache directory throws IllegalStateException and leaves the shared cache
                // unset, so the next call tries again.
                val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
                cacheDir.mkdirs()
                val cacheFolder = FileExt.childDir(cacheDir)
                PathUtil.separator
                this.directory = PathFactory.fromFile(cacheFolder)
            }.build().also {
                SingletonDiskCache.cache = it
            }
        }
    }
  }
}
