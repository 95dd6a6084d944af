/*
 * Holds an order submit response: an error code and message, plus the ids and numbers of the
 * created orders and the amount to pay, all passed through as given.
 */
package com.app.sportydy.function.shopping.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders a submit created, and the amount to pay for them.
 */
public class OrderCommitResponce {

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
         * These are declared as ArrayList rather than List, so the setters accept only ArrayList
         * instances and the getters can feed methods that require ArrayList, such as
         * Intent.putStringArrayListExtra.
         */
        private ArrayList<String> orderIds;
        private ArrayList<String> orderSns;
        /**
         * The amount to pay is text; nothing here parses it.
         */
        private String payMoney;

        public ArrayList<String> getOrderIds() {
            return orderIds;
        }

        public void setOrderIds(ArrayList<String> orderIds) {
            this.orderIds = orderIds;
        }

        public ArrayList<String> getOrderSns() {
            return orderSns;
        }

        public void setOrderSns(ArrayList<String> orderSns) {
            this.orderSns = orderSns;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }
    }
}
