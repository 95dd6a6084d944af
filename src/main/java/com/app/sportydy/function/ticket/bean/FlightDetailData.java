/*
 * Holds the details of one flight under an error number, an error message and a ResultBean
 * payload. The payload pairs city codes and names with a FlightBean that describes the flight. It
 * also holds two seat lists, businessList and economyList, which share the element type
 * FlightSeatBean. Several fields are typed Object rather than a concrete type, so readers must
 * check the runtime type before using them. Setters store values and getters return them
 * unchanged.
 */
package com.app.sportydy.function.ticket.bean;

import java.util.List;

public class FlightDetailData {

    /**
     * Null when no payload was set, so check it before reading getFlight or the seat lists.
     */
    private ResultBean data;
    private String errmsg;
    private int errno;

    public ResultBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setData(ResultBean data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public static class ResultBean {

        /**
         * Codes and names come in pairs for each side, but nothing here keeps a code in step with
         * its name.
         */
        private String arrCityCode;
        private String arrCityName;
        private String depCityCode;
        /**
         * depCityName is Object while arrCityName is String, so the two names cannot be handled
         * the same way. A caller must test its type, for example with instanceof String, before
         * treating it as text, and it may also be null.
         */
        private Object depCityName;
        private FlightBean flight;
        private String flightTime;
        /**
         * Business and economy seats are kept in separate lists of the same element type, so code
         * that shows both must read each list and handle either one being null.
         */
        private List<FlightSeatBean> businessList;
        private List<FlightSeatBean> economyList;

        public String getArrCityCode() {
            return arrCityCode;
        }

        public String getArrCityName() {
            return arrCityName;
        }

        public List<FlightSeatBean> getBusinessList() {
            return businessList;
        }

        public String getDepCityCode() {
            return depCityCode;
        }

        /**
         * Returns whatever object was stored, with no conversion. Casting the result to String
         * throws ClassCastException if the stored value is another type.
         */
        public Object getDepCityName() {
            return depCityName;
        }

        public List<FlightSeatBean> getEconomyList() {
            return economyList;
        }

        public FlightBean getFlight() {
            return flight;
        }

        public String getFlightTime() {
            return flightTime;
        }

        public void setArrCityCode(String arrCityCode) {
            this.arrCityCode = arrCityCode;
        }

        public void setArrCityName(String arrCityName) {
            this.arrCityName = arrCityName;
        }

        public void setBusinessList(List<FlightSeatBean> businessList) {
            this.businessList = businessList;
        }

        public void setDepCityCode(String depCityCode) {
            this.depCityCode = depCityCode;
        }

        public void setDepCityName(Object depCityName) {
            this.depCityName = depCityName;
        }

        public void setEconomyList(List<FlightSeatBean> economyList) {
            this.economyList = economyList;
        }

        public void setFlight(FlightBean flight) {
            this.flight = flight;
        }

        public void setFlightTime(String flightTime) {
            this.flightTime = flightTime;
        }

        /**
         * Static nested description of the flight itself, read through ResultBean.getFlight, which
         * returns null when no flight was set.
         */
        public static class FlightBean {

            private String airlineLogo;
            private String airlineName;
            private String arrAirportCode;
            private String arrAirportName;
            private String arrTime;
            /**
             * cabinClass, cabinCount, childPriceType, childTicketPrice, productType and
             * ticketPrice are all Object, so each may hold a number, a string or null depending on
             * what was set. Convert them explicitly before doing arithmetic or comparisons.
             */
            private Object cabinClass;
            private Object cabinCount;
            private Object childPriceType;
            private Object childTicketPrice;
            private String depAirportCode;
            private String depAirportName;
            /**
             * Departure and arrival times are raw strings, and flightTimes is also a string, so
             * any arithmetic on these values needs parsing first.
             */
            private String depTime;
            private String flightNum;
            private String flightTimes;
            /**
             * Boolean meal flag that also reads false when never set.
             */
            private boolean meal;
            private String planeCnName;
            private Object productType;
            private Object ticketPrice;

            public String getAirlineLogo() {
                return airlineLogo;
            }

            public String getAirlineName() {
                return airlineName;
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

            public Object getCabinClass() {
                return cabinClass;
            }

            public Object getCabinCount() {
                return cabinCount;
            }

            public Object getChildPriceType() {
                return childPriceType;
            }

            public Object getChildTicketPrice() {
                return childTicketPrice;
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

            public String getFlightTimes() {
                return flightTimes;
            }

            public boolean isMeal() {
                return meal;
            }

            public String getPlaneCnName() {
                return planeCnName;
            }

            public Object getProductType() {
                return productType;
            }

            /**
             * Returns the price exactly as stored, as an Object, so formatting it or using it as a
             * number needs a type check first.
             */
            public Object getTicketPrice() {
                return ticketPrice;
            }

            public void setAirlineLogo(String airlineLogo) {
                this.airlineLogo = airlineLogo;
            }

            public void setAirlineName(String airlineName) {
                this.airlineName = airlineName;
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

            public void setCabinClass(Object cabinClass) {
                this.cabinClass = cabinClass;
            }

            public void setCabinCount(Object cabinCount) {
                this.cabinCount = cabinCount;
            }

            public void setChildPriceType(Object childPriceType) {
                this.childPriceType = childPriceType;
            }

            public void setChildTicketPrice(Object childTicketPrice) {
                this.childTicketPrice = childTicketPrice;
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

            public void setFlightTimes(String flightTimes) {
                this.flightTimes = flightTimes;
            }

            public void setMeal(boolean meal) {
                this.meal = meal;
            }

            public void setPlaneCnName(String planeCnName) {
                this.planeCnName = planeCnName;
            }

            public void setProductType(Object productType) {
                this.productType = productType;
            }

            /**
             * Accepts any object as the price, so different FlightBean instances can hold prices
             * of different types.
             */
            public void setTicketPrice(Object ticketPrice) {
                this.ticketPrice = ticketPrice;
            }
        }

    }
}
