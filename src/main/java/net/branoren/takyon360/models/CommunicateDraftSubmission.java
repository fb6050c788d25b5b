/*
 * Request model for a paged, searchable draft listing for one user, turned into JSON by toString.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class CommunicateDraftSubmission {

    /**
     * SearchText : example
     * PaginationNumber : 1
     * UserId : 1
     */

    private String SearchText;
    private int PaginationNumber;
    private String UserId;

    /**
     * Lower-case key unlike the other fields; when left null it is omitted from the JSON.
     */
    private String comm_id;

    public String getSearchText() {
        return SearchText;
    }

    public void setSearchText(String value) {
        SearchText = value;
    }

    public int getPaginationNumber() {
        return PaginationNumber;
    }

    public void setPaginationNumber(int value) {
        PaginationNumber = value;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String value) {
        UserId = value;
    }


    public String getComm_id() {
        return comm_id;
    }

    public void setComm_id(String comm_id) {
        this.comm_id = comm_id;
    }

    /**
     * Gson omits null fields by default, so unset string fields are absent while PaginationNumber
     * is always sent, as 0 if never set.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
