/*
 * Groups a briefing's text fields with a list of News_data items. Six String fields start as empty
 * text, and the list starts as a new empty ArrayList, so getNewslist returns a non-null list
 * unless setNewslist is given null.
 */
package com.brivetia.newstong.dto;

import java.util.ArrayList;

public class Briefing_List_data {
	
	String seq = "";
	String Subject = "";
	String BriefingDay = "";
	String weekdays = "";
	String BriefingTime = "";
	String SubTitle = "";
	
	
	ArrayList<News_data> newslist = new ArrayList<News_data>();
	
	public String getSeq() {
		return seq;
	}
	public void setSeq(String seq) {
		this.seq = seq;
	}
	public String getSubject() {
		return Subject;
	}
	public void setSubject(String subject) {
		Subject = subject;
	}
	public String getBriefingDay() {
		return BriefingDay;
	}
	public void setBriefingDay(String briefingDay) {
		BriefingDay = briefingDay;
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
	public ArrayList<News_data> getNewslist() {
		return newslist;
	}
	/**
	 * Stores the caller's list object itself rather than a copy, and getNewslist returns that same
	 * live list, so a change made through either reference shows up in both.
	 */
	public void setNewslist(ArrayList<News_data> newslist) {
		this.newslist = newslist;
	}
	public String getSubTitle() {
		return SubTitle;
	}
	public void setSubTitle(String subTitle) {
		SubTitle = subTitle;
	}

}
