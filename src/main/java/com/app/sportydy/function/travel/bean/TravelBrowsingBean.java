/*
 * Holds a list of goods entries, each with ids, prices and a footprintId, reusing DataBean's
 * TravelGoodsListBean type.
 */
package com.app.sportydy.function.travel.bean;

import java.util.List;

//浏览历史列表
public class TravelBrowsingBean {

    /**
     * This field is package-private, so code in the same package can reach it directly.
     */
    List<TravelRecommendList.DataBean.TravelGoodsListBean> travelGoodsList;

    public List<TravelRecommendList.DataBean.TravelGoodsListBean> getTravelGoodsList() {
        return travelGoodsList;
    }

    public void setTravelGoodsList(List<TravelRecommendList.DataBean.TravelGoodsListBean> travelGoodsList) {
        this.travelGoodsList = travelGoodsList;
    }

}
