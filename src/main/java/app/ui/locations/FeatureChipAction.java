/*
 * Captures the arguments for LocationUi.FeatureChip and, on each invoke with a Composer, calls
 * FeatureChip with them and returns Unit.
 */
package app.ui.locations;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Arguments pass straight through to FeatureChip in constructor order. changed becomes the
 * flags argument after being OR'd with 1, and defaults goes last.
 */
public final class FeatureChipAction implements Function2 {
  public final String text;
  public final long fontSize;
  public final float paddingH;
  public final float paddingV;
  public final float corner;
  public final int changed;
  public final int defaults;

  /**
   * changed and defaults are stored exactly as given; the OR with 1 happens at call time.
   */
  public FeatureChipAction(
      String text,
      long fontSize,
      float paddingH,
      float paddingV,
      float corner,
      int changed,
      int defaults) {
    this.text = text;
    this.fontSize = fontSize;
    this.paddingH = paddingH;
    this.paddingV = paddingV;
    this.corner = corner;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object $composer, Object $changed) {
    // The incoming $changed is read and discarded, so every invocation passes the same flags
    // derived from the stored changed.
    androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) $composer;
    ((Number) $changed).intValue();
    // For example, changed 6 gives a flags value of 7.
    LocationUi.FeatureChip(text, fontSize, paddingH, paddingV, corner, $composer2, V.d_2.U(this.changed | 1), defaults);
    return Unit.INSTANCE;
  }
}
