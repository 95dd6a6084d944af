/*
 * Holds the reply to a query about the flights an order can be changed to. The outer class carries
 * an error number, an error message and one DataBean. DataBean gathers the order facts: its id,
 * the order number kept in qnrOrderNo, the passengers, a canChange flag, the list of candidate
 * flights, the reasons and a fee map keyed by String. Each ChangeFlightListBean describes one
 * candidate flight with its times, airports, cabin and fee figures. No class here computes or
 * checks any value, so every number and flag is exactly what a setter last stored, or the Java
 * default when none ran.
 */
package com.app.sportydy.function.order.bean;

import com.app.sportydy.function.ticket.bean.FlightRefundReason;
import com.app.sportydy.function.ticket.bean.PassengerListBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 描述：    改签航班数据类
 */
public class ChangeFlightData {


    /**
     * The outer class does not implement Serializable. Only DataBean and the flight entries are
     * marked, so DataBean is the part meant to be stored or passed on by serialization.
     */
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
     * Implements Serializable so this data can travel apart from its wrapper. Every list or map
     * field holds whatever object its setter received, so serializing it also needs that object
     * and its element types to be serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * Defaults to false until setCanChange runs, so a DataBean that was never filled in reads
         * as not changeable.
         */
        private boolean canChange;
        /**
         * Each entry is one candidate flight; the getter returns the stored list itself, not a
         * copy.
         */
        private List<ChangeFlightListBean> changeFlightList;
        private int orderId;
        /**
         * Kept as one String, apart from the passengers list below, and nothing here keeps the two
         * in step.
         */
        private String passengerIds;
        private List<PassengerListBean> passengers;
        private String qnrOrderNo;
        /**
         * Reuses the reason entry type from FlightRefundReason, so that class and this one share
         * one shape for reason items.
         */
        private List<FlightRefundReason.DataBean.ReasonBean> reason;
        /**
         * Maps a String key to a list of Integer values; neither the keys nor the list order are
         * checked here, and the map may be null if never set.
         */
        private Map<String, List<Integer>> changeFeeMap;

        /**
         * Returns the same map object setChangeFeeMap received, so changes made through it show up
         * in this bean.
         */
        public Map<String, List<Integer>> getChangeFeeMap() {
            return changeFeeMap;
        }

        public List<ChangeFlightListBean> getChangeFlightList() {
            return changeFlightList;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getPassengerIds() {
            return passengerIds;
        }

        public List<PassengerListBean> getPassengers() {
            return passengers;
        }

        public String getQnrOrderNo() {
            return qnrOrderNo;
        }

        public List<FlightRefundReason.DataBean.ReasonBean> getReason() {
            return reason;
        }

        /**
         * Boolean property, so the getter takes the is prefix instead of get.
         */
        public boolean isCanChange() {
            return canChange;
        }

        public void setCanChange(boolean canChange) {
            this.canChange = canChange;
        }

        public void setChangeFeeMap(Map<String, List<Integer>> changeFeeMap) {
            this.changeFeeMap = changeFeeMap;
        }

        public void setChangeFlightList(List<ChangeFlightListBean> changeFlightList) {
            this.changeFlightList = changeFlightList;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setPassengerIds(String passengerIds) {
            this.passengerIds = passengerIds;
        }

        public void setPassengers(List<PassengerListBean> passengers) {
            this.passengers = passengers;
        }

        public void setQnrOrderNo(String qnrOrderNo) {
            this.qnrOrderNo = qnrOrderNo;
        }

        public void setReason(List<FlightRefundReason.DataBean.ReasonBean> reason) {
            this.reason = reason;
        }

        /**
         * One candidate flight. It is Serializable so it can be serialized inside DataBean's list.
         * Times, airport codes and names, cabin and flight number are kept as Strings in whatever
         * format they arrive in; nothing here parses them.
         */
        public static class ChangeFlightListBean implements Serializable {

            private String airlineLogo;
            private String airlineName;
            /**
             * Fee fields are ints, so they hold whole amounts only, and any that were never set
             * read as 0.
             */
            private int allFee;
            private String arrAirportCode;
            private String arrAirportName;
            private String arrTime;
            private String cabin;
            private String cabinClassName;
            private String carrier;
            /**
             * Unlike the int fee fields, changePrice is a String, so it must be parsed before any
             * arithmetic with the other fees.
             */
            private String changePrice;
            /**
             * A plain int with no meaning or range enforced here; an unset value reads as 0.
             */
            private int dataType;
            private String depAirportCode;
            private String depAirportName;
            private String depTime;
            private String flightNum;
            private String flightTime;
            private int gqFee;
            private String planeCnName;
            /**
             * The total fields are set on their own: nothing here sums or checks them against
             * allFee, gqFee or upgradeFee.
             */
            private int totalAllFee;
            private int totalGqFee;
            private int totalUpgradeFee;
            /**
             * Stored as given; no code here checks that it is unique across the list.
             */
            private String uniqKey;
            private int upgradeFee;

            public String getAirlineLogo() {
                return airlineLogo;
            }

            public String getAirlineName() {
                return airlineName;
            }

            public int getAllFee() {
                return allFee;
            }

            public String getArrAirportCode() {
                return arrAirportCode;
            }

            public String getArrAirportName() {
                return arrAirportName;
            }

            public String getArrTime() {
                return arrTime;
            }

            public String getCabin() {
                return cabin;
            }

            public String getCabinClassName() {
                return cabinClassName;
            }

            public String getCarrier() {
                return carrier;
            }

            public String getChangePrice() {
                return changePrice;
            }

            public int getDataType() {
                return dataType;
            }

            public String getDepAirportCode() {
                return depAirportCode;
            }

            public String getDepAirportName() {
                return depAirportName;
            }

            public String getDepTime() {
                return depTime;
            }

            public String getFlightNum() {
                return flightNum;
            }

            public String getFlightTime() {
                return flightTime;
            }

            public int getGqFee() {
                return gqFee;
            }

            public String getPlaneCnName() {
                return planeCnName;
            }

            public int getTotalAllFee() {
                return totalAllFee;
            }

            public int getTotalGqFee() {
                return totalGqFee;
            }

            public int getTotalUpgradeFee() {
                return totalUpgradeFee;
            }

            public String getUniqKey() {
                return uniqKey;
            }

            public int getUpgradeFee() {
                return upgradeFee;
            }

            public void setAirlineLogo(String airlineLogo) {
                this.airlineLogo = airlineLogo;
            }

            public void setAirlineName(String airlineName) {
                this.airlineName = airlineName;
            }

            public void setAllFee(int allFee) {
                this.allFee = allFee;
            }

            public void setArrAirportCode(String arrAirportCode) {
                this.arrAirportCode = arrAirportCode;
            }

            public void setArrAirportName(String arrAirportName) {
                this.arrAirportName = arrAirportName;
            }

            public void setArrTime(String arrTime) {
                this.arrTime = arrTime;
            }

            public void setCabin(String cabin) {
                this.cabin = cabin;
            }

            public void setCabinClassName(String cabinClassName) {
                this.cabinClassName = cabinClassName;
            }

            public void setCarrier(String carrier) {
                this.carrier = carrier;
            }

            public void setChangePrice(String changePrice) {
                this.changePrice = changePrice;
            }

            public void setDataType(int dataType) {
                this.dataType = dataType;
            }

            public void setDepAirportCode(String depAirportCode) {
                this.depAirportCode = depAirportCode;
            }

            public void setDepAirportName(String depAirportName) {
                this.depAirportName = depAirportName;
            }

            public void setDepTime(String depTime) {
                this.depTime = depTime;
            }

            public void setFlightNum(String flightNum) {
                this.flightNum = flightNum;
            }

            public void setFlightTime(String flightTime) {
                this.flightTime = flightTime;
            }

            public void setGqFee(int gqFee) {
                this.gqFee = gqFee;
            }

            public void setPlaneCnName(String planeCnName) {
                this.planeCnName = planeCnName;
            }

            public void setTotalAllFee(int totalAllFee) {
                this.totalAllFee = totalAllFee;
            }

            public void setTotalGqFee(int totalGqFee) {
                this.totalGqFee = totalGqFee;
            }

            public void setTotalUpgradeFee(int totalUpgradeFee) {
                this.totalUpgradeFee = totalUpgradeFee;
            }

            /**
             * Plain store: no trimming, no null check and no uniqueness check.
             */
            public void setUniqKey(String uniqKey) {
                this.uniqKey = uniqKey;
            }

            /**
             * Plain store with no link to totalUpgradeFee; setting one leaves the other as it was.
             */
            public void setUpgradeFee(int upgradeFee) {
                this.upgradeFee = upgradeFee;
            }
        }
    }
}
