/*
 * Carries four push-setting strings (psokbo, pkeyword, pbook, pletter), each read and written
 * through a plain getter and setter.
 */
package com.brivetia.newstong.dto;

public class PushInfoData {
    /**
     * All four start as empty strings rather than null, so a getter returns null only if a setter
     * was given null.
     */
    String psokbo = "";
    String pkeyword = "";
    String pbook = "";
    String pletter = "";

    public String getPkeyword() {
        return pkeyword;
    }

    public void setPkeyword(String pkeyword) {
        this.pkeyword = pkeyword;
    }

    public String getPsokbo() {
        return psokbo;
    }

    public void setPsokbo(String psokbo) {
        this.psokbo = psokbo;
    }

    public String getPbook() {
        return pbook;
    }

    public void setPbook(String pbook) {
        this.pbook = pbook;
    }

    public String getPletter() {
        return pletter;
    }

    public void setPletter(String pletter) {
        this.pletter = pletter;
    }
}
