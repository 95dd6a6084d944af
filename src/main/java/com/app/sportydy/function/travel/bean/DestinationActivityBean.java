/*
 * Wraps one list of recommendation items. The items list stays null until setItems runs, and
 * getItems returns that same list reference without copying it.
 */
package com.app.sportydy.function.travel.bean;

import java.util.List;

public class DestinationActivityBean {

    private List<TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean> items;

    public List<TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean> items) {
        this.items = items;
    }

}
