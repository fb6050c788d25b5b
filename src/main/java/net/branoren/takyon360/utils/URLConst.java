/*
 * Builds each endpoint URL by appending a fixed path segment to the base URL, which is read again
 * on every call. A change to the stored "base_url" setting therefore applies to the next URL
 * built; the tests rely on this to aim requests at their local server.
 */
package net.branoren.takyon360.utils;

import android.content.Context;

import net.branoren.takyon360.R;

/**
 * The API's endpoints. The base URL is the setting "base_url" in PreferencesData's preferences,
 * else R.string.base_url.
 */
public class URLConst {

    /**
     * The base is joined to each segment with no separator, so a stored base URL must end in a
     * slash.
     */
    private static String getBaseUrl(Context context) {
        return PreferencesData.getPreferences(context).getString("base_url", context.getString(R.string.base_url));
    }

    public static String getVerifyForgetPassword(Context context) {
        return getBaseUrl(context) + "VerifyForgetPassword";
    }

    public static String getVerifyEmail(Context context) {
        return getBaseUrl(context) + "VerifyEmail";
    }

    public static String getCommunicateList(Context context) {
        return getBaseUrl(context) + "CommunicateList";
    }

    public static String getDigitalResourceDetails(Context context) {
        return getBaseUrl(context) + "DigitalResourceDetails";
    }

    public static String getWeeklyPlanListUrl(Context context) {
        return getBaseUrl(context) + "WeeklyPlanList";
    }

    public static String getWeeklyPlanbyID(Context context) {
        return getBaseUrl(context) + "WeeklyPlanById";
    }
}
