/*
 * Static helpers over SharedPreferences and fixed data. Login state, credentials, user info, photo
 * paths and issue lists are read from stored strings, and Gson turns the JSON ones into objects.
 * The rest is fixed Chinese label lists, random picks of tags or openers, a simple bitmap
 * downsampler, and a stored flag for the rules dialog. The public static fields are filled once
 * when the class loads, so later preference writes are not seen through them unless they are
 * reassigned.
 */
package com.dorrovel.meimi.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrovel.meimi.entity.IssueInfo;
import com.dorrovel.meimi.entity.PhotoPath;
import com.dorrovel.meimi.entity.UserInfo;
import com.dorrovel.meimi.utils.LogUtils;
import com.dorrovel.meimi.utils.SharedPreferencesUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DebugData {

    public static String USER_PASSWORD = (String) SharedPreferencesUtil.getData("user_password", "");
    public static String USER_ID = (String) SharedPreferencesUtil.getData("user_uuid", "");
    public static String USER_PIC = (String) SharedPreferencesUtil.getData("user_pic", "");
    public static String USER_UDID = (String) SharedPreferencesUtil.getData("user_udid", "");
    /**
     * Computed once at class load from user_info; isLogin() reads the stored value fresh on each
     * call.
     */
    public static boolean IS_LOGIN = isLogin();

    public static final String RSA = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnTfcMsx6f/PBCgHxU73C/FInS\n" +
            "Kzi5RTJJk1HX4DGOFl6vwlTRf2ON5kjzcq593PS/F9Ajc6lVg+3wrEYNizNUjjLN\n" +
            "nDgSayhGU2IKRYCrb/+LvCxvYDU2h/aMDc2vy5HzwGGqpI5dC5kbielJbocNyMd6\n" +
            "vWovg7un4OPlqLkFXQIDAQAB";

    /**
     * Any non-empty stored user_info counts as logged in; its content is not checked.
     */
    public static boolean isLogin() {

        String info = (String) SharedPreferencesUtil.getData("user_info", "");
        return !info.isEmpty();
    }

    /**
     * Logs the raw stored JSON, then returns null when nothing is stored, otherwise the
     * Gson-parsed UserInfo.
     */
    public static UserInfo getUserInfo() {

        String userInfo = (String) SharedPreferencesUtil.getData("user_info", "");
        LogUtils.e("当前用户：" + userInfo);
        if (!userInfo.isEmpty()) {
            Gson gson = new Gson();
            return gson.fromJson(userInfo, UserInfo.class);
        }
        return null;
    }

    /**
     * Returns null, not an empty list, when nothing is stored, so callers must check for null. The
     * TypeToken keeps the element type for Gson.
     */
    public static List<PhotoPath> getPhotoPaths() {

        String photoJson = (String) SharedPreferencesUtil.getData("photo_path", "");
        if (!photoJson.isEmpty()) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<PhotoPath>>(){}.getType();
            return gson.fromJson(photoJson, type);

        }
        return null;
    }

    public static List<IssueInfo> getIssueInfoList() {

        String issueJson = (String) SharedPreferencesUtil.getData("issue_list", "");
        if (!issueJson.isEmpty()) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<IssueInfo>>(){}.getType();
            return gson.fromJson(issueJson, type);

        }
        return null;
    }

    /**
     * Reads the same photo_path key as getPhotoPaths, so true means that method will find a
     * non-empty string.
     */
    public static boolean isUpLoadData() {
        String path = (String) SharedPreferencesUtil.getData("photo_path", "");
        return !path.isEmpty();
    }

    public static String getTag() {

        String[] str = {"生活碎片", "时尚达人", "情感助手", "畅所欲言"};
        Random random = new Random();
        // nextInt(4) yields 0 to 3, matching the four tags.
        return str[random.nextInt(4)];
    }

    public static List<String> getSexTypeList() {

        List<String> list = new ArrayList<>();
        list.add("男生");
        list.add("女生");
        list.add("都想认识");
        return list;
    }

    public static List<String> getMeViewTitleList() {

        List<String> list = new ArrayList<>();
        list.add("作品");
        list.add("收藏");
        return list;
    }

    public static List<String> getFollowFansTitleList() {

        List<String> list = new ArrayList<>();
        list.add("关注列表");
        list.add("粉丝列表");
        return list;
    }

    public static List<String> getChatFragmentTitleList() {

        List<String> list = new ArrayList<>();
        list.add("推荐");
        list.add("最新");
        list.add("关注");
        return list;
    }

    public static List<String> getReplyList() {

        List<String> list = new ArrayList<>();
        list.add("我有个故事想要和你分享");
        list.add("眼睛是心灵的窗户，你的眼睛会说话");
        list.add("怎么样的开场白才能收到你的回复呢");
        list.add("激动的心，颤抖的手，能不能和我交朋友");
        list.add("你是生活扑面而来的善意，余生很贵，坦然面对，愿世间美好与你同行");
        return list;
    }

    public static String getRandomSta() {

        List<String> list = new ArrayList<>();
        list.add("你的照片的眼神电到我了，我现在身负重伤");
        list.add("你好，对你的印象挺好的能认识一下吗");
        list.add("你知道你有什么特点吗");
        Random random = new Random();
        // nextInt(3) yields 0 to 2, one of the three openers.
        return list.get(random.nextInt(3));
    }

    // 压缩图片
    public static Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            File file = new File(path);
            if (file.exists()) {
                // Integer division gives whole mebibytes. A 2.5 MB file gives 2, which is greater
                // than 1, so inSampleSize 2 halves both width and height. A 1.9 MB file gives 1
                // and is decoded at full size, so only files of 2 MiB or more are reduced.
                long size = file.length() / 1024 / 1024;
                if (size > 1) {
                    options.inSampleSize = 2;
                }
            }

            // A missing or undecodable file makes decodeFile return null. A thrown exception is
            // printed and also leaves null.
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Acts as both getter and setter. A flag of 0 returns the stored value (0 if never set). Any
     * other flag is stored and 0 is returned, so getRulesDialogFlag(2) stores 2 and a later
     * getRulesDialogFlag(0) returns 2.
     */
    public static int getRulesDialogFlag(int flag) {
        if (flag == 0) {

            return (int) SharedPreferencesUtil.getData("rules_dialog", 0);

        } else {
            SharedPreferencesUtil.putData("rules_dialog", flag);
        }
        return 0;
    }
}
