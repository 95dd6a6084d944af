/*
 * Holds a city listing under an error number, an error message and a DataBean payload. The payload
 * carries two lists of the same CitysBean type, one for all cities and one for hot cities, so one
 * city row type serves both. Getters hand back the stored list objects themselves, so edits made
 * through them change this object's state.
 */
package com.app.sportydy.function.ticket.bean;

import java.util.List;

public class FlightCityData {

    private DataBean data;
    private String errmsg;
    private int errno;

    public DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public static class DataBean {
        /**
         * Both lists stay null until set. An empty list and a missing list are different states,
         * and readers must handle each.
         */
        private List<CitysBean> citys;
        private List<CitysBean> hotCitys;

        public List<CitysBean> getCitys() {
            return citys;
        }

        public List<CitysBean> getHotCitys() {
            return hotCitys;
        }

        public void setCitys(List<CitysBean> citys) {
            this.citys = citys;
        }

        public void setHotCitys(List<CitysBean> hotCitys) {
            this.hotCitys = hotCitys;
        }

        /**
         * Each city row has an int id plus strings for the initial, name, picture URL, province
         * name and a code. Nothing here groups or sorts rows by initial, so any ordering comes
         * from how the list was filled.
         */
        public static class CitysBean {

            private int cityId;
            private String initial;
            private String name;
            private String picUrl;
            private String provinceName;
            private String qunarCode;

            public int getCityId() {
                return cityId;
            }

            public String getInitial() {
                return initial;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getQunarCode() {
                return qunarCode;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public void setInitial(String initial) {
                this.initial = initial;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setQunarCode(String qunarCode) {
                this.qunarCode = qunarCode;
            }
        }
    }
}
