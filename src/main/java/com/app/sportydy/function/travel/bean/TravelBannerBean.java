/*
 * Wraps a list of banner results, using the home feature's BannerInfoData result type. The result
 * field stays null until setResult runs.
 */
package com.app.sportydy.function.travel.bean;

import com.app.sportydy.function.home.bean.BannerInfoData;

import java.util.List;

public class TravelBannerBean {

    private List<BannerInfoData.ResultBean> result;

    public List<BannerInfoData.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<BannerInfoData.ResultBean> result) {
        this.result = result;
    }

}
