// Joins B4.a_2.a to kotlin-stdlib's reflected Throwable.addSuppressed (PlatformImplementations.ReflectThrowable).
package B4

import java.lang.reflect.Method

object a_2 {
    @JvmField
    val a: Method? = runCatching { Throwable::class.java.getMethod("addSuppressed", Throwable::class.java) }.getOrNull()
}
