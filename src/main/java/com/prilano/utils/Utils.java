package com.prilano.utils;

/**
 * Keeps the signed-in user. Signing in is not part of this code: the sign-in service hands the
 * user over with setUser, and until then every value is an empty string.
 */
public class Utils {

    /**
     * Static, so one user is shared by every screen for the life of the process.
     */
    private static String uid = "";
    private static String userName = "";
    private static String userEmail = "";

    /**
     * All three values are replaced together. The web home and every API request read uid from
     * here.
     */
    public static void setUser(String uid, String userName, String userEmail) {
        Utils.uid = uid;
        Utils.userName = userName;
        Utils.userEmail = userEmail;
    }

    public static String getUid() {
        return uid;
    }

    public static String getUserName() {
        return userName;
    }

    public static String getUserEmail() {
        return userEmail;
    }
}
