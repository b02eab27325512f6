// Joins B1.I0 (WindowInsetsControllerCompat.Impl26) to androidx.core.view.WindowInsetsControllerCompat, as B1.G0_2.
package B1

typealias I0 = G0_2
