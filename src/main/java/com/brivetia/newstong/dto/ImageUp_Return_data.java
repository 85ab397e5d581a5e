/*
 * Holds only an int result code for an upload; it reads 0 when never set.
 */
package com.brivetia.newstong.dto;

/** Returned by PassTong_Interface.uploadImage(). */
public class ImageUp_Return_data {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
