/*
 * Carries the answer of a sub-category request: a status code and message, and a data object whose
 * list holds each sub-category's id, name and picture URL. Readers reach the list through
 * getData().getCurrentSubCategory(). A level the response never sets stays null.
 */
package com.app.sportydy.function.shopping.bean;

import java.util.List;

/**
 * The sub-categories of a category.
 */
public class CategoryListData {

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
         * The sub-categories of the category asked for, in the order received.
         */
        private List<CurrentSubCategoryBean> currentSubCategory;

        public List<CurrentSubCategoryBean> getCurrentSubCategory() {
            return currentSubCategory;
        }

        public void setCurrentSubCategory(List<CurrentSubCategoryBean> currentSubCategory) {
            this.currentSubCategory = currentSubCategory;
        }

        public static class CurrentSubCategoryBean {

            private int id;
            private String name;
            private String picUrl;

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
        }
    }
}
