// Joins util.EditCommandUtils to Kotlin's Intrinsics: checkNotNull is checkNotNullParameter.
package util;

import kotlin.jvm.internal.Intrinsics;

public final class EditCommandUtils {
    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
