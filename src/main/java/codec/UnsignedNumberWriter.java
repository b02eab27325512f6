/*
 * A Composer that writes byte, short, int and long values as unsigned decimal text, quoted when
 * unsigned is true and bare otherwise.
 */
package codec;

import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;

public final class UnsignedNumberWriter extends Composer {
	public final boolean unsigned;
	
	public UnsignedNumberWriter(InternalJsonWriter delegate, boolean unsigned) {
		super(delegate);
		this.unsigned = unsigned;
	}
	
	@Override
	public final void print(byte value) {
		// Masking widens without the sign, e.g. byte -1 prints as 255.
		if (unsigned) printQuoted(String.valueOf(value & 0xFF));
		else print(String.valueOf(value & 0xFF));
	}
	
	@Override
	public final void print(int value) {
		if (unsigned) printQuoted(Long.toString(Integer.toUnsignedLong(value), 10));
		else print(Long.toString(Integer.toUnsignedLong(value), 10));
	}
	
	@Override
	public final void print(long value) {
		// Decimal text of value read as an unsigned 64-bit number
		String text = "0";
		if (value != 0L) {
			if (value > 0L) {
				text = Long.toString(value, 10);
			} else {
				char[] digits = new char[64];
				int pos = 63;
				// Halving with an unsigned shift and then dividing by 5 gives the unsigned value
				// over 10 without overflow. For -1, which is 18446744073709551615, the quotient is
				// 1844674407370955161 and the last digit is 5.
				long quotient = (value >>> 1) / 5;
				long radix = 10;
				digits[63] = Character.forDigit((int) (value - quotient * radix), 10);
				for (; quotient > 0L; quotient /= radix) {
					pos--;
					digits[pos] = Character.forDigit((int) (quotient % radix), 10);
				}
				text = new String(digits, pos, 64 - pos);
			}
		}
		if (unsigned) printQuoted(text);
		else print(text);
	}
	
	@Override
	public final void print(short value) {
		if (unsigned) printQuoted(String.valueOf(value & 0xFFFF));
		else print(String.valueOf(value & 0xFFFF));
	}
}
