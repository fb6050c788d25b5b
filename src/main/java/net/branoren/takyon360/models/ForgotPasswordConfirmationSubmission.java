/*
 * Body of the forgot-password confirmation: user name, the key and the new password, set by the
 * caller and written to JSON by toString, where the new password appears as given.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class ForgotPasswordConfirmationSubmission {

    /**
     * UserName : parent1
     * Key : 4821
     * NewPassword : example
     */
    private String UserName;
    private String Key;
    private String NewPassword;

    public void setUserName(String value) {
        UserName = value;
    }

    public void setKey(String value) {
        Key = value;
    }

    public void setNewPassword(String value) {
        NewPassword = value;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
