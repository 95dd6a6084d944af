/*
 * Carries exactly one recommendation item, where the other item beans in this package carry lists.
 * itemsBean stays null until it is set.
 */
package com.app.sportydy.function.travel.bean;

public class TravelExperienceBean {

    private TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean itemsBean;

    public TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean getItemsBean() {
        return itemsBean;
    }

    public void setItemsBean(TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean itemsBean) {
        this.itemsBean = itemsBean;
    }
}
