// Joins z.i_2.b to R8's enum unboxing: an unboxed enum value is its ordinal plus one.
package z

object i_2 {
    fun b(value: Int): Int = value - 1
}
