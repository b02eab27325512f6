// Joins app.dispatch.ComposeUpdater.collectAsState to androidx.compose.runtime.collectAsState(Flow, initial, context).
package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

public final class ComposeUpdater {
    private ComposeUpdater() {}

    public static State collectAsState(Flow flow, Object initial, CoroutineContext context, Composer composer, int changed, int mask) {
        return SnapshotStateKt.collectAsState(flow, initial, context, composer, changed, mask);
    }
}
