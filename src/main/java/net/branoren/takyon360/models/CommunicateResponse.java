/*
 * Parsed reply of the communicate request: a status code and message plus the list of messages
 * that getMessageList exposes. fromJson builds it with Gson, matching JSON keys to field names
 * exactly.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.ArrayList;

public class CommunicateResponse {

    /**
     * StatusCode : 1
     * StatusMessage : Success
     * MessageList : [{"Subject":"Weekly plan 1","Sender":"Ms. Rana","Date":"2026-12-01"}]
     */
    private int StatusCode;
    private String StatusMessage;
    private ArrayList<MessageList> MessageList;

    public ArrayList<MessageList> getMessageList() {
        return MessageList;
    }

    public static CommunicateResponse fromJson(String _json) {
        Gson gson = new Gson();
        return gson.fromJson(_json, CommunicateResponse.class);
    }

}
