// Joins a.a_2 to androidx.compose.ui.res.stringResource (f0, g0) and androidx.compose.ui.unit's Int.sp (O).
package a;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class a_2 {
    private a_2() {}

    public static String f0(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static String g0(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    public static long O(int value) {
        return TextUnitKt.getSp(value);
    }
}
