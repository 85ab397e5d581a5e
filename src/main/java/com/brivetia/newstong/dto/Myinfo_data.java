/*
 * Pairs an int code and a message with a nested Data object holding an image address and an
 * introduction text.
 */
package com.brivetia.newstong.dto;

/** Returned by PassTong_Interface.getMyinfo() and getMyScrap(). */
public class Myinfo_data {
    /**
     * An int, so it reads 0 when never set, while message and data stay null.
     */
    private int code;
    private String message;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /** The data object of the response. */
    public static class Data {
        /**
         * Both fields are plain strings, null until set and returned exactly as stored.
         */
        private String img_ur;
        private String introduce;

        public String getImg_ur() {
            return img_ur;
        }

        public void setImg_ur(String img_ur) {
            this.img_ur = img_ur;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }
}
