/*
 * Reads and writes the signed-in user through SharedPreferencesUtil, with every read going through
 * read, which turns a missing or null value into text. The password and head photo are written to
 * storage at once. userid, sex and usersig wait in pending fields until saveSession writes them
 * together. initSession then copies the stored values into AppConstants. A sign-up therefore calls
 * the setters, then saveSession, then initSession, in that order.
 */
package com.dorrovel.meimi.login.entity;

import com.dorrovel.meimi.common.constants.AppConstants;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;

/**
 * The signed-in user, kept in the preferences the program already uses: "user_uuid",
 * "user_password", "Sex" (男/女, read here as "1"/"2"), "headimg"; plus the IM signature and the
 * call prices. One sign-in serves every screen of both versions.
 */
public class UserSession {

    private static final String KEY_USERID = "user_uuid";
    private static final String KEY_PASSWORD = "user_password";
    private static final String KEY_SEX = "Sex";
    private static final String KEY_HEADPHO = "headimg";
    private static final String KEY_USERSIG = "usersig";
    private static final String KEY_SOUND_PRICE = "sound_price";
    private static final String KEY_VIDEO_PRICE = "video_price";
    private static final String KEY_PRICE_DESC = "price_desc";

    /**
     * Values waiting for saveSession; null means the stored value is left as it is.
     */
    private static String pendingUserid;
    private static String pendingSex;
    private static String pendingUsersig;

    private static String read(String key) {
        Object value = SharedPreferencesUtil.getData(key, "");
        // Non-string values are turned into text, e.g. a stored number 5 becomes "5".
        return value == null ? "" : String.valueOf(value);
    }

    public static String getUserid() {
        return read(KEY_USERID);
    }

    public static String getPassword() {
        return read(KEY_PASSWORD);
    }

    /**
     * "1" for a man, "2" for a woman, "" when unknown.
     */
    public static String getUserSex() {
        String sex = read(KEY_SEX);
        // Accepts either the stored word or the digit, so both forms read back as the same code.
        if ("女".equals(sex) || "2".equals(sex)) {
            return "2";
        }
        if ("男".equals(sex) || "1".equals(sex)) {
            return "1";
        }
        return "";
    }

    public static String getUsersig() {
        return read(KEY_USERSIG);
    }

    public static String getSelfHeadpho() {
        return read(KEY_HEADPHO);
    }

    public static String getSoundPrice() {
        return read(KEY_SOUND_PRICE);
    }

    public static String getVideoPrice() {
        return read(KEY_VIDEO_PRICE);
    }

    public static String getPriceDesc() {
        return read(KEY_PRICE_DESC);
    }

    /**
     * The password is stored at once; userid, sex and usersig set below wait for saveSession.
     */
    public static void savePassword(String password) {
        SharedPreferencesUtil.putData(KEY_PASSWORD, password == null ? "" : password);
        // The AppConstants copy changes at once as well, unlike the id and sex, which change there
        // only through initSession.
        AppConstants.SELF_PASSWORD = password == null ? "" : password;
    }

    public static void setUserid(String userid) {
        pendingUserid = userid;
    }

    public static void setUserSex(String sex) {
        pendingSex = sex;
    }

    public static void setUsersig(String usersig) {
        pendingUsersig = usersig;
    }

    public static void saveSession() {
        if (pendingUserid != null) {
            SharedPreferencesUtil.putData(KEY_USERID, pendingUserid);
        }
        if (pendingSex != null) {
            // Stores the sex in the word form that getUserSex reads back: "2" becomes 女, "1"
            // becomes 男, and anything else is stored as given.
            SharedPreferencesUtil.putData(KEY_SEX, "2".equals(pendingSex) ? "女" : "1".equals(pendingSex) ? "男" : pendingSex);
        }
        if (pendingUsersig != null) {
            SharedPreferencesUtil.putData(KEY_USERSIG, pendingUsersig);
        }
        // Clearing the pending values keeps a later saveSession from writing them a second time.
        pendingUserid = pendingSex = pendingUsersig = null;
    }

    /**
     * Loads the stored user into the AppConstants mirrors.
     */
    public static void initSession() {
        AppConstants.SELF_ID = getUserid();
        AppConstants.SELF_SEX = getUserSex();
        AppConstants.SELF_PASSWORD = getPassword();
    }

    public static void setSelfHeadpho(String headpho) {
        SharedPreferencesUtil.putData(KEY_HEADPHO, headpho == null ? "" : headpho);
    }

    /**
     * Passes straight to setSelfHeadpho, so a null head photo is also stored as empty text here.
     */
    public static void saveSelfHeadpho(String headpho) {
        setSelfHeadpho(headpho);
    }
}
