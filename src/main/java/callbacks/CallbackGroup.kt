/*
 * Runs one dismiss action, chosen by kind.
 */
package callbacks

/**
 * Dialog dismiss actions. 15 closes the splash's integrity notice by ending the app, which may not go on;
 * 14 (the count dialog, whose visibility is its caller's) has nothing to undo.
 */
class CallbackGroup(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // killProcess on the app's own pid ends the process at once; every other kind just returns
        // Unit.
        if (kind == 15) android.os.Process.killProcess(android.os.Process.myPid())
        return Unit
    }
}
