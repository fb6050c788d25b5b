/*
 * Response model for the class list screen, filled by Gson from JSON whose keys match the field
 * names exactly. It carries display labels, a status code and message, a day count, and a list of
 * divisions that in turn hold classes. fromJson and toString convert between this object and JSON,
 * each building a new Gson instance per call.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.ArrayList;

public class ClassesListResponse {

    /**
     * SelectClassLabel : Select Class:
     * HomeWorkLabel : Home Work
     * ClassWorkLabel : Class Work
     * AssessmentLabel : Assessment
     * CreatedOnLabel : Created On
     * ClassLabel : Class
     * Divisions : [{"DivisionCode":"1","DivisionName":"Section1","Classes":[{"ClassId":7,"ClassName":"English"}]}]
     * StatusCode : 400
     * StatusMessage : Bad Request !!!
     * WeelyPlanLabel : View Weekly Plan
     * SelectWeekLabel : Select Week
     * FromLabel : From
     * ToLabel : To
     * GetWeeklyPlanLabel : Get Weekly Plan
     * LatestViewLabel : Latest View
     * StartingDateLabel : Starting Date:
     * EndingDateLabel : Ending Date:
     * QuizLabel : Quiz
     */

    private String SelectClassLabel;
    private String HomeWorkLabel;
    private String ClassWorkLabel;
    private String AssessmentLabel;
    private String CreatedOnLabel;
    private String ClassLabel;
    /**
     * Arrives in the body itself, apart from the HTTP status. The sample shows 400 with a message,
     * so a parsed object can still describe a rejected request.
     */
    private int StatusCode;
    private String StatusMessage;
    /**
     * The spelling must match the JSON key exactly, because Gson maps keys by field name; renaming
     * the field would leave it null.
     */
    private String WeelyPlanLabel;
    private String SelectWeekLabel;
    private String FromLabel;
    private String ToLabel;
    private String GetWeeklyPlanLabel;
    private String LatestViewLabel;
    private String StartingDateLabel;
    private String EndingDateLabel;
    private String QuizLabel;
    /**
     * Uses a lower-case, underscored key unlike the other fields. It has no setter, so only
     * parsing fills it; if the key is absent it stays 0.
     */
    private int no_days;

    /**
     * Each division holds a code, a name and its own list of classes. If the key is missing, the
     * list is null rather than empty, so callers must check before iterating.
     */
    private ArrayList<DivisionsBean> Divisions;

    public String getClassLabel() {
        return ClassLabel;
    }

    public void setClassLabel(String value) {
        ClassLabel = value;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int value) {
        StatusCode = value;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String value) {
        StatusMessage = value;
    }

    public String getWeelyPlanLabel() {
        return WeelyPlanLabel;
    }

    public void setWeelyPlanLabel(String value) {
        WeelyPlanLabel = value;
    }

    public String getSelectWeekLabel() {
        return SelectWeekLabel;
    }

    public void setSelectWeekLabel(String value) {
        SelectWeekLabel = value;
    }

    public String getFromLabel() {
        return FromLabel;
    }

    public void setFromLabel(String value) {
        FromLabel = value;
    }

    public String getToLabel() {
        return ToLabel;
    }

    public void setToLabel(String value) {
        ToLabel = value;
    }

    public String getGetWeeklyPlanLabel() {
        return GetWeeklyPlanLabel;
    }

    public void setGetWeeklyPlanLabel(String value) {
        GetWeeklyPlanLabel = value;
    }

    public String getLatestViewLabel() {
        return LatestViewLabel;
    }

    public void setLatestViewLabel(String value) {
        LatestViewLabel = value;
    }

    public String getStartingDateLabel() {
        return StartingDateLabel;
    }

    public void setStartingDateLabel(String value) {
        StartingDateLabel = value;
    }

    public String getEndingDateLabel() {
        return EndingDateLabel;
    }

    public void setEndingDateLabel(String value) {
        EndingDateLabel = value;
    }

    public String getSelectClassLabel() {
        return SelectClassLabel;
    }

    public void setSelectClassLabel(String value) {
        SelectClassLabel = value;
    }

    public String getHomeWorkLabel() {
        return HomeWorkLabel;
    }

    public void setHomeWorkLabel(String value) {
        HomeWorkLabel = value;
    }

    public String getClassWorkLabel() {
        return ClassWorkLabel;
    }

    public void setClassWorkLabel(String value) {
        ClassWorkLabel = value;
    }

    public String getAssessmentLabel() {
        return AssessmentLabel;
    }

    public void setAssessmentLabel(String value) {
        AssessmentLabel = value;
    }

    public String getCreatedOnLabel() {
        return CreatedOnLabel;
    }

    public void setCreatedOnLabel(String value) {
        CreatedOnLabel = value;
    }

    public ArrayList<DivisionsBean> getDivisions() {
        return Divisions;
    }

    public void setDivisions(ArrayList<DivisionsBean> value) {
        Divisions = value;
    }

    public String getQuizLabel() {
        return QuizLabel;
    }

    public void setQuizLabel(String value) {
        QuizLabel = value;
    }

    /**
     * Returns null for null or empty input, so a caller that dereferences the result must handle
     * that case.
     */
    public static ClassesListResponse fromJson(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, ClassesListResponse.class);
    }

    /**
     * Output carries the JSON keys that fromJson reads, so a parsed object serialises back under
     * the same names; Gson omits null fields.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * The getter name differs from the field and key no_days; only the key matters when parsing.
     */
    public int getNoDays() {
        return no_days;
    }


}
