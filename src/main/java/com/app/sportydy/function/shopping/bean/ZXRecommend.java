/*
 * Holds the shop home's category sections under the same errno and errmsg envelope used by the
 * other shop replies. Each DataBean pairs a category id and name with that category's goods.
 */
package com.app.sportydy.function.shopping.bean;

import com.app.sportydy.function.match.bean.EquipmentItemBean;

import java.util.List;

/**
 * The category sections of the shop home, each with its goods.
 */
public class ZXRecommend {

    /**
     * Null when no list was set.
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
     * Static nested, so a DataBean can be created without an enclosing ZXRecommend instance.
     */
    public static class DataBean {

        private int categoryId;
        private String categoryName;
        /**
         * The goods of this one category, which stay null when none were set, whatever the outer
         * list holds.
         */
        private List<EquipmentItemBean> items;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<EquipmentItemBean> getItems() {
            return items;
        }

        public void setItems(List<EquipmentItemBean> items) {
            this.items = items;
        }
    }
}
