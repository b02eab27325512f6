package app.ui.locations;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Arguments pass straight through to FeatureChip in constructor order. tertiaryText becomes the
 * flags argument after being OR'd with 1, and fontWeight goes last.
 */
public final class TextStyleAction implements Function2 {
  public final String text;
  public final long statusColor;
  public final float dotSize;
  public final float errorColor;
  public final float secondaryText;
  public final int tertiaryText;
  public final int fontWeight;

  public TextStyleAction(
      String text,
      long statusColor,
      float dotSize,
      float errorColor,
      float secondaryText,
      int tertiaryText,
      int fontWeight) {
    this.text = text;
    this.statusColor = statusColor;
    this.dotSize = dotSize;
    this.errorColor = errorColor;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.fontWeight = fontWeight;
  }

  @Override
  public final Object invoke(Object $composer, Object $changed) {
    androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) $composer;
    ((Number) $changed).intValue();
    String str = text;
    long j = statusColor;
    // For example, tertiaryText 6 gives a flags value of 7.
    LocationUi.FeatureChip(str, j, dotSize, errorColor, secondaryText, $composer2, V.d_2.U(this.tertiaryText | 1), fontWeight);
    return Unit.INSTANCE;
  }
}
