// Joins the invented package lists to kotlin.collections: GrowableList is the list a sub-array view belongs to,
// ListFactory.of is listOf(*elements).
package lists

typealias GrowableList = Collection<*>

object ListFactory {
    // The list is backed by elements, so later writes to the array show through. listOf(*elements)
    // would copy the array instead.
    @JvmStatic
    fun of(elements: Array<*>): List<*> = elements.asList()
}
