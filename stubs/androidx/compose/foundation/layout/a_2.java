// Joins androidx.compose.foundation.layout.a_2 (an R8 name) to BoxScopeInstance: a is the scope, a(modifier,
// alignment) is BoxScope.align.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {}

    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
