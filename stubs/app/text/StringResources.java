// Joins app.text.StringResources to androidx.compose.ui.res.stringResource and androidx.compose.ui.unit's Int.sp.
package app.text;

import androidx.compose.runtime.Composer;

public final class StringResources {
    private StringResources() {}

    public static String stringResource(int id, Composer composer) {
        return a.a_2.f0(id, composer);
    }

    public static long sp(int value) {
        return a.a_2.O(value);
    }
}
