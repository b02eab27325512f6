/*
 * Static helper only: build appends to the caller's builder, which changes it, then returns the
 * builder's full text.
 */
package app.strings;

public final class StringUtils {
    private StringUtils() {
    }

    // The tail of a toString() builder: the last int field and the closing text
    public static String build(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
