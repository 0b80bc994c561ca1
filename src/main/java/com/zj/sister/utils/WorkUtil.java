/*
 * Keeps a second, work-side login in the MMKV store with ID "work", separate from the user
 * session. setUserInfo splits the server's staff object: user id, staff id, name, alias, mobile
 * and avatar go to their own keys, and everything else is stored as one JSON string. optInt,
 * optString and the role checks read from that JSON string. Each role check parses it again and
 * treats a positive integer flag as true, and clear wipes every key in the store, the login flag
 * included.
 */
package com.zj.sister.utils;

import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkUtil {
    private static final MMKV work_kv = MMKV.mmkvWithID("work");

    /**
     * False until setUserInfo has run with a non-null object, and false again after clear.
     */
    public static boolean isLogin(){
        return work_kv.decodeBool("workLogin", false);
    }

    public static String getUserId(){
        return work_kv.decodeString("workUserId", "");
    }

    public static void setUserId(String userId){
        work_kv.encode("workUserId", userId);
    }

    public static int getStaffId(){
        return work_kv.decodeInt("workStaffId", 0);
    }

    public static String getName(){
        return work_kv.decodeString("workName", "");
    }
    public static String getAlias(){
        return work_kv.decodeString("workAlias", "");
    }
    public static String getMobile(){
        return work_kv.decodeString("workMobile", "");
    }
    public static String getAvatar(){
        return work_kv.decodeString("workAvatar", "");
    }

    /**
     * Reads the leftover JSON, so fields moved to their own keys, such as name or mobile, come
     * back here as 0 or an empty string; the dedicated getters return those.
     */
    public static int optInt(String key){
        return getUserInfo().optInt(key);
    }

    public static String optString(String key){
        return getUserInfo().optString(key);
    }

    /**
     * For a non-null object, this copies the known fields to their keys and removes them from the
     * passed object, so the caller sees it changed. For null, only the leftover JSON is replaced
     * with "{}", and the login flag and other keys keep their earlier values.
     */
    public static void setUserInfo(JSONObject userInfo){
        if (userInfo!=null){
            work_kv.encode("workLogin", true);
            work_kv.encode("workUserId", userInfo.optString("userid"));
            work_kv.encode("workStaffId", userInfo.optInt("id"));
            work_kv.encode("workName", userInfo.optString("name"));
            work_kv.encode("workAlias", userInfo.optString("alias"));
            work_kv.encode("workMobile", userInfo.optString("mobile"));
            work_kv.encode("workAvatar", userInfo.optString("thumb_avatar"));

            if (userInfo.has("userid")){
                userInfo.remove("userid");
            }
            if (userInfo.has("id")){
                userInfo.remove("id");
            }
            if (userInfo.has("name")){
                userInfo.remove("name");
            }
            if (userInfo.has("alias")){
                userInfo.remove("alias");
            }
            if (userInfo.has("mobile")){
                userInfo.remove("mobile");
            }
            if (userInfo.has("thumb_avatar")){
                userInfo.remove("thumb_avatar");
            }
        }
        work_kv.encode("workUserinfo", userInfo == null ? "{}" : userInfo.toString());
    }

    public static void clear(){
        work_kv.clear();
    }

    /**店主*/
    public static boolean isShopOwner(){
        return getIdentity("is_shop_owner");
    }

    /**员工*/
    public static boolean isStaff(){
        return getIdentity("is_staff");
    }

    /**股东*/
    public static boolean isShareholder(){
        return getIdentity("is_shareholder");
    }

    /**讲师学员*/
    public static boolean isStudent(){
        return getIdentity("is_student");
    }

    /**讲师*/
    public static boolean isTrainer(){
        return getIdentity("is_trainer");
    }

    /**顾问*/
    public static boolean isChiefTrainer(){
        return getIdentity("is_chief_trainer");
    }

    /**领导*/
    public static boolean isLeader(){
        return getIdentity("is_leader");
    }

    /**店铺*/
    public static boolean isLecturer(){
        return getIdentity("is_lecturer");
    }

    /** 区域*/
    public static boolean isRegion(){
        return getIdentity("is_region");
    }

    /**基础班学员*/
    public static boolean isBasics(){
        return getIdentity("is_basics");
    }

    /**管理班学员*/
    public static boolean isManage(){
        return getIdentity("is_manage");
    }

    /**实操班学员*/
    public static boolean isPractice(){
        return getIdentity("is_practice");
    }

    /**练习生*/
    public static boolean isArtist(){
        return getIdentity("is_artist");
    }

    /**客服*/
    public static boolean isKefu(){
        return getIdentity("is_kefu");
    }

    /**
     * optInt converts numbers and numeric strings, so 1 or "1" gives true. Zero, a missing key or
     * a non-numeric value gives 0, and so false.
     */
    public static boolean getIdentity(String key){
        return getUserInfo().optInt(key)>0;
    }

    /**
     * Parsed on every call. An empty stored value, or text that fails to parse, yields an empty
     * object, so lookups fall back to their defaults instead of throwing.
     */
    private static JSONObject getUserInfo() {
        String userinfo = work_kv.decodeString("workUserinfo", "");
        if (StringUtil.isEmpty(userinfo)) {
            return new JSONObject();
        } else {
            try {
                return new JSONObject(userinfo);
            } catch (JSONException e) {
                return new JSONObject();
            }
        }
    }

}
