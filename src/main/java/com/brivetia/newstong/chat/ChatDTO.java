package com.brivetia.newstong.chat;

/**
 * One chat message as ChatActivity stores it under chat/<chatName>: who sent it and the text.
 */
public class ChatDTO {

    private String userName;
    private String message;

    // Read back from the database through the no-argument constructor.
    public ChatDTO() {
    }

    public ChatDTO(String userName, String message) {
        this.userName = userName;
        this.message = message;
    }

    public String getUserName() {
        return userName;
    }

    public String getMessage() {
        return message;
    }
}
