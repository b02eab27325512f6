/*
 * Composable body with two modes chosen by kind: kind 0 draws a bottom-bar item's icon, and any
 * other kind draws two settings rows separated by a divider. The types of source and holder depend
 * on the mode, so callers must pair kind with matching objects, or the casts throw
 * ClassCastException. Both modes skip their work when the low two bits of the flags equal 2 and
 * the composer allows skipping. For example, flags 2 can skip, but 0 or 3 always run.
 */
package app.navigation;

import app.auth.ui.DispatchingAction;

import app.dispatch.ComposerConstants;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.graphics.ColorUtils;

import app.notifications.AccountComponents;
import app.notifications.ProfileActionLambda;

import androidx.compose.ui.Modifier;

import app.text.StringResources;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;

public final class AuthButtonsContent implements Function2 {
    public final int kind;
    public final boolean enabled;
    /**
     * Kind 0 needs a BottomNavItem here. Other kinds need a Function1, which both row click
     * actions use.
     */
    public final Object source;
    /**
     * Kind 0 needs the String passed along with the icon painter. Other kinds need a State whose
     * Boolean value sets the first row's checked flag.
     */
    public final Object holder;

    public AuthButtonsContent(int kind, Object source, Object holder, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.source = source;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        if (kind == 0) {
            Composer composer = (Composer) p1;
            if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                BottomNavItem item = (BottomNavItem) this.source;
                // For the same item, enabled true draws iconFocusRes and false draws iconRes.
                int iconRes = this.enabled ? item.iconFocusRes : item.iconRes;
                Painter painter = PainterResources_androidKt.painterResource(iconRes, composer, 0);
                Modifier modifier = androidx.compose.foundation.layout.b_2.g(
                        androidx.compose.foundation.layout.c_2.f(Modifier.Companion, 20), 0.0f, 5, 0.0f, 0.0f, 13);
                io.sentry.config.a_2.b(painter, (String) this.holder, modifier, null, null, 0.0f, null, composer, 384, 120);
            }
            return Unit.INSTANCE;
        }
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        {
            long fg = ColorUtils.color(4294961384L);
            long borderColor = AccountComponents.notificationsTint;
            String title = StringResources.stringResource(2131951987, composer);
            boolean checked = (Boolean) ((State) this.holder).getValue();
            // The first row's click action is remembered and rebuilt only when enabled or the
            // Function1 changes. Its own replaceable group key keeps this slot apart from the
            // second row's.
            composer.startReplaceableGroup(-1340388953);
            boolean cond = enabled;
            boolean changed1 = composer.changed(cond);
            Function1 src1 = (Function1) source;
            boolean changed2 = composer.changed(src1);
            Object rv = composer.rememberedValue();
            Object EMPTY = ComposerConstants.Empty;
            if ((changed1 | changed2) || rv == EMPTY) {
                rv = new DispatchingAction(cond, src1, 1);
                composer.updateRememberedValue(rv);
            }
            Function0 onClick = (Function0) rv;
            composer.endReplaceableGroup();
            AccountComponents.settingsItem(fg, 2131230915, borderColor, title, checked, null, onClick, composer, 390, 32);

            AccountComponents.itemDivider(0, composer);

            long cardColor = ColorUtils.color(4293718014L);
            long logoutColor = ColorUtils.color(4284186600L);
            String logoutTitle = StringResources.stringResource(2131952111, composer);
            // The second row's action depends only on the Function1, so a change in enabled does
            // not rebuild it. This row is always passed false for checked.
            composer.startReplaceableGroup(-1340374919);
            boolean changed3 = composer.changed(src1);
            rv = composer.rememberedValue();
            if (changed3 || rv == EMPTY) {
                rv = new ProfileActionLambda(src1, 1);
                composer.updateRememberedValue(rv);
            }
            Function0 onClick2 = (Function0) rv;
            composer.endReplaceableGroup();
            AccountComponents.settingsItem(cardColor, 2131230917, logoutColor, logoutTitle, false, null, onClick2, composer, 390, 48);
        }
        return Unit.INSTANCE;
    }
}
