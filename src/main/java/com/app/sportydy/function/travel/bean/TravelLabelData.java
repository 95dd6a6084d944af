/*
 * Response envelope whose data is a list of label groups, kept beside errno and errmsg. Each
 * DataBean names a category by a string id and a name, and lists its labels as plain strings.
 * Fields that were never set read null, and errno reads 0.
 */
package com.app.sportydy.function.travel.bean;

import java.util.List;

public class TravelLabelData {

    private int errno;
    private String errmsg;
    private List<DataBean> data;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * categoryId is a String here, while CategorysBean.id and TravelGoodsListBean.categoryId are
     * ints, so comparing them needs a conversion. labels is null, not empty, when it was never
     * set.
     */
    public static class DataBean {

        private String categoryId;
        private String categoryName;
        private List<String> labels;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public List<String> getLabels() {
            return labels;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }
    }
}
