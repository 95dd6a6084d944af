/*
 * Models the version-check response: a status pair and a data holder with an int update flag, a
 * boolean forced flag and a download address string.
 */
package com.app.sportydy.function.home.bean;

/**
 * The app version check: errno 0 means success.
 */
public class VersionCheckData {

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
     * isUpdate 1 means a newer version exists at versionUrl; isForcedUpdate makes it mandatory.
     */
    public static class DataBean {

        private boolean isForcedUpdate;
        /**
         * An int rather than a boolean, so values other than 0 and 1 are stored as given; an unset
         * field reads 0.
         */
        private int isUpdate;
        private String versionUrl;

        /**
         * JavaBeans naming turns this getter and setForcedUpdate into a property named
         * forcedUpdate, while the field is isForcedUpdate. The field defaults to false.
         */
        public boolean isForcedUpdate() {
            return isForcedUpdate;
        }

        public void setForcedUpdate(boolean isForcedUpdate) {
            this.isForcedUpdate = isForcedUpdate;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(int isUpdate) {
            this.isUpdate = isUpdate;
        }

        public String getVersionUrl() {
            return versionUrl;
        }

        public void setVersionUrl(String versionUrl) {
            this.versionUrl = versionUrl;
        }
    }
}
