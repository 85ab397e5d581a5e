/*
 * Contract pairing a message with a numeric error code, consumed by InternalException.
 */
package com.evmetix.alarmtong.AESException;

public interface IException {

	public String getMessage();
	public int getNumberCode();
}
