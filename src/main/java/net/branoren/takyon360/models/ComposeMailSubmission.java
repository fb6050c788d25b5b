/*
 * Request model for composing a message, carrying the sender, subject, body, flags, group ids,
 * recipients and attachments. toString turns it into JSON whose keys match the field names, so any
 * renamed field changes the payload.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.List;

public class ComposeMailSubmission {

    /**
     * UserId : 297
     * Subject : Parent Test 1
     * Message : Parent Test 1MessageParent Test 1MessageParent Test 1Message
     * AttachIcon : 20
     * ParentMsgId : 0
     * IsMobile : 1
     * GroupId : [2,3]
     * Recipients : [{"Id":865,"Account":"s","IsSelected":false,"MobileNo":""}]
     * Attachments : [{"Url":"AdminSeedFiles/Staff.pdf","Size":80204520,"Type":"Application/PDF"},{"Url":"AdminSeedFiles/Staff.pdf","Size":80204520,"Type":"Application/PDF"}]
     */

    private String UserId;
    /**
     * Not in the sample payload; when left null, Gson leaves it out of the JSON.
     */
    private String comm_draft_id;
    private String Subject;
    private String Message;
    private int AttachIcon;
    /**
     * The sample shows 0; as an int it is sent as 0 whenever it is not set.
     */
    private int ParentMsgId;
    /**
     * Stored as an int, so the JSON carries a number such as 1 rather than a boolean.
     */
    private int IsMobile;
    /**
     * Serialised as a JSON array of numbers, for example [2,3]; a null list is omitted.
     */
    private List<Integer> GroupId;
    /**
     * Each element becomes an object with the fields of RecipientsBean, as in the sample's Id,
     * Account, IsSelected and MobileNo.
     */
    private List<RecipientsBean> Recipients;
    /**
     * Each element is serialised from AttachmentsBean's fields, shown in the sample as Url, Size
     * and Type.
     */
    private List<AttachmentsBean> Attachments;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String value) {
        UserId = value;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String value) {
        Subject = value;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String value) {
        Message = value;
    }

    public int getAttachIcon() {
        return AttachIcon;
    }

    public void setAttachIcon(int value) {
        AttachIcon = value;
    }

    public int getParentMsgId() {
        return ParentMsgId;
    }

    public void setParentMsgId(int value) {
        ParentMsgId = value;
    }

    public int getIsMobile() {
        return IsMobile;
    }

    public void setIsMobile(int value) {
        IsMobile = value;
    }

    public List<Integer> getGroupId() {
        return GroupId;
    }

    public void setGroupId(List<Integer> value) {
        GroupId = value;
    }

    public List<RecipientsBean> getRecipients() {
        return Recipients;
    }

    public void setRecipients(List<RecipientsBean> value) {
        Recipients = value;
    }

    public List<AttachmentsBean> getAttachments() {
        return Attachments;
    }

    public void setAttachments(List<AttachmentsBean> value) {
        Attachments = value;
    }

    /**
     * Builds a new Gson per call and serialises nested lists recursively, so toString is the full
     * request body.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public String getComm_draft_id() {
        return comm_draft_id;
    }

    public void setComm_draft_id(String comm_draft_id) {
        this.comm_draft_id = comm_draft_id;
    }
}
