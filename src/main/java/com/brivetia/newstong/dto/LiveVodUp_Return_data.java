/*
 * Carries one URL string inside a nested Data object.
 */
package com.brivetia.newstong.dto;

/** Returned by PassTong_Interface.uploadVod(). */
public class LiveVodUp_Return_data {
    /**
     * Null until set; check getData() before calling getVodurl().
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /** The data object of the response. */
    public static class Data {
        private String vodurl;

        public String getVodurl() {
            return vodurl;
        }

        public void setVodurl(String vodurl) {
            this.vodurl = vodurl;
        }
    }
}
