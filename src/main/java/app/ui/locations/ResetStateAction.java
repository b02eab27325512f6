/*
 * No-argument callback that resets one Compose MutableState. Kind 0 stores false, and every other
 * kind stores null, so the kind only decides between a Boolean flag reset and a null reset.
 */
package app.ui.locations;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
  public final int kind;
  public final MutableState state;

  public ResetStateAction(MutableState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        // This is the only case that writes a non-null value.
        state.setValue(Boolean.FALSE);
        break;
      case 1:
        // Cases 1 through 5 and the default all behave the same. Any kind other than 0 clears the
        // state to null.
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
