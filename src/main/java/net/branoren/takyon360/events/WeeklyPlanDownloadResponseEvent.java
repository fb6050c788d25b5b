/*
 * Success-only event wrapping a parsed WeeklyPlanDownloadResponse; it defines no Fail class of its
 * own, so a failure of this request has no type here.
 */
package net.branoren.takyon360.events;

import net.branoren.takyon360.models.WeeklyPlanDownloadResponse;

public class WeeklyPlanDownloadResponseEvent {

    public static class Success {
        private final WeeklyPlanDownloadResponse weeklyPlanDownloadResponse;

        public Success(WeeklyPlanDownloadResponse weeklyPlanDownloadResponse) {
            this.weeklyPlanDownloadResponse = weeklyPlanDownloadResponse;
        }

        public WeeklyPlanDownloadResponse getWeeklyPlanDownloadResponse() {
            return weeklyPlanDownloadResponse;
        }
    }
}
