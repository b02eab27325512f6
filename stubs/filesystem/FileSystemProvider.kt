// Joins filesystem.FileSystemProvider and PathUtil to okio's FileSystem.SYSTEM and Path.DIRECTORY_SEPARATOR.
package filesystem

import okio.FileSystem
import okio.Path

object FileSystemProvider {
    val system: FileSystem = FileSystem.SYSTEM
}

object PathUtil {
    val separator: String = Path.DIRECTORY_SEPARATOR
}
