/*
 * Holds a transaction-history response in three levels: the top object with code and message, data
 * holding tx_list, and one Transaction per list entry. Nothing is computed. The list is kept as
 * given, so edits made through getTx_list() change this object.
 */
package com.brivetia.newstong.dto;

import java.util.ArrayList;

/** Returned by Wallet_PassTong_Interface tx_list() and recent_tx_list(). */
public class WalletTransactionModel {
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
         * Tx_list is null, not empty, until set, so iterating getData().getTx_list() needs a null
         * check.
         */
        private ArrayList<Transaction> tx_list;

        public ArrayList<Transaction> getTx_list() {
            return tx_list;
        }

        public void setTx_list(ArrayList<Transaction> tx_list) {
            this.tx_list = tx_list;
        }

        /** One entry of tx_list. */
        public static class Transaction {
            /**
             * Amount is text, so it must be parsed before any totals are computed.
             */
            private String amount;
            /**
             * This field is a primitive long, so an unset time reads 0 rather than null, while the
             * other three fields are Strings and read null.
             */
            private long create_time_timestamp;
            private String to_addr;
            private String trx_id;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public long getCreate_time_timestamp() {
                return create_time_timestamp;
            }

            public void setCreate_time_timestamp(long create_time_timestamp) {
                this.create_time_timestamp = create_time_timestamp;
            }

            public String getTo_addr() {
                return to_addr;
            }

            public void setTo_addr(String to_addr) {
                this.to_addr = to_addr;
            }

            public String getTrx_id() {
                return trx_id;
            }

            public void setTrx_id(String trx_id) {
                this.trx_id = trx_id;
            }
        }
    }
}
