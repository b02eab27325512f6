// Joins u4.u_2.d to kotlin.collections.emptyMap().
package u4

object u_2 {
    @JvmField
    val d: Map<Any?, Any?> = emptyMap()
}
