/*
 * Holds a response whose payload is a list of ProductDataBean, together with an error code and
 * message.
 */
package com.app.sportydy.function.news.bean;

import com.app.sportydy.function.home.bean.ProductDataBean;

import java.util.List;

public class FootPrintData  {

    private String errmsg;
    /**
     * Starts at -1 instead of Java's default 0, so an object whose errno was never set does not
     * read as code 0.
     */
    private int errno=-1;
    private List<ProductDataBean> data;



    public List<ProductDataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setData(List<ProductDataBean> data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }


}
