// Joins B1.K0_2 (WindowInsetsControllerCompat.Impl30) to androidx.core.view.WindowInsetsControllerCompat, as B1.G0_2.
package B1

typealias K0_2 = G0_2
