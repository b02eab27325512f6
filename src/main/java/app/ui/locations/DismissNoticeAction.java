/*
 * A no-argument callback that writes to the view model's showProviderError or showDialog and to
 * one shared MutableState, choosing the branch by the kind fixed at construction.
 */
package app.ui.locations;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissNoticeAction implements Function0 {
  public final int kind;
  public final ConnectViewModel viewModel;
  public final MutableState state;

  public DismissNoticeAction(ConnectViewModel viewModel, MutableState state, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    // Kind 0 clears the provider error and then sets state to true. Any other kind sets state to
    // false and then hides the dialog.
    switch (kind) {
      case 0:
        {
          viewModel.showProviderError.setValue(Boolean.FALSE);
          state.setValue(Boolean.TRUE);
          return Unit.INSTANCE;
        }
      default:
        {
          // The same Boolean.FALSE instance goes to both holders, so after this branch state and
          // showDialog both hold false.
          Boolean hidden = Boolean.FALSE;
          state.setValue(hidden);
          viewModel.showDialog.setValue(hidden);
          return Unit.INSTANCE;
        }
    }
  }
}
