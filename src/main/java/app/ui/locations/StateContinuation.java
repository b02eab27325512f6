package app.ui.locations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ConnectViewModel state;
    public final ConnectViewModel viewModel;

    public StateContinuation(final ConnectViewModel viewModel, final ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // Setting the sign bit tells stopVpn that it is resuming this continuation at label,
        // not starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return ConnectViewModel.stopVpn(this.viewModel, this);
    }
}
