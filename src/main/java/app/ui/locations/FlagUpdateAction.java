package app.ui.locations;

import U4.T_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Flow collector. Each emitted Unit sets showDialog (kind 0) or showTerms (any other kind) to
 * true. Emitting a value that is not Unit throws ClassCastException.
 */
public final class FlagUpdateAction implements U4.h_2 {
  public final int kind;
  public final ConnectViewModel viewModel;

  public FlagUpdateAction(ConnectViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public final Object c(Object value, Continuation continuation) {
    switch (kind) {
      case 0:
        {
          Unit done = (Unit) value;
          T_2 showDialog = this.viewModel.showDialog;
          showDialog.j(null, Boolean.TRUE);
          return Unit.INSTANCE;
        }
      default:
        {
          Unit done = (Unit) value;
          T_2 showTerms = this.viewModel.showTerms;
          showTerms.j(null, Boolean.TRUE);
          return Unit.INSTANCE;
        }
    }
  }
}
