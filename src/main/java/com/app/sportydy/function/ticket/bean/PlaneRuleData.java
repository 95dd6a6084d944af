/*
 * Wraps a result made of an errno code, an errmsg text and a DataBean carrying two lists of rule
 * strings; the classes only store and return values.
 */
package com.app.sportydy.function.ticket.bean;

import java.util.List;

public class PlaneRuleData {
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

    /**
     * Both getters return the same list references that were set, so changes made through a
     * returned list show up in this object. Either list is null until set.
     */
    public static class DataBean {
        private List<String> checkedBaggageRule;
        private List<String> cabinBaggageRule;

        public List<String> getCabinBaggageRule() {
            return cabinBaggageRule;
        }

        public List<String> getCheckedBaggageRule() {
            return checkedBaggageRule;
        }

        public void setCabinBaggageRule(List<String> cabinBaggageRule) {
            this.cabinBaggageRule = cabinBaggageRule;
        }

        public void setCheckedBaggageRule(List<String> checkedBaggageRule) {
            this.checkedBaggageRule = checkedBaggageRule;
        }
    }
}
