/*
 * Checks that UnsignedNumberWriter prints byte, short, int and long as their unsigned decimal,
 * through the print calls the JSON encoder makes, and quotes each value when built with quoted
 * true.
 */
package codec;

import static org.junit.Assert.assertEquals;

import kotlinx.serialization.json.internal.JsonToStringWriter;
import org.junit.Test;

public class UnsignedNumberWriterTest {
    // Through Composer.print, as the JSON encoder calls it.
    private String written(boolean quoted, byte b, short s, int i, long value) {
        JsonToStringWriter writer = new JsonToStringWriter();
        UnsignedNumberWriter composer = new UnsignedNumberWriter(writer, quoted);
        composer.print(b);
        composer.print(' ');
        composer.print(s);
        composer.print(' ');
        composer.print(i);
        composer.print(' ');
        composer.print(value);
        return writer.toString();
    }

    @Test
    public void writesTheUnsignedValue() {
        // All bits set: (byte) -1 prints as 255, and the long case prints 2^64 - 1, beyond Long's
        // range.
        assertEquals("255 65535 4294967295 18446744073709551615", written(false, (byte) -1, (short) -1, -1, -1L));
        assertEquals("\"0\" \"0\" \"0\" \"0\"", written(true, (byte) 0, (short) 0, 0, 0L));
        // Only the sign bit set: 2^7, 2^15, 2^31 and 2^63, one past each signed maximum.
        assertEquals("128 32768 2147483648 9223372036854775808", written(false, Byte.MIN_VALUE, Short.MIN_VALUE, Integer.MIN_VALUE, Long.MIN_VALUE));
    }
}
