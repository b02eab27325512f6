/*
 * Adapts a TextInputLayout edit-text-attached listener into a call to InputsKt.handleInputLayout,
 * passing the layout captured at construction together with the layout the callback supplies.
 */
package io.nekohasekai.sfa.ktx;

import com.google.android.material.textfield.TextInputLayout;

public final class InputLayoutCallback implements TextInputLayout.OnEditTextAttachedListener {
    public final TextInputLayout layout;

    public InputLayoutCallback(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override
    public final void onEditTextAttached(TextInputLayout it) {
        InputsKt.handleInputLayout(this.layout, it);
    }
}
