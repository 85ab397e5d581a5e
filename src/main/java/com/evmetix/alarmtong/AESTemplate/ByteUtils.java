package com.evmetix.alarmtong.AESTemplate;

/**
 * Converts byte arrays to and from digit strings (hex and other radixes) for the AES and SHA1
 * helpers.
 */
public class ByteUtils {

	private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	/**
	 * Lower-case hex of bytes, two digits per byte with no separators ({0x0a, 0xff} gives
	 * "0aff"). null gives null.
	 */
	public static String toHexString(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		char[] out = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			int value = bytes[i] & 0xff;
			out[i * 2] = HEX_DIGITS[value >>> 4];
			out[i * 2 + 1] = HEX_DIGITS[value & 0x0f];
		}
		return new String(out);
	}

	/**
	 * Parses digits written in radix, a fixed number of digits per byte (as many as 255 needs:
	 * 2 for radix 16, 3 for radix 8 or 10, 8 for radix 2), back into bytes. toBytes("0aff", 16)
	 * gives {0x0a, 0xff}; upper- and lower-case hex digits are both accepted. null gives null.
	 *
	 * @throws IllegalArgumentException if radix is outside 2..36, the length is not a whole number
	 *         of bytes, or a group is not a number from 0 to 255
	 */
	public static byte[] toBytes(String digits, int radix) {
		if (digits == null) {
			return null;
		}
		if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
			throw new IllegalArgumentException("Unsupported radix: " + radix);
		}
		int digitsPerByte = Integer.toString(255, radix).length();
		int length = digits.length();
		if (length % digitsPerByte != 0) {
			throw new IllegalArgumentException("Length " + length + " is not a multiple of "
					+ digitsPerByte + " digits (radix " + radix + ")");
		}
		byte[] out = new byte[length / digitsPerByte];
		for (int i = 0; i < out.length; i++) {
			String group = digits.substring(i * digitsPerByte, (i + 1) * digitsPerByte);
			int value;
			try {
				value = Integer.parseInt(group, radix);
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException("Not a radix-" + radix + " number: \"" + group + "\"", e);
			}
			if (value < 0 || value > 255) {
				throw new IllegalArgumentException("Not a byte value: \"" + group + "\"");
			}
			out[i] = (byte) value;
		}
		return out;
	}
}
