/*
 * Carries a wallet response whose data gives an address and a balance, both as strings. The
 * getters and setters only store and return fields, so anything never set stays null.
 */
package com.brivetia.newstong.dto;

/** Returned by Wallet_PassTong_Interface.wallet_get_address() and Research_Interface.getResearch_BeforeGive(). */
public class WalletAddressModel {
    /**
     * Code is a String, so success checks use equals(), and a null code fails them unless the
     * constant is on the left.
     */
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
        private String addr;
        /**
         * Balance is kept as text, so any arithmetic has to parse it first, and parsing fails on
         * null.
         */
        private String balance;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
