/*
 * Holds only a message string, which stays null until set.
 */
package com.brivetia.newstong.dto;

/** Returned by PassTong_Interface.getNewsCafeLive(). */
public class NewsCafeLive_data {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
