// Joins paths.PathFactory to okio's File.toOkioPath.
package paths

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

object PathFactory {
    fun fromFile(file: File): Path = file.toOkioPath()
}
