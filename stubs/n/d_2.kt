// Joins n.d_2 to AppCompat's ContextThemeWrapper.
package n

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper

open class d_2(base: Context, themeResId: Int) : ContextThemeWrapper(base, themeResId)
