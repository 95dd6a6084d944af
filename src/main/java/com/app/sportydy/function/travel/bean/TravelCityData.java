/*
 * Response envelope whose data is a list of CityBean entries, kept alongside errno and errmsg.
 * Each CityBean carries a hot flag, a numeric city id, a picture URL, a name and a province name.
 * Fields that were never set keep their defaults: errno reads 0, isHot reads false, and lists and
 * strings read null.
 */
package com.app.sportydy.function.travel.bean;

import java.util.List;

public class TravelCityData {

    private int errno;
    private String errmsg;
    private List<CityBean> data;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<CityBean> getData() {
        return data;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setData(List<CityBean> data) {
        this.data = data;
    }

    /**
     * Has the same five fields as TravelRecommendList.DataBean.TravelHotCitysBean but is a
     * separate type. A CityBean therefore cannot be passed where that type is expected unless its
     * fields are copied across.
     */
    public static class CityBean {

        private boolean isHot;
        private int travelCityId;
        private String picUrl;
        private String name;
        private String provinceName;

        public boolean isIsHot() {
            return isHot;
        }

        public int getTravelCityId() {
            return travelCityId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getName() {
            return name;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setIsHot(boolean isHot) {
            this.isHot = isHot;
        }

        public void setTravelCityId(int travelCityId) {
            this.travelCityId = travelCityId;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }
}
