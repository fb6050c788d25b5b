/*
 * Status code and message reply returned by requests such as e-mail verification; fromJson parses
 * it with Gson, and an absent StatusCode stays 0.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class GenericResponse {

    /**
     * StatusCode : 1
     * StatusMessage : Your email has been verified.
     */
    private int StatusCode;
    private String StatusMessage;

    public int getStatusCode() {
        return StatusCode;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public static GenericResponse fromJson(String _json) {
        Gson gson = new Gson();
        return gson.fromJson(_json, GenericResponse.class);
    }

}
