/*
 * Coroutine body that refreshes the user state and may start a membership reminder. It passes a
 * refresh coroutine to R4.C_2.t, then reads the current user state. Only for paid users with 1 to
 * 6 remaining days does it make a second call, with a reminder coroutine.
 */
package app.ui.locations;

import androidx.lifecycle.O_2;

import com.jalvolix.data.model.UserState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UserStateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ConnectViewModel viewModel;

  public UserStateObserver(ConnectViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // The value argument is ignored, and every run gets a new observer bound to the same view
    // model.
    return new UserStateObserver(viewModel, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // The result of invokeSuspend is discarded, and Unit is returned even if the body reported
    // suspension.
    UserStateObserver observer = (UserStateObserver) create((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    observer.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // If the resume value carries a failure, it is rethrown before any work starts.
    ResultKt.throwOnFailure(result);
    ConnectViewModel viewModel = this.viewModel;
    ConnectViewModel vm = viewModel;
    ConnectViewModel refresh = viewModel;
    // Refresh first, then remind paid users whose membership ends within a week
    R4.C_2.t(
        O_2.j(refresh),
        null,
        null,
        new RefreshCoroutine(refresh, null),
        3);
    // The state is read through a static accessor on ConnectViewModel, not through the viewModel
    // field.
    UserState userStateInfo = ConnectViewModel.getCurrentState().getUserState();
    if (userStateInfo.isPaid()) {
      int days = userStateInfo.getRemainingDays();
      // The range is 1 to 6 inclusive. With 6 days left the reminder starts; with 7 or 0 it does
      // not.
      if (days >= 1 && days < 7) {
        R4.C_2.t(
            O_2.j(vm),
            null,
            null,
            new MembershipReminderCoroutine(vm, null),
            3);
      }
    }
    return Unit.INSTANCE;
  }
}
