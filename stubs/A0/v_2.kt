// Joins A0.v_2 to androidx.core.view.SoftwareKeyboardControllerCompat.
package A0

typealias v_2 = androidx.core.view.SoftwareKeyboardControllerCompat
