/*
 * Wraps one page of welfare articles together with the errno/errmsg status. data lists the
 * articles of that page, and each carries the id, picture, titles and add time that a list row
 * needs.
 */
package com.app.sportydy.function.welfare.bean;

import java.util.List;

/**
 * One page of the welfare articles: errno 0 means success.
 */
public class WelfareData {

    /**
     * Stays null if the reply carries no list.
     */
    private List<DataBean> data;
    private String errmsg;
    private int errno;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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
     * One article; id opens its special page.
     */
    public static class DataBean {

        /**
         * Kept as the reply's string, not parsed as a date.
         */
        private String addTime;
        /**
         * An int, the same type SpecialDetailActivity reads from its "id" extra.
         */
        private int id;
        private String picUrl;
        private String subtitle;
        private String title;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
