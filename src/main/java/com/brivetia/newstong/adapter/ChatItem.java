package com.brivetia.newstong.adapter;

import java.util.Objects;

/**
 * One chat message row of ChatAdapter: who wrote it, what, and when.
 */
public class ChatItem {

    private String nickname;
    private String contents;
    private String time;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Two items are the same message when nickname and contents match; the time is left out so
     * ChatAdapter.remove can find a message by name and text alone.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatItem)) return false;
        ChatItem other = (ChatItem) o;
        return Objects.equals(nickname, other.nickname) && Objects.equals(contents, other.contents);
    }

    @Override
    public int hashCode() {
        return Objects.hash(nickname, contents);
    }
}
