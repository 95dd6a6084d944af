/*
 * Carries three separately built results in one object: match home data, a topic list and a travel
 * banner. Each field is written only by its own setter and stays null until then, with no checks
 * or copying.
 */
package com.app.sportydy.function.match.bean;

import com.app.sportydy.function.news.bean.TopicInfoData;
import com.app.sportydy.function.travel.bean.TravelBannerBean;

public class MatchHomeAllData {
    private MatchHomeData homeData;
    private TopicInfoData newsData;
    private TravelBannerBean bannerData;

    public TravelBannerBean getBannerData() {
        return bannerData;
    }

    public MatchHomeData getHomeData() {
        return homeData;
    }

    public TopicInfoData getNewsData() {
        return newsData;
    }

    public void setBannerData(TravelBannerBean bannerData) {
        this.bannerData = bannerData;
    }

    public void setHomeData(MatchHomeData homeData) {
        this.homeData = homeData;
    }

    public void setNewsData(TopicInfoData newsData) {
        this.newsData = newsData;
    }
}
