package com.brivetia.newstong.adapter;

/**
 * One row of MyCoinAdapter: the date, a description and the coin amount text.
 */
public class MyCoinItem {

    private String date;
    private String contents;
    private String coins;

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
}
