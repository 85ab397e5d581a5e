/*
 * Describes one reply item, with its provider, UID, link, content, show flag, update and creation
 * times and comment count all kept as strings. It also holds a nested FROM object with its own
 * UID, NAME and PROVIDER_TYPE. Reply_data.RESULT carries a list of these items.
 */
package com.brivetia.newstong.dto;

public class Reply_list_data {

    String PROVIDER = "";
    String UID = "";
    String LINK = "";
    String CONTENT = "";
    /**
     * The flag stays text and is never turned into a boolean, so callers compare the string
     * themselves.
     */
    String SHOW_YN = "";
    /**
     * Both timestamps are raw strings. Nothing here parses or orders them, so sorting by time
     * needs the caller to parse them first.
     */
    String UPDATED_AT = "";
    String CREATED_AT = "";

    /**
     * Null until setFROM runs, so chained calls such as getFROM().getNAME() need a null check.
     */
    FROM FROM = null;

    /**
     * A string count: code that does arithmetic with it must parse it, and Integer.parseInt throws
     * on the empty default.
     */
    String COMMENT_COUNT = "";


    public String getPROVIDER() {
        return PROVIDER;
    }

    public void setPROVIDER(String PROVIDER) {
        this.PROVIDER = PROVIDER;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getLINK() {
        return LINK;
    }

    public void setLINK(String LINK) {
        this.LINK = LINK;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getSHOW_YN() {
        return SHOW_YN;
    }

    public void setSHOW_YN(String SHOW_YN) {
        this.SHOW_YN = SHOW_YN;
    }

    public String getUPDATED_AT() {
        return UPDATED_AT;
    }

    public void setUPDATED_AT(String UPDATED_AT) {
        this.UPDATED_AT = UPDATED_AT;
    }

    public String getCREATED_AT() {
        return CREATED_AT;
    }

    public void setCREATED_AT(String CREATED_AT) {
        this.CREATED_AT = CREATED_AT;
    }

    public String getCOMMENT_COUNT() {
        return COMMENT_COUNT;
    }

    public void setCOMMENT_COUNT(String COMMENT_COUNT) {
        this.COMMENT_COUNT = COMMENT_COUNT;
    }

    public FROM getFROM() {
        return FROM;
    }

    public void setFROM(FROM FROM) {
        this.FROM = FROM;
    }

    /**
     * An inner, non-static class. Its UID is separate from the outer item's UID field.
     */
    public class FROM {
        String UID = "";
        String NAME = "";
        String PROVIDER_TYPE = "";

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getPROVIDER_TYPE() {
            return PROVIDER_TYPE;
        }

        public void setPROVIDER_TYPE(String PROVIDER_TYPE) {
            this.PROVIDER_TYPE = PROVIDER_TYPE;
        }
    }
}
