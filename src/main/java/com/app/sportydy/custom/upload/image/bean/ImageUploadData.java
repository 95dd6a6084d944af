package com.app.sportydy.custom.upload.image.bean;

import java.util.List;

/**
 * The answer to an image upload: errno 0 means success, and data holds one entry per uploaded
 * file, in upload order.
 */
public class ImageUploadData {

    private List<ImageBean> data;
    private String errmsg;
    private int errno;

    public List<ImageBean> getData() {
        return data;
    }

    public void setData(List<ImageBean> data) {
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
