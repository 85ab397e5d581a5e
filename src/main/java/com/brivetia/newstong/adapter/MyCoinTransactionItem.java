/*
 * Mutable holder for one transaction row: four strings, each set through its setter and read back
 * through its getter. Nothing is checked, so a field stays null until it is set and callers must
 * be ready for that.
 */
package com.brivetia.newstong.adapter;

/**
 * One wallet transaction row of MyCoinTransactionAdapter; to_addr tells sent from received.
 */
public class MyCoinTransactionItem {

    private String date;
    private String contents;
    private String coins;
    private String to_addr;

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

    public String getTo_addr() {
        return to_addr;
    }

    public void setTo_addr(String to_addr) {
        this.to_addr = to_addr;
    }
}
