/*
 * Routes a checked-state change to one of two handlers, chosen by kind at construction. One
 * handler is the chip's own private listener, read by reflection on every change. The other is a
 * static handler on ProfileOverrideActivity.
 */
package app.chip;

import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.google.android.material.chip.Chip;

import java.lang.reflect.Field;

import io.nekohasekai.sfa.ui.profileoverride.ProfileOverrideActivity;

public final class CheckedChangeDispatcher implements OnCheckedChangeListener {
    /**
     * The target must match the kind, since each branch casts it without a check.
     */
    public final KeyEvent.Callback target;
    // 0: forward to the chip's own listener, otherwise to the profile override screen
    public final int kind;

    public CheckedChangeDispatcher(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                // The chip keeps its own listener private, with no getter.
                OnCheckedChangeListener listener = privateListener(chip);
                // The chip may have no listener set, and the change is then dropped.
                if (listener != null) {
                    listener.onCheckedChanged(button, isChecked);
                }
                break;
            default:
                // Any non-zero kind lands here, so a target that is not a ProfileOverrideActivity
                // throws ClassCastException.
                ProfileOverrideActivity.handleCheckedChanged((ProfileOverrideActivity) this.target, button, isChecked);
        }
    }

    private static OnCheckedChangeListener privateListener(Chip chip) {
        try {
            Field field = Chip.class.getDeclaredField("onCheckedChangeListener");
            field.setAccessible(true);
            return (OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            // A missing field becomes an unchecked error at the first checked change instead of
            // being ignored.
            throw new IllegalStateException(e);
        }
    }
}
