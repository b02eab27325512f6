// Joins F.C_2.a to androidx.compose.foundation.lazy.rememberLazyListState().
package F;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

public final class C_2 {
    private C_2() {}

    /**
     * Mask 3 marks both start arguments as defaulted, so every list starts at item 0 with offset
     * 0.
     */
    public static LazyListState a(Composer composer) {
        return LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
    }
}
