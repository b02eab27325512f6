/*
 * An unchecked exception carrying the numeric id of a failing callback and its throwable, which
 * getCause returns from the stored field.
 */
package app.db;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackException extends RuntimeException {
    public final int callbackId;
    public final Throwable cause;

    public CallbackException(int callbackId, Throwable cause) {
        super(cause);
        Intrinsics.checkNotNullParameter(callbackId, "callbackName");
        this.callbackId = callbackId;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
