// Joins E.h_2 to androidx.compose.foundation.layout.Arrangement: b = Top, a = Start, c = Center.
package E;

import androidx.compose.foundation.layout.Arrangement;

public final class h_2 {
    private h_2() {}

    public static final Arrangement.Vertical b = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
    public static final Arrangement.HorizontalOrVertical c = Arrangement.INSTANCE.getCenter();
}
