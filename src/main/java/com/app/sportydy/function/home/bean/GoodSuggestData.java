/*
 * Holds a keyword-suggestion response: a status pair and a list of entries that each wrap one
 * keyword string.
 */
package com.app.sportydy.function.home.bean;

import java.util.List;

/**
 * Suggested search keywords: errno 0 means success.
 */
public class GoodSuggestData {

    /**
     * Null until set and held by reference, so an empty list and a null list are separate states
     * that a reader must both handle.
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

    public static class DataBean {

        private String keyword;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
