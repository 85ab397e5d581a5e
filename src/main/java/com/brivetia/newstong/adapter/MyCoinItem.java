package com.brivetia.newstong.adapter;

/**
 * One row of MyCoinAdapter: the date, a description, the coin amount text and the coin's type.
 */
public class MyCoinItem {

    private String date;
    private String contents;
    private String coins;
    private String coinType;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }
}
