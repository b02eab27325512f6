// Joins O4.m_2.I0 to kotlin.text's CharSequence.isBlank().
package O4

object m_2 {
    @JvmStatic
    fun I0(text: CharSequence): Boolean = text.isBlank()
}
