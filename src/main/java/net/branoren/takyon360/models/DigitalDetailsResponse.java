package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class DigitalDetailsResponse {

    /**
     * Item : {"Id":1,"Title":"Activities For Library","Content":"<div class=\"divbox\"> \n<div>Selecting a Book</div>\n<div>&nbsp;</div>\n<div class=\"cms-box\">\n<p>Finding the right book can be a challenge for students. ...</p>\n</div>\n</div>","ShortContent":"4. Designing Personalized Activities To Support Specific Need:check eligibility ...","ContentType":"pdf","AttachIcon":40,"Attachment":"Subsection 4: Succeed.pdf","Date":"2018-03-17 $"}
     * StatusCode : 202
     * StatusMessage : Great Job, It's in process and We'll get back to you.
     */

    private CategoryItemsBean Item;
    private int StatusCode;
    private String StatusMessage;

    public CategoryItemsBean getItem() {
        return Item;
    }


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

    public static DigitalDetailsResponse fromJson(String _json) {
        Gson gson = new Gson();
        return gson.fromJson(_json, DigitalDetailsResponse.class);
    }

}
