/*
 * One division with its code, its name and the classes it holds, each a ClassesBean with an id and
 * a name; both classes have getters only.
 */
package net.branoren.takyon360.models;

import java.util.ArrayList;

public class DivisionsBean {

    /**
     * DivisionCode : 1
     * DivisionName : Section1
     * Classes : [{"ClassId":7,"ClassName":"English"}]
     */
    private String DivisionCode;
    private String DivisionName;
    private ArrayList<ClassesBean> Classes;

    public String getDivisionCode() {
        return DivisionCode;
    }

    public String getDivisionName() {
        return DivisionName;
    }

    public ArrayList<ClassesBean> getClasses() {
        return Classes;
    }

    /**
     * Static, so a ClassesBean can be created on its own without an enclosing DivisionsBean
     * instance.
     */
    public static class ClassesBean {

        /**
         * ClassId : 7
         * ClassName : English
         */
        private int ClassId;
        private String ClassName;

        public int getClassId() {
            return ClassId;
        }

        public String getClassName() {
            return ClassName;
        }
    }
}
