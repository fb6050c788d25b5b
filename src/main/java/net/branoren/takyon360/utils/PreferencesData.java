/*
 * All values live in one private SharedPreferences file; each getter opens it through
 * getPreferences and returns an empty string for a missing key, so a user who never signed in
 * reads as a blank name and password rather than null.
 */
package net.branoren.takyon360.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the signed-in user that the login flow saved: UserId, UserName and Password.
 */
public class PreferencesData {

    private static final String PREFERENCES = "takyon360";

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getUserId(Context context) {
        return getPreferences(context).getString("UserId", "");
    }

    /**
     * Reads both keys from the preferences on every call with no caching, so a later save is seen
     * at once.
     */
    public static User getUser(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return new User(preferences.getString("UserName", ""), preferences.getString("Password", ""));
    }

    public static class User {
        private final String username;
        private final String password;

        /**
         * Package-private: only code in this package can create a User.
         */
        User(String username, String password) {
            this.username = username;
            this.password = password;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }
    }
}
