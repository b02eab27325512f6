// Joins B1.H0_2 (WindowInsetsControllerCompat.Impl23) to androidx.core.view.WindowInsetsControllerCompat, as B1.G0_2.
package B1

typealias H0_2 = G0_2
