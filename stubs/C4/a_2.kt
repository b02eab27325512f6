// Joins C4.a_2.a to kotlin-stdlib's ReflectSdkVersion.sdkVersion: android.os.Build.VERSION.SDK_INT read by reflection.
package C4

object a_2 {
    @JvmField
    val a: Int? = runCatching { Class.forName("android.os.Build\$VERSION").getField("SDK_INT").getInt(null) }.getOrNull()
}
