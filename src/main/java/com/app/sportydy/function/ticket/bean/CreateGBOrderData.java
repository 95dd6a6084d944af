/*
 * Holds a create-order response for two linked orders: errno and errmsg for status, and a DataBean
 * carrying goOrder, backOrder and one orderIds string. Both orders use CreateOrderData.ResultBean,
 * and each field stays null or 0 until set.
 */
package com.app.sportydy.function.ticket.bean;

public class CreateGBOrderData {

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
         * Either order may be null independently, and nothing checks that orderIds matches them.
         */
        private CreateOrderData.ResultBean backOrder;
        private CreateOrderData.ResultBean goOrder;
        private String orderIds;

        public CreateOrderData.ResultBean getBackOrder() {
            return backOrder;
        }

        public CreateOrderData.ResultBean getGoOrder() {
            return goOrder;
        }

        public String getOrderIds() {
            return orderIds;
        }

        public void setBackOrder(CreateOrderData.ResultBean backOrder) {
            this.backOrder = backOrder;
        }

        public void setGoOrder(CreateOrderData.ResultBean goOrder) {
            this.goOrder = goOrder;
        }

        public void setOrderIds(String orderIds) {
            this.orderIds = orderIds;
        }
    }
}
