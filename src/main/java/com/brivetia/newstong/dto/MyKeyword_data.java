/*
 * Holds one keyword entry with genre text, a keyword, a type letter and an int id. Only gubun
 * starts non-empty, at "G", so a fresh instance reads as the genre kind until setGubun changes it.
 */
package com.brivetia.newstong.dto;

public class MyKeyword_data {
	
	/** 상위 장르*/
	String gnereName = "";
	
	/** 상위 장르 번호*/
	String gneregubun = "";
	
	/** Title */
	String KeyWord = "";
	
	/** G => 장르 ,C => 각사 */
	String gubun = "G";
	
	/** 각사 번호 */
	int id = 0;

	public String getGnereName() {
		return gnereName;
	}

	public void setGnereName(String gnereName) {
		this.gnereName = gnereName;
	}

	public String getGneregubun() {
		return gneregubun;
	}

	public void setGneregubun(String gneregubun) {
		this.gneregubun = gneregubun;
	}

	public String getKeyWord() {
		return KeyWord;
	}

	public void setKeyWord(String keyWord) {
		KeyWord = keyWord;
	}

	public String getGubun() {
		return gubun;
	}

	/**
	 * Any text is accepted here, not just G or C, and no check ties the value of gubun to whether
	 * id is set.
	 */
	public void setGubun(String gubun) {
		this.gubun = gubun;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

}
