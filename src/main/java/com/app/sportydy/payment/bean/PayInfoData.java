package com.app.sportydy.payment.bean;

/**
 * Answer to creating a payment order: errno 0 means success.
 */
public class PayInfoData {

    private String errmsg;
    private int errno;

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
