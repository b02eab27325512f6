package app.navigation;

import androidx.navigation.NavController;

import androidx.navigation.NavOptionsBuilderKt;

import app.navoptions.NavOptionsBlock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Each caseIndex maps to one fixed navigation step, and every branch returns Unit.INSTANCE. Cases
 * 3, 14, 17 and 19 clear back to "login". Case 16 clears back to "profile". Cases 0, 1, 11 and 12
 * navigate forward.
 */
public final class NavAction implements Function0 {
    public final int caseIndex;
    public final NavController navigator;

    public NavAction(NavController navigator, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        Unit done = Unit.INSTANCE;
        switch (caseIndex) {
            // All clear-back branches pass false as the last argument.
            case 16:
                navigator.popBackStack("profile", false, false);
                return done;
            case 15:
                navigator.navigateUp();
                return done;
            case 17:
                navigator.popBackStack("login", false, false);
                return done;
            case 5:
                navigator.navigateUp();
                return done;
            case 14:
                navigator.popBackStack("login", false, false); return done;
            case 6:
                navigator.navigateUp(); return done;
            case 7:
                navigator.navigateUp(); return done;
            case 4:
                navigator.navigateUp(); return done;
            case 1:           // navigate to "service"
                // Only case 1 builds its graph block from the controller, using selector 3. Case 0
                // uses options block 10 with no controller.
                NavGraphBlock gl2 = new NavGraphBlock(navigator, 3);
                navigator.navigate("service", NavOptionsBuilderKt.navOptions((Function1) gl2), null);
                return done;
            case 0:           // navigate to "main"
                NavOptionsBlock gl = new NavOptionsBlock(10);
                navigator.navigate("main", NavOptionsBuilderKt.navOptions(gl), null);
                return done;
            case 18:
                navigator.navigateUp();
                return done;
            case 2:      // navigateUp
            case 8:
            case 9:
            case 10:
            case 13:
                navigator.navigateUp(); return done;
            case 3:                          // pop back to "login"
                navigator.popBackStack("login", false, false);
                return done;
            case 19:                         // pop back to "login"
                navigator.popBackStack("login", false, false);
                return done;
            case 11:                         // navigate reset_pwd_send
                // Cases 11 and 12 pass null options, while cases 0 and 1 pass options built from a
                // block.
                navigator.navigate("reset_pwd_send", null, null);
                return done;
            case 12:                         // navigate register
                navigator.navigate("register", null, null);
                return done;
            // Any index without a case, including negative ones, goes up instead of failing.
            default:
                navigator.navigateUp();
                return done;
        }
    }
}
