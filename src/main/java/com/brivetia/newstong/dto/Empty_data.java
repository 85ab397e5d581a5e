package com.brivetia.newstong.dto;

/** Returned by PassTong_Interface sendNewsSettings, deleteLiveRoom, sendLiveRoomInfo, allianceinfonewsDel, deleteFeedNews and getUserinfoAddress. */
public class Empty_data {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
