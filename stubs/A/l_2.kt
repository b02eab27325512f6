// Joins A.l_2.v to the string concatenation R8 outlined: first + third + second + fourth.
package A

object l_2 {
    @JvmStatic
    fun v(first: String, second: String, third: Int, fourth: Int): String = first + third + second + fourth
}
