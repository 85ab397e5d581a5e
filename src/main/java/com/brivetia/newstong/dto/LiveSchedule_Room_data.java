/*
 * Carries a result code, a status message, a schedule id, two notification topic strings and two
 * room ids, each with a plain getter and setter. The int code starts at 0 and every String starts
 * as empty text, so an instance nobody filled in reads as code 0 with blank text.
 */
package com.brivetia.newstong.dto;

public class LiveSchedule_Room_data {
	
	/**결과 코드 */
	int code = 0;
	/**상태 메시지*/
	String message = "";
	
	/**일정 아이디*/
	String scheduleid = "";
	
	/**알림 topic 1*/
	String toAddress7 = "";
	
	/**알림 topic 2*/
	String toAddress3 = "";
	
	/** 방송 룸 아이디 */
	String liveRoomid = "";
	/** 챗 룸 아이디 */
	String chatRoomid = "";


	
	//--------------------------------------------------
    // getters and setters
    //--------------------------------------------------
    public int getCode() {
		return code;
	}
	/**
	 * No range check is made: any int, including a negative one, is stored as given.
	 */
	public void setCode(int code) {
		this.code = code;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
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
	public String getToAddress7() {
		return toAddress7;
	}
	/**
	 * toAddress7 and toAddress3 are set and read independently; nothing here ties one value to the
	 * other.
	 */
	public void setToAddress7(String toAddress7) {
		this.toAddress7 = toAddress7;
	}
	public String getToAddress3() {
		return toAddress3;
	}
	public void setToAddress3(String toAddress3) {
		this.toAddress3 = toAddress3;
	}

}
