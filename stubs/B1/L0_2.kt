// Joins B1.L0_2 (WindowInsetsControllerCompat.Impl35) to androidx.core.view.WindowInsetsControllerCompat, as B1.G0_2.
package B1

typealias L0_2 = G0_2
