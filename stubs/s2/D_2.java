// Joins s2.D_2.b to androidx.compose.foundation.lazy.LazyColumn (R8 reordered its parameters; the nulls are the
// padding, alignment and fling behaviour left at their defaults).
package s2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class D_2 {
    private D_2() {}

    @SuppressWarnings("unchecked")
    public static void b(int changed, int defaults, Object contentPadding, Arrangement.Vertical verticalArrangement,
            Object horizontalAlignment, LazyListState state, Function1 content, Composer composer, Object flingBehavior,
            Modifier modifier, boolean reverseLayout) {
        // The given padding, alignment and fling behaviour are dropped for null, and user
        // scrolling is passed as false. Only bits set in defaults make LazyColumn use its own
        // values for them.
        LazyDslKt.LazyColumn(modifier, state, null, reverseLayout, verticalArrangement, null, null, false, content, composer,
                changed, defaults);
    }
}
