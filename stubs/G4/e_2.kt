// Joins G4.e_2 to kotlin.jvm.functions.Function2.
package G4

typealias e_2 = (Any?, Any?) -> Any?
