// Joins G4.a_2 to kotlin.jvm.functions.Function0.
package G4

typealias a_2 = () -> Any?
