/*
 * Serves as one flat model for several kinds of research responses: status fields (code, result,
 * message), a user profile (name, thumbnail, user key), survey listing fields (seq, title,
 * subtitle, category, dates, coins, time, humans, gubun, completed, survayStatus), question fields
 * (qtype, subject, subjectSeq, multianswer, question, qseq), result fields male, female and _10s
 * through _60s, and a list of Answer entries. Every scalar is a String with no conversion, so a
 * field that a response lacks stays null, and readers must null-check and parse numbers
 * themselves.
 */
package com.brivetia.newstong.dto;

import java.util.ArrayList;

/** Returned by Research_Interface getResearch_PreferenceList, getResearch_Profile, getCheck_OneID and getloginOneId, and read by the research screens from getResearch_MainList, getResearch_SurveyList, getResearch_Result and getResearch_SendSimpleOneSurvey. */
public class Research_MainModel {
    /**
     * A String here, unlike the int code of the other response classes, so compare it as text.
     */
    private String code;
    private String result;
    private String message;
    private String name;
    private String profileimgthumb;
    private String userkey;
    /**
     * Text as well; numeric comparison needs parsing, and it is null when the response carries no
     * seq.
     */
    private String seq;
    private String title;
    private String subtitle;
    private String category;
    /**
     * Start and end dates are raw strings; no parsing or ordering check happens here.
     */
    private String startdate;
    private String enddate;
    /**
     * coins, time and humans are strings; a coins value of "100" must be parsed before any
     * arithmetic, and Integer.parseInt on null or non-digit text throws NumberFormatException.
     */
    private String coins;
    private String time;
    private String humans;
    private String gubun;
    private String completed;
    private String survayStatus;
    private String qtype;
    private String subject;
    private String subjectSeq;
    /**
     * Text, not a boolean; callers decide by comparing its content.
     */
    private String multianswer;
    private String question;
    private String qseq;
    /**
     * male, female and the six _10s to _60s fields are eight separate strings; nothing here sums,
     * checks or converts them.
     */
    private String male;
    private String female;
    /**
     * A Java identifier cannot start with a digit, hence the leading underscore, which the
     * accessors keep, as in get_10s.
     */
    private String _10s;
    private String _20s;
    private String _30s;
    private String _40s;
    private String _50s;
    private String _60s;
    /**
     * Null when absent; getAnswerList returns this stored list itself, so changes made through it
     * alter this object.
     */
    private ArrayList<Answer> answerList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfileimgthumb() {
        return profileimgthumb;
    }

    public void setProfileimgthumb(String profileimgthumb) {
        this.profileimgthumb = profileimgthumb;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHumans() {
        return humans;
    }

    public void setHumans(String humans) {
        this.humans = humans;
    }

    public String getGubun() {
        return gubun;
    }

    public void setGubun(String gubun) {
        this.gubun = gubun;
    }

    public String getCompleted() {
        return completed;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    public String getSurvayStatus() {
        return survayStatus;
    }

    public void setSurvayStatus(String survayStatus) {
        this.survayStatus = survayStatus;
    }

    public String getQtype() {
        return qtype;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSubjectSeq() {
        return subjectSeq;
    }

    public void setSubjectSeq(String subjectSeq) {
        this.subjectSeq = subjectSeq;
    }

    public String getMultianswer() {
        return multianswer;
    }

    public void setMultianswer(String multianswer) {
        this.multianswer = multianswer;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQseq() {
        return qseq;
    }

    public void setQseq(String qseq) {
        this.qseq = qseq;
    }

    public String getMale() {
        return male;
    }

    public void setMale(String male) {
        this.male = male;
    }

    public String getFemale() {
        return female;
    }

    public void setFemale(String female) {
        this.female = female;
    }

    public String get_10s() {
        return _10s;
    }

    public void set_10s(String _10s) {
        this._10s = _10s;
    }

    public String get_20s() {
        return _20s;
    }

    public void set_20s(String _20s) {
        this._20s = _20s;
    }

    public String get_30s() {
        return _30s;
    }

    public void set_30s(String _30s) {
        this._30s = _30s;
    }

    public String get_40s() {
        return _40s;
    }

    public void set_40s(String _40s) {
        this._40s = _40s;
    }

    public String get_50s() {
        return _50s;
    }

    public void set_50s(String _50s) {
        this._50s = _50s;
    }

    public String get_60s() {
        return _60s;
    }

    public void set_60s(String _60s) {
        this._60s = _60s;
    }

    public ArrayList<Answer> getAnswerList() {
        return answerList;
    }

    /**
     * Stores the given reference as is; later changes to the caller's list show through
     * getAnswerList.
     */
    public void setAnswerList(ArrayList<Answer> answerList) {
        this.answerList = answerList;
    }

    /** One entry of answerList. */
    public static class Answer {
        /**
         * Every field of an answer is a String, null until set.
         */
        private String aseq;
        private String answer;
        private String qanswer;
        /**
         * per and answercnt arrive as text; a per of "42.5" needs Double.parseDouble before
         * arithmetic, and a null value makes that call throw.
         */
        private String per;
        private String answercnt;

        public String getAseq() {
            return aseq;
        }

        public void setAseq(String aseq) {
            this.aseq = aseq;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getQanswer() {
            return qanswer;
        }

        public void setQanswer(String qanswer) {
            this.qanswer = qanswer;
        }

        public String getPer() {
            return per;
        }

        public void setPer(String per) {
            this.per = per;
        }

        public String getAnswercnt() {
            return answercnt;
        }

        public void setAnswercnt(String answercnt) {
            this.answercnt = answercnt;
        }
    }
}
