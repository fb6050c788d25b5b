package net.branoren.takyon360.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class ReusableClass {

    /**
     * The lower-case hex MD5 of text, as the API expects passwords.
     */
    public static String getMd5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The text after the last '/' of a link, without its query: ".../files/report.pdf?v=2" gives
     * "report.pdf". With no '/', the whole link is used.
     */
    public static String getFileName(String link) {
        return link.substring(link.lastIndexOf('/') + 1).split("\\?")[0];
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Applies the language the user chose (the setting "Language", else the device's) to the
     * activity's resources and layout direction.
     */
    public static void updateResources(Activity activity) {
        String language = PreferencesData.getPreferences(activity).getString("Language", Locale.getDefault().getLanguage());
        Locale locale = new Locale(language);
        Configuration configuration = activity.getResources().getConfiguration();
        configuration.setLocale(locale);
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
        activity.getWindow().getDecorView().setLayoutDirection(configuration.getLayoutDirection());
    }
}
