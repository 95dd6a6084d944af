/*
 * Pairs a current city name with a category list, the same two fields TravelTransBean holds.
 */
package com.app.sportydy.function.travel.bean;

import java.util.List;

public class ShopHomeTransBean {
    private String currentCity;
    /**
     * This field is package-private, so classes in this package can read or replace the list
     * without calling the setter.
     */
    List<TravelRecommendList.DataBean.CategorysBean> categorys;

    public List<TravelRecommendList.DataBean.CategorysBean> getCategorys() {
        return categorys;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCategorys(List<TravelRecommendList.DataBean.CategorysBean> categorys) {
        this.categorys = categorys;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }
}
