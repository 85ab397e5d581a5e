/*
 * Has the same code, message and data shape as the other wallet models, with data holding only a
 * balance. No member does more than store or return its field.
 */
package com.brivetia.newstong.dto;

/** Returned by Wallet_PassTong_Interface.wallet_account_balance(). */
public class WalletBalanceModel {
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
        /**
         * Balance is a String, so it must be parsed before it is used as a number, and it is null
         * until set.
         */
        private String balance;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
