/*
 * Reads and writes app settings through PrefHelper on the application instance: a token, an init
 * marker, an account, a user id, a login flag, a download flag and two long message values. Each
 * accessor builds a new PrefHelper for its call, so this class caches nothing. isLogin and
 * setLogin pass PREF_KEY_LOGIN where every other method passes PREF_FILENAME_BEAUTY, and they use
 * PREF_KEY_INIT as their key. That key name is also the one used for the init string.
 */
package com.yn.shianzhuli.utils;

import android.text.TextUtils;

import com.yn.shianzhuli.ScreenFoodApplication;

public class OkUtils {
    
    public static final String PREF_FILENAME_BEAUTY = "beautyCarcat";

    // the token
    public static final String PREF_KEY_TOKEN = "token";
    public static final String PREF_KEY_SN = "sn";
    public static final String PREF_KEY_USER_ID = "user_id";
    public final static String PREF_KEY_BIND = "bind";
    public final static String PREF_KEY_INIT = "init";
    public final static String PREF_KEY_ACCOUNT = "account";
    public static final String PREF_KEY_LOGIN = "message_login";
    public static final String PREF_KEY_DOWNLOAD = "message_download";
    public static final String PREF_AUTO_MESSAGE = "auto_message";
    public static final String PREF_MANAGER_MESSAGE = "manager_message";

    /**
     * 获取token（后台token）
     */
    public static String getPrefKeyToken() {
        // Returns "" when no token has been saved.
        return new PrefHelper(ScreenFoodApplication.getInstance(), PREF_FILENAME_BEAUTY).getString(PREF_KEY_TOKEN, "");
    }

    public static void setPrefKeyToken(String token) {
        // A null or empty token is ignored, so this method cannot clear a saved token; the old one
        // stays.
        if (TextUtils.isEmpty(token))
            return;
        new PrefHelper(ScreenFoodApplication.getInstance(), PREF_FILENAME_BEAUTY).putString(PREF_KEY_TOKEN, token);
    }

    /**
     * 验证数据请求是否正确
     */
    public static boolean checkResult(int ret) {
        // Only 0 counts as success. For example, 0 gives true, while 1 or -1 gives false.
        return ret == 0;
    }

    public static void setPreInit(String init) {
        new PrefHelper(ScreenFoodApplication.getInstance(), PREF_FILENAME_BEAUTY).putString(PREF_KEY_INIT, init);
    }

    public static String getPreInit() {
        // Returns "no" until setPreInit has stored a value.
        return new PrefHelper(ScreenFoodApplication.getInstance(), PREF_FILENAME_BEAUTY).getString(PREF_KEY_INIT, "no");
    }

    public static void setPreAccount(String ACCOUNT) {
        new PrefHelper(ScreenFoodApplication.getInstance(), PREF_FILENAME_BEAUTY).putString(PREF_KEY_ACCOUNT, ACCOUNT);
    }

    public static String getPreAccount() {
        return new PrefHelper(ScreenFoodApplication.getInstance(), PREF_FILENAME_BEAUTY).getString(PREF_KEY_ACCOUNT, "");
    }

    public static void setPreUserId(int userId) {
        new PrefHelper(ScreenFoodApplication.getInstance(), PREF_FILENAME_BEAUTY).putInt(PREF_KEY_USER_ID, userId);
    }

    public static int getPreUserId() {
        // Returns 0 when nothing is stored, so a saved 0 looks the same as no saved id.
        return new PrefHelper(ScreenFoodApplication.getInstance(), PREF_FILENAME_BEAUTY).getInt(PREF_KEY_USER_ID, 0);
    }


    /**
     * 是否登陆
     */
    public static boolean isLogin(){
        // Uses the same key name as the init string but a different first argument, so this
        // boolean and that string are kept apart.
        return new PrefHelper(ScreenFoodApplication.getInstance(), PREF_KEY_LOGIN).getBoolean(PREF_KEY_INIT);
    }

    public static void setLogin(boolean isLogin){
        new PrefHelper(ScreenFoodApplication.getInstance(), PREF_KEY_LOGIN).putBoolean(PREF_KEY_INIT,isLogin);
    }

    /**
     * 是否下载节目
     */
    public static boolean isDownload(){
        // Kept under PREF_FILENAME_BEAUTY, the same argument the token uses.
        return new PrefHelper(ScreenFoodApplication.getInstance(), PREF_FILENAME_BEAUTY).getBoolean(PREF_KEY_DOWNLOAD);
    }

    public static void setDownload(boolean isDownload){
        new PrefHelper(ScreenFoodApplication.getInstance(), PREF_FILENAME_BEAUTY).putBoolean(PREF_KEY_DOWNLOAD,isDownload);
    }

    /**
     * 记录获取收到服务器自动消息
     */
    public static void setAutoMessage(long autoMessage){
        new PrefHelper(ScreenFoodApplication.getInstance(), PREF_FILENAME_BEAUTY).putLong(PREF_AUTO_MESSAGE,autoMessage);
    }

    public static long getAutoMessage(){
        // Returns 0 until setAutoMessage has stored a value. getManagerMessage works the same way
        // with its own key.
        return new PrefHelper(ScreenFoodApplication.getInstance(), PREF_FILENAME_BEAUTY).getLong(PREF_AUTO_MESSAGE,0);
    }

    public static void setManagerMessage(long managerMessage){
        new PrefHelper(ScreenFoodApplication.getInstance(), PREF_FILENAME_BEAUTY).putLong(PREF_MANAGER_MESSAGE,managerMessage);
    }

    public static long getManagerMessage(){
        return new PrefHelper(ScreenFoodApplication.getInstance(), PREF_FILENAME_BEAUTY).getLong(PREF_MANAGER_MESSAGE,0);
    }




}
