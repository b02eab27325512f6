// Joins E4.i_2.Q to kotlin.io's File.readText().
package E4

import java.io.File

object i_2 {
    @JvmStatic
    fun Q(file: File): String = file.readText()
}
