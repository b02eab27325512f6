// Joins graphics.BitmapImage to androidx.compose.ui.graphics.ImageBitmap (bitmap = asAndroidBitmap(); k on a
// BitmapPainter is its filterQuality, as FilterQuality's value).
package graphics

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

typealias BitmapImage = ImageBitmap

val ImageBitmap.bitmap: android.graphics.Bitmap get() = asAndroidBitmap()

// BitmapPainter keeps the setter internal; its BitmapPainter(..., filterQuality) factory writes the field
var BitmapPainter.k: Int
    get() = filterQualityField.getInt(this)
    set(value) = filterQualityField.setInt(this, value)

private val filterQualityField = BitmapPainter::class.java.getDeclaredField("filterQuality").apply { isAccessible = true }
