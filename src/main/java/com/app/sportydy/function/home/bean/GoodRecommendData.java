/*
 * Models the search-page recommendation response: a status pair and a data holder with three
 * product lists of the same ListBean type. The lists are independent fields, so any one can be
 * null or empty while the others are filled, and a reader picks the list for the tab it shows.
 * Values are only stored and returned, with no checks.
 */
package com.app.sportydy.function.home.bean;

import java.util.List;

/**
 * Search-page recommendations: errno 0 means success.
 */
public class GoodRecommendData {

    private DataBean data;
    private String errmsg;
    private int errno;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    /**
     * Three lists shown under three tabs: hot goods, match goods and travel lines.
     */
    public static class DataBean {

        /**
         * All three lists are held by reference without copying. An unset list stays null rather
         * than empty, so a reader needs a null check before iterating.
         */
        private List<ListBean> hotList;
        private List<ListBean> matchList;
        private List<ListBean> travelList;

        public List<ListBean> getHotList() {
            return hotList;
        }

        public void setHotList(List<ListBean> hotList) {
            this.hotList = hotList;
        }

        public List<ListBean> getMatchList() {
            return matchList;
        }

        public void setMatchList(List<ListBean> matchList) {
            this.matchList = matchList;
        }

        public List<ListBean> getTravelList() {
            return travelList;
        }

        public void setTravelList(List<ListBean> travelList) {
            this.travelList = travelList;
        }

        /**
         * One recommended product; picUrl is a JSON object string whose url field is the image.
         */
        public static class ListBean {

            /**
             * An int code passed through as given, with no range check; it is 0 when never set.
             */
            private int detailType;
            private int id;
            private String name;
            /**
             * Kept as the raw string and not parsed here, so a null or malformed value only
             * surfaces where it is decoded.
             */
            private String picUrl;
            /**
             * Only stored: the lists are not sorted by it, so each list keeps the order it was set
             * in.
             */
            private int recommendValue;

            public int getDetailType() {
                return detailType;
            }

            public void setDetailType(int detailType) {
                this.detailType = detailType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public int getRecommendValue() {
                return recommendValue;
            }

            public void setRecommendValue(int recommendValue) {
                this.recommendValue = recommendValue;
            }
        }
    }
}
