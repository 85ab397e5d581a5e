/*
 * Checked exception built from any IException, copying its numeric code and message at
 * construction; the message can be replaced later.
 */
package com.evmetix.alarmtong.AESException;

/**
 * AES类内部异常定义
 */
public class InternalException extends Exception {
	private static final long serialVersionUID = 1L;
	private int errorCode;
	private String errorMessage;

	public InternalException(IException ex){
		this.errorCode = ex.getNumberCode();
		this.errorMessage = ex.getMessage();
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getMessage(){
		return this.errorMessage;
	}

	/**
	 * Renders as the code and message joined by a semicolon, in the form code;message.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append(errorCode).append(";").append(errorMessage);
		return sb.toString();
	}

	public void setMessage(String message) {
		this.errorMessage = message;
	}
}
