/*
 * Models a parcel-tracking response as plain mutable fields: a status pair (errno, errmsg) at the
 * top and, under data, the carrier name, shipperCode and a list of tracking steps. Nothing links
 * errno to data, so a reader has to check errno itself. On a fresh instance, data, errmsg and the
 * step list are null and errno is 0, so an instance with nothing set already looks successful.
 */
package com.app.sportydy.function.home.bean;

import java.util.List;

/**
 * Parcel tracking for an order: errno 0 means success.
 */
public class ExpressInfoData {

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
     * The carrier, the waybill number (shipperCode) and the tracking steps, newest first.
     */
    public static class DataBean {

        private String companyName;
        /**
         * The same list object is stored and returned, with no copy and no sort. Steps stay in the
         * order the list was given, and changes made through the returned list show up here.
         */
        private List<InfoBean> data;
        private String shipperCode;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public List<InfoBean> getData() {
            return data;
        }

        public void setData(List<InfoBean> data) {
            this.data = data;
        }

        public String getShipperCode() {
            return shipperCode;
        }

        public void setShipperCode(String shipperCode) {
            this.shipperCode = shipperCode;
        }

        public static class InfoBean {

            /**
             * Both step fields are raw strings, and no parsing or format check happens here.
             */
            private String context;
            private String time;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
