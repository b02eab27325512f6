package app.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Two holders are built once at class load, one per NavIcon state, each with its own fixed key.
 */
public abstract class NavComposables {
    public static final ComposableLambda focusedIcon;
    public static final ComposableLambda unfocusedIcon;

    static {
        NavIcon arg0 = NavIcon.FOCUSED;
        focusedIcon = ComposableLambdaKt.composableLambdaInstance(-1826377912, false, arg0);
        NavIcon arg0_1 = NavIcon.UNFOCUSED;
        unfocusedIcon = ComposableLambdaKt.composableLambdaInstance(1820653541, false, arg0_1);
    }
}
