/*
 * Runs a callback and flips a Boolean state around it. The order of the two steps depends on kind.
 */
package app.ui.locations;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequenceAction implements Function0 {
  public final int kind;
  public final Function0 action;
  public final MutableState state;

  public SequenceAction(Function0 action, MutableState state, int kind) {
    this.kind = kind;
    this.action = action;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        // The state is cleared before the action runs, so it is already false even if the action
        // throws.
        state.setValue(Boolean.FALSE);
        action.invoke();
        break;
      default:
        // The action runs first, so a throwing action leaves the state unset.
        action.invoke();
        state.setValue(Boolean.TRUE);
        break;
    }
    return Unit.INSTANCE;
  }
}
