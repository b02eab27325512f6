// Joins u4.y_2 to kotlin.collections' mapCapacity (i) and its non-negative size check (c).
package u4;

import kotlin.collections.MapsKt;

public final class y_2 {
    private y_2() {}

    public static int i(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static void c(int value) {
        if (value < 0) throw new IllegalArgumentException("Expected a non-negative value: " + value);
    }
}
