package com.brivetia.newstong.dragdrop.bean;

/**
 * A Tip that is just a title, with the id and type set by whoever builds the list.
 */
public class SimpleTitleTip implements Tip {

    private String tip = "";
    private int id;
    private String type = "";

    @Override
    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
