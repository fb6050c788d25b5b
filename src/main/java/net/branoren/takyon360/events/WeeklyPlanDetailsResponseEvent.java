/*
 * Outcome of a weekly-plan details request: Success wraps a WeeklyPlanListResponse, the same type
 * the list event carries, and Fail holds the error message kept by FailEvent.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.WeeklyPlanListResponse;

public class WeeklyPlanDetailsResponseEvent {

    public static class Success {
        private final WeeklyPlanListResponse weeklyPlanListResponse;

        public Success(WeeklyPlanListResponse weeklyPlanListResponse) {
            this.weeklyPlanListResponse = weeklyPlanListResponse;
        }

        public WeeklyPlanListResponse getWeeklyPlanListResponse() {
            return weeklyPlanListResponse;
        }
    }

    public static class Fail extends FailEvent {
        public Fail(String ex) {
            super(ex);
        }
    }
}
