package io.nekohasekai.sfa.ktx

import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout

// Bodies of the callbacks a text field runs once its edit text is attached.

fun handleInputLayout(layout: TextInputLayout, it: TextInputLayout) {
    // An error shown after a failed submit goes away as soon as the field is edited.
    it.editText?.doAfterTextChanged { layout.error = null }
}

fun handleValidatedInputLayout(layout: TextInputLayout, validator: (String) -> String?, it: TextInputLayout) {
    // Each edit is checked again; the validator gives the error to show, or null when the text is valid.
    it.editText?.doAfterTextChanged { text -> layout.error = validator(text.toString()) }
}
