/*
 * A restart block that stores the caller's changed flags and a selector. Each invocation runs one
 * of two AppScreens composables again with the adjusted flags.
 */
package app.scope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.navigation.AppScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of app.navigation.AppScreens: selector 8 recomposes splashScreen, any other value
 * mainScreen, with the caller's flags plus the force bit.
 */
public final class EmptyNodeList implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final int selector;

    public EmptyNodeList(int changed, int selector) {
        this.changed = changed;
        this.selector = selector;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The flags are worked out from the stored value on every call, so repeated restarts never
        // pile up changes.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (selector == 8) {
            AppScreens.splashScreen(flags, composer);
        } else {
            AppScreens.mainScreen(flags, composer);
        }
        return Unit.INSTANCE;
    }
}
