/*
 * Carries four strings, a result, a message, a user key and a membership value, each null until
 * set and read back exactly as stored.
 */
package com.brivetia.newstong.dto;

/** Returned by the PassTong_Interface OneID calls (getOneID_check, getOneID_LodeKey, getOneID_SaveKey, getOneID_Out as lists; getReset_NewsTongPW singly). */
public class OneLogin_NewsModel {
    /**
     * Text rather than a boolean or number, so callers compare its content to judge the outcome.
     */
    private String result;
    private String message;
    private String userkey;
    private String newstong_member;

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

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }

    public String getNewstong_member() {
        return newstong_member;
    }

    public void setNewstong_member(String newstong_member) {
        this.newstong_member = newstong_member;
    }
}
