/*
 * Response model for a digital resource listing, filled by Gson from JSON keys that match the
 * field names. It carries status fields, a label, pagination counters, an optional list of
 * categories and the items on the current page. Fields declared further down the class are still
 * mapped, because Gson reads every instance field regardless of order. fromJson builds a new Gson
 * on each call.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.ArrayList;

public class DigitalResourceListResponse {

    /**
     * StatusCode : 202
     * StatusMessage : Great Job, It's in process and We'll get back to you.
     * DigitalResourcesLabel : Digital Resource
     * MessageTotalCount : 50
     * MessageListCurrentCount : 8
     * PaginationNumber : 1
     * PaginationTotalNumber : 7
     * PaginationStartFrom : 1
     * CategoryItems : [{"Id":1,"Title":"Activities For Library","Content":"<div class=\"divbox\">...</div>","ShortContent":"4. Designing Personalized Activities To Support Specific Need:check eligibility ...","ContentType":"pdf","AttachIcon":40,"Attachment":"Subsection 4: Succeed.pdf","Date":"2018-03-17 $"},{"Id":7,"Title":"Planing A Lesson","Content":"<div class=\"divbox\">...</div>","ShortContent":"...","ContentType":"word","AttachIcon":20,"Attachment":"Primary Student Grid2.doc,,Secondary Student Grid3.doc","Date":"2018-04-06 $","MultipleAttachment":[{"Url":"downloadedfiles/Primary Student Grid2.doc","AttachIcon":20,"CouldID":"03a0d2a857604e348f73aacf38017397"}],"DocLinks":["Primary Assessment Tasks.doc","Primary Student Grid2.doc"]}]
     */

    private int StatusCode;
    private String StatusMessage;
    private String DigitalResourcesLabel;

    /**
     * Has no setter and is read through getCategory. The sample reply does not include it, so it
     * can be null after parsing.
     */
    private ArrayList<DigitalCategoriesBean> DigitalCategories;
    /**
     * Each element is a CategoryItemsBean; an item may carry a MultipleAttachment list and
     * DocLinks as well as the single Attachment string.
     */
    private ArrayList<CategoryItemsBean> CategoryItems;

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

    public String getDigitalResourcesLabel() {
        return DigitalResourcesLabel;
    }

    public void setDigitalResourcesLabel(String value) {
        DigitalResourcesLabel = value;
    }

    /**
     * Declared among the methods, but Gson still fills these from the keys of the same name. In
     * the sample, 8 items are shown out of 50 in total.
     */
    private int MessageTotalCount;
    private int MessageListCurrentCount;
    private int PaginationNumber;
    /**
     * Sample values are page 1 of 7; keys missing from the reply leave these counters at 0.
     */
    private int PaginationTotalNumber;

    public int getMessageTotalCount() {
        return MessageTotalCount;
    }

    public void setMessageTotalCount(int value) {
        MessageTotalCount = value;
    }

    public int getMessageListCurrentCount() {
        return MessageListCurrentCount;
    }

    public void setMessageListCurrentCount(int value) {
        MessageListCurrentCount = value;
    }

    public int getPaginationNumber() {
        return PaginationNumber;
    }

    public void setPaginationNumber(int value) {
        PaginationNumber = value;
    }

    public int getPaginationTotalNumber() {
        return PaginationTotalNumber;
    }

    public void setPaginationTotalNumber(int value) {
        PaginationTotalNumber = value;
    }

    /**
     * Sample value 1; it is absent from the JSON key list only if the server omits it, in which
     * case it stays 0.
     */
    private int PaginationStartFrom;

    public int getPaginationStartFrom() {
        return PaginationStartFrom;
    }

    public void setPaginationStartFrom(int value) {
        PaginationStartFrom = value;
    }


    /**
     * Returns the stored list itself, so changes made by the caller affect this object; it is null
     * if the reply had no CategoryItems.
     */
    public ArrayList<CategoryItemsBean> getCategoryItems() {
        return CategoryItems;
    }


    public void setCategoryItems(ArrayList<CategoryItemsBean> value) {
        CategoryItems = value;
    }


    /**
     * The name differs from the field, which matters only to callers; parsing uses the
     * DigitalCategories key.
     */
    public ArrayList<DigitalCategoriesBean> getCategory() {
        return DigitalCategories;
    }


    /**
     * Returns null for null or empty input. A key whose JSON type does not match its field makes
     * Gson throw instead of returning partial data.
     */
    public static DigitalResourceListResponse fromJson(String _json) {
        Gson gson = new Gson();
        return gson.fromJson(_json, DigitalResourceListResponse.class);
    }

}
