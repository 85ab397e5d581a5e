/*
 * Holds one media-list entry: seq, newscnt and ViewType are ints starting at 0, and seven String
 * fields start as empty text. Every accessor passes its value through unchanged except
 * getAlliType, which replaces a null with empty text.
 */
package com.brivetia.newstong.dto;

public class MediaList_data {
	
	int seq = 0;
	
	/**회사명*/
	String allince = "";
	
	/**회사 설명*/
	String intro = "";
	
	String userid = "";
	
	/**회사 메인 이미지*/
	String Imgs = "";
	
	String Subscription = "";
	
	String fllowerBlock = "";
	
	int newscnt = 0;
	
	String AlliType = "";
	
	int ViewType = 0;

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getAlliType() {
		// setAlliType accepts null, so this check turns it into empty text and writes that back to
		// the field; a read can therefore change the object's state. The other String getters here
		// return null unchanged if it was set.
		if(AlliType == null){
			AlliType = "";
		}
		return AlliType;
	}

	public void setAlliType(String alliType) {
		AlliType = alliType;
	}

	public String getAllince() {
		return allince;
	}

	public void setAllince(String allince) {
		this.allince = allince;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getImgs() {
		return Imgs;
	}

	public void setImgs(String imgs) {
		Imgs = imgs;
	}

	public String getSubscription() {
		return Subscription;
	}

	public void setSubscription(String subscription) {
		Subscription = subscription;
	}

	public int getNewscnt() {
		return newscnt;
	}

	public void setNewscnt(int newscnt) {
		this.newscnt = newscnt;
	}

	public int getViewType() {
		return ViewType;
	}

	public void setViewType(int viewType) {
		ViewType = viewType;
	}

	public String getFllowerBlock() {
		return fllowerBlock;
	}

	public void setFllowerBlock(String fllowerBlock) {
		this.fllowerBlock = fllowerBlock;
	}


	
}
