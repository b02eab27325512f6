// Joins printing.TextPrinter to kotlinx-serialization-json's Composer: printByte, printShort, printInt
// and printLong are its print(byte|short|int|long), which hand on to them.
package printing;

import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;

public abstract class TextPrinter extends Composer {
    public TextPrinter(InternalJsonWriter writer) {
        super(writer);
    }

    public abstract void printByte(byte value);

    public abstract void printShort(short value);

    public abstract void printInt(int value);

    public abstract void printLong(long value);

    @Override
    public final void print(byte value) {
        printByte(value);
    }

    @Override
    public final void print(short value) {
        printShort(value);
    }

    @Override
    public final void print(int value) {
        printInt(value);
    }

    @Override
    public final void print(long value) {
        printLong(value);
    }
}
