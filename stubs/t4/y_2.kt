// Joins t4.y_2.a to kotlin.Unit.
package t4

object y_2 {
    @JvmField
    val a: Unit = Unit
}
