// Joins app.ui.CollectionsUtils, ListUtils and SetUtils to kotlin.collections (listOf, collectionSizeOrDefault, toSet).
package app.ui

object CollectionsUtils {
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic
    fun <T> asList(vararg elements: T): List<T> = elements.asList()
}

object ListUtils {
    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}

object SetUtils {
    @JvmStatic
    fun <T> toSet(collection: Collection<T>): Set<T> = collection.toSet()
}
