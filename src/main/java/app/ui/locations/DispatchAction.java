package app.ui.locations;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.navigation.AppScreens;

import notifications.NotificationUi;

import sheet.SheetUi;

/**
 * Composable content lambda. The types of first and second depend on kind: 0 takes a view model
 * and a callback, 1 takes a NavController and a title string, and any other kind takes a String
 * and a callback. A mismatch throws ClassCastException.
 */
public final class DispatchAction implements Function2 {
  public final int kind;
  public final Object first;
  public final Object second;

  public DispatchAction(int unused, int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
    ((Number) p2).intValue();
    switch (kind) {
      case 0:
        SheetUi.showReminderDialog(
            (ConnectViewModel) first,
            (Function0) second,
            composer,
            V.d_2.U(1));
        break;
      case 1:
        AppScreens.bottomBar(
            (androidx.navigation.NavController) first,
            (String) second,
            composer,
            V.d_2.U(1));
        break;
      default:
        NotificationUi.ActionRow(
            (String) first,
            (Function0) second,
            composer,
            V.d_2.U(49));
        break;
    }
    return Unit.INSTANCE;
  }
}
