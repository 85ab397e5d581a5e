/*
 * Carries only a status code and message, with no data, for several article and writer calls. Code
 * is an int compared as a number, and message stays null until set.
 */
package com.brivetia.newstong.dto;

/** Returned by PassTong_Interface setAdd_Writers, setCheck_Id_Nick, deleteArticle, deleteScrap and viewArticle. */
public class WriterReturn_data {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
