package com.brivetia.newstong.dto;

/** One TongTong user entry; PassTong_Interface.getTongtongUserkey() returns a list of these. */
public class TongtongInfo_data {
    private String userkey;
    private String from;

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
