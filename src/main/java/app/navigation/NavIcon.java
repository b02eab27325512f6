package app.navigation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Route bodies that need no controller from the graph: FOCUSED is "main" (the shell with the
 * bottom bar), UNFOCUSED is the "service" tab (the membership status card).
 */
public enum NavIcon implements Function4<Object, Object, Composer, Integer, Unit> {
    FOCUSED,
    UNFOCUSED;

    @Override
    public Unit invoke(Object scope, Object entry, Composer composer, Integer changed) {
        if (this == FOCUSED) {
            AppScreens.mainScreen(0, composer);
        } else {
            app.ui.main.AppScreens.StatusCard(0, composer);
        }
        return Unit.INSTANCE;
    }
}
