/*
 * Lists AES error results; each constant's number is offset by the AES range start from
 * ErrorCodeRange, and its message is its constant name.
 */
package com.evmetix.alarmtong.AESException;

/**
 * AES加解密结果定义
 */
public enum AESException implements IException {

	ENCRYPT_FAIL(1),DECRYPT_FAIL(2),MAKEKEY_FAIL(3),MAKEIV_FAIL(4),INVALID_TIME(5),INVALID_VALUE(6);

	private int code;

	AESException(int code) {
		this.code = ErrorCodeRange.AESException.getStart() + code;
		// An offset past the range end throws while the enum initialises, so the class cannot
		// load.
		if(this.code > ErrorCodeRange.AESException.getEnd()){
			throw new IllegalArgumentException("Duplicate Error Code"+"(Range start:"+ErrorCodeRange.AESException.getStart()+",end:"+ErrorCodeRange.AESException.getEnd()+")");
		}
	}

	@Override
	public String getMessage() {
		return this.name();
	}

	@Override
	public int getNumberCode() {
		return code;
	}
}
