// Joins H3.a_2 to Material's MaterialThemeOverlay: a is wrap.
package H3

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.theme.overlay.MaterialThemeOverlay

object a_2 {
    @JvmStatic
    fun a(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): Context =
        MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes)
}
