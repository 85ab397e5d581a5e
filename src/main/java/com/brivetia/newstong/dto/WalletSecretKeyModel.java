/*
 * Wraps a wallet response whose data object holds the single string skey. The getters and setters
 * only store and return values, so getData() returns null until setData() is called, and getSkey()
 * behaves the same way.
 */
package com.brivetia.newstong.dto;

/** Returned by Wallet_PassTong_Interface.getSecretKey(). */
public class WalletSecretKeyModel {
    private String code;
    private String message;
    private Data data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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
        private String skey;

        public String getSkey() {
            return skey;
        }

        public void setSkey(String skey) {
            this.skey = skey;
        }
    }
}
