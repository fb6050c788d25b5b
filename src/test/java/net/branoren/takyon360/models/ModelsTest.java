/*
 * Checks the JSON mapping of the models in both directions. fromJson of sample replies must expose
 * each server key through its getter, including keys spelled differently from the getter and
 * nested lists. toString of the submission models must yield exactly the JSON body the server
 * reads, which assertJson compares as parsed trees.
 */
package net.branoren.takyon360.models;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The server's replies as the models' comments show them, and the request bodies the server reads. */
public class ModelsTest {

    @Test
    public void repliesParseIntoTheirModels() {
        // A plain status reply maps only its message here.
        assertEquals("Great Job, It's in process and We'll get back to you.", ApproveStatusResponse.fromJson(
                "{\"StatusCode\":202,\"StatusMessage\":\"Great Job, It's in process and We'll get back to you.\"}").getStatusMessage());

        // The key no_days is read through getNoDays, and Divisions nest Classes two levels down.
        ClassesListResponse classes = ClassesListResponse.fromJson("{\"SelectClassLabel\":\"Select Class:\",\"StatusCode\":400,"
                + "\"no_days\":5,\"Divisions\":[{\"DivisionCode\":\"1\",\"DivisionName\":\"Section1\","
                + "\"Classes\":[{\"ClassId\":7,\"ClassName\":\"English\"}]}]}");
        assertEquals(5, classes.getNoDays());
        assertEquals("Section1", classes.getDivisions().get(0).getDivisionName());
        assertEquals(7, classes.getDivisions().get(0).getClasses().get(0).getClassId());
        assertEquals("English", classes.getDivisions().get(0).getClasses().get(0).getClassName());

        // The second category item carries both DocLinks and a MultipleAttachment entry.
        DigitalResourceListResponse list = DigitalResourceListResponse.fromJson("{\"StatusCode\":202,\"PaginationTotalNumber\":7,"
                + "\"CategoryItems\":[{\"Id\":1,\"Title\":\"Activities For Library\"},{\"Id\":7,\"Title\":\"Planing A Lesson\","
                + "\"MultipleAttachment\":[{\"Url\":\"downloadedfiles/Primary Student Grid2.doc\",\"AttachIcon\":20,"
                + "\"CouldID\":\"03a0d2a857604e348f73aacf38017397\"}],\"DocLinks\":[\"Primary Assessment Tasks.doc\","
                + "\"Primary Student Grid2.doc\"]}]}");
        assertEquals(7, list.getPaginationTotalNumber());
        CategoryItemsBean item = list.getCategoryItems().get(1);
        assertEquals(2, item.getDocLinks().size());
        // The attachment's Url key is read through getFilelink, while getFileName is expected to
        // give the Url without its folder, here "Primary Student Grid2.doc".
        assertEquals("downloadedfiles/Primary Student Grid2.doc", item.getMultipleAttachment().get(0).getFilelink());
        assertEquals("Primary Student Grid2.doc", item.getMultipleAttachment().get(0).getFileName());

        assertEquals("Activities For Library", DigitalDetailsResponse.fromJson(
                "{\"Item\":{\"Id\":1,\"Title\":\"Activities For Library\"},\"StatusCode\":202}").getItem().getTitle());

        // FeeDescriptionLabel is read through getDescLabel, and amounts stay strings such as
        // "150.00", so their formatting is kept.
        FeeDetailsResponse fees = FeeDetailsResponse.fromJson("{\"FeeDescriptionLabel\":\"Description\",\"prev_bal\":\"150.00\","
                + "\"Transactions\":[{\"FeeDescription\":\"Tuition\",\"receipt_amt\":\"500.00\"},"
                + "{\"FeeDescription\":\"Bus\",\"receipt_amt\":\"120.50\"}]}");
        assertEquals("Description", fees.getDescLabel());
        // Underscore keys such as prev_bal and receipt_amt keep their underscores in the getter
        // names.
        assertEquals("150.00", fees.getPrev_bal());
        assertEquals("120.50", fees.getTransactions().get(1).getReceipt_amt());
    }

    /**
     * Comparing parsed trees makes key order and whitespace irrelevant, but the set of keys and
     * their values must match exactly.
     */
    private static void assertJson(String expected, Object submission) {
        assertEquals(JsonParser.parseString(expected), JsonParser.parseString(submission.toString()));
    }

    @Test
    public void requestBodiesCarryTheServersKeys() {
        CategoryWithPaginationSubmission category = new CategoryWithPaginationSubmission();
        category.setCategoryId(120);
        category.setPaginationNumber(1);
        // "module":0 is expected although it is never set, so an unset number field is written
        // with its default.
        assertJson("{\"CategoryId\":120,\"PaginationNumber\":1,\"module\":0}", category);

        CommunicateDraftSubmission draftList = new CommunicateDraftSubmission();
        draftList.setSearchText("example");
        draftList.setPaginationNumber(1);
        draftList.setUserId("1");
        // No module key appears here, so this body is written without one.
        assertJson("{\"SearchText\":\"example\",\"PaginationNumber\":1,\"UserId\":\"1\"}", draftList);

        RecipientsBean recipient = new RecipientsBean();
        recipient.setId(865);
        recipient.setAccount("s");
        recipient.setMobileNo("");
        AttachmentsBean attachment = new AttachmentsBean();
        attachment.setUrl("AdminSeedFiles/Staff.pdf");
        attachment.setSize(80204520);
        attachment.setType("Application/PDF");
        // Shared by compose and draft: IsSelected false is written though never set, and the empty
        // MobileNo string is kept.
        String lists = "\"GroupId\":[2,3],\"Recipients\":[{\"Id\":865,\"Account\":\"s\",\"IsSelected\":false,\"MobileNo\":\"\"}],"
                + "\"Attachments\":[{\"Url\":\"AdminSeedFiles/Staff.pdf\",\"Size\":80204520,\"Type\":\"Application/PDF\"}]";

        ComposeMailSubmission mail = new ComposeMailSubmission();
        mail.setUserId("297");
        mail.setSubject("Parent Test 1");
        mail.setIsMobile(1);
        mail.setGroupId(Arrays.asList(2, 3));
        mail.setRecipients(Collections.singletonList(recipient));
        mail.setAttachments(Collections.singletonList(attachment));
        // AttachIcon and ParentMsgId appear as 0 without being set.
        assertJson("{\"UserId\":\"297\",\"Subject\":\"Parent Test 1\",\"AttachIcon\":0,\"ParentMsgId\":0,\"IsMobile\":1,"
                + lists + "}", mail);

        DraftMailSubmission draft = new DraftMailSubmission();
        draft.setUserId("297");
        draft.setGroupId(Arrays.asList(2, 3));
        draft.setRecipients(Collections.singletonList(recipient));
        draft.setAttachments(Collections.singletonList(attachment));
        draft.setIs_draft(1);
        // The draft expects no Subject key, so an unset text field is left out rather than written
        // as null; IsMobile defaults to 0.
        assertJson("{\"UserId\":\"297\",\"AttachIcon\":0,\"ParentMsgId\":0,\"IsMobile\":0," + lists + ",\"is_draft\":1}", draft);
    }
}
