/*
 * Holds six String fields for one briefing entry, all starting as empty text, each with a getter
 * and setter that store and return the value unchanged. None of the date or time text is parsed
 * here.
 */
package com.brivetia.newstong.dto;

public class Briefing_More_data {
	String AllianceSeq = "";
	String Seq = "";
	String Title = "";
	String PubDateTime = "";
	String weekdays = "";
	String BriefingTime = "";
	
	public String getAllianceSeq() {
		return AllianceSeq;
	}
	/**
	 * Capitalised fields such as AllianceSeq are assigned without this, because the parameter name
	 * differs from the field only in case.
	 */
	public void setAllianceSeq(String allianceSeq) {
		AllianceSeq = allianceSeq;
	}
	public String getSeq() {
		return Seq;
	}
	public void setSeq(String seq) {
		Seq = seq;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getPubDateTime() {
		return PubDateTime;
	}
	public void setPubDateTime(String pubDateTime) {
		PubDateTime = pubDateTime;
	}
	public String getWeekdays() {
		return weekdays;
	}
	public void setWeekdays(String weekdays) {
		this.weekdays = weekdays;
	}
	public String getBriefingTime() {
		return BriefingTime;
	}
	public void setBriefingTime(String briefingTime) {
		BriefingTime = briefingTime;
	}

}
