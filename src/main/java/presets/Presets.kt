/*
 * Five stateless singletons, where each instance property returns the object itself, so every
 * caller gets the same one.
 */
package presets

// Singletons ServiceProvider hands out under indexes 8 to 12.
object FirstPreset { val instance get() = this }
object SecondPreset { val instance get() = this }
object ThirdPreset { val instance get() = this }
object FourthPreset { val instance get() = this }
object FifthPreset { val instance get() = this }
