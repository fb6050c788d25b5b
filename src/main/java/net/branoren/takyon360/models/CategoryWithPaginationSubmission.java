/*
 * Request model for a paged category query, serialised to JSON by toString with keys that match
 * the field names.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class CategoryWithPaginationSubmission {

    /**
     * CategoryId : 120
     * PaginationNumber : 1
     */

    private int CategoryId;
    private String SearchText;
    private int PaginationNumber;
    /**
     * Has no getter and defaults to 0, but Gson serialises fields directly, so "module" is always
     * present in the output.
     */
    private int module = 0;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int value) {
        CategoryId = value;
    }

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

    public void setModule(int value) {
        module = value;
    }

    /**
     * Gson leaves out null fields by default, so an unset SearchText does not appear in the JSON
     * while the int fields always do.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
