package app.ui.locations;

import V.X_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
  public final int kind;
  public final X_2 state;

  public ResetStateAction(X_2 state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // Kind 0 stores false. Every other kind, including out-of-range values, stores null.
    switch (kind) {
      case 0:
        state.setValue(Boolean.FALSE);
        break;
      case 1:
        state.setValue(null);
        break;
      case 2:
        state.setValue(null);
        break;
      case 3:
        state.setValue(null);
        break;
      case 4:
        state.setValue(null);
        break;
      case 5:
        state.setValue(null);
        break;
      default:
        state.setValue(null);
        break;
    }
    return Unit.INSTANCE;
  }
}
