/*
 * Holds a list of marketing activities from a response, with its errno and errmsg status. Each
 * entry pairs an id with a picture address.
 */
package com.app.sportydy.function.home.bean;

import java.util.List;

/**
 * One page of marketing activities: errno 0 means success, data holds the entries.
 */
public class ActivityInfoData {

    private List<DataBean> data;
    private String errmsg;
    /**
     * An int that starts at 0, the success value, until it is set.
     */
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
     * One activity; id opens its topic page.
     */
    public static class DataBean {

        private int id;
        /**
         * The picture address is kept as the string received.
         */
        private String picUrl;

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
    }
}
