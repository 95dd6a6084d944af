/*
 * Carries the answer of a brand-detail request: a status code and message, beside a nested data
 * object that wraps the brand's name and picture URL. Callers reach the brand through
 * getData().getBrand().
 */
package com.app.sportydy.function.shopping.bean;

/**
 * A brand's detail. errno is read as text: "0" is success.
 */
public class BrandResponce {

    private DataBean data;
    private String errmsg;
    /**
     * Held as a String, unlike the int errno of the other responses here, so compare it with
     * equals, not with a number.
     */
    private String errno;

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

    public String getErrno() {
        return errno;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    /**
     * Middle level between the response and the brand; a field the response never sets stays null,
     * so check each level before going deeper.
     */
    public static class DataBean {

        private BrandBean brand;

        public BrandBean getBrand() {
            return brand;
        }

        public void setBrand(BrandBean brand) {
            this.brand = brand;
        }

        public static class BrandBean {

            private String name;
            private String picUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }
        }
    }
}
