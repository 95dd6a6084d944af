/*
 * Holds one list of recommendation items, which stays null until setItems runs. getItems returns
 * the stored list itself rather than a copy.
 */
package com.app.sportydy.function.travel.bean;

import java.util.List;

public class TravelHotDiscountBean {
    private List<TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean> items;

    public List<TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean> items) {
        this.items = items;
    }

}
