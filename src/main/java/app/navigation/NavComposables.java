package app.navigation;

import app.composables.ButtonColorsHolder;

/**
 * Two holders are built once at class load, one per NavIcon state, each with its own fixed key.
 */
public abstract class NavComposables {
    public static final ButtonColorsHolder focusedIcon;
    public static final ButtonColorsHolder unfocusedIcon;

    static {
        NavIcon arg0 = NavIcon.FOCUSED;
        focusedIcon = new ButtonColorsHolder(-1826377912, arg0, false);
        NavIcon arg0_1 = NavIcon.UNFOCUSED;
        unfocusedIcon = new ButtonColorsHolder(1820653541, arg0_1, false);
    }
}
