// Joins G4.f_2 to kotlin.jvm.functions.Function3, whose invoke R8 renamed to b.
package G4

interface f_2<A, B, C, R> : (A, B, C) -> R {
    fun b(p1: A, p2: B, p3: C): R

    override fun invoke(p1: A, p2: B, p3: C): R = b(p1, p2, p3)
}
