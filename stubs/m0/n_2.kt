// Joins m0.n_2 to androidx.compose.ui.focus.FocusRequester; b() is requestFocus().
package m0

import androidx.compose.ui.focus.FocusRequester

typealias n_2 = FocusRequester

fun FocusRequester.b() = requestFocus()
