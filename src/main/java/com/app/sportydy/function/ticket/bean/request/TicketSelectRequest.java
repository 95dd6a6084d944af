/*
 * Carries the criteria of one flight search: departure and arrival city codes, the date, the cabin
 * class and the passenger type. Each is set through its setter before the object is sent.
 */
package com.app.sportydy.function.ticket.bean.request;

/**
 * Request body of a flight search. flightTime reads yyyy-MM-dd.
 */
public class TicketSelectRequest {

    private String arrCityCode;
    /**
     * cabinClass and passengerType are plain ints with no range check here, and both stay 0 if
     * never set.
     */
    private int cabinClass;
    private String depCityCode;
    private String flightTime;
    private int passengerType;

    public String getArrCityCode() {
        return arrCityCode;
    }

    public void setArrCityCode(String arrCityCode) {
        this.arrCityCode = arrCityCode;
    }

    public int getCabinClass() {
        return cabinClass;
    }

    public void setCabinClass(int cabinClass) {
        this.cabinClass = cabinClass;
    }

    public String getDepCityCode() {
        return depCityCode;
    }

    public void setDepCityCode(String depCityCode) {
        this.depCityCode = depCityCode;
    }

    public String getFlightTime() {
        return flightTime;
    }

    public void setFlightTime(String flightTime) {
        this.flightTime = flightTime;
    }

    public int getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(int passengerType) {
        this.passengerType = passengerType;
    }
}
