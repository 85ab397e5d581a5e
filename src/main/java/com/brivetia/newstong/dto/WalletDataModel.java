/*
 * Wraps a wallet response whose data is a list rather than one object. Each Data entry holds seven
 * coin and transfer values as strings. Nothing initialises the fields, so each one that is never
 * set stays null, and the accessors only store and return them.
 */
package com.brivetia.newstong.dto;

import java.util.ArrayList;

/** Returned by Wallet_PassTong_Interface usable_coin_list() and wallet_transfer_to_address(). */
public class WalletDataModel {
    private String code;
    private String message;
    /**
     * Data is typed as ArrayList, not List, so setData needs an ArrayList. The getter returns the
     * stored list itself, so edits made through getData() change this model.
     */
    private ArrayList<Data> data;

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

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /** One entry of data. */
    public static class Data {
        private String balance;
        private String coin_price;
        /**
         * Is_service is a String, so whatever marks a coin as in service is compared as text, not
         * tested as a boolean.
         */
        private String is_service;
        private String symbol;
        private String tx_id;
        private String fee;
        /**
         * Send_timestamp is text, unlike the long create_time_timestamp in WalletTransactionModel,
         * so it has to be parsed before any time arithmetic.
         */
        private String send_timestamp;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCoin_price() {
            return coin_price;
        }

        public void setCoin_price(String coin_price) {
            this.coin_price = coin_price;
        }

        public String getIs_service() {
            return is_service;
        }

        public void setIs_service(String is_service) {
            this.is_service = is_service;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getTx_id() {
            return tx_id;
        }

        public void setTx_id(String tx_id) {
            this.tx_id = tx_id;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getSend_timestamp() {
            return send_timestamp;
        }

        public void setSend_timestamp(String send_timestamp) {
            this.send_timestamp = send_timestamp;
        }
    }
}
