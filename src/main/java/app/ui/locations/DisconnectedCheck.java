/*
 * Checks whether a connection state equals ConnectionState.Disconnected and returns the answer as
 * a Boolean. It is a two-argument suspend function. Each call to invoke builds a fresh copy
 * through create, stores the state there, and runs invokeSuspend at once, so calls never share
 * state.
 */
package app.ui.locations;

import app.vpn.ConnectionState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DisconnectedCheck extends SuspendLambda implements Function2<Object, Object, Object>
{
    public Object connectionState;

    @Override
    public final Continuation create(final Object connectionState, final Continuation completion) {
        // The arity of 2 matches the state argument plus the continuation.
        final DisconnectedCheck disconnectedCheck = new DisconnectedCheck(2, completion);
        disconnectedCheck.connectionState = connectionState;
        return disconnectedCheck;
    }

    @Override
    public final Object invoke(final Object connectionState, final Object completion) {
        // A non-ConnectionState argument fails this cast with ClassCastException before any
        // comparison happens.
        return ((DisconnectedCheck)this.create((ConnectionState) connectionState, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // If the resume value carries a failure, it is rethrown here instead of returning a
        // result.
        ResultKt.throwOnFailure(o);
        // Reference equality is enough because enum constants are singletons.
        return this.connectionState == ConnectionState.Disconnected;
    }

    public DisconnectedCheck(final int arity, final Continuation completion) {
        super(arity, completion);
    }
}
