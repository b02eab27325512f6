package app.chip;

import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.google.android.material.chip.Chip;

import io.nekohasekai.sfa.ui.profileoverride.ProfileOverrideActivity;

/**
 * Kind decides how target is cast, so a target of the wrong type throws ClassCastException on the
 * first change.
 */
public final class CheckedChangeDispatcher implements OnCheckedChangeListener {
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
                OnCheckedChangeListener listener = chip.l;
                // A chip without its own listener simply drops the change.
                if (listener != null) {
                    listener.onCheckedChanged(button, isChecked);
                }
                break;
            default:
                ProfileOverrideActivity.handleCheckedChanged((ProfileOverrideActivity) this.target, button, isChecked);
        }
    }
}
