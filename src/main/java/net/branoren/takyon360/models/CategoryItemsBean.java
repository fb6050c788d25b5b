package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.ArrayList;

public class CategoryItemsBean {

    /**
     * Id : 1
     * Title : Activities For Library
     * Content : <div class=\"divbox\"> \n<div>Selecting a Book</div>\n<div>&nbsp;</div>\n<div class=\"cms-box\">\n<p>Finding the right book can be a challenge for students. In libraries (real and virtual), there are thousands of books, and... with so many books available, it is very possible that children will get lost having failed to find the right book. As teachers, it is important for us to help students in the process of book selection. It's more than just instructing students to find three books at the library by next Friday... Let's help students develop their own meticulous plans as to which books would be most appropriate.</p>\n<p>It is important for teachers and students to contact the KNOWLEDGE THAT I ALREADY HAVE.&nbsp; What do I know about the topic under consideration? Considering this information, what is it I need here? What kind of information am I looking for? tick. I have borrowed books first, then textbooks later? Now with the changing times and trends, digital library has made it a lot easier to find the information.&nbsp; The information that is hardest to find in the digital library is specific, current information.&nbsp; If you want to find out about your mother&rsquo;s grandparents from 1950, you&rsquo;ll probably find some high quality information in the digital library if you&rsquo;re lucky.&nbsp; More immediate sources of information might be people&mdash;do you know their phone numbers?</p>\n</div>\n</div>
     * ShortContent : 4. Designing Personalized Activities To Support Specific Need:check eligibility HomeworkEmpathising with the child with SENDCreating a sensory-appropriate environmentSelecting a BookPlaning A LessonPrimary student Grid2Secondary Student Grid3Primary Assessment Tasks4Secondary Assessment Tasks5Primary Student Grid6Lesson Planner With Step By Step Page 1Lesson Planner With Step By Step Page 2Lesson Planner With Step By Step Page 3Lesson Planner With Step By Step Page 4Lesson Planner With Step By Step Page 5Lesson Planner With Step By Step Page 6Lesson Planner With Step By Step Page 7
     * ContentType : pdf
     * AttachIcon : 40
     * Attachment : Subsection 4: Succeed.pdf
     * Date : 2018-03-17 $
     */

    private int Id;
    private String Title;
    private String Content;
    private String ShortContent;
    private String ContentType;
    private int AttachIcon;
    private String Attachment;
    private String Date;

    private ArrayList<String> DocLinks;
    private ArrayList<MultipleAttachments> MultipleAttachment;


    public ArrayList<MultipleAttachments> getMultipleAttachment() {
        return MultipleAttachment;
    }

    public void setMultipleAttachment(ArrayList<MultipleAttachments> multipleAttachment) {
        MultipleAttachment = multipleAttachment;
    }

    public ArrayList<String> getDocLinks() {
        return DocLinks;
    }

    public void setDocLinks(ArrayList<String> docLinks) {
        DocLinks = docLinks;
    }

    public int getId() {
        return Id;
    }

    public void setId(int value) {
        Id = value;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String value) {
        Title = value;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String value) {
        Content = value;
    }

    public String getShortContent() {
        return ShortContent;
    }

    public void setShortContent(String value) {
        ShortContent = value;
    }

    public String getContentType() {
        return ContentType;
    }

    public void setContentType(String value) {
        ContentType = value;
    }

    public int getAttachIcon() {
        return AttachIcon;
    }

    public void setAttachIcon(int value) {
        AttachIcon = value;
    }

    public String getAttachment() {
        return Attachment;
    }

    public void setAttachment(String value) {
        Attachment = value;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String value) {
        Date = value;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
