/*
 * Runs one of two callbacks depending on a flag fixed at construction. It is used as a no-argument
 * callback. On the false branch the server's location id is handed to onFalse.
 */
package app.ui.locations;

import com.jalvolix.data.model.ServerLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalAction implements Function0 {
  public final boolean condition;
  public final Function0 onTrue;
  public final Function1 onFalse;
  public final ServerLocation server;

  public ConditionalAction(
      boolean condition,
      Function0 onTrue,
      Function1 onFalse,
      ServerLocation server) {
    this.condition = condition;
    this.onTrue = onTrue;
    this.onFalse = onFalse;
    this.server = server;
  }

  @Override
  public final Object invoke() {
    if (condition) {
      onTrue.invoke();
    } else {
      // The server is read only on this branch, so a null server fails only when condition is
      // false.
      onFalse.invoke(server.getLocationId());
    }
    return Unit.INSTANCE;
  }
}
