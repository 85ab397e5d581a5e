/*
 * Keeps the app's per-user settings and account data as persistent key/value pairs, mostly through
 * static getter and setter pairs that pass a key constant and a fallback default to
 * SharedPreference_Object. A few values are lists stored as JSON array strings: clicked notice ids
 * and genre keywords use org.json directly on the default SharedPreferences, and the nested
 * BottomMenu class does the same for menu categories with Gson. Saving a non-empty user id also
 * queues a push registration with the server and turns three push flags on. Clear_Info resets
 * account, wallet and push values to blanks or fixed defaults. Server_Push_Login and
 * Server_Push_cancel send the saved user and registration ids asynchronously and show a toast when
 * the call fails.
 */
package com.brivetia.newstong.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.MenuList;
import com.brivetia.newstong.dto.Notice_data;
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every member is static, so values are shared across the whole process; the two boolean fields
 * live only in memory and are not persisted.
 */
public class SaveInfo {

    /**
     * These strings are the stored key names, so renaming one makes the value already saved under
     * the old name unreachable on installed devices.
     */
    public static final String KEY_PREF_LOGIN = "key_pref_login_id";
    public static final String KEY_PREF_PHONENUM = "key_pref_phonenum";
    public static final String KEY_PREF_LOGIN_NICK = "key_pref_login_nick";

    public static final String KEY_PREF_SCAT_KEY = "key_pref_scat_key";
    public static final String KEY_PREF_INFO = "key_pref_app_info";

    public static final String KEY_PREF_ACCESS_INFO = "key_pref_access_info";
    public static final String KEY_PREF_OP_INFO = "key_pref_op_info";
    public static final String KEY_PREF_SERVICE_INFO = "key_pref_service_info";
    public static final String KEY_PREF_PERSONAL_INFO = "key_pref_personal_info";

    public static final String KEY_PREF_BOTTOM_MENU_LIST = "key_pref_bottom_menu_list";
    public static final String KEY_PREF_SORT_TYPE = "key_pref_sort_type";

    public static final String KEY_PREF_GENRE_KEYWORD_LISTS = "key_pref_genre_keyword_list";

    public static final String KEY_PREF_LOGOUT_KEY = "key_pref_logout_key";
    public static final String KEY_PREF_DEFAULT_GENRE = "key_pref_default_genre";
    public static final String KEY_PREF_CLICKED_NOTICE_LIST = "key_pref_clicked_notice_list";
    public static final String KEY_PREF_COUNTRY_CODE = "key_pref_country_code";
    public static final String KEY_PREF_OneIdMember = "key_pref_oneidmember";

    public static final String KEY_PREF_BroadCasting = "key_pref_broadcasting";

    public static final String KEY_PREF_EMAIL = "key_pref_email";
    public static final String KEY_PREF_USER_IMG = "key_pref_user_img";

    public static final String KEY_PREF_MY_DESK = "key_pref_my_desk";
    public static final String KEY_PREF_DESKING_ADMIN = "key_pref_desking_admin";

    public static final String KEY_PREF_LOGIN_NICKNAME_CAFE = "key_pref_login_nickname_cafe";
    public static final String KEY_PREF_First_SET = "key_pref_first_set";
    public static final String KEY_PREF_ONEUSERKEY_CODE = "key_pref_oneuserkey_code";
    public static final String KEY_PREF_WRITE_ALLOWABLE = "key_pref_write_allowable";
    public static final String KEY_PREF_desk = "key_pref_desk";
    public static final String KEY_PREF_EDIT_DESK = "key_pref_edit_desk";
    public static final String KEY_PREF_FAVORITE = "key_pref_favorite";
    public static final String KEY_PREF_ALARM_CHECK = "key_pref_alarm_check";

    public static final String KEY_PREF_Wallet_EncodeUserKey = "key_pref_wallet_encodeUserKey";
    public static final String KEY_PREF_Wallet_Name = "key_pref_wallet_name";
    public static final String KEY_PREF_Wallet_Password= "key_pref_wallet_password";
    public static final String KEY_PREF_Wallet_Pincode = "key_pref_wallet_pincode";
    public static final String KEY_PREF_Wallet_TTCOIN_Addr = "key_pref_wallet_ttcoin_addr";
    public static final String KEY_PREF_Wallet_TTCOIN_Balance = "key_pref_wallet_ttcoin_Balance";
    public static final String KEY_PREF_Wallet_TTMONEY_Balance = "key_pref_wallet_ttmoney_Balance";
    public static final String KEY_PREF_Wallet_TTMILE_Balance = "key_pref_wallet_ttmile_Balance";
    public static final String KEY_PREF_Wallet_AirDrop_Balance = "key_pref_wallet_airdrop_Balance";
    public static final String KEY_PREF_Wallet_GTC_Balance = "key_pref_wallet_gtc_Balance";

    /**
     * Set to true by setUser_Id when a non-empty id is saved; nothing in this class sets it back
     * to false.
     */
    public static boolean logIn = false;
    public static boolean isChange;

    public static final String PROPERTY_REG_ID = "registration_id";
    public static final String KEY_PREF_PUSH = "key_pref_push";
    public static final String KEY_PREF_SETTING_PRIVATE = "key_pref_setting_private";
    public static final String KEY_PREF_KEYWORD_PUSH = "key_pref_keyword_push";
    public static final String KEY_PREF_NEWSLETTER_PUSH = "key_pref_newsletter_push";
    public static final String KEY_PREF_NEWSBOOK_PUSH = "key_pref_newsbook_push";

    // User Id 관련부분
    public static String getUser_Id(Context ctx) {
        // An empty string means no user is saved, and setUser_Id and Clear_Info use that same
        // empty value as the logged-out marker.
        return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_LOGIN, "");
    }
    public static void setUser_Id(Context ctx, String userKey) {
        // The id is saved first because Server_Push_Login takes the id from getUser_Id rather than
        // from a parameter.
        SharedPreference_Object.setProperty_string(ctx, KEY_PREF_LOGIN, userKey);
        // userKey must not be null, since equals is called on it; an empty string only clears the
        // stored id and skips the push setup below.
        if(!userKey.equals("")) {

            // 로그인 시 푸시 등록 및 푸시 설정 활성화
            Server_Push_Login(ctx);
            // The three flags are set locally right after the request is queued, whatever the
            // server later answers.
            setisKeyword_push(ctx, true);
            setisNewsbook_push(ctx, true);
            setisNewsletter_push(ctx, true);
            logIn = true;
        }
    }

    // 핸드폰 번호
    public static String getPhonenum(Context ctx) {
        return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_PHONENUM, "");
    }
    public static void setPhonenum(Context ctx, String userKey) {
        SharedPreference_Object.setProperty_string(ctx, KEY_PREF_PHONENUM, userKey);
    }

    // User Nickname 부분
    public static String getUser_Nick(Context ctx) {
        return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_LOGIN_NICK, "");
    }
    public static void setUser_Nick(Context ctx, String userKey) {
        SharedPreference_Object.setProperty_string(ctx, KEY_PREF_LOGIN_NICK, userKey);
    }


    // 로그아웃 키 부분
    public static String getLogoutKey(Context ctx) { return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_LOGOUT_KEY, ""); }
    public static void setLogoutKey(Context ctx, String userKey) {
        SharedPreference_Object.setProperty_string(ctx, KEY_PREF_LOGOUT_KEY, userKey);
    }

    // 원유저키
    public static String getOneUserKey(Context ctx) {
        return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_ONEUSERKEY_CODE, "");
    }
    public static void setOneUserKey(Context ctx, String code) {
        SharedPreference_Object.setProperty_string(ctx, KEY_PREF_ONEUSERKEY_CODE, code);
    }

    // 사용자 국가코드 정보
    public static String getCountryCode(Context ctx) { return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_COUNTRY_CODE, ""); }
    public static void setCountryCode(Context ctx, String code) {
        SharedPreference_Object.setProperty_string(ctx, KEY_PREF_COUNTRY_CODE, code);
    }


    public static String getScate(Context ctx) {
        return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_SCAT_KEY, "");
    }
    public static void setScate(Context ctx, String Scate) {
        SharedPreference_Object.setProperty_string(ctx, KEY_PREF_SCAT_KEY, Scate);
    }

    // 접근권한 정보
    public static String get_AccessInfo(Context ctx) {
        // Fallbacks differ by key: "F" here, "default" for the sort type and "N" for desking
        // admin, and Clear_Info writes the last two back explicitly.
        return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_ACCESS_INFO, "F");
    }
    public static void set_AccessInfo(Context ctx, String info) {
        SharedPreference_Object.setProperty_string(ctx, KEY_PREF_ACCESS_INFO, info);
    }

    // 정렬방식
    public static void set_sortType(Context ctx, String info) {
        SharedPreference_Object.setProperty_string(ctx, KEY_PREF_SORT_TYPE, info);
    }
    public static String get_sortType(Context ctx) {
        return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_SORT_TYPE, "default");
    }

    //책상 데스킹 권한
    public static void set_deskingAdmin(Context ctx, String info) {
        SharedPreference_Object.setProperty_string(ctx, KEY_PREF_DESKING_ADMIN, info);
    }
    public static String get_deskingAdmin(Context ctx) {
        return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_DESKING_ADMIN, "N");
    }



    // 카페 닉네임
    public static String getUser_NicknameCafe(Context ctx) {
        return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_LOGIN_NICKNAME_CAFE, "");
    }

    public static void setUser_NicknameCafe(Context ctx, String cafe) {
        SharedPreference_Object.setProperty_string(ctx, KEY_PREF_LOGIN_NICKNAME_CAFE, cafe);
    }

    public static ArrayList<String> getClickedNoticeList(Context ctx) {
        ArrayList<String> list = new ArrayList<>();
        // A null context yields an empty, modifiable list instead of an error, so callers can
        // still add to the result.
        if(ctx == null) {
            return list;
        }
        // The value is a JSON array string; for example ["12","40"] comes back as a list holding
        // "12" and "40".
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ctx);
        String jsonList = pref.getString(KEY_PREF_CLICKED_NOTICE_LIST, null);

        if (jsonList == null) {
            return list;
        }
        try {
            // If the stored text is not a valid JSON array, the exception is printed and the empty
            // list is returned.
            JSONArray jsonArray = new JSONArray(jsonList);

            for (int i = 0; i < jsonArray.length(); i++) {
                // optString turns non-string elements into text, so a stored number 7 comes back
                // as "7".
                list.add(jsonArray.optString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void setClickedNoticeList(Context ctx, String clickedId) {
        if(ctx == null) {
            return;
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = pref.edit();
        // Read-modify-write: the whole saved list is loaded, the id appended and the full array
        // written back, so an id added twice is stored twice.
        ArrayList<String> list = getClickedNoticeList(ctx);
        list.add(clickedId);
        JSONArray jsonArray = new JSONArray();

        for(int i=0; i<list.size(); i++) {
            jsonArray.put(list.get(i));
        }

        editor.putString(KEY_PREF_CLICKED_NOTICE_LIST, jsonArray.toString());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate getClickedNoticeList already sees the new id.
        editor.apply();
    }

    // GenreKeyword Lists
    public static ArrayList<String> get_GenreKeywordList(Context ctx) {
        ArrayList<String> list = new ArrayList<>();
        if(ctx == null) {
            return list;
        }
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Same JSON-array encoding as the clicked notice list; a missing key, which is what saving
        // an empty list leaves, gives an empty list.
        String jsonList = pref.getString(KEY_PREF_GENRE_KEYWORD_LISTS, null);

        if (jsonList == null) {
            return list;
        }
        try {
            JSONArray jsonArray = new JSONArray(jsonList);

            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.optString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void set_GenreKeywordList(Context ctx, ArrayList<String> list) {
        if(ctx == null) {
            return;
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor editor = pref.edit();
        JSONArray jsonArray = new JSONArray();

        // A null list is treated as empty, which is how Clear_Info wipes the keywords.
        if(list == null) {
            list = new ArrayList<>();
        }
        for(int i=0; i<list.size(); i++) {
            jsonArray.put(list.get(i));
        }
        // Putting a null string removes the key in SharedPreferences, so an empty list is never
        // stored as "[]" but read back later as empty through the missing-key branch.
        if(!list.isEmpty()) {
            editor.putString(KEY_PREF_GENRE_KEYWORD_LISTS, jsonArray.toString());
        } else {
            editor.putString(KEY_PREF_GENRE_KEYWORD_LISTS, null);
        }
        editor.apply();
    }



    // 푸시 등록 ID 및 푸시 설정
    public static String getReg_ID(Context ctx) {
        // Empty until setReg_ID is called; both server push methods send whatever is stored here,
        // empty or not.
        String result = SharedPreference_Object.getProperty_string(ctx, PROPERTY_REG_ID,
                "");
        return result;
    }

    public static void setReg_ID(Context ctx, String id) {
        SharedPreference_Object.setProperty_string(ctx, PROPERTY_REG_ID, id);
    }

    public static boolean getispush(Context ctx) {
        // Defaults to false; Clear_Info writes false back, and setUser_Id leaves this flag
        // unchanged.
        boolean result = SharedPreference_Object.getProperty_boolean(ctx, KEY_PREF_PUSH, false);
        return result;
    }

    public static void setispush(Context ctx, boolean set) {
        SharedPreference_Object.setProperty_boolean(ctx, KEY_PREF_PUSH, set);
    }

    public static boolean getSettingPrivate(Context ctx) {
        boolean result = SharedPreference_Object.getProperty_boolean(ctx, KEY_PREF_SETTING_PRIVATE, false);
        return result;
    }

    public static void setSettingPrivate(Context ctx, boolean set) {
        SharedPreference_Object.setProperty_boolean(ctx, KEY_PREF_SETTING_PRIVATE, set);
    }
    
    public static boolean getisKeyword_push(Context ctx) {
        boolean result = SharedPreference_Object.getProperty_boolean(ctx, KEY_PREF_KEYWORD_PUSH, false);
        return result;
    }

    public static void setisKeyword_push(Context ctx, boolean set) {
        SharedPreference_Object.setProperty_boolean(ctx, KEY_PREF_KEYWORD_PUSH, set);
    }

    public static boolean getisNewsletter_push(Context ctx) {
        // Unlike the other push flags this one defaults to true when unsaved; Clear_Info does not
        // reset it, and Server_Push_cancel forwards its current value to the server.
        boolean result = SharedPreference_Object.getProperty_boolean(ctx, KEY_PREF_NEWSLETTER_PUSH, true);
        return result;
    }

    public static void setisNewsletter_push(Context ctx, boolean set) {
        SharedPreference_Object.setProperty_boolean(ctx, KEY_PREF_NEWSLETTER_PUSH, set);
    }

    public static boolean getisNewsbook_push(Context ctx) {
        boolean result = SharedPreference_Object.getProperty_boolean(ctx, KEY_PREF_NEWSBOOK_PUSH, false);
        return result;
    }

    public static void setisNewsbook_push(Context ctx, boolean set) {
        SharedPreference_Object.setProperty_boolean(ctx, KEY_PREF_NEWSBOOK_PUSH, set);
    }

    /**
     * Unsaved this reads as false, while Clear_Info stores true.
     */
    public static boolean getWrite_allowable(Context ctx) {
        boolean result = SharedPreference_Object.getProperty_boolean(ctx, KEY_PREF_WRITE_ALLOWABLE, false);
        return result;
    }

    public static void setWrite_allowable(Context ctx, boolean set) {
        SharedPreference_Object.setProperty_boolean(ctx, KEY_PREF_WRITE_ALLOWABLE, set);
    }
    public static String getUser_Img(Context ctx) {
        return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_USER_IMG, "");
    }

    public static void setUser_Img(Context ctx, String user_img) {
        SharedPreference_Object.setProperty_string(ctx, KEY_PREF_USER_IMG, user_img);
    }

    /**
     * Wallet values, balances included, are kept as plain strings with an empty string as the
     * unsaved value; no number parsing happens in this class.
     */
    public static String get_wallet_encodeUserKey(Context ctx) {
        return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_Wallet_EncodeUserKey, "");
    }
    public static void set_wallet_encodeUserKey(Context ctx, String value)
    {
        SharedPreference_Object.setProperty_string(ctx, KEY_PREF_Wallet_EncodeUserKey, value);
    }

    public static String get_wallet_name(Context ctx) {
        return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_Wallet_Name, "");
    }
    public static void set_wallet_name(Context ctx, String value) { SharedPreference_Object.setProperty_string(ctx, KEY_PREF_Wallet_Name, value); }

    public static String get_wallet_password(Context ctx) { return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_Wallet_Password, ""); }
    public static void set_wallet_password(Context ctx, String value) { SharedPreference_Object.setProperty_string(ctx, KEY_PREF_Wallet_Password, value); }

    public static String get_wallet_pincode(Context ctx) { return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_Wallet_Pincode, ""); }
    public static void set_wallet_pincode(Context ctx, String value) { SharedPreference_Object.setProperty_string(ctx, KEY_PREF_Wallet_Pincode, value); }

    public static String get_wallet_ttcoin_addr(Context ctx) { return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_Wallet_TTCOIN_Addr, ""); }
    public static void set_wallet_ttcoin_addr(Context ctx, String value) { SharedPreference_Object.setProperty_string(ctx, KEY_PREF_Wallet_TTCOIN_Addr, value); }

    public static String get_wallet_ttcoin_balance(Context ctx) { return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_Wallet_TTCOIN_Balance, ""); }
    public static void set_wallet_ttcoin_balance(Context ctx, String value) { SharedPreference_Object.setProperty_string(ctx, KEY_PREF_Wallet_TTCOIN_Balance, value);}
    public static void set_wallet_gtc_balance(Context ctx, String value) { SharedPreference_Object.setProperty_string(ctx, KEY_PREF_Wallet_GTC_Balance, value); }

    public static String get_wallet_ttmoney_balance(Context ctx) { return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_Wallet_TTMONEY_Balance, ""); }
    public static void set_wallet_ttmoney_balance(Context ctx, String value) { SharedPreference_Object.setProperty_string(ctx, KEY_PREF_Wallet_TTMONEY_Balance, value); }

    public static String get_wallet_ttmile_balance(Context ctx) { return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_Wallet_TTMILE_Balance, ""); }
    public static void set_wallet_ttmile_balance(Context ctx, String value) { SharedPreference_Object.setProperty_string(ctx, KEY_PREF_Wallet_TTMILE_Balance, value); }

    public static String get_Broadcasting(Context ctx) { return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_BroadCasting, ""); }
    public static void set_Broadcasting(Context ctx, String value) { SharedPreference_Object.setProperty_string(ctx, KEY_PREF_BroadCasting, value); }

    // OneId 회원 정보
    public static String get_OneIdMember(Context ctx) {
        return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_OneIdMember, "");
    }
    public static void set_OneIdMember(Context ctx, String userKey) {
        SharedPreference_Object.setProperty_string(ctx, KEY_PREF_OneIdMember, userKey);
    }

    // 기본 장르 설정 ("뉴스통"은 "브리핑"으로 대체)
    public static void set_DefaultGenre(Context ctx, String info) {
        SharedPreference_Object.setProperty_string(ctx, KEY_PREF_DEFAULT_GENRE, info);
    }
    public static String get_DefaultGenre(Context ctx) {
        // Example: after Clear_Info saves "뉴스통" this returns "브리핑", and a key that was never saved
        // also yields "브리핑".
        String site = SharedPreference_Object.getProperty_string(ctx, KEY_PREF_DEFAULT_GENRE, "브리핑");
        if (site.equals("뉴스통")) site = "브리핑";
        return site;
    }

    //앱 최초실행 확인
    public static String get_First_set(Context ctx) {
        // Clear_Info does not touch this key, so the stored value survives an account reset.
        return SharedPreference_Object.getProperty_string(ctx, KEY_PREF_First_SET, "");
    }

    public static void set_First_set(Context ctx, String userKey) {
        SharedPreference_Object.setProperty_string(ctx, KEY_PREF_First_SET, userKey);
    }

    //// 계정 클리어
    public static void Clear_Info(Context mContext){
        // Passing an empty id runs setUser_Id without calling Server_Push_Login or changing logIn,
        // because that branch needs a non-empty id.
        setUser_Id(mContext, "");
        setPhonenum(mContext, "");
        setUser_Nick(mContext, "");
        setUser_NicknameCafe(mContext, "");
        setWrite_allowable(mContext, true);
        setUser_Img(mContext, "");
        // null here removes the keyword key entirely, as set_GenreKeywordList maps null and empty
        // lists to a removal.
        set_GenreKeywordList(mContext, null);
        set_sortType(mContext, "default");

        set_deskingAdmin(mContext,"N");
        set_wallet_encodeUserKey(mContext,"");
        set_wallet_name(mContext,"");
        set_wallet_password(mContext,"");
        set_wallet_pincode(mContext,"");
        set_wallet_ttcoin_addr(mContext,"");
        set_wallet_ttcoin_balance(mContext,"");
        set_DefaultGenre(mContext, "뉴스통");
        setOneUserKey(mContext, "");
        set_wallet_ttmile_balance(mContext, "");
        set_wallet_ttmoney_balance(mContext, "");
        set_OneIdMember(mContext, "");
        // These push flags go false locally only; no server call is made here, and keys not
        // written in this method, such as the registration id, country code, logout key, first-run
        // value and newsletter flag, keep their values.
        setispush(mContext, false);
        setisKeyword_push(mContext, false);
        setisNewsbook_push(mContext, false);
    }

    // 서버에 푸시 등록
    public static void Server_Push_Login(final Context mContext){
        // Any exception thrown while building or queueing the call is caught and dropped, so
        // callers such as setUser_Id never see it.
        try {
            // The user and registration ids are read from storage at this moment and sent with the
            // platform string "AOS", "false", the app version from Urls and three "true" flags.
            PassTong_RestfulAdapter.getInstance().setPush(getUser_Id(mContext), getReg_ID(mContext), "AOS", "false", Urls.a_version, "true", "true", "true").enqueue(new Callback<Notice_data>() {
                // Retrofit on Android delivers callbacks on the main thread, which is what lets
                // these callbacks show toasts directly.
                @Override
                public void onResponse(Call<Notice_data> call, Response<Notice_data> response) {
                    // Retrofit leaves the body null for HTTP error responses as well as empty
                    // ones, so both lead to the failure toast, while success only writes a debug
                    // log.
                    if (response.body() != null) {
                        String msg = response.message();
                        if (response.isSuccessful()) {
                            Log.d("void Server_Push_Login", "푸시 알람 등록 성공: " + msg);
                        }
                    } else {
                        Toast.makeText(mContext, "푸시 알람 등록 실패", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<Notice_data> call, Throwable t) {
                    // Network and conversion failures arrive here; the toast uses the context
                    // captured when the call was made, which must still be usable when the
                    // callback fires.
                    Toast.makeText(mContext, "푸시 알람 등록 실패", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {}
    }

    // 서버에 푸시 해제
    public static void Server_Push_cancel(final Context mContext){
        try {
            // The newsletter setting is forwarded as is while the other two flags are sent as
            // "false"; with the default true newsletter value the flags sent are false, true,
            // false.
            String push = (getisNewsletter_push(mContext)) ? "true" : "false";
            PassTong_RestfulAdapter.getInstance().setPush(getUser_Id(mContext), getReg_ID(mContext), "AOS", "false", Urls.a_version, "false", push, "false").enqueue(new Callback<Notice_data>() {
                @Override
                public void onResponse(Call<Notice_data> call, Response<Notice_data> response) {
                    // Same outcome rules as the registration call: a null body, which includes
                    // HTTP errors, shows the failure toast.
                    if (response.body() != null) {
                        String msg = response.message();
                        if (response.isSuccessful()) {
                            Log.d("void Server_Push_cancel", "푸시 알람 해제 성공: " + msg);
                        }
                    } else {
                        Toast.makeText(mContext, "푸시 알람 해제 실패", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Notice_data> call, Throwable t) {
                    Toast.makeText(mContext, "푸시 알람 해제 실패", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {}
    }

    // 하단 메뉴 목록
    static public class BottomMenu {

        public static ArrayList<MenuList.Categories> get_BottomMenuList(Context ctx) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ctx);
            // MyApplication.LocalDefaultBottomMenuJson is used when nothing is saved; if it is
            // null as well, the check below returns an empty list.
            String jsonList = pref.getString(KEY_PREF_BOTTOM_MENU_LIST, MyApplication.LocalDefaultBottomMenuJson);
            ArrayList<MenuList.Categories> bottomMenuItemArrayList = new ArrayList<>();
            Gson gson = new Gson();

            if (jsonList == null) {
                return bottomMenuItemArrayList;
            }
            try {
                JSONArray jsonArray = new JSONArray(jsonList);

                // A saved empty array falls back to the default menu JSON, matching
                // set_BottomMenuList, which stores that default for an empty list.
                if(jsonArray.length() == 0) {
                    jsonArray = new JSONArray(MyApplication.LocalDefaultBottomMenuJson);
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is turned back into JSON text and mapped by Gson onto
                    // MenuList.Categories; a stored text that is not a JSON array leaves the list
                    // empty after the exception is printed.
                    MenuList.Categories bottomMenuItem = gson.fromJson(jsonArray.get(i).toString(), MenuList.Categories.class);
                    bottomMenuItemArrayList.add(bottomMenuItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return bottomMenuItemArrayList;
        }

        public static void set_BottomMenuList(Context ctx, ArrayList<MenuList.Categories> bottomMenuList) {
            if (ctx == null) {
                return;
            }
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ctx);
            SharedPreferences.Editor editor = pref.edit();

            // A null list leaves the saved menu unchanged, while an empty list stores the default
            // menu JSON instead.
            if (bottomMenuList == null) { return; }

            Gson gson = new Gson();
            // Gson writes the whole list as one JSON array, the same shape get_BottomMenuList
            // parses element by element.
            String json = gson.toJson(bottomMenuList);

            if (!bottomMenuList.isEmpty()) {
                editor.putString(KEY_PREF_BOTTOM_MENU_LIST, json);
            } else {
                editor.putString(KEY_PREF_BOTTOM_MENU_LIST, MyApplication.LocalDefaultBottomMenuJson);
            }
            // commit writes synchronously and blocks until the value is stored, unlike the apply
            // used by the other list setters.
            editor.commit();
        }
    }
}
