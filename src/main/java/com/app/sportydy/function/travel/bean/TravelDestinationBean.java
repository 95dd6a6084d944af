/*
 * Wraps a list of hot-city entries, the same list type DataBean exposes as travelHotCitys. The
 * field stays null until setTravelHotCitys runs.
 */
package com.app.sportydy.function.travel.bean;

import java.util.List;

public class TravelDestinationBean {
    private List<TravelRecommendList.DataBean.TravelHotCitysBean> travelHotCitys;

    public List<TravelRecommendList.DataBean.TravelHotCitysBean> getTravelHotCitys() {
        return travelHotCitys;
    }

    public void setTravelHotCitys(List<TravelRecommendList.DataBean.TravelHotCitysBean> travelHotCitys) {
        this.travelHotCitys = travelHotCitys;
    }
}
