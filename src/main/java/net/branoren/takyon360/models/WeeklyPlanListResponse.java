/*
 * Parsed reply holding a status code, a message and the weekly-plan entries; fromJson builds the
 * whole tree with Gson, creating one WeeklyPlansBean per array element in order.
 * WeeklyPlanListResponseEvent and WeeklyPlanDetailsResponseEvent both carry this type.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.ArrayList;

public class WeeklyPlanListResponse {

    /**
     * StatusCode : 1
     * StatusMessage : Success
     * WeeklyPlans : [{"WeeklyPlanId":11,"Day":"Monday","Subject":"English","Plan":"Read chapter 3"}]
     */
    private int StatusCode;
    private String StatusMessage;
    private ArrayList<WeeklyPlansBean> WeeklyPlans;

    public int getStatusCode() {
        return StatusCode;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    /**
     * Null, not empty, when the reply has no WeeklyPlans key, so a caller iterating it checks
     * first.
     */
    public ArrayList<WeeklyPlansBean> getWeeklyPlans() {
        return WeeklyPlans;
    }

    public static WeeklyPlanListResponse fromJson(String _json) {
        Gson gson = new Gson();
        return gson.fromJson(_json, WeeklyPlanListResponse.class);
    }

    /**
     * One entry of a weekly plan.
     */
    public static class WeeklyPlansBean {
        /**
         * Each entry names the plan it belongs to, its day and subject, and the plan text.
         */
        private int WeeklyPlanId;
        private String Day;
        private String Subject;
        private String Plan;

        public int getWeeklyPlanId() {
            return WeeklyPlanId;
        }

        public String getDay() {
            return Day;
        }

        public String getSubject() {
            return Subject;
        }

        public String getPlan() {
            return Plan;
        }
    }
}
