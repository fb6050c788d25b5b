/*
 * A recipient entry with id, account, a selected flag and mobile number; it has only setters, so
 * it is filled in code and nothing here reads it back.
 */
package net.branoren.takyon360.models;

public class RecipientsBean {

    /**
     * Id : 865
     * Account : s
     * IsSelected : false
     * MobileNo :
     */
    private int Id;
    private String Account;
    private boolean IsSelected;
    private String MobileNo;

    public void setId(int value) {
        Id = value;
    }

    public void setAccount(String value) {
        Account = value;
    }

    public void setIsSelected(boolean value) {
        IsSelected = value;
    }

    public void setMobileNo(String value) {
        MobileNo = value;
    }

}
