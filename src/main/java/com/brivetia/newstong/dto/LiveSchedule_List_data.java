/*
 * Holds one live-schedule row as ten String fields plus an int ViewType. Every accessor passes its
 * field through unchanged except getTime, which reshapes the stored time text into an
 * hour-colon-minute string and returns empty text on any failure.
 */
package com.brivetia.newstong.dto;

public class LiveSchedule_List_data {
	
	/**방송 일정*/
	String time = "";
	/** 방송 상태*/
	String isLive = "";
	String title = "";
	/** 제휴사*/
	String alliance = "";
	String category = "";
	
	/** alarm*/
	String isAlarm = "";
	/** 만든사람*/
	String createUserid = "";
	
	/** 일정 아이디*/
	String scheduleid = "";
	
	/** 방송 룸 아이디 */
	String liveRoomid = "";
	
	/** 챗 룸 아이디 */
	String chatRoomid = "";
	
	int ViewType = 0;


	
	//--------------------------------------------------
    // getters and setters
    //--------------------------------------------------
    /** time 문자열의 8~11번째 자리를 "HH:mm" 형태로 반환, 실패 시 빈 문자열 */
    public String getTime() {
		
    	try{
			// For a stored value whose characters at indexes 8 to 11 are 0930, this returns 09:30;
			// characters before index 8 and after index 11 are dropped.
			return time.substring(8,10) + ":" + time.substring(10,12);
		}catch(Exception e){
			// Text shorter than 12 characters makes substring throw
			// StringIndexOutOfBoundsException, and a null time throws NullPointerException; both
			// end here, so callers get empty text instead of an exception.
			return "";
		}
	}
	/**
	 * Stores the raw value unchanged; the reshaping happens only when getTime reads it.
	 */
	public void setTime(String time) {
		this.time = time;
	}
	public String getIsLive() {
		return isLive;
	}
	public void setIsLive(String isLive) {
		this.isLive = isLive;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getAlliance() {
		return alliance;
	}
	public void setAlliance(String alliance) {
		this.alliance = alliance;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	} 
	public String getIsAlarm() {
		return isAlarm;
	}
	public void setIsAlarm(String isAlarm) {
		this.isAlarm = isAlarm;
	}
	public String getCreateUserid() {
		return createUserid;
	}
	public void setCreateUserid(String createUserid) {
		this.createUserid = createUserid;
	} 
	public String getScheduleid() {
		return scheduleid;
	}
	public void setScheduleid(String scheduleid) {
		this.scheduleid = scheduleid;
	}
	public String getLiveRoomid() {
		return liveRoomid;
	}
	public void setLiveRoomid(String liveRoomid) {
		this.liveRoomid = liveRoomid;
	}
	public String getChatRoomid() {
		return chatRoomid;
	}
	public void setChatRoomid(String chatRoomid) {
		this.chatRoomid = chatRoomid;
	}
	public int getViewType() {
		return ViewType;
	}
	public void setViewType(int viewType) {
		ViewType = viewType;
	}

}
