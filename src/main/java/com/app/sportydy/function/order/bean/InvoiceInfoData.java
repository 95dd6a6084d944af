/*
 * Response bean that pairs one InvoiceInfo with the errno and errmsg status fields.
 */
package com.app.sportydy.function.order.bean;

/**
 * The invoice details used last: errno 0 means success.
 */
public class InvoiceInfoData {

    /**
     * Stays null until set, so a reader has to handle a reply that carries no invoice.
     */
    private InvoiceInfo data;
    private String errmsg;
    private int errno;

    public InvoiceInfo getData() {
        return data;
    }

    public void setData(InvoiceInfo data) {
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
}
