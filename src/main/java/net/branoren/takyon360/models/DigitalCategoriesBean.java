/*
 * One digital-resource category: an id and a display name, read only through getters.
 */
package net.branoren.takyon360.models;

public class DigitalCategoriesBean {

    /**
     * CategoryId : 120
     * CategoryName : Library
     */
    private int CategoryId;
    private String CategoryName;

    public int getCategoryId() {
        return CategoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

}
