package io.nekohasekai.sfa.ktx;

import inputs.InputLayoutListener;

import validation.InputValidator;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Forwards each validation to InputsKt.handleValidatedInputLayout. It passes the layout and
 * validator fixed at construction, plus the layout being validated.
 */
public final class ValidatedInputLayoutCallback implements InputLayoutListener {
    public final TextInputLayout layout;
    public final InputValidator validator;

    public ValidatedInputLayoutCallback(TextInputLayout textInputLayout, InputValidator inputValidator) {
        this.layout = textInputLayout;
        this.validator = inputValidator;
    }

    @Override
    public final void validate(TextInputLayout it) {
        InputsKt.handleValidatedInputLayout(this.layout, this.validator, it);
    }
}
