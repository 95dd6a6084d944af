package com.app.sportydy.function.match.bean;

/**
 * A section title row of the match home list: type 1 news, 2 matches, 3 equipment.
 */
public class MatchTitleBean {

    private String title;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
