/*
 * Captures the location sheet's visibility, list, selection, VIP flag and three callbacks, and on
 * each invoke forwards them unchanged to LocationUi.LocationSheet with a Composer, returning Unit.
 */
package app.ui.locations;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambda for the location sheet. Both kinds render LocationSheet with identical
 * arguments, so kind does not change the output.
 */
public final class LocationSheetAction implements Function2 {
  /**
   * Set from the constructor's last parameter; it only picks the switch branch in invoke.
   */
  public final int kind;
  public final boolean showSheet;
  public final List locations;
  public final String selectedCode;
  public final boolean isVip;
  public final Function1 onSelect;
  public final Function0 onLockedTap;
  public final Function0 onDismiss;

  /**
   * The eighth parameter, named unused, comes before kind, so callers must pass kind last.
   */
  public LocationSheetAction(
      boolean showSheet,
      List locations,
      String selectedCode,
      boolean isVip,
      Function1 onSelect,
      Function0 onLockedTap,
      Function0 onDismiss,
      int unused,
      int kind) {
    this.kind = kind;
    this.showSheet = showSheet;
    this.locations = locations;
    this.selectedCode = selectedCode;
    this.isVip = isVip;
    this.onSelect = onSelect;
    this.onLockedTap = onLockedTap;
    this.onDismiss = onDismiss;
  }

  @Override
  public final Object invoke(Object $composer, Object $changed) {
    switch (kind) {
      case 0:
        {
          // $composer must be a Composer and $changed a Number, or the casts throw; the $changed
          // value itself never reaches LocationSheet.
          androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) $composer;
          ((Number) $changed).intValue();
          // The trailing int passed to the constructor is never stored.
          LocationUi.LocationSheet(showSheet, locations, selectedCode, isVip, onSelect, onLockedTap, onDismiss, $composer2, V.d_2.U(1));
          return Unit.INSTANCE;
        }
      default:
        {
          androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) $composer;
          ((Number) $changed).intValue();
          // The flags argument is the same fixed V.d_2.U(1) as in case 0, independent of the
          // caller's $changed.
          LocationUi.LocationSheet(showSheet, locations, selectedCode, isVip, onSelect, onLockedTap, onDismiss, $composer2, V.d_2.U(1));
          return Unit.INSTANCE;
        }
    }
  }
}
