// Joins V.d_2 to androidx.compose.runtime's top-level functions (updateChangedFlags, Updater.set,
// mutableStateOf, mutableIntStateOf, createCompositionCoroutineScope, LaunchedEffect).
package V;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class d_2 {
    private d_2() {}

    public static int U(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    // Updater.set(value, block), whose inline body the compiler writes into each emitted node
    @SuppressWarnings("unchecked")
    public static void Q(Function2 block, Composer composer, Object value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static MutableState<Object> J(Object value, SnapshotMutationPolicy<Object> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    public static MutableIntState I(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }

    /**
     * The context is always EmptyCoroutineContext, whereas rememberCoroutineScope lets its caller
     * supply one.
     */
    public static CoroutineScope y(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /**
     * The changed flags are always 0 here, so LaunchedEffect compares the key itself.
     */
    @SuppressWarnings("unchecked")
    public static void e(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
