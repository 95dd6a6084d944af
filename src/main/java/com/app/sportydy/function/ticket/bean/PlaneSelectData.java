/*
 * Describes a flight search: start and end city, departure and arrival airport, start and end time
 * as longs, and an int type. Equality over all seven fields lets two searches be compared, or used
 * as set or map keys.
 */
package com.app.sportydy.function.ticket.bean;

import java.util.Objects;

public class PlaneSelectData {
    private String startCity;
    private String endCity;
    /**
     * Compared exactly by equals, so two searches whose start times differ by 1 are unequal.
     */
    private long startTime;
    private long endTime;
    private String arrivalAirport;
    private String departureAirport;
    private int type;


    public String getArrivalAirport() {
        return arrivalAirport;
    }

    public String getDepartureAirport() {
        return departureAirport;
    }

    public String getEndCity() {
        return endCity;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getStartCity() {
        return startCity;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public void setArrivalAirport(String arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public void setDepartureAirport(String departureAirport) {
        this.departureAirport = departureAirport;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Uses getClass rather than instanceof, so a subclass instance never equals a
        // PlaneSelectData even when its fields match.
        if (o == null || PlaneSelectData.class != o.getClass()) return false;

        PlaneSelectData that = (PlaneSelectData) o;

        // Objects.equals treats two nulls as equal, so a search with no airports set matches
        // another search with none set.
        return startTime == that.startTime &&
                endTime == that.endTime &&
                type == that.type &&
                Objects.equals(startCity, that.startCity) &&
                Objects.equals(endCity, that.endCity) &&
                Objects.equals(arrivalAirport, that.arrivalAirport) &&
                Objects.equals(departureAirport, that.departureAirport);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects get equal hashes.
        // Every field has a setter, so changing one after the object is stored as a HashSet entry
        // or HashMap key leaves it under its old hash.
        return Objects.hash(startCity, endCity, startTime, endTime, arrivalAirport, departureAirport, type);
    }
}
