/*
 * Plain holder for four push-setting strings. Each starts as an empty string, so the getters
 * return "" rather than null until a setter is called. The values are exposed through getter and
 * setter pairs with no checking or conversion.
 */
package com.brivetia.newstong.dto;

public class PushInfo_data {
    String psokbo="";
    String pkeyword="";
    String plive="";
    String pbook="";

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
    public String getPlive() {
        return plive;
    }
    public void setPlive(String plive) {
        this.plive = plive;
    }
    public String getPbook() {
        return pbook;
    }
    public void setPbook(String pbook) {
        this.pbook = pbook;
    }



}
