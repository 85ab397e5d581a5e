package com.brivetia.newstong.dto;

import java.util.ArrayList;

/** Callback type of the auto-login request in fragment/MainFragment.9.kt (getUserKey). */
public class Login_Data {
    private ArrayList<User> list;

    public ArrayList<User> getList() {
        return list;
    }

    public void setList(ArrayList<User> list) {
        this.list = list;
    }

    /** One entry of list; User_Key is public because Kotlin callers read it as it[0].User_Key. */
    public static class User {
        public String User_Key;

        public String getUser_Key() {
            return User_Key;
        }

        public void setUser_Key(String User_Key) {
            this.User_Key = User_Key;
        }
    }
}
