// Joins V.l_2.a to androidx.compose.runtime.Composer.Empty (the never-remembered slot marker).
package V

import androidx.compose.runtime.Composer

object l_2 {
    @JvmField
    val a: Any = Composer.Empty
}
