// Joins e5.f_2.a to kotlinx.serialization's built-in Boolean serializer (Boolean.serializer()).
package e5

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object f_2 {
    @JvmField
    val a: KSerializer<Boolean> = Boolean.serializer()
}
