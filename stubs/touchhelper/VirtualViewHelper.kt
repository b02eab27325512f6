// Joins touchhelper.VirtualViewHelper to androidx.customview's ExploreByTouchHelper:
// getVirtualViewIds is getVisibleVirtualViews, populateVirtualViewNode is onPopulateNodeForVirtualView.
package touchhelper

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper

abstract class VirtualViewHelper(host: View) : ExploreByTouchHelper(host) {
    abstract fun getVirtualViewIds(ids: ArrayList<Int>)

    abstract fun populateVirtualViewNode(virtualViewId: Int, node: AccessibilityNodeInfoCompat)

    override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
        virtualViewIds += ArrayList<Int>().also { getVirtualViewIds(it) }
    }

    override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat) =
        populateVirtualViewNode(virtualViewId, node)
}
