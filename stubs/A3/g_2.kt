// Joins A3.g_2 to Material's MaterialShapeDrawable: j, l and k are its initializeElevationOverlay, setFillColor, setElevation.
package A3

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.shape.MaterialShapeDrawable

open class g_2(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    MaterialShapeDrawable(context, attrs, defStyleAttr, defStyleRes) {
    fun j(context: Context) = initializeElevationOverlay(context)
    fun l(color: ColorStateList?) = setFillColor(color)
    fun k(elevation: Float) = setElevation(elevation)
}
