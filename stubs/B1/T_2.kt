// Joins B1.T_2 to androidx.core.view.ViewCompat: e is getElevation.
package B1

import android.view.View
import androidx.core.view.ViewCompat

object T_2 {
    @JvmStatic fun e(view: View): Float = ViewCompat.getElevation(view)
}
