package com.brivetia.newstong.dto;

/** One card-news image; PassTong_Interface.getCardNews_Img() returns a list of these. */
public class CardNews_Img {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
