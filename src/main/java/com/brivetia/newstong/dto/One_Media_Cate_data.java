/*
 * Holds a title, a count and a view-type number behind plain getters and setters; a new instance
 * starts with "", 0 and 0.
 */
package com.brivetia.newstong.dto;

public class One_Media_Cate_data {
	String Title			= "";
	int Count				= 0;
	int ViewType			= 0;

	public String getTitle() {
		return Title;
	}
	public void setTitle(String title){
		this.Title = title;
	}
	public int getCount() {
		return Count;
	}
	public void setCount(int count){
		this.Count = count;
	}
	public int getViewType() {
		return ViewType;
	}
	public void setViewType(int viewtype){
		this.ViewType = viewtype;
	}
}
