/*
 * Body asking for one weekly plan by id; toString gives the JSON, with WeeklyPlanId sent as 0 if
 * never set.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class WeeklyPlanDetailsSubmission {

    /**
     * WeeklyPlanId : 11
     */
    private int WeeklyPlanId;

    public void setWeeklyPlanId(int value) {
        WeeklyPlanId = value;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
