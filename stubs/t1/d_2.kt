// Joins t1.d_2 to androidx.core.graphics.PathParser.PathDataNode (a = type, b = params; b(nodes, path) =
// nodesToPath). The real node's constructors are package-private, so nodes are handed to PathParser as path data.
package t1

import android.graphics.Path
import androidx.core.graphics.PathParser

class d_2(@JvmField val a: Char, @JvmField val b: FloatArray) {
    constructor(node: d_2) : this(node.a, node.b.copyOf())

    companion object {
        @JvmStatic
        fun b(nodes: Array<d_2>, path: Path) {
            // Replaces the path's contents, whereas nodesToPath adds the commands to what the path
            // already holds.
            path.set(PathParser.createPathFromPathData(nodes.joinToString(" ") { n -> n.a + n.b.joinToString(" ") }))
        }
    }
}
