/*
 * Receives a fee statement from JSON through fromJson, with Gson filling the private fields by
 * their exact names. It carries a status code and message, the student's name and division,
 * display labels for each column, a previous balance, and a list of FeeDetailsTransactionsBean
 * rows. The label fields hold text for screen headings and are kept apart from the amounts in the
 * rows.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

import java.util.List;

public class FeeDetailsResponse {

    /**
     * Gson matches keys to field names by exact, case-sensitive spelling, so the JSON must contain
     * "StatusCode" and not "statusCode". A missing key leaves this field at 0.
     */
    private int StatusCode;
    private String StatusMessage;

    private String Name;
    private String NameLabel;

    private String ClassLabel;
    private String Division;

    private String HeadLabel;
    private String FeeLabel;
    private String PaidLabel;
    private String DateLabel;
    private String TotalLabel;
    private String FeeDescriptionLabel;
    private String BalanceLabel;
    private String PrevBalanceLabel;

    /**
     * The previous balance is kept as a String, so no numeric parsing or rounding takes place
     * here. A value such as "1200.50" reaches the screen exactly as the server sent it.
     */
    private String prev_bal;

    private String ReceiptamountLabel;


    /**
     * This stays null when the response has no Transactions key, rather than becoming an empty
     * list, so callers must check for null before they iterate.
     */
    private List<FeeDetailsTransactionsBean> Transactions;

    /**
     * The default Gson binds keys to field names. For a null input string Gson returns null
     * instead of an object, and malformed JSON makes it throw a JsonSyntaxException.
     */
    public static FeeDetailsResponse fromJson(String jsonString) {
        return new Gson().fromJson(jsonString, FeeDetailsResponse.class);
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String StatusMessage) {
        this.StatusMessage = StatusMessage;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getNameLabel() {
        return NameLabel;
    }

    public void setNameLabel(String nameLabel) {
        NameLabel = nameLabel;
    }

    public String getClassLabel() {
        return ClassLabel;
    }

    public void setClassLabel(String classLabel) {
        ClassLabel = classLabel;
    }

    public String getDivision() {
        return Division;
    }

    public void setDivision(String Division) {
        this.Division = Division;
    }

    public String getHeadLabel() {
        return HeadLabel;
    }

    public void setHeadLabel(String headLabel) {
        HeadLabel = headLabel;
    }

    public String getFeeLabel() {
        return FeeLabel;
    }

    public void setFeeLabel(String feeLabel) {
        FeeLabel = feeLabel;
    }

    public String getPaidLabel() {
        return PaidLabel;
    }

    public void setPaidLabel(String paidLabel) {
        PaidLabel = paidLabel;
    }

    public String getDateLabel() {
        return DateLabel;
    }

    public void setDateLabel(String dateLabel) {
        DateLabel = dateLabel;
    }

    public String getTotalLabel() {
        return TotalLabel;
    }

    public void setTotalLabel(String totalLabel) {
        TotalLabel = totalLabel;
    }

    /**
     * The accessor name differs from the field it reads, and Gson uses the field name, so the JSON
     * key for this value is "FeeDescriptionLabel" and not "DescLabel".
     */
    public String getDescLabel() {
        return FeeDescriptionLabel;
    }

    public void setDescLabel(String descLabel) {
        this.FeeDescriptionLabel = descLabel;
    }

    public String getBalanceLabel() {
        return BalanceLabel;
    }

    public void setBalanceLabel(String balanceLabel) {
        BalanceLabel = balanceLabel;
    }

    public String getPrevBalanceLabel() {
        return PrevBalanceLabel;
    }

    public void setPrevBalanceLabel(String prevBalanceLabel) {
        PrevBalanceLabel = prevBalanceLabel;
    }

    public String getPrev_bal() {
        return prev_bal;
    }

    public void setPrev_bal(String prev_bal) {
        this.prev_bal = prev_bal;
    }

    public String getReceiptamountLabel() {
        return ReceiptamountLabel;
    }

    public void setReceiptamountLabel(String receiptamountLabel) {
        ReceiptamountLabel = receiptamountLabel;
    }


    public List<FeeDetailsTransactionsBean> getTransactions() {
        return Transactions;
    }

    public void setTransactions(List<FeeDetailsTransactionsBean> Transactions) {
        this.Transactions = Transactions;
    }
}
