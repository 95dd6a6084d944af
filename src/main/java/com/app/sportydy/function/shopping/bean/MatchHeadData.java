/*
 * Holds a product page's banner data: a name, a list of picture addresses and a list of gallery
 * entries from the product detail response.
 */
package com.app.sportydy.function.shopping.bean;

import java.util.List;

/**
 * The banner row of a product page: its pictures and the product's id line.
 */
public class MatchHeadData {

    private String matchName;
    /**
     * The two lists are set separately, and nothing here keeps them the same length or in step.
     */
    private List<String> url;
    private List<ProductDetailResponce.DetailData.GalleryBean> beans;

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }

    public List<ProductDetailResponce.DetailData.GalleryBean> getBeans() {
        return beans;
    }

    public void setBeans(List<ProductDetailResponce.DetailData.GalleryBean> beans) {
        this.beans = beans;
    }
}
