/*
 * Describes one notice by sequence number, title and publish time, plus a clicked flag kept only
 * in memory.
 */
package com.brivetia.newstong.dto;

/** One notice; PassTong_Interface.getNotice() returns a list of these, and setPush() and getNewsBookInfo() return one. */
public class Notice_data {
    private int seq;
    private String title;
    /**
     * Kept as a raw string; callers format or parse it.
     */
    private String pubDateTime;
    /**
     * transient, so serializers that honor the modifier leave it out; it starts false and changes
     * only through setClicked.
     */
    private transient boolean clicked;

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPubDateTime() {
        return pubDateTime;
    }

    public void setPubDateTime(String pubDateTime) {
        this.pubDateTime = pubDateTime;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
