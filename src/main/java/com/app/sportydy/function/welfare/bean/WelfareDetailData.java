/*
 * Wraps one article reply: the errno/errmsg status, plus a DataBean with the title and the
 * SpecialItemBean rows that SpecialDetailActivity shows.
 */
package com.app.sportydy.function.welfare.bean;

import java.util.List;

/**
 * One welfare article: errno 0 means success.
 */
public class WelfareDetailData {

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

    /** The article's title and its rows. */
    public static class DataBean {

        private String title;
        /**
         * Rows in display order. They are handed as-is to the adapter's setList.
         */
        private List<SpecialItemBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<SpecialItemBean> getList() {
            return list;
        }

        public void setList(List<SpecialItemBean> list) {
            this.list = list;
        }
    }
}
