/*
 * One message in a communicate reply, with subject, sender and date all kept as strings exactly as
 * the JSON gives them.
 */
package net.branoren.takyon360.models;

public class MessageList {

    /**
     * Subject : Weekly plan 1
     * Sender : Ms. Rana
     * Date : 2026-12-01
     */
    private String Subject;
    private String Sender;
    private String Date;

    public String getSubject() {
        return Subject;
    }

    public String getSender() {
        return Sender;
    }

    public String getDate() {
        return Date;
    }

}
