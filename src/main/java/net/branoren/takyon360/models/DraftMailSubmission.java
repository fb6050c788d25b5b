/*
 * Holds one mail submission, either a draft or a message, as plain fields that Gson reads when it
 * turns the object into JSON. Callers fill it through the setters, and toString returns the JSON.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.List;

public class DraftMailSubmission {
    
    /**
     * Gson's default settings use each field name exactly as the JSON key, so renaming a field
     * changes the key sent, for example UserId becomes a "UserId" key.
     */
    private String UserId;
    private String Subject;
    private String Message;
    /**
     * The int fields start at 0 and are always written, so a submission that never calls
     * setParentMsgId sends "ParentMsgId":0.
     */
    private int AttachIcon;
    private int ParentMsgId;
    private int IsMobile;
    /**
     * Object fields left null are left out of the JSON by Gson's default settings, so an unset
     * recipient or attachment list produces no key at all.
     */
    private List<Integer> GroupId;
    private List<RecipientsBean> Recipients;
    private List<AttachmentsBean> Attachments;
    /**
     * This is an int rather than a boolean, so it is written as a number such as 0 or 1 and never
     * as true or false.
     */
    private int is_draft;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String Subject) {
        this.Subject = Subject;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
    public int getAttachIcon() {
        return AttachIcon;
    }

    public void setAttachIcon(int AttachIcon) {
        this.AttachIcon = AttachIcon;
    }

    public int getParentMsgId() {
        return ParentMsgId;
    }

    public void setParentMsgId(int ParentMsgId) {
        this.ParentMsgId = ParentMsgId;
    }

    public int getIsMobile() {
        return IsMobile;
    }

    public void setIsMobile(int IsMobile) {
        this.IsMobile = IsMobile;
    }

    public List<Integer> getGroupId() {
        return GroupId;
    }

    public void setGroupId(List<Integer> GroupId) {
        this.GroupId = GroupId;
    }

    public List<RecipientsBean> getRecipients() {
        return Recipients;
    }

    public void setRecipients(List<RecipientsBean> Recipients) {
        this.Recipients = Recipients;
    }

    public List<AttachmentsBean> getAttachments() {
        return Attachments;
    }

    public void setAttachments(List<AttachmentsBean> Attachments) {
        this.Attachments = Attachments;
    }

    public int getIs_draft() {
        return is_draft;
    }

    public void setIs_draft(int is_draft) {
        this.is_draft = is_draft;
    }

    @Override
    public String toString() {
        // Each call builds a new default Gson and serializes every field of this object, so the
        // log and debug text matches the JSON layout.
        return new Gson().toJson(this);
    }
}
