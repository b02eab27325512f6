// Coil's image cache folder under a cache directory (Coil's own helper is internal).
package fileutil

import java.io.File

object FileExt {
    fun childDir(dir: File): File = File(dir, "image_cache")
}
