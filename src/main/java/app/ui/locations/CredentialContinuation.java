package app.ui.locations;

import app.api.AuthToken;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CredentialContinuation extends ContinuationImpl {
  /**
   * These fields hold values that must survive suspension points in startVpn.
   */
  public String email;
  public String name;
  public String password;

  public int label;
  public Object result;
  public AuthToken token;
  public ConnectViewModel state;
  public final ConnectViewModel viewModel;

  public CredentialContinuation(ConnectViewModel viewModel, ContinuationImpl completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    result = $result;
    // The high bit marks a resumption, so startVpn continues at label instead of
    // restarting.
    label |= 0x80000000;
    return ConnectViewModel.startVpn(viewModel, this);
  }
}
