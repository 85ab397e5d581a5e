/*
 * Holds one media home record: the cafe sequence, name, ID and news count, an introduction text
 * and an image path, plus a category list and a news list. Numbers start at 0 and strings start
 * empty. The two lists stay null until their setters are called.
 */
package com.brivetia.newstong.dto;

import java.util.ArrayList;

public class One_Media_Home_data {

    int CafeSeq = 0;
    String CafeName = "";
    String CafeID = "";
    int CafeNewsCnt = 0;
    String introduction = "";
    String imagepath = "";


    /**
     * Both lists start null, so a caller that reads them before the matching setter runs must
     * null-check before iterating.
     */
    ArrayList<One_Media_Home_Category> Categories = null;
    ArrayList<News_data> newslist = null;



    public ArrayList<One_Media_Home_Category> get_Categories() {
        return Categories;
    }

    /**
     * Fills the field that get_Categories returns. It keeps the reference that was passed in, so
     * later edits to that list show through the getter.
     */
    public void set_One_Media_Home_Category(ArrayList<One_Media_Home_Category> Categories) {
        this.Categories = Categories;
    }


    public ArrayList<News_data> get_newslist() {
        return newslist;
    }

    public void set_newslist(ArrayList<News_data> newslist) {
        this.newslist = newslist;
    }

    public int getCafeSeq() {
        return CafeSeq;
    }

    public void setCafeSeq(int cafeSeq) {
        CafeSeq = cafeSeq;
    }

    public String getCafeName() {
        return CafeName;
    }

    public void setCafeName(String cafeName) {
        CafeName = cafeName;
    }

    public String getCafeID() {
        return CafeID;
    }

    public void setCafeID(String cafeID) {
        CafeID = cafeID;
    }

    public int getCafeNewsCnt() {
        return CafeNewsCnt;
    }

    public void setCafeNewsCnt(int cafeNewsCnt) {
        CafeNewsCnt = cafeNewsCnt;
    }

    public String getintroduction() {
        return introduction;
    }

    public void setintroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getimagepath() {
        return imagepath;
    }

    public void setimagepath(String imagepath) { this.imagepath = imagepath; }
}
