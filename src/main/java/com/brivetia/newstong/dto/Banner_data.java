/*
 * Carries one banner record: two int fields starting at 0 and six String fields starting as empty
 * text, each read and written through a plain getter and setter. The fields have package access,
 * so other code in this package can also set them directly without the setters.
 */
package com.brivetia.newstong.dto;

public class Banner_data {
	
	String company_code = "";
	
	String userid = "";
	
	int seq = 0;
	
	String image_url = "";
	
	/**뉴스 링크*/
	String OutLink = "";
	
	int Mcnt = 0;
	
	/**이미지 숨기기*/
	String IHidden = "";
	
	String AHidden = "";

	public String getCompany_code() {
		return company_code;
	}

	public void setCompany_code(String company_code) {
		this.company_code = company_code;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getImage_url() {
		return image_url;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public String getOutLink() {
		return OutLink;
	}

	/**
	 * The parameter differs from the field only in letter case, so this bare assignment targets
	 * the field and needs no this prefix.
	 */
	public void setOutLink(String outLink) {
		OutLink = outLink;
	}

	public int getMcnt() {
		return Mcnt;
	}

	public void setMcnt(int mcnt) {
		Mcnt = mcnt;
	}

	public String getIHidden() {
		return IHidden;
	}

	public void setIHidden(String iHidden) {
		IHidden = iHidden;
	}

	public String getAHidden() {
		return AHidden;
	}

	public void setAHidden(String aHidden) {
		AHidden = aHidden;
	}

	
}
