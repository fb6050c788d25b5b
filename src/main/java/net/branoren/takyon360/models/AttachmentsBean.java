/*
 * Holds one attachment's server path, size and content type; it is only written through setters,
 * and nothing here reads its fields back.
 */
package net.branoren.takyon360.models;

public class AttachmentsBean {

    /**
     * Url : AdminSeedFiles/Staff.pdf
     * Size : 80204520
     * Type : Application/PDF
     */
    private String Url;
    private long Size;
    private String Type;

    public void setUrl(String value) {
        Url = value;
    }

    public void setSize(long value) {
        Size = value;
    }

    public void setType(String value) {
        Type = value;
    }

}
