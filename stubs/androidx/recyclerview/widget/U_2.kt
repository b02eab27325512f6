// Joins U_2 to RecyclerView.ItemDecoration: h is onDrawOver, which R8 left without its State.
package androidx.recyclerview.widget

import android.graphics.Canvas

abstract class U_2 : RecyclerView.ItemDecoration() {
    open fun h(c: Canvas, parent: RecyclerView) {}

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) = h(c, parent)
}
