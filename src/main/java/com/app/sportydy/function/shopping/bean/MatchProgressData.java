/*
 * Holds the entry window, days left to enter, start time and status shown in a match page's
 * progress row, all as text passed through unchanged.
 */
package com.app.sportydy.function.shopping.bean;

/**
 * The entry period and status row of a match page.
 */
public class MatchProgressData {

    private String applyStartDate;
    private String applyEndDate;
    /**
     * The days left are supplied, not worked out from the two entry dates, so they can disagree
     * with those dates if they are set inconsistently.
     */
    private String applyEndDiffDay;
    private String matchStartTime;
    /**
     * Status is free text, and nothing here limits it to a fixed set of values.
     */
    private String matchStatus;

    public String getApplyStartDate() {
        return applyStartDate;
    }

    public void setApplyStartDate(String applyStartDate) {
        this.applyStartDate = applyStartDate;
    }

    public String getApplyEndDate() {
        return applyEndDate;
    }

    public void setApplyEndDate(String applyEndDate) {
        this.applyEndDate = applyEndDate;
    }

    public String getApplyEndDiffDay() {
        return applyEndDiffDay;
    }

    public void setApplyEndDiffDay(String applyEndDiffDay) {
        this.applyEndDiffDay = applyEndDiffDay;
    }

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public void setMatchStartTime(String matchStartTime) {
        this.matchStartTime = matchStartTime;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }
}
