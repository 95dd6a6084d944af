/*
 * Models a payload for a trip with a go leg and a back leg: errno and errmsg beside a DataBean.
 * DataBean pairs two PlaneInfoBean flight descriptions with economy and business lists of
 * FlightSeatsBean. Each FlightSeatsBean wraps one FlightSeatBean per leg, plus per-leg discount,
 * baggage weight and minimum fee values and its own ticket prices. None of these classes declares
 * a constructor or any logic, so every field holds its Java default until a setter runs. Unlike
 * FlightSeatBean, none of them is Parcelable.
 */
package com.app.sportydy.function.ticket.bean;

import java.util.List;

/**
 * Outer holder. The class has no Parcel support, so only the FlightSeatBean values it contains can
 * be put into a Parcel on their own.
 */
public class ForthBackDetailData {

    /**
     * Null until setData runs. Callers must check it before reading goInfo, backInfo or the seat
     * lists.
     */
    private DataBean data;
    private String errmsg;
    /**
     * An int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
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
     * Holds the flight details for both legs and the seat offers, split into two lists by the
     * field names economyList and businessList.
     */
    public static class DataBean {

        /**
         * Both legs share PlaneInfoBean, so only the field name tells which leg a value belongs
         * to.
         */
        private PlaneInfoBean goInfo;
        private PlaneInfoBean backInfo;

        /**
         * Null until set. The getter returns this same list object, not a copy, so changes made
         * through it change this bean.
         */
        private List<FlightSeatsBean> economyList;
        /**
         * Same element type and same null and sharing rules as economyList.
         */
        private List<FlightSeatsBean> businessList;

        public PlaneInfoBean getGoInfo() {
            return goInfo;
        }

        public void setGoInfo(PlaneInfoBean goInfo) {
            this.goInfo = goInfo;
        }

        public PlaneInfoBean getBackInfo() {
            return backInfo;
        }

        public void setBackInfo(PlaneInfoBean backInfo) {
            this.backInfo = backInfo;
        }

        public List<FlightSeatsBean> getEconomyList() {
            return economyList;
        }

        public void setEconomyList(List<FlightSeatsBean> economyList) {
            this.economyList = economyList;
        }

        public List<FlightSeatsBean> getBusinessList() {
            return businessList;
        }

        public void setBusinessList(List<FlightSeatsBean> businessList) {
            this.businessList = businessList;
        }


        /**
         * One offer pairing a go-leg FlightSeatBean with a back-leg FlightSeatBean. It also has
         * per-leg copies of discount, baggage weight and minimum fees, and two prices of its own.
         */
        public static class FlightSeatsBean {

            /**
             * Kept apart from backPriceVo's own discount. Nothing here keeps the two equal; each
             * is set independently.
             */
            private String backDiscount;
            private String backFreeCheckBaggageWeight;
            /**
             * The back-leg minimum fees are ints stored beside backPriceVo. FlightSeatBean has its
             * own minChangeFee and minReturnFee, and no code here syncs them.
             */
            private int backMinChangeFee;
            private int backMinReturnFee;
            /**
             * A Parcelable FlightSeatBean, so this leg can be passed in a Parcel even though
             * FlightSeatsBean itself cannot.
             */
            private FlightSeatBean backPriceVo;
            /**
             * An int with default 0, so 0 means either unset or an explicit zero.
             */
            private int childTicketPrice;
            private String goDiscount;
            private String goFreeCheckBaggageWeight;
            private int goMinChangeFee;
            private int goMinReturnFee;
            private FlightSeatBean goPriceVo;
            /**
             * Separate from goPriceVo and backPriceVo ticketPrice; this class computes no relation
             * between them.
             */
            private int ticketPrice;

            public String getBackDiscount() {
                return backDiscount;
            }

            public void setBackDiscount(String backDiscount) {
                this.backDiscount = backDiscount;
            }

            public String getBackFreeCheckBaggageWeight() {
                return backFreeCheckBaggageWeight;
            }

            public void setBackFreeCheckBaggageWeight(String backFreeCheckBaggageWeight) {
                this.backFreeCheckBaggageWeight = backFreeCheckBaggageWeight;
            }

            public int getBackMinChangeFee() {
                return backMinChangeFee;
            }

            public void setBackMinChangeFee(int backMinChangeFee) {
                this.backMinChangeFee = backMinChangeFee;
            }

            public int getBackMinReturnFee() {
                return backMinReturnFee;
            }

            public void setBackMinReturnFee(int backMinReturnFee) {
                this.backMinReturnFee = backMinReturnFee;
            }

            /**
             * Returns the stored reference or null; nothing here builds a default FlightSeatBean.
             */
            public FlightSeatBean getBackPriceVo() {
                return backPriceVo;
            }

            public void setBackPriceVo(FlightSeatBean backPriceVo) {
                this.backPriceVo = backPriceVo;
            }

            public int getChildTicketPrice() {
                return childTicketPrice;
            }

            public void setChildTicketPrice(int childTicketPrice) {
                this.childTicketPrice = childTicketPrice;
            }

            public String getGoDiscount() {
                return goDiscount;
            }

            public void setGoDiscount(String goDiscount) {
                this.goDiscount = goDiscount;
            }

            public String getGoFreeCheckBaggageWeight() {
                return goFreeCheckBaggageWeight;
            }

            public void setGoFreeCheckBaggageWeight(String goFreeCheckBaggageWeight) {
                this.goFreeCheckBaggageWeight = goFreeCheckBaggageWeight;
            }

            public int getGoMinChangeFee() {
                return goMinChangeFee;
            }

            public void setGoMinChangeFee(int goMinChangeFee) {
                this.goMinChangeFee = goMinChangeFee;
            }

            public int getGoMinReturnFee() {
                return goMinReturnFee;
            }

            public void setGoMinReturnFee(int goMinReturnFee) {
                this.goMinReturnFee = goMinReturnFee;
            }

            /**
             * Same rules as getBackPriceVo, for the go leg.
             */
            public FlightSeatBean getGoPriceVo() {
                return goPriceVo;
            }

            public void setGoPriceVo(FlightSeatBean goPriceVo) {
                this.goPriceVo = goPriceVo;
            }

            public int getTicketPrice() {
                return ticketPrice;
            }

            public void setTicketPrice(int ticketPrice) {
                this.ticketPrice = ticketPrice;
            }

        }

        /**
         * Flight details for one leg. Most fields are Strings, but several are typed Object, so
         * their runtime type is set by whatever fills them, not by this class.
         */
        public static class PlaneInfoBean {
            private String airlineLogo;
            private String airlineName;
            private String arrAirportCode;
            private String arrAirportName;
            private String arrCityCode;
            private String arrCityName;
            private String arrTime;
            /**
             * Typed Object, so a reader must check the runtime type before casting.
             */
            private Object cabinClass;
            /**
             * Object here, while FlightSeatBean.getCabinCount returns String. Code that moves
             * values between the two must convert them.
             */
            private Object cabinCount;
            private Object childPriceType;
            private Object childTicketPrice;
            private String depAirportCode;
            private String depAirportName;
            private String depCityCode;
            /**
             * Object, while arrCityName is a String. The departure and arrival names cannot be
             * handled the same way without a type check.
             */
            private Object depCityName;
            private String depTime;
            private String flightNum;
            /**
             * flightTime and flightTimes are two separate String fields with separate setters;
             * neither one is derived from the other.
             */
            private String flightTime;
            private String flightTimes;
            /**
             * A primitive boolean, so it reads false until setMeal(true) runs.
             */
            private boolean meal;
            private String planeCnName;
            private Object productType;
            /**
             * Object here, while ticketPrice is an int in FlightSeatBean and FlightSeatsBean.
             */
            private Object ticketPrice;

            public String getAirlineLogo() {
                return airlineLogo;
            }

            public void setAirlineLogo(String airlineLogo) {
                this.airlineLogo = airlineLogo;
            }

            public String getAirlineName() {
                return airlineName;
            }

            public void setAirlineName(String airlineName) {
                this.airlineName = airlineName;
            }

            public String getArrAirportCode() {
                return arrAirportCode;
            }

            public void setArrAirportCode(String arrAirportCode) {
                this.arrAirportCode = arrAirportCode;
            }

            public String getArrAirportName() {
                return arrAirportName;
            }

            public void setArrAirportName(String arrAirportName) {
                this.arrAirportName = arrAirportName;
            }

            public String getArrCityCode() {
                return arrCityCode;
            }

            public void setArrCityCode(String arrCityCode) {
                this.arrCityCode = arrCityCode;
            }

            public String getArrCityName() {
                return arrCityName;
            }

            public void setArrCityName(String arrCityName) {
                this.arrCityName = arrCityName;
            }

            public String getArrTime() {
                return arrTime;
            }

            public void setArrTime(String arrTime) {
                this.arrTime = arrTime;
            }

            public Object getCabinClass() {
                return cabinClass;
            }

            public void setCabinClass(Object cabinClass) {
                this.cabinClass = cabinClass;
            }

            public Object getCabinCount() {
                return cabinCount;
            }

            public void setCabinCount(Object cabinCount) {
                this.cabinCount = cabinCount;
            }

            public Object getChildPriceType() {
                return childPriceType;
            }

            public void setChildPriceType(Object childPriceType) {
                this.childPriceType = childPriceType;
            }

            public Object getChildTicketPrice() {
                return childTicketPrice;
            }

            public void setChildTicketPrice(Object childTicketPrice) {
                this.childTicketPrice = childTicketPrice;
            }

            public String getDepAirportCode() {
                return depAirportCode;
            }

            public void setDepAirportCode(String depAirportCode) {
                this.depAirportCode = depAirportCode;
            }

            public String getDepAirportName() {
                return depAirportName;
            }

            public void setDepAirportName(String depAirportName) {
                this.depAirportName = depAirportName;
            }

            public String getDepCityCode() {
                return depCityCode;
            }

            public void setDepCityCode(String depCityCode) {
                this.depCityCode = depCityCode;
            }

            public Object getDepCityName() {
                return depCityName;
            }

            public void setDepCityName(Object depCityName) {
                this.depCityName = depCityName;
            }

            public String getDepTime() {
                return depTime;
            }

            public void setDepTime(String depTime) {
                this.depTime = depTime;
            }

            public String getFlightNum() {
                return flightNum;
            }

            public void setFlightNum(String flightNum) {
                this.flightNum = flightNum;
            }

            public String getFlightTime() {
                return flightTime;
            }

            public void setFlightTime(String flightTime) {
                this.flightTime = flightTime;
            }

            public String getFlightTimes() {
                return flightTimes;
            }

            public void setFlightTimes(String flightTimes) {
                this.flightTimes = flightTimes;
            }

            /**
             * The getter is named isMeal, not getMeal, following the boolean-getter convention.
             */
            public boolean isMeal() {
                return meal;
            }

            public void setMeal(boolean meal) {
                this.meal = meal;
            }

            public String getPlaneCnName() {
                return planeCnName;
            }

            public void setPlaneCnName(String planeCnName) {
                this.planeCnName = planeCnName;
            }

            public Object getProductType() {
                return productType;
            }

            public void setProductType(Object productType) {
                this.productType = productType;
            }

            /**
             * Returns Object, so a caller must check the runtime type before treating it as a
             * number.
             */
            public Object getTicketPrice() {
                return ticketPrice;
            }

            public void setTicketPrice(Object ticketPrice) {
                this.ticketPrice = ticketPrice;
            }
        }
    }
}
