/*
 * Models a reply response envelope: an integer CODE, a MESSAGE string and a nested RESULT. RESULT
 * holds UID, NAME and IS_ADMIN strings, a SUMMARY with TOTAL_COUNT, and the list of
 * Reply_list_data items. RESULT and SUMMARY are inner, non-static classes, so building one by hand
 * needs an enclosing instance, e.g. reply.new RESULT().
 */
package com.brivetia.newstong.dto;

import java.util.ArrayList;

public class Reply_data {

    int CODE = 0;
    String MESSAGE = "";
    /**
     * Stays null until setDATA runs, so getDATA().getDATA() throws a NullPointerException on an
     * unfilled envelope.
     */
    RESULT DATA = null;

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public RESULT getDATA() {
        return DATA;
    }

    public void setDATA(RESULT DATA) {
        this.DATA = DATA;
    }

    public class RESULT {
        String UID = "";
        String NAME = "";
        String IS_ADMIN = "";

        /**
         * The field has the same name as its type. Inside RESULT, the name SUMMARY still resolves
         * to the type where a type is expected.
         */
        SUMMARY SUMMARY = null;
        ArrayList<Reply_list_data> DATA = null;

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

        public String getIS_ADMIN() {
            return IS_ADMIN;
        }

        public void setIS_ADMIN(String IS_ADMIN) {
            this.IS_ADMIN = IS_ADMIN;
        }

        public SUMMARY getSUMMARY() {
            return SUMMARY;
        }

        public void setSUMMARY(SUMMARY SUMMARY) {
            this.SUMMARY = SUMMARY;
        }

        public ArrayList<Reply_list_data> getDATA() {
            return DATA;
        }

        public void setDATA(ArrayList<Reply_list_data> DATA) {
            this.DATA = DATA;
        }

        public class SUMMARY {
            /**
             * Kept apart from the DATA list, so nothing here ties it to that list's size.
             */
            int TOTAL_COUNT = 0;

            public int getTOTAL_COUNT() {
                return TOTAL_COUNT;
            }

            public void setTOTAL_COUNT(int TOTAL_COUNT) {
                this.TOTAL_COUNT = TOTAL_COUNT;
            }
        }
    }
}
