/*
 * Response bean for a paper invoice request: the errno and errmsg status pair plus a DataBean
 * naming the invoice and the postage it costs.
 */
package com.app.sportydy.function.order.bean;

/**
 * Answer to a paper invoice request: errno 0 means success.
 */
public class InvoicePayData {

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

    /**
     * The postage to pay (payAmount) for the invoice numbered invoiceSn.
     */
    public static class DataBean {

        /**
         * Number of the invoice that the postage belongs to.
         */
        private String invoiceSn;
        /**
         * An int with no fractional part, unlike the float prices of the order beans.
         */
        private int payAmount;

        public String getInvoiceSn() {
            return invoiceSn;
        }

        public void setInvoiceSn(String invoiceSn) {
            this.invoiceSn = invoiceSn;
        }

        public int getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(int payAmount) {
            this.payAmount = payAmount;
        }
    }
}
