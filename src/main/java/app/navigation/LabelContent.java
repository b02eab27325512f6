/*
 * Composable body that draws either a tab label or a tab icon, chosen by kind, and selected
 * changes how it looks. Kind 0 treats payload as the label String. Any other kind treats payload
 * as a State, which it passes with selected to an AlphaLayerBlock used as the icon's graphicsLayer
 * block. A payload of the wrong type throws at the cast. Both modes skip when the low two bits of
 * the flags equal 2 and the composer allows skipping.
 */
package app.navigation;

import app.dispatch.ComposerConstants;
import androidx.compose.runtime.Composer;

import app.graphics.ColorUtils;
import app.graphics.ColorValue;

import app.notifications.AlphaLayerBlock;

import androidx.compose.ui.Modifier;

import app.text.StringResources;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.material.Icon;
import app.material.TextDisplay;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;

import androidx.compose.runtime.State;

public final class LabelContent implements Function2 {
    public final int kind;
    public final boolean selected;
    public final Object payload;

    public LabelContent(int kind, Object payload, boolean selected) {
        this.kind = kind;
        this.selected = selected;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        if (kind == 0) {
            Composer composer = (Composer) p1;
            if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                long fontSize = StringResources.sp(12);
                // Selected labels get a fixed color value, and unselected ones pass
                // ColorValue.Unspecified.
                long textColor = this.selected ? ColorUtils.color(4283929847L)
                        : ColorValue.Unspecified;
                String text = (String) this.payload;
                TextDisplay.show(text, null, textColor, fontSize,
                        FontWeight.Companion.getMedium(), 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 199680, 0, 131026);
            }
            return Unit.INSTANCE;
        }
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Painter painter = PainterResources_androidKt.painterResource(2131230916, composer, 0);
            String desc = StringResources.stringResource(2131952075, composer);
            long untinted = ColorValue.Default;
            Modifier modifier = androidx.compose.foundation.layout.c_2.f(Modifier.Companion, 14);
            // The layer block is remembered and rebuilt only when selected or the State object
            // itself changes. A change in the State's value alone does not rebuild it.
            composer.startReplaceableGroup(1113852278);
            boolean changedSel = composer.changed(this.selected);
            State alphaState = (State) this.payload;
            boolean changedAlpha = composer.changed(alphaState);
            Object rv = composer.rememberedValue();
            Object EMPTY = ComposerConstants.Empty;
            if (changedSel | changedAlpha || rv == EMPTY) {
                rv = new AlphaLayerBlock(this.selected, alphaState);
                composer.updateRememberedValue(rv);
            }
            Function1 graphicsLayerBlock = (Function1) rv;
            composer.endReplaceableGroup();
            Modifier modifier2 = GraphicsLayerModifierKt.graphicsLayer(modifier, graphicsLayerBlock);
            Icon.show(painter, desc, modifier2, untinted, composer, 3072);
        }
        return Unit.INSTANCE;
    }
}
