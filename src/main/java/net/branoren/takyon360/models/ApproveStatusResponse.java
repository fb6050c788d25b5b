/*
 * Holds a status code and message that Gson fills by matching its capitalised field names to the
 * JSON keys.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class ApproveStatusResponse {

    /**
     * StatusCode : 202
     * StatusMessage : Great Job, It's in process and We'll get back to you.
     */
    private int StatusCode;
    private String StatusMessage;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int value) {
        StatusCode = value;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String value) {
        StatusMessage = value;
    }

    /**
     * Builds a new Gson on each call. Keys missing from the input leave StatusCode at 0 and
     * StatusMessage null.
     */
    public static ApproveStatusResponse fromJson(String _json) {
        Gson gson = new Gson();
        return gson.fromJson(_json, ApproveStatusResponse.class);
    }

}
