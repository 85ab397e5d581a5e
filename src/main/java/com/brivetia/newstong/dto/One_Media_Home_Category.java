/*
 * Pairs two strings, Cate and CateName, behind plain getters and setters; both read "" until set.
 */
package com.brivetia.newstong.dto;

public class One_Media_Home_Category {
	String Cate = "";
	String CateName = "";
	
	public String getCate(){
		return this.Cate;
	}
	public void setCate(String cate){
		this.Cate = cate;
	}
	public String getCateName(){
		return this.CateName;
	}
	public void setCateName(String name){
		this.CateName = name;
	}
}
