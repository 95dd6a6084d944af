/*
 * Holds one page of search results: a status pair and a data holder with a single list of
 * ProductDataBean items.
 */
package com.app.sportydy.function.home.bean;

import java.util.List;

/**
 * One page of search results: errno 0 means success.
 */
public class SearchGoodData {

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

    public static class DataBean {

        /**
         * Held by reference and null until set; no paging totals are kept with it, so the list
         * size is all a reader has.
         */
        private List<ProductDataBean> items;

        public List<ProductDataBean> getItems() {
            return items;
        }

        public void setItems(List<ProductDataBean> items) {
            this.items = items;
        }
    }
}
