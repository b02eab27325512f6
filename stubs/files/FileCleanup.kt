// Joins files.FileCleanup.delete to Sentry's FileUtils.deleteRecursively.
package files

import io.sentry.util.FileUtils
import java.io.File

object FileCleanup {
    fun delete(file: File): Boolean = FileUtils.deleteRecursively(file)
}
