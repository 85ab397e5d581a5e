/*
 * Lists SHA1 signing error results, following the AES enum's pattern but offsetting each number by
 * the SHA1 range start from ErrorCodeRange.
 */
package com.evmetix.alarmtong.AESException;

/**
 * SHA1签名结果定义
 */
public enum SHA1Exception implements IException {

	GETHASH_FAIL(1),INVALID_TIME(2),INVALID_VALUE(3);

	private int code;

	SHA1Exception(int code){
		this.code = ErrorCodeRange.SHA1Exception.getStart() + code;
		// A code beyond the range end throws during enum initialisation, so the class fails to
		// load.
		if(this.code > ErrorCodeRange.SHA1Exception.getEnd()){
			throw new IllegalArgumentException("Duplicate Error Code"+"(Range start:"+ErrorCodeRange.SHA1Exception.getStart()+",end:"+ErrorCodeRange.SHA1Exception.getEnd()+")");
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
