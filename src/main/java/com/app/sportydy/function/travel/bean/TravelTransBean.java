/*
 * Pairs a current city name with a category list, matching ShopHomeTransBean field for field.
 */
package com.app.sportydy.function.travel.bean;

import java.util.List;

public class TravelTransBean {

    private String currentCity;
    /**
     * This field is package-private, so code in the same package can replace the list without
     * calling setCategorys.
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
