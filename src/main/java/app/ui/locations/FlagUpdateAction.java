/*
 * Flow collector that turns each emitted Unit into a visible flag on the view model. Kind 0 sets
 * showDialog, and any other kind sets showTerms. Both return without suspending.
 */
package app.ui.locations;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlagUpdateAction implements FlowCollector {
  public final int kind;
  public final ConnectViewModel viewModel;

  public FlagUpdateAction(ConnectViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public final Object emit(Object value, Continuation continuation) {
    switch (kind) {
      case 0:
        {
          // The value itself is unused. The cast only rejects a non-Unit emission with
          // ClassCastException.
          Unit done = (Unit) value;
          this.viewModel.showDialog.setValue(Boolean.TRUE);
          return Unit.INSTANCE;
        }
      default:
        {
          Unit done = (Unit) value;
          this.viewModel.showTerms.setValue(Boolean.TRUE);
          return Unit.INSTANCE;
        }
    }
  }
}
