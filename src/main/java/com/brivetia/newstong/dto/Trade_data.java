/*
 * Records one trade entry: transaction id, amount, registration date, news sequence, aseq, title,
 * sendgubun and image URL. Every field is a string that starts empty and is reached through an
 * underscore-style getter and setter.
 */
package com.brivetia.newstong.dto;

public class Trade_data {
    String tx_id = "";
    /**
     * Held as text, so any sum or comparison needs the caller to parse it first.
     */
    String amount = "";
    String regidate = "";

    String newsSeq = "";
    String aseq = "";
    String nt_title = "";
    String sendgubun = "";
    String img_url = "";

    public String get_Tx_id() {
        return tx_id;
    }

    public void set_Tx_id(String tx_id) {
        this.tx_id = tx_id;
    }

    public String get_amount() {
        return amount;
    }

    public void set_amount(String amount) {
        this.amount = amount;
    }

    public String get_regidate() {
        return regidate;
    }

    public void set_regidate(String regidate) {
        this.regidate = regidate;
    }

    public String get_newsSeq() {
        return newsSeq;
    }

    public void set_newsSeq(String newsSeq) {
        this.newsSeq = newsSeq;
    }


    /**
     * This getter and setter read and write the field aseq, even though their names say
     * AllianceSeq.
     */
    public String get_AllianceSeq() {
        return aseq;
    }

    public void set_AllianceSeq(String aseq) {
        this.aseq = aseq;
    }

    public String get_nt_title() {
        return nt_title;
    }

    public void set_nt_title(String nt_title) {
        this.nt_title = nt_title;
    }

    public String get_sendgubun() {
        return sendgubun;
    }

    public void set_sendgubun(String sendgubun) {
        this.sendgubun = sendgubun;
    }

    public String get_img_url() {
        return img_url;
    }

    public void set_img_url(String img_url) {
        this.img_url = img_url;
    }
}
