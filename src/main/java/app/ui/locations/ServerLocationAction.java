/*
 * Composable content lambda that draws one list row. Kind 0 draws a server location row, and any
 * other kind draws a notification row with a String label. Both get the same selected, locked and
 * click values. The location field's type must match the kind.
 */
package app.ui.locations;

import com.jalvolix.data.model.ServerLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import notifications.NotificationUi;

public final class ServerLocationAction implements Function2 {
  public final int kind;
  public final Object location;
  public final boolean isSelected;
  public final boolean isLocked;
  public final Function0 onClick;

  /**
   * The fifth argument is accepted but never stored or read.
   */
  public ServerLocationAction(
      Object location,
      boolean isSelected,
      boolean isLocked,
      Function0 onClick,
      int unused,
      int kind) {
    this.kind = kind;
    this.location = location;
    this.isSelected = isSelected;
    this.isLocked = isLocked;
    this.onClick = onClick;
  }

  @Override
  public final Object invoke(Object $composer, Object $changed) {
    switch (kind) {
      case 0:
        {
          // The composer comes in as the first argument. The second argument is only cast to
          // Number, so a non-number fails with ClassCastException.
          androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) $composer;
          ((Number) $changed).intValue();
          // Throws ClassCastException if location is not a ServerLocation when kind is 0.
          LocationUi.LocationItem((ServerLocation) location, this.isSelected, this.isLocked, onClick, $composer2, V.d_2.U(1));
          return Unit.INSTANCE;
        }
      default:
        {
          androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) $composer;
          ((Number) $changed).intValue();
          // In this branch location must be a String. A ServerLocation here fails the cast.
          NotificationUi.NotificationItem((String) location, this.isSelected, this.isLocked, onClick, $composer2, V.d_2.U(1));
          return Unit.INSTANCE;
        }
    }
  }
}
