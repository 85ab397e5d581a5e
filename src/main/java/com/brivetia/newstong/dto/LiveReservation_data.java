package com.brivetia.newstong.dto;

/** Returned by PassTong_Interface sendLiveReservation() and sendVodReservation(). */
public class LiveReservation_data {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
