package app.navoptions;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Options of the splash-to-main step (kind 10): "splash" leaves the back stack, so back from main
 * does not return to it.
 */
public final class NavOptionsBlock implements Function1<NavOptionsBuilder, Unit> {
    public final int kind;

    public NavOptionsBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(NavOptionsBuilder builder) {
        builder.popUpTo("splash", popUpTo -> {
            popUpTo.setInclusive(true);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
