/*
 * Carries a single hot-city entry, of the same type DataBean uses for travelCity. The field stays
 * null until setTravelCity runs.
 */
package com.app.sportydy.function.travel.bean;

public class DestinationPictureBean {
    private TravelRecommendList.DataBean.TravelHotCitysBean travelCity;

    public TravelRecommendList.DataBean.TravelHotCitysBean getTravelCity() {
        return travelCity;
    }

    public void setTravelCity(TravelRecommendList.DataBean.TravelHotCitysBean travelCity) {
        this.travelCity = travelCity;
    }

}
