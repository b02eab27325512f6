/*
 * Listens for an EditText being attached to a TextInputLayout and forwards to
 * InputsKt.handleValidatedInputLayout, passing the captured layout, the captured validator and the
 * layout from the callback.
 */
package io.nekohasekai.sfa.ktx;

import kotlin.jvm.functions.Function1;

import com.google.android.material.textfield.TextInputLayout;

public final class ValidatedInputLayoutCallback implements TextInputLayout.OnEditTextAttachedListener {
    public final TextInputLayout layout;
    /**
     * Maps a String to a String; it is stored and handed on, never invoked here.
     */
    public final Function1<String, String> validator;

    public ValidatedInputLayoutCallback(TextInputLayout textInputLayout, Function1<String, String> inputValidator) {
        this.layout = textInputLayout;
        this.validator = inputValidator;
    }

    @Override
    public final void onEditTextAttached(TextInputLayout it) {
        InputsKt.handleValidatedInputLayout(this.layout, this.validator, it);
    }
}
