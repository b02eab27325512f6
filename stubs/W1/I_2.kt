// Joins W1.I_2 to androidx.navigation.NavHostController.
package W1

typealias I_2 = androidx.navigation.NavHostController
