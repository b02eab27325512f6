package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import app.ui.main.AppScreens;
import textfont.TextStateHolder;
import textfont.TextStateListener;

/**
 * Kind decides how target is cast: a Chip for 0, a TextStateHolder otherwise; a mismatch throws
 * ClassCastException.
 */
public final class ChipFontCallback extends AppScreens {
    public final Object target;
    // 0: target is a Chip, otherwise a TextStateHolder
    public final int kind;

    public ChipFontCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        super();
    }

    private final void ignore(int reason) {
    }

    @Override
    public final void onPageSelected(int reason) {
        int currentKind = this.kind;
        TextStateHolder holder;
        switch (currentKind) {
            case 0:
                // Chip targets ignore this event.
                break;
            default:
                holder = (TextStateHolder) this.target;
                holder.fontChanged = true;
                // The listener reference may already be cleared, so a null result skips
                // notification.
                TextStateListener listener = (TextStateListener) holder.listenerRef.get();
                if (listener != null) {
                    listener.onStateChanged();
                }
        }
    }

    @Override
    public final void applyTypeface(Typeface typeface, boolean synchronous) {
        int currentKind = this.kind;
        TextStateHolder holder;
        switch (currentKind) {
            case 0:
                Chip chip = (Chip) this.target;
                DownloadPanel drawable = chip.h;
                // Setting the text again lets the chip pick up the typeface; requestLayout and
                // invalidate then remeasure and redraw.
                CharSequence text = drawable.useText ? drawable.text : chip.getText();
                chip.setText(text);
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // Holders react only to asynchronous arrivals, marking the font changed and
                // notifying the listener.
                if (!synchronous) {
                    holder = (TextStateHolder) this.target;
                    holder.fontChanged = true;
                    TextStateListener listener = (TextStateListener) holder.listenerRef.get();
                    if (listener != null) {
                        listener.onStateChanged();
                    }
                }
        }
    }
}
