/*
 * Immutable value holding a tab's route and its label, icon and focused-icon resource IDs, with
 * equality, hashing and text form over all four fields.
 */
package app.navigation;

import app.routes.Route;

import app.strings.StringUtils;

public final class BottomNavItem {
    public final Route screen;
    public final int labelRes;
    public final int iconRes;
    public final int iconFocusRes;

    public BottomNavItem(Route screen, int labelRes, int iconRes, int iconFocusRes) {
        this.screen = screen;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.iconFocusRes = iconFocusRes;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof BottomNavItem)) {
            return false;
        }
        BottomNavItem that1 = (BottomNavItem) that;
        Route screen = this.screen;
        // screen must be non-null here and in hashCode. Route equality is delegated, so two items
        // holding different ConnectRoute objects can still be equal.
        if (screen.equals(that1.screen)) {
            if (this.labelRes == that1.labelRes) {
                if (this.iconRes == that1.iconRes) {
                    return this.iconFocusRes == that1.iconFocusRes;
                }

                return false;
            }

            return false;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, with a multiplier of 31 at each
        // step.
        return ((((screen.hashCode() * 31) + labelRes) * 31) + iconRes) * 31 + iconFocusRes;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BottomNavItem(screen=");
        sb.append(screen);
        sb.append(", labelRes=");
        sb.append(labelRes);
        sb.append(", iconRes=");
        sb.append(iconRes);
        sb.append(", iconFocusRes=");
        return StringUtils.build(sb, iconFocusRes, ")");
    }
}
