/*
 * Body of the e-mail verification request: a key and the address, set by the caller and written as
 * JSON by toString for VerifyEmailJob.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class VerifyEmailSubmission {

    /**
     * Key : 731904
     * VEmail : parent1@example.com
     */
    private String Key;
    private String VEmail;

    public void setKey(String value) {
        Key = value;
    }

    public void setVEmail(String value) {
        VEmail = value;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
