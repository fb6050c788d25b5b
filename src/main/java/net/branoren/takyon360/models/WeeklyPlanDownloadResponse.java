/*
 * Reply to a weekly-plan download request: status code, message and the link to fetch. fromJson
 * parses it with Gson; keys must match field names in case, and a missing DownloadLink leaves
 * getDownloadLink null.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class WeeklyPlanDownloadResponse {

    /**
     * StatusCode : 1
     * StatusMessage : The weekly plan is a file.
     * DownloadLink : http://127.0.0.1:8360/files/weekly-plan-12.pdf
     */
    private int StatusCode;
    private String StatusMessage;
    private String DownloadLink;

    public int getStatusCode() {
        return StatusCode;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public String getDownloadLink() {
        return DownloadLink;
    }

    public static WeeklyPlanDownloadResponse fromJson(String _json) {
        Gson gson = new Gson();
        return gson.fromJson(_json, WeeklyPlanDownloadResponse.class);
    }

}
