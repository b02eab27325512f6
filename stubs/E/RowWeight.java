// Joins E.LayoutWeightElement to foundation-layout's RowScope.weight (RowScopeInstance is internal to Kotlin).
package E;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

final class RowWeight {
    private RowWeight() {}

    static Modifier of(float weight) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }
}
