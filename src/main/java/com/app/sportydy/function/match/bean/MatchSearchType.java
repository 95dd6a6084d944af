/*
 * Holds a response carrying filter options: a DataBean with a list of city strings and a list of
 * month strings, plus an error code and message. The accessors only store and return references,
 * so callers must handle a null data object or null lists.
 */
package com.app.sportydy.function.match.bean;

import java.util.List;

public class MatchSearchType {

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
         * Each entry is a raw string; nothing here sorts, removes duplicates from or parses the
         * cities or months.
         */
        private List<String> citys;
        private List<String> months;

        public List<String> getCitys() {
            return citys;
        }

        public List<String> getMonths() {
            return months;
        }

        public void setCitys(List<String> citys) {
            this.citys = citys;
        }

        public void setMonths(List<String> months) {
            this.months = months;
        }
    }
}
