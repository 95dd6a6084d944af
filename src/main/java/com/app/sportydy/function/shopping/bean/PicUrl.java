package com.app.sportydy.function.shopping.bean;

/**
 * A picture given as JSON: its url.
 */
public class PicUrl {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
