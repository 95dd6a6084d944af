/*
 * Holds the reply to an apply-to-change request: an error number, an error message and a data part
 * with an order id, the order number kept in qnrOrderNo and the change amount. It is a plain
 * holder with no logic, so callers read errno and errmsg themselves.
 */
package com.app.sportydy.function.order.bean;

/**
 * @Description: 功能：申请改签的Data
 */
public class ApplyChangeData {

    /**
     * Stays null until setData is called, so getData can return null when the reply carried no
     * data part.
     */
    private DataBean data;
    private String errmsg;
    private int errno;

    public DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setData(DataBean data) {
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
         * Held as an int, so the amount carries whole units only, and it reads 0 if it was never
         * set.
         */
        private int orderChangeAmount;
        private int orderId;
        private String qnrOrderNo;

        public int getOrderChangeAmount() {
            return orderChangeAmount;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getQnrOrderNo() {
            return qnrOrderNo;
        }

        public void setOrderChangeAmount(int orderChangeAmount) {
            this.orderChangeAmount = orderChangeAmount;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setQnrOrderNo(String qnrOrderNo) {
            this.qnrOrderNo = qnrOrderNo;
        }
    }
}
