/*
 * Holds a response listing categories, each a DataBean with a category id and a name, together
 * with an error code and message.
 */
package com.app.sportydy.function.news.bean;

import java.util.List;

public class TopicCategoryData {

    private String errmsg;
    /**
     * Starts at -1 until setErrno runs, so a missing code is not taken for 0.
     */
    private int errno=-1;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setData(List<DataBean> data) {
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
         * Kept as a String, unlike the int ids of the match beans, so comparisons must use equals
         * rather than ==.
         */
        private String categoryId;
        private String name;

        public String getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
