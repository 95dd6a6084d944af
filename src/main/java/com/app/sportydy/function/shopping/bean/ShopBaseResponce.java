package com.app.sportydy.function.shopping.bean;

/**
 * Base of the shop responses whose payload type is given by the subclass.
 */
public class ShopBaseResponce<T> {

    private T data;
    private String errmsg;
    private int errno;

    public T getData() {
        return data;
    }

    public void setData(T data) {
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
