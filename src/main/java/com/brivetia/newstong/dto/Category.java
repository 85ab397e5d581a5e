/*
 * Holds one category: a display flag kept as text, a numeric sequence, a name and a nested
 * Category_Information object, each with a plain getter and setter.
 */
package com.brivetia.newstong.dto;

public class Category {
    /**
     * A String, not a boolean, so callers compare its text; null until set.
     */
    private String is_DisplayYn;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int category_seq;
    private String category_name;
    private Category_Information category_Information;

    public String getIs_DisplayYn() {
        return is_DisplayYn;
    }

    public void setIs_DisplayYn(String is_DisplayYn) {
        this.is_DisplayYn = is_DisplayYn;
    }

    public int getCategory_seq() {
        return category_seq;
    }

    public void setCategory_seq(int category_seq) {
        this.category_seq = category_seq;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public Category_Information getCategory_Information() {
        return category_Information;
    }

    public void setCategory_Information(Category_Information category_Information) {
        this.category_Information = category_Information;
    }
}
