/*
 * Holds a response envelope: an error code, an error message and a DataBean payload. The payload
 * has golf and match item lists with a count for each, plus an equipment list. The accessors only
 * read and write fields, so nothing keeps a count equal to its list's size, and a list that was
 * never set stays null.
 */
package com.app.sportydy.function.match.bean;

import java.util.List;

public class MatchHomeData {

    private DataBean data;
    private String errmsg;
    /**
     * Defaults to 0 when never set, unlike the -1 default in the news beans below, so an unset
     * code here reads as 0.
     */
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
         * Stored apart from golfList; nothing here derives it from golfList.size() or checks the
         * two against each other.
         */
        private int golfCount;
        private List<MatchItemBean> golfList;
        private int matchCount;
        private List<EquipmentItemBean> equipmentList;

        public List<EquipmentItemBean> getEquipmentList() {
            return equipmentList;
        }

        /**
         * An ordinary field like the others, even though it is declared after the equipment
         * accessors; where a field is declared in the class changes nothing.
         */
        private List<MatchItemBean> matchList;

        public int getGolfCount() {
            return golfCount;
        }

        public List<MatchItemBean> getGolfList() {
            return golfList;
        }

        public int getMatchCount() {
            return matchCount;
        }

        public List<MatchItemBean> getMatchList() {
            return matchList;
        }

        public void setGolfCount(int golfCount) {
            this.golfCount = golfCount;
        }

        public void setEquipmentList(List<EquipmentItemBean> equipmentList) {
            this.equipmentList = equipmentList;
        }

        public void setGolfList(List<MatchItemBean> golfList) {
            this.golfList = golfList;
        }

        public void setMatchCount(int matchCount) {
            this.matchCount = matchCount;
        }

        public void setMatchList(List<MatchItemBean> matchList) {
            this.matchList = matchList;
        }
    }
}
