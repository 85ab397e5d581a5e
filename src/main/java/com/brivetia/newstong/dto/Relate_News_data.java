/*
 * Pairs a news sequence string, ntSeq, with an AllianceSeq string. Both fields are public and
 * start null, so direct field writes skip the setters.
 */
package com.brivetia.newstong.dto;

public class Relate_News_data {

    public String ntSeq;
    public String AllianceSeq;


    public void setNtSeq(String ntSeq) {
        this.ntSeq = ntSeq;
    }

    public String getNtSeq() {
        return ntSeq;
    }

    public void setAllianceSeq(String AllianceSeq) {
        this.AllianceSeq = AllianceSeq;
    }

    public String getAllianceSeq() {
        return AllianceSeq;
    }
}
