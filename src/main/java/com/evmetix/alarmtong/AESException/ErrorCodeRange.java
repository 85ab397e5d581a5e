package com.evmetix.alarmtong.AESException;

/**
 * The block of numeric error codes each error enum may use: an enum's codes are its range start
 * plus an offset, and must not pass its range end.
 */
public enum ErrorCodeRange {

	/** Codes of SHA1Exception: 6 to 8 in use (GETHASH_FAIL 6, INVALID_TIME 7, INVALID_VALUE 8). */
	SHA1Exception(5, 9),
	/** Codes of AESException: 11 to 16 in use (ENCRYPT_FAIL 11 ... INVALID_VALUE 16). */
	AESException(10, 29);

	private final int start;
	private final int end;

	ErrorCodeRange(int start, int end) {
		this.start = start;
		this.end = end;
	}

	/** The base the enum's offsets are added to; the code start + 0 itself is not used. */
	public int getStart() {
		return start;
	}

	/** The highest code the enum may reach. */
	public int getEnd() {
		return end;
	}
}
