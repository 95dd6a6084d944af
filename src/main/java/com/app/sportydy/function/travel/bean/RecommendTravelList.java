/*
 * Response envelope holding errno, errmsg and one recommendation group. Unlike
 * TravelRecommendList, its data is a single TravelRecommendListBean rather than a DataBean with
 * several lists. errno reads 0 and data reads null if they were never set.
 */
package com.app.sportydy.function.travel.bean;

public class RecommendTravelList {

    private int errno;
    private TravelRecommendList.DataBean.TravelRecommendListBean data;

    private String errmsg;

    public int getErrno() {
        return errno;
    }

    public TravelRecommendList.DataBean.TravelRecommendListBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setData(TravelRecommendList.DataBean.TravelRecommendListBean data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

}
