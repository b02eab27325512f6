/*
 * Presents a chip to accessibility services as up to two virtual views on top of
 * ExploreByTouchHelper. getVisibleVirtualViews decides whether the close icon is listed.
 * getVirtualViewAt maps touch points to an id using the same icon bounds that
 * onPopulateNodeForVirtualView reports. Clicks on either id are replayed on the chip. The chip
 * whose state is read and the host given to the superclass are separate arguments.
 */
package app.chip;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

import androidx.customview.widget.ExploreByTouchHelper;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import java.util.List;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    // Virtual view 0 is the chip itself, 1 is its close icon.
    @Override
    protected final void getVisibleVirtualViews(List<Integer> ids) {
        ids.add(0);
        Chip chipView = this.chip;
        if (chipView.getCloseIcon() != null) {
            ChipDrawable drawable = (ChipDrawable) chipView.getChipDrawable();
            if (drawable != null && drawable.isCloseIconVisible()) {
                // The chip keeps its close-icon listener private; it installs its touch helper
                // exactly when the listener is set (with the icon shown).
                if (ViewCompat.hasAccessibilityDelegate(chipView)) {
                    ids.add(1);
                }
            }
        }

    }

    @Override
    protected final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        AccessibilityNodeInfo nodeInfo = node.unwrap();
        if (virtualViewId == 1) {
            Chip chipView = this.chip;
            CharSequence closeIconDescription = chipView.getCloseIconContentDescription();
            // A description set on the close icon wins; otherwise one is built from the chip text.
            if (closeIconDescription != null) {
                nodeInfo.setContentDescription(closeIconDescription);
            } else {
                CharSequence text = chipView.getText();
                Context context = chipView.getContext();
                Object[] formatArgs = new Object[1];
                boolean isTextEmpty = TextUtils.isEmpty(text);
                CharSequence label = "";
                // Null or empty text becomes an empty label, so the format argument is never null.
                if (!isTextEmpty) {
                    label = text;
                }

                formatArgs[0] = label;
                String description = context.getString(2131951922, formatArgs).trim();
                nodeInfo.setContentDescription(description);
            }

            // These reported bounds match the hit test in getVirtualViewAt, so explore-by-touch
            // focuses the same area the node claims.
            nodeInfo.setBoundsInParent(closeIconBounds());
            node.addAction(AccessibilityActionCompat.ACTION_CLICK);
            // A disabled chip yields a disabled close-icon node, though the click action is still
            // listed.
            nodeInfo.setEnabled(chipView.isEnabled());
        } else {
            // Every other id, including 0, gets an empty description and empty bounds.
            nodeInfo.setContentDescription("");
            nodeInfo.setBoundsInParent(new Rect());
        }

    }

    // The close icon's touch bounds, through the chip drawable (the chip's own getter is private).
    private Rect closeIconBounds() {
        // The bounds start empty and stay so unless a drawable, a close icon and an accessibility
        // delegate are all present.
        RectF bounds = new RectF();
        ChipDrawable drawable = (ChipDrawable) chip.getChipDrawable();
        if (drawable != null && chip.getCloseIcon() != null && ViewCompat.hasAccessibilityDelegate(chip)) {
            drawable.getCloseIconTouchBounds(bounds);
        }
        Rect rect = new Rect();
        // roundOut takes the smallest integer rectangle enclosing the float one, e.g. 10.2,4.5 to
        // 30.6,20.1 becomes 10,4 to 31,21.
        bounds.roundOut(rect);
        return rect;
    }

    @Override
    protected int getVirtualViewAt(float x, float y) {
        // Coordinates are truncated to int. With empty bounds, contains is false for every point,
        // so all touches map to the chip body.
        return closeIconBounds().contains((int) x, (int) y) ? 1 : 0;
    }

    @Override
    protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // Only click is handled, on ids 0 and 1; anything else returns false, so the framework
        // treats it as unhandled.
        if (action == AccessibilityNodeInfoCompat.ACTION_CLICK) {
            if (virtualViewId == 0) {
                return chip.performClick();
            } else if (virtualViewId == 1) {
                return chip.performCloseIconClick();
            }
        }
        return false;
    }
}
