/*
 * Holds one page of a category's products: a status pair and a data holder whose only field is the
 * product list, in the shared ProductDataBean type.
 */
package com.app.sportydy.function.home.bean;

import java.util.List;

/**
 * One page of a category's products: errno 0 means success.
 */
public class ProductItemListData {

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
         * Null until set and held by reference. No page number or total is kept, so nothing here
         * tells whether more pages exist.
         */
        private List<ProductDataBean> goodsList;

        public List<ProductDataBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<ProductDataBean> goodsList) {
            this.goodsList = goodsList;
        }
    }
}
