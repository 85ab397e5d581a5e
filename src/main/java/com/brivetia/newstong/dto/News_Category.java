/*
 * Describes one desk entry with text fields, two int type fields, a click flag and an optional
 * list of inner Categories pairs. The Categories list starts as null rather than empty, so callers
 * must check it before iterating. getAlliType and getIsMyFeed replace a stored null with empty
 * text and write that back to the field.
 */
package com.brivetia.newstong.dto;

import java.util.ArrayList;

public class News_Category {
	
	String DeskId = "";
	String DeskName = "";
	String DeskIcon = "";
	String IsMyPage = "";
	String IsKeywordNews = "";
	String AlliType = "";
	String IsMyFeed = "";
	
	int ViewType = 0;
	
	int NaviType = 0;
	
	boolean Click_On = false;
	
	/**
	 * Null until setCategories is called; getCategories returns null in that state, and otherwise
	 * returns the very list that was passed in.
	 */
	ArrayList<Categories> Categories = null;

	public String getDeskId() {
		return DeskId;
	}

	public void setDeskId(String deskId) {
		DeskId = deskId;
	}

	public String getDeskName() {
		return DeskName;
	}

	public void setDeskName(String deskName) {
		DeskName = deskName;
	}

	public String getDeskIcon() {
		return DeskIcon;
	}

	public void setDeskIcon(String deskIcon) {
		DeskIcon = deskIcon;
	}

	public String getIsMyPage() {
		return IsMyPage;
	}

	public void setIsMyPage(String isMyPage) {
		IsMyPage = isMyPage;
	}

	public String getIsKeywordNews() {
		return IsKeywordNews;
	}

	public void setIsKeywordNews(String isKeywordNews) {
		IsKeywordNews = isKeywordNews;
	}

	public String getAlliType() {
		
		// A read can change state here: a null passed to setAlliType becomes empty text the first
		// time it is read.
		if(AlliType == null){
			AlliType = "";
		}
		
		return AlliType;
	}
	
	public void setIsMyFeed(String isMyFeed) {
		IsMyFeed = isMyFeed;
	}

	public String getIsMyFeed() {
		
		if(IsMyFeed == null){
			IsMyFeed = "";
		}
		
		return IsMyFeed;
	}

	public void setAlliType(String alliType) {
		AlliType = alliType;
	}

	/**
	 * The field and the inner class share the name Categories; Java reads it as the type inside
	 * the angle brackets and as the field everywhere else.
	 */
	public ArrayList<Categories> getCategories() {
		return Categories;
	}

	public void setCategories(ArrayList<Categories> categories) {
		Categories = categories;
	}

	public int getViewType() {
		return ViewType;
	}

	public void setViewType(int viewType) {
		ViewType = viewType;
	}

	public int getNaviType() {
		return NaviType;
	}

	public void setNaviType(int naviType) {
		NaviType = naviType;
	}
	
	/**
	 * Categories is a non-static inner class, so each instance needs an enclosing News_Category to
	 * be created, for example outer.new Categories().
	 */
	public class Categories{
		
		String Cate = "";
		
		public String getCate() {
			return Cate;
		}

		public void setCate(String cate) {
			Cate = cate;
		}

		String CateName = "";

		public String getCateName() {
			return CateName;
		}

		public void setCateName(String cateName) {
			CateName = cateName;
		}
		
	}

	public boolean isClick_On() {
		return Click_On;
	}

	public void setClick_On(boolean click_On) {
		Click_On = click_On;
	}

	
}
