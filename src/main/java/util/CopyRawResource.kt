/*
 * Copies a raw resource to a file path once, streaming it with copyTo while use closes both
 * streams.
 */
package util

import com.jalvolix.App
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

fun copyRawResource(app: App, resId: Int, destPath: String) {
    val file = File(destPath)
    // An existing file at destPath is kept as is and never overwritten.
    if (file.exists()) return
    try {
        // openRawResource throws for an id that isn't a raw resource, and that exception lands in
        // the catch below.
        val inputStream: InputStream = app.getResources().openRawResource(resId)
        inputStream.use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }
    } catch (e: Exception) {
        // Failures are printed, not rethrown, so the caller gets no exception.
        e.printStackTrace()
    }
}
