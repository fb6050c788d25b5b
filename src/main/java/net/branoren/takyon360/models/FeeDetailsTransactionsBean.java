package net.branoren.takyon360.models;

import com.google.gson.Gson;

/**
 * Holds one row of a fee statement as text: date, fee, amount, balance, paid, description,
 * previous balance and receipt amount. Gson fills it either as an element of FeeDetailsResponse's
 * transaction list or on its own through fromJson.
 */
public class FeeDetailsTransactionsBean {

    /**
     * Every value is a String, so dates and money keep the server's formatting and are never
     * converted. A key that is absent leaves its field null.
     */
    private String Date;
    private String Fee;
    private String Amount;
    private String Balance;
    private String Paid;
    private String FeeDescription;
    private String PrevBalance;
    /**
     * Gson matches this field's key by its exact lower-case, underscored spelling "receipt_amt",
     * unlike the capitalised keys of the other fields.
     */
    private String receipt_amt;

    /**
     * Returns null for a null input string, as Gson does, and throws a JsonSyntaxException when
     * the JSON is malformed.
     */
    public static FeeDetailsTransactionsBean fromJson(String jsonString) {
        return new Gson().fromJson(jsonString, FeeDetailsTransactionsBean.class);
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getFee() {
        return Fee;
    }

    public void setFee(String Fee) {
        this.Fee = Fee;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getBalance() {
        return Balance;
    }

    public void setBalance(String Balance) {
        this.Balance = Balance;
    }

    public String getPaid() {
        return Paid;
    }

    public void setPaid(String Paid) {
        this.Paid = Paid;
    }

    public String getFeeDescription() {
        return FeeDescription;
    }

    public void setFeeDescription(String FeeDescription) {
        this.FeeDescription = FeeDescription;
    }

    public String getPrevBalance() {
        return PrevBalance;
    }

    public void setPrevBalance(String prevBalance) {
        PrevBalance = prevBalance;
    }

    public String getReceipt_amt() {
        return receipt_amt;
    }

    public void setReceipt_amt(String receipt_amt) {
        this.receipt_amt = receipt_amt;
    }
}
