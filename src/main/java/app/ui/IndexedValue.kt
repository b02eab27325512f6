/*
 * Pairs an integer position with a value of any type, null included.
 */
package app.ui

data class IndexedValue(val index: Int, val value: Any?)
