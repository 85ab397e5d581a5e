/*
 * Wraps the settings payload in one nested Data object holding gender, birth year and genre, all
 * as strings.
 */
package com.brivetia.newstong.dto;

/** Returned by PassTong_Interface.getNewsSettings(). */
public class Feed_Return_data {
    /**
     * Null until set, so callers must check getData() before reading its fields.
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
        private String gender;
        /**
         * Kept as text rather than a number; callers that need arithmetic parse it themselves.
         */
        private String birthyear;
        private String genre;

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthyear() {
            return birthyear;
        }

        public void setBirthyear(String birthyear) {
            this.birthyear = birthyear;
        }

        public String getGenre() {
            return genre;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }
    }
}
