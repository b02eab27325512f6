// Joins O4.a_2.a to kotlin.text.Charsets.UTF_8.
package O4

object a_2 {
    @JvmField
    val a: java.nio.charset.Charset = Charsets.UTF_8
}
