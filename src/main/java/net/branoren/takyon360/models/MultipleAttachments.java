package net.branoren.takyon360.models;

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
     * The text after the last '/' of the link without its query, e.g. "Primary Student Grid2.doc";
     * null when there is no link.
     */
    public String getFileName() {
        return Url == null ? null : Url.substring(Url.lastIndexOf('/') + 1).split("\\?")[0];
    }

}
