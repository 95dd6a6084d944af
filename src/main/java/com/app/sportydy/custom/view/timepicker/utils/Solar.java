package com.app.sportydy.custom.view.timepicker.utils;

/**
 * A solar (Gregorian) day with its festival and solar-term texts. solarMonth is one-based.
 */
public class Solar {
    public int solarYear;
    public int solarMonth;
    public int solarDay;
    public boolean isSFestival;
    public String solarFestivalName;
    public String solar24Term;

    /**
     * Back to no day and no festival.
     */
    public void reset() {
        solarYear = 0;
        solarMonth = 0;
        solarDay = 0;
        isSFestival = false;
        solarFestivalName = "";
        solar24Term = "";
    }
}
