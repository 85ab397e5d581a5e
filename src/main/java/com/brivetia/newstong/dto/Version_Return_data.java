/*
 * Holds a version-check response in three nested levels: the top object carries code and message,
 * data holds an Android entry, and that entry holds version and force_update. No member has logic.
 * Each getter returns what its setter last stored, so a field never set reads null, or 0 for code.
 */
package com.brivetia.newstong.dto;

/** Returned by PassTong_Interface.getVersion(). */
public class Version_Return_data {
    /**
     * Code is an int here, unlike the String code of the wallet models, so it is compared as a
     * number rather than with equals().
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
         * Android is null until set, so a chain like getData().getAndroid().getVersion() throws
         * NullPointerException when either level is missing.
         */
        private Android android;

        public Android getAndroid() {
            return android;
        }

        public void setAndroid(Android android) {
            this.android = android;
        }

        /** The android entry of data. */
        public static class Android {
            private String version;
            /**
             * Force_update is a String, not a boolean, so a forced-update flag can only be read by
             * comparing text.
             */
            private String force_update;

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getForce_update() {
                return force_update;
            }

            public void setForce_update(String force_update) {
                this.force_update = force_update;
            }
        }
    }
}
