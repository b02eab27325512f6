// Joins u4.m_2.y to kotlin.collections.listOf.
package u4

object m_2 {
    /**
     * With no elements this stub gives an empty list backed by the array, unlike listOf, which
     * returns emptyList().
     */
    @JvmStatic
    fun <T> y(vararg elements: T): List<T> = elements.asList()
}
