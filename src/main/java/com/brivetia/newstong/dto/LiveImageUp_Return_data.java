/*
 * Carries one file name string inside a nested Data object.
 */
package com.brivetia.newstong.dto;

/** Returned by PassTong_Interface.uploadImagelive(). */
public class LiveImageUp_Return_data {
    /**
     * Null until set; check getData() before calling getFilename().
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
        private String filename;

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }
    }
}
