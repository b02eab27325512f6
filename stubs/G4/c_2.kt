// Joins G4.c_2 to kotlin.jvm.functions.Function1.
package G4

typealias c_2 = (Any?) -> Any?
