/*
 * Holds only an int result code, which reads 0 when never set.
 */
package com.brivetia.newstong.dto;

/** Returned by PassTong_Interface.getUserInfo(). */
public class Login_data {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
