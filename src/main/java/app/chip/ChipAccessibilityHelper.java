package app.chip;

import nodeinfo.NodeAction;
import nodeinfo.NodeInfoWrapper;

import touchhelper.VirtualViewHelper;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        this.chip = chip;
        super(host);
    }

    // Virtual view 0 is the chip itself, 1 is its close icon.
    @Override
    public final void getVirtualViewIds(ArrayList ids) {
        ids.add(0);
        Rect emptyBounds = Chip.z;
        Chip chipView = this.chip;
        // Id 1 is added only when all three checks pass; otherwise the close icon is not exposed.
        if (chipView.c()) {
            DownloadPanel drawable = chipView.h;
            if (drawable != null && drawable.closeIconEnabled) {
                if (chipView.k != null) {
                    ids.add(1);
                }
            }
        }

    }

    @Override
    public final void populateVirtualViewNode(int virtualViewId, NodeInfoWrapper node) {
        AccessibilityNodeInfo nodeInfo = node.info;
        if (virtualViewId == 1) {
            Chip chipView = this.chip;
            CharSequence closeIconDescription = chipView.getCloseIconContentDescription();
            if (closeIconDescription != null) {
                nodeInfo.setContentDescription(closeIconDescription);
            } else {
                CharSequence text = chipView.getText();
                Context context = chipView.getContext();
                Object[] formatArgs = new Object[1];
                boolean isTextEmpty = TextUtils.isEmpty(text);
                // Null or empty text becomes an empty string, so the format argument is never
                // null.
                CharSequence label = "";
                if (!isTextEmpty) {
                    label = text;
                }

                formatArgs[0] = label;
                // Trim strips leading and trailing whitespace from the formatted description.
                String description = context.getString(2131951922, formatArgs).trim();
                nodeInfo.setContentDescription(description);
            }

            nodeInfo.setBoundsInParent(Chip.a(chipView));
            // Only the close icon node offers a click action and mirrors the chip's enabled state.
            node.addAction(NodeAction.CLICK);
            nodeInfo.setEnabled(chipView.isEnabled());
        } else {
            // Every other id, including 0, gets an empty description and the shared Chip.z bounds.
            nodeInfo.setContentDescription("");
            nodeInfo.setBoundsInParent(Chip.z);
        }

    }
}
