/*
 * Keeps the signed-in user's session in the MMKV store with ID "user". The login flag, id, nick,
 * mobile, avatar, token, area and coordinates each get their own key, and the rest of the server's
 * user object is stored as one JSON string under "userInfo". setUserInfo writes all of these and
 * registers the device with JPush under the user's alias and tag. loginOut removes the session
 * keys and, only if a session existed, undoes the push registration and clears badges. Getters
 * read the store on each call, and the generic put/opt/remove methods share the same key space as
 * the session keys.
 */
package com.zj.sister.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mmkv.MMKV;

import java.util.Collections;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUtil {
    /**
     * One store shared by every static method and created when the class loads, so MMKV must be
     * initialised before any method here is called.
     */
    private static final MMKV user_kv = MMKV.mmkvWithID("user");

    public static boolean isLogin() {
        return user_kv.decodeBool("login", false);
    }

    public static boolean getIsIntro() {
        return user_kv.decodeBool("isIntro", false);
    }

    public static void setIsIntro(boolean isIntro) {
        user_kv.encode("isIntro", isIntro);
    }

    public static int getUserId() {
        return user_kv.decodeInt("userId", 0);
    }

    public static String getNick(){
        return user_kv.decodeString("nick", "");
    }
    public static String getMobile(){
        return user_kv.decodeString("mobile", "");
    }
    public static String getAvatar(){
        return user_kv.decodeString("avatar", "");
    }

    public static String getToken(){
        return user_kv.decodeString("token", "");
    }

    public static int getAreaId(){
        // No default is passed, so an area that was never set reads as 0, and setUserInfo treats 0
        // as unset.
        return user_kv.decodeInt("areaId");
    }

    public static void setAreaId(int areaId){
        user_kv.encode("areaId", areaId);
    }

    public static String getAreaName(){
        // Unlike getNick, no empty-string default is given, so a key that was never written can
        // read as null.
        return user_kv.decodeString("areaName");
    }

    public static void setAreaName(String areaName){
        user_kv.encode("areaName", areaName);
    }

    public static String getLatitude(){
        return user_kv.decodeString("latitude");
    }

    public static void setLatitude(String latitude){
        user_kv.encode("latitude", latitude);
    }

    public static String getLongitude(){
        return user_kv.decodeString("longitude");
    }

    public static void setLongitude(String longitude){
        user_kv.encode("longitude", longitude);
    }

    public static void putBool(String key, boolean value){
        user_kv.encode(key, value);
    }

    public static void putLong(String key, long value){
        user_kv.encode(key, value);
    }
    public static void putString(String key, String value){
        user_kv.encode(key, value);
    }

    /**
     * Looks the key up in the JSON that setUserInfo stored under "userInfo", not in the store
     * itself. When that JSON exists, optString gives an empty string for a missing key, so
     * defValue comes back only when nothing is stored or the text fails to parse. Fields that
     * setUserInfo moved to their own keys, such as nickname, mobile and token, are not in this
     * JSON.
     */
    public static String getString(String key, String defValue){
        try {
            String userInfo = user_kv.decodeString("userInfo");
            if (userInfo != null) {
                JSONObject userJson = new JSONObject(userInfo);
                return userJson.optString(key);
            }
        } catch (JSONException ignored) {
        }

        return defValue;
    }

    public static boolean optBool(String key){
        return user_kv.decodeBool(key);
    }

    public static int optInt(String key){
        return user_kv.decodeInt(key, 0);
    }

    public static int optInt(String key, int def){
        return user_kv.decodeInt(key, def);
    }

    public static long optLong(String key){
        return user_kv.decodeLong(key);
    }

    public static long optLong(String key, long def){
        return user_kv.decodeLong(key, def);
    }
    public static String optString(String key){
        return user_kv.decodeString(key);
    }

    public static String optString(String key, String def){
        return user_kv.decodeString(key, def);
    }

    public static void remove(String key){
        user_kv.remove(key);
    }

    /**
     * Does nothing for null. It changes the passed object: fields copied to their own keys are
     * removed from it before the remainder is stored, so the caller sees a smaller object
     * afterwards.
     */
    public static void setUserInfo(JSONObject userInfo, Context context){
        if (userInfo != null) {
            user_kv.encode("login", true);
            user_kv.encode("userId", userInfo.optInt("user_id"));

            String nick=userInfo.optString("nickname");
            String mobile=userInfo.optString("mobile");
            // An empty nickname falls back to a value derived from the mobile number by
            // StringUtil.maskMobile.
            if (StringUtil.isEmpty(nick)){
                user_kv.encode("nick", StringUtil.maskMobile(mobile));
            }else {
                user_kv.encode("nick", nick);
            }

            user_kv.encode("mobile", mobile);
            user_kv.encode("avatar", userInfo.optString("headimg"));
            user_kv.encode("token", userInfo.optString("token"));

            // Area, city and coordinates are filled only when not already stored, so values
            // written earlier through the setters are kept. loginOut does not remove these keys,
            // so they carry over to the next login.
            if (getAreaId()==0) {
                user_kv.encode("areaId", userInfo.optInt("area_id"));
            }
            if (StringUtil.isEmpty(getAreaName())) {
                user_kv.encode("areaName", userInfo.optString("city"));
            }
            if (StringUtil.isEmpty(getLatitude())) {
                user_kv.encode("latitude", userInfo.optString("latitude"));
            }
            if (StringUtil.isEmpty(getLongitude())) {
                user_kv.encode("longitude", userInfo.optString("longitude"));
            }

            // Removing the copied fields keeps each value in one place, and getString reads only
            // what remains.
            userInfo.remove("user_id");
            userInfo.remove("nickname");
            userInfo.remove("mobile");
            userInfo.remove("headimg");
            userInfo.remove("token");

            userInfo.remove("area_id");
            userInfo.remove("city");
            userInfo.remove("latitude");
            userInfo.remove("longitude");

            user_kv.encode("userInfo", userInfo.toString());

            // The alias and tag calls use sequence numbers 2 and 1, which loginOut reuses for
            // deletion. The alias is built from the id just written, e.g. user_id 42 gives alias
            // user_42.
            JPushInterface.setAlias(context, 2, "user_" + getUserId());
            JPushInterface.setTags(context, 1, Collections.singleton("user"));

            // Stored in seconds, e.g. 1700000000123 ms becomes 1700000000, and only when absent or
            // not positive, so later logins keep the first value. loginOut removes it, so the next
            // login after a logout sets it again.
            if (optLong("installTime") <= 0) {
                putLong("installTime", System.currentTimeMillis() / 1000);
            }
        }
    }

    public static void loginOut(Context context){
        // Read before the keys are removed, because removing "login" would make isLogin() false
        // and skip the push cleanup below.
        boolean isLogin = isLogin();

        user_kv.remove("login");
        user_kv.remove("userId");
        user_kv.remove("nick");
        user_kv.remove("mobile");
        user_kv.remove("avatar");
        user_kv.remove("token");

        user_kv.remove("userInfo");

        user_kv.remove("installTime");
        user_kv.remove("readTime");

        // Push and badge calls run only when a session existed, so a second logout does not repeat
        // them.
        if (isLogin) {
            JPushInterface.deleteAlias(context, 2);
            JPushInterface.deleteTags(context, 1, Collections.singleton("user"));
            JPushInterface.setBadgeNumber(context.getApplicationContext(), 0);
            ShortcutBadger.applyCount(context.getApplicationContext(), 0);
        }
    }
}
