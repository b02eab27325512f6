// Joins r3.m_2 to Material's ThemeEnforcement: its theme and text-appearance checks are private, so
// a and b run them through the public obtainStyledAttributes.
package r3

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.internal.ThemeEnforcement

object m_2 {
    @JvmStatic
    fun a(context: Context, set: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) =
        ThemeEnforcement.obtainStyledAttributes(context, set, IntArray(0), defStyleAttr, defStyleRes).recycle()

    @JvmStatic
    fun b(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int, defStyleRes: Int, textAppearanceIndices: IntArray) =
        ThemeEnforcement.obtainStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes, *textAppearanceIndices).recycle()
}
