// Joins app.ui.y_2 to Material's MaterialAttributes: m is resolve, o is resolveTypedValueOrThrow.
package app.ui

import android.content.Context
import android.util.TypedValue
import com.google.android.material.resources.MaterialAttributes

object y_2 {
    @JvmStatic fun m(context: Context, attr: Int): TypedValue? = MaterialAttributes.resolve(context, attr)

    @JvmStatic
    fun o(context: Context, component: String?, attr: Int): TypedValue =
        MaterialAttributes.resolveTypedValueOrThrow(context, attr, component ?: "")
}
