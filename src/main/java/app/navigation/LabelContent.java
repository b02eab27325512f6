package app.navigation;

import app.dispatch.ComposerConstants;
import app.dispatch.ComposerImpl;
import app.dispatch.EmptyMarker;

import app.graphics.ColorUtils;
import app.graphics.ColorValue;

import app.notifications.AlphaLayerBlock;

import app.routing.Modifier;
import app.routing.ModifierCompanion;

import app.text.StringResources;

import app.resources.PainterResources;

import app.functions.ApiCall;
import app.functions.InputValidator;

import app.material.Icon;
import app.material.TextDisplay;

import app.textstyle.TextAlignment;

import app.painting.PainterHolder;

import app.core.Done;

import app.layout.AlphaState;

/**
 * kind 0 shows payload as a String label. Any other kind shows an icon and reads payload as an
 * AlphaState. A mismatched payload fails on the cast.
 */
public final class LabelContent implements ApiCall {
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
            ComposerImpl composer = (ComposerImpl) p1;
            // The body is skipped only when the low two flag bits equal 2 and the composer allows
            // skipping.
            if ((((Number) p2).intValue() & 3) == 2 && composer.skipping()) {
                composer.skipToGroupEnd();
            } else {
                long fontSize = StringResources.sp(12);
                // Only a selected label gets the fixed color. Otherwise Unspecified is passed
                // through.
                long textColor = this.selected ? ColorUtils.color(4283929847L)
                        : ColorValue.Unspecified;
                String text = (String) this.payload;
                TextDisplay.show(text, null, textColor, fontSize,
                        TextAlignment.Center, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 199680, 0, 131026);
            }
            return Done.INSTANCE;
        }
        ComposerImpl composer = (ComposerImpl) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            PainterHolder painter = PainterResources.rememberPainter(2131230916, 0, composer);
            String desc = StringResources.stringResource(2131952075, composer);
            long untinted = ColorValue.Default;
            Modifier modifier = androidx.compose.foundation.layout.c_2.f(ModifierCompanion.INSTANCE, 14);
            // The graphics-layer block is rebuilt only when selected or the AlphaState changes, or
            // when the slot is Empty. Otherwise the remembered instance is reused.
            composer.startReplaceableGroup(1113852278);
            boolean changedSel = composer.changed(this.selected);
            AlphaState alphaState = (AlphaState) this.payload;
            boolean changedAlpha = composer.changed(alphaState);
            Object rv = composer.rememberedValue();
            EmptyMarker EMPTY = ComposerConstants.Empty;
            if (changedSel | changedAlpha || rv == EMPTY) {
                rv = new AlphaLayerBlock(this.selected, alphaState);
                composer.updateRememberedValue(rv);
            }
            InputValidator graphicsLayerBlock = (InputValidator) rv;
            // This must close the group opened above before the modifier and icon calls run.
            composer.endReplaceableGroup(false);
            Modifier modifier2 = androidx.compose.ui.graphics.a_2.a(modifier, graphicsLayerBlock);
            Icon.show(painter, desc, modifier2, untinted, composer, 3072);
        }
        return Done.INSTANCE;
    }
}
