/*
 * Body of the weekly-plan list request for one class and week; toString writes it as JSON, with
 * Week passed through as the string the caller set.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class WeeklyPlanSubmission {

    /**
     * ClassId : 7
     * Week : 2026-12-14
     */
    private int ClassId;
    private String Week;

    public void setClassId(int value) {
        ClassId = value;
    }

    /**
     * The week's starting date, yyyy-MM-dd.
     */
    public void setWeek(String value) {
        Week = value;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
