/*
 * Holds one selectable option: two int tags, two text lines and a check flag, with accessors and
 * no other logic.
 */
package com.app.sportydy.function.ticket.bean;

public class PlaneOrderBean {
    private int checkTag;
    private int uncheckTag;
    private String text1;
    private String text2;

    public PlaneOrderBean(int checkTag, int uncheckTag, String text1, String text2) {
        this.checkTag = checkTag;
        this.uncheckTag = uncheckTag;
        this.text1 = text1;
        this.text2 = text2;
    }

    /**
     * The constructor does not set this field, so each new instance starts false until setCheck is
     * called.
     */
    private boolean check;

    public int getCheckTag() {
        return checkTag;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public int getUncheckTag() {
        return uncheckTag;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCheckTag(int checkTag) {
        this.checkTag = checkTag;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setUncheckTag(int uncheckTag) {
        this.uncheckTag = uncheckTag;
    }
}
