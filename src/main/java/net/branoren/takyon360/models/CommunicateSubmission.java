/*
 * Request body of the communicate search, filled through setters and turned by toString into the
 * JSON that CommunicateWPboxJob posts.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class CommunicateSubmission {

    /**
     * UserId : 297
     * SearchText : example
     * PaginationNumber : 1
     * ModuleCode : weeklyplan
     */
    private String UserId;
    private String SearchText;
    private int PaginationNumber;
    private String ModuleCode;

    public void setUserId(String value) {
        UserId = value;
    }

    public void setSearchText(String value) {
        SearchText = value;
    }

    public void setPaginationNumber(int value) {
        PaginationNumber = value;
    }

    public void setModuleCode(String value) {
        ModuleCode = value;
    }

    @Override
    public String toString() {
        // Gson leaves out null fields by default, so unset strings are omitted, while
        // PaginationNumber is always sent, as 0 if never set.
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
