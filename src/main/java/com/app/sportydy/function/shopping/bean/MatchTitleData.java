package com.app.sportydy.function.shopping.bean;

/**
 * A section title row of a product page.
 */
public class MatchTitleData {

    private String title;

    public MatchTitleData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
