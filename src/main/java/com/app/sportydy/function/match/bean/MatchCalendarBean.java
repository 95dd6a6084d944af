/*
 * Holds the current time as a string together with golf and marathon counts, through plain
 * accessors; counts read 0 until set.
 */
package com.app.sportydy.function.match.bean;

public class MatchCalendarBean {

    private String currentTime;
    private int golfCount;
    private int marathonCount;

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public int getGolfCount() {
        return golfCount;
    }

    public void setGolfCount(int golfCount) {
        this.golfCount = golfCount;
    }

    public int getMarathonCount() {
        return marathonCount;
    }

    public void setMarathonCount(int marathonCount) {
        this.marathonCount = marathonCount;
    }
}
