/*
 * Reacts to typeface load results in one of two ways, chosen by kind. For kind 0 the target is a
 * chip, which gets its text set again and is relaid out and redrawn after a load, and is left
 * alone after a failure. For any other kind the target is a TextStateHolder. Its text size is
 * marked dirty, and its delegate, if present, is told the size changed.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.internal.TextDrawableHelper.TextDrawableDelegate;

import app.ui.main.AppScreens;
import textfont.TextStateHolder;

public final class ChipFontCallback extends AppScreens {
    public final Object target;
    // 0: target is a Chip, otherwise a TextStateHolder
    public final int kind;

    public ChipFontCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTypefaceFailed(int reason) {
        int currentKind = this.kind;
        TextStateHolder holder;
        switch (currentKind) {
            case 0:
                break;
            default:
                holder = (TextStateHolder) this.target;
                holder.setTextSizeDirty(true);
                // The delegate may be absent, and the dirty flag is then the only effect.
                TextDrawableDelegate listener = (TextDrawableDelegate) holder.listenerRef.get();
                if (listener != null) {
                    listener.onTextSizeChange();
                }
        }
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface, boolean synchronous) {
        int currentKind = this.kind;
        TextStateHolder holder;
        switch (currentKind) {
            case 0:
                Chip chip = (Chip) this.target;
                // The chip must have a drawable here, since its text is read from it without a
                // null check.
                ChipDrawable drawable = (ChipDrawable) chip.getChipDrawable();
                // Setting the text again lets the chip pick up the typeface; requestLayout and
                // invalidate then remeasure and redraw. The drawable holds the chip's text either way.
                CharSequence text = drawable.getText();
                chip.setText(text);
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // A synchronous load leaves the holder untouched; only an asynchronous one marks
                // the size dirty and notifies.
                if (!synchronous) {
                    holder = (TextStateHolder) this.target;
                    holder.setTextSizeDirty(true);
                    TextDrawableDelegate listener = (TextDrawableDelegate) holder.listenerRef.get();
                    if (listener != null) {
                        listener.onTextSizeChange();
                    }
                }
        }
    }
}
