// Joins textfont.TextStateHolder to Material's TextDrawableHelper, keeping the delegate reference
// that the base keeps private.
package textfont

import com.google.android.material.internal.TextDrawableHelper
import java.lang.ref.WeakReference

open class TextStateHolder(delegate: TextDrawableDelegate?) : TextDrawableHelper(delegate) {
    @JvmField var listenerRef = WeakReference(delegate)

    override fun setDelegate(delegate: TextDrawableDelegate?) {
        super.setDelegate(delegate)
        listenerRef = WeakReference(delegate)
    }
}
