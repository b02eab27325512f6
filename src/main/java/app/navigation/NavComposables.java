/*
 * Holds two composable lambda instances, each created once at class load with a fixed key and
 * false as the second argument, wrapping NavIcon.FOCUSED and NavIcon.UNFOCUSED.
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NavComposables {
    public static final ComposableLambda mainScreen;
    public static final ComposableLambda serviceScreen;

    static {
        mainScreen = ComposableLambdaKt.composableLambdaInstance(-1826377912, false, NavIcon.FOCUSED);
        serviceScreen = ComposableLambdaKt.composableLambdaInstance(1820653541, false, NavIcon.UNFOCUSED);
    }
}
