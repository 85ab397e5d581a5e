/*
 * Carries three strings, result, message and value, each null until set.
 */
package com.brivetia.newstong.dto;

/** Returned by the OneLogin_Interface call_OneID_* calls (ReCallNumb, checkID, ResetRequestpw, ResetRegisterpw, Resetpw, ChangeMember, Delete). */
public class OneLogin_ValueModel {
    private String result;
    private String message;
    /**
     * Typed only as String, so any number or structure it holds must be parsed by the reader.
     */
    private String value;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
