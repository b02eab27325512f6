/*
 * Checks the two TextInputLayout callbacks. InputLayoutCallback clears an error as soon as the
 * text changes. ValidatedInputLayoutCallback sets the error to whatever its validator returns for
 * the new text, where null clears it. Both are registered after the edit text is added;
 * TextInputLayout calls such a listener at once when an edit text is already present, so edits
 * made afterwards reach the callbacks.
 */
package io.nekohasekai.sfa.ktx

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalvolix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputsTest {
    /**
     * TextInputLayout needs a themed context, and the edit text has to be added so that editText
     * is not null.
     */
    private fun field() = TextInputLayout(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_App))
        .apply { addView(TextInputEditText(context)) }

    @Test
    fun editingClearsTheError() {
        val field = field()
        field.addOnEditTextAttachedListener(InputLayoutCallback(field))
        field.error = "required"
        field.editText!!.setText("a")
        assertNull(field.error)
    }

    @Test
    fun editingShowsTheValidatorsError() {
        val field = field()
        field.addOnEditTextAttachedListener(ValidatedInputLayoutCallback(field) { if (it.isEmpty()) "required" else null })
        field.editText!!.setText("a")
        assertNull(field.error)
        field.editText!!.setText("")
        assertEquals("required", field.error)
    }
}
