/*
 * Holds one wallet response whose data is a single object with balance, is_service and my_price,
 * all strings. The class has no logic. Each setter stores its argument and each getter returns it,
 * so anything never set reads null.
 */
package com.brivetia.newstong.dto;

/** Returned by Wallet_PassTong_Interface.usable_ttcoin_list(). */
public class WalletMyTTCoinModel {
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
        private String balance;
        private String is_service;
        /**
         * My_price is text like balance, so comparing or summing prices means parsing it first,
         * which fails while it is null.
         */
        private String my_price;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getIs_service() {
            return is_service;
        }

        public void setIs_service(String is_service) {
            this.is_service = is_service;
        }

        public String getMy_price() {
            return my_price;
        }

        public void setMy_price(String my_price) {
            this.my_price = my_price;
        }
    }
}
