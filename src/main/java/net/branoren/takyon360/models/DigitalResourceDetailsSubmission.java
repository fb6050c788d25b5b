/*
 * Body of the digital-resource details request: user id and item id set by the caller, turned into
 * JSON by toString for DigitalResourceDetailsJob to post.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class DigitalResourceDetailsSubmission {

    /**
     * UserId : 297
     * ItemId : 5
     */
    private String UserId;
    private int ItemId;

    public void setUserId(String value) {
        UserId = value;
    }

    public void setItemId(int value) {
        ItemId = value;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
