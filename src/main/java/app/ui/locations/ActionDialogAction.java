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
public final class ActionDialogAction implements Function2 {
  public final int kind;
  public final boolean showSheet;
  public final List deviceResult;
  public final String connectState;
  public final boolean isConnecting;
  public final Function1 onDeviceClick;
  public final Function0 onRetry;
  public final Function0 onSuccess;

  public ActionDialogAction(
      boolean showSheet,
      List deviceResult,
      String connectState,
      boolean isConnecting,
      Function1 onDeviceClick,
      Function0 onRetry,
      Function0 onSuccess,
      int unused,
      int kind) {
    this.kind = kind;
    this.showSheet = showSheet;
    this.deviceResult = deviceResult;
    this.connectState = connectState;
    this.isConnecting = isConnecting;
    this.onDeviceClick = onDeviceClick;
    this.onRetry = onRetry;
    this.onSuccess = onSuccess;
  }

  @Override
  public final Object invoke(Object $composer, Object $changed) {
    switch (kind) {
      case 0:
        {
          androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) $composer;
          ((Number) $changed).intValue();
          // The trailing int passed to the constructor is never stored.
          LocationUi.LocationSheet(showSheet, deviceResult, connectState, isConnecting, onDeviceClick, onRetry, onSuccess, $composer2, V.d_2.U(1));
          return Unit.INSTANCE;
        }
      default:
        {
          androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) $composer;
          ((Number) $changed).intValue();
          LocationUi.LocationSheet(showSheet, deviceResult, connectState, isConnecting, onDeviceClick, onRetry, onSuccess, $composer2, V.d_2.U(1));
          return Unit.INSTANCE;
        }
    }
  }
}
