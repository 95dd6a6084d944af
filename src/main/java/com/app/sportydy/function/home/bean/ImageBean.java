package com.app.sportydy.function.home.bean;

/**
 * The JSON object held in a product's picUrl: the image url and its width and height.
 */
public class ImageBean {

    private int h;
    private String url;
    private int w;

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }
}
