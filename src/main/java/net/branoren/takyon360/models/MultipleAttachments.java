package net.branoren.takyon360.models;

import net.branoren.takyon360.utils.ReusableClass;

public class MultipleAttachments {

    /**
     * Url : downloadedfiles/Primary Student Grid2.doc
     * AttachIcon : 20
     * CouldID : 03a0d2a857604e348f73aacf38017397
     */
    private String Url;
    private int AttachIcon;
    private String CouldID;

    public String getFilelink() {
        return Url;
    }

    /**
     * The link's file name as ReusableClass.getFileName gives it, e.g. "Primary Student Grid2.doc";
     * null when there is no link.
     */
    public String getFileName() {
        return Url == null ? null : ReusableClass.getFileName(Url);
    }

}
