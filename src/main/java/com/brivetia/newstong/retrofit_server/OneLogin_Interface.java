/*
 * Declares Retrofit endpoints for phone-based signup, login, password change and reset, profile
 * edit, deletion and image upload, plus app and menu lookups. Each method only builds a Call, and
 * nothing is sent until the caller executes or enqueues it. Signup, login and reset calls identify
 * the user by phonenum and nation, while join, changepasswd and the profile calls take a userkey
 * the caller must already hold. Every path starts with "/", so Retrofit resolves it from the host
 * root and drops any path in the base URL.
 */
package com.brivetia.newstong.retrofit_server;

import com.brivetia.newstong.dto.MenuList;
import com.brivetia.newstong.dto.OneLogin_DTO;
import com.brivetia.newstong.dto.OneLogin_ListModel;
import com.brivetia.newstong.dto.OneLogin_Model;
import com.brivetia.newstong.dto.OneLogin_ValueModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OneLogin_Interface {

    // OneID 전송번호 인증 API
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/v1/api/external/newstong/join/certi")
    Call<OneLogin_Model> call_OneID_CallNumb(
            @Field("apptype") String apptype,
            @Field("phonenum") String phonenum,
            @Field("nation") String nation,
            @Field("timestamp") String timestamp,
            @Field("agree") String agree
    );

    /**
     * As a GET, this puts phone and nation in the query string, URL-encoded by Retrofit, and the
     * reply parses into OneLogin_DTO rather than OneLogin_Model.
     */
    @GET("/v1/api/external/newstong/supporter-code")
    Call<OneLogin_DTO> call_OneId_Supportercode(
            @Query("phone") String phone,
            @Query("nation") String nation
    );

    /**
     * Sends only userkey as a query parameter, with no apptype or timestamp.
     */
    @GET("/v1/api/external/newstong/coin-info")
    Call<OneLogin_Model> call_OneID_CoinValue(
            @Query("userkey") String userkey
            );

    /**
     * Unlike join/certi, which sends phonenum, nation and agree, this variant carries only
     * apptype, userkey and timestamp, and its reply parses into OneLogin_ValueModel.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/v1/api/external/newstong/join/recerti")
    Call<OneLogin_ValueModel> call_OneID_ReCallNumb(
            @Field("apptype") String apptype,
            @Field("userkey") String userkey,
            @Field("timestamp") String timestamp
    );

    /**
     * Sends code together with userkey, and the outcome comes back in the OneLogin_ValueModel
     * body.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/v1/api/external/newstong/join/certicheck")
    Call<OneLogin_ValueModel> call_OneID_checkID(
            @Field("apptype") String apptype,
            @Field("userkey") String userkey,
            @Field("code") String code,
            @Field("timestamp") String timestamp
    );

    /**
     * Posts to /join itself, while the certification steps use /join/certi, /join/recerti and
     * /join/certicheck; this call sends passwd and name for a userkey.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/v1/api/external/newstong/join")
    Call<OneLogin_Model> call_OneID_Join(
            @Field("apptype") String apptype,
            @Field("userkey") String userkey,
            @Field("passwd") String passwd,
            @Field("name") String name,
            @Field("timestamp") String timestamp
    );

    /**
     * Unlike call_OneID_Join, this takes phonenum and nation instead of userkey and sends the
     * whole signup in one request to /onetime-join.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/v1/api/external/newstong/onetime-join")
    Call<OneLogin_Model> call_OneID_onetimeJoin(
            @Field("apptype") String apptype,
            @Field("phonenum") String phonenum,
            @Field("passwd") String passwd,
            @Field("nation") String nation,
            @Field("name") String name,
            @Field("timestamp") String timestamp
    );

    /**
     * Login identifies the account by phonenum plus nation, the same pair the certi and reset
     * calls use, not by userkey.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/v1/api/external/newstong/login")
    Call<OneLogin_Model> call_OneID_Login(
            @Field("apptype") String apptype,
            @Field("phonenum") String phonenum,
            @Field("passwd") String passwd,
            @Field("nation") String nation,
            @Field("timestamp") String timestamp
    );

    /**
     * Needs userkey with both oldpasswd and newpasswd, whereas the reset endpoints below work from
     * phonenum, nation and a code.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/v1/api/external/newstong/changepasswd")
    Call<OneLogin_Model> call_OneID_Changepw(
            @Field("apptype") String apptype,
            @Field("userkey") String userkey,
            @Field("oldpasswd") String oldpasswd,
            @Field("newpasswd") String newpasswd,
            @Field("timestamp") String timestamp
    );

    /**
     * The three changepasswd reset endpoints all take phonenum and nation; certicheck adds code,
     * and reset sends that code again with newpasswd.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/v1/api/external/newstong/changepasswd/certi")
    Call<OneLogin_ValueModel> call_OneID_ResetRequestpw(
            @Field("apptype") String apptype,
            @Field("phonenum") String phonenum,
            @Field("nation") String nation,
            @Field("timestamp") String timestamp
    );

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/v1/api/external/newstong/changepasswd/certicheck")
    Call<OneLogin_ValueModel> call_OneID_ResetRegisterpw(
            @Field("apptype") String apptype,
            @Field("phonenum") String phonenum,
            @Field("code") String code,
            @Field("nation") String nation,
            @Field("timestamp") String timestamp
    );

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/v1/api/external/newstong/changepasswd/reset")
    Call<OneLogin_ValueModel> call_OneID_Resetpw(
            @Field("apptype") String apptype,
            @Field("phonenum") String phonenum,
            @Field("newpasswd") String newpasswd,
            @Field("nation") String nation,
            @Field("code") String code,
            @Field("timestamp") String timestamp
    );

    /**
     * Here apptype fills the {apptype} path segment instead of a form field. The Content-Type
     * header carries no charset parameter, unlike the POST form calls.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @PUT("/v1/api/external/{apptype}/profile")
    Call<OneLogin_ValueModel> call_OneID_ChangeMember(
            @Path("apptype") String apptype,
            @Field("userkey") String userkey,
            @Field("name") String name,
            @Field("timestamp") String timestamp
    );

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/v1/api/external/{apptype}/profile", hasBody = true)
    Call<OneLogin_ValueModel> call_OneID_Delete(
            @Path("apptype") String apptype,
            @Field("userkey") String userkey,
            @Field("timestamp") String timestamp
    );

    @Multipart
    @POST("/v1/api/external/{apptype}/profile/img/upload/{userkey}")
    Call<OneLogin_ListModel> call_OneID_UploadImg(
            @Path("apptype") String apptype,
            @Path("userkey") String userkey,
            @Part("cType") okhttp3.RequestBody cType,
            @Part("fType") okhttp3.RequestBody fType,
            @Part MultipartBody.Part popimg
    );

    // TongTong Simpleeasy Login
    @FormUrlEncoded
    @POST("/v1/api/client/newstong/auto-login")
    Call<OneLogin_DTO> Auto_Login(
            @Field("phone") String phone,
            @Field("nation") String nation
    );

    /**
     * encoded = true puts apptype, nation and phonenum into the path without escaping, so the
     * caller must pass values that are already URL-safe; a "/" would add a path segment.
     */
    @GET("/v1/api/external/{apptype}/{nation}/{phonenum}")
    Call<OneLogin_Model> call_OneID_checkTong(
            @Path(value = "apptype", encoded=true) String apptype,
            @Path(value = "nation", encoded=true) String nation,
            @Path(value = "phonenum", encoded=true) String phonenum
    );

    /**
     * Uses the same three-segment URL shape as call_OneID_checkTong, also unescaped, so Retrofit
     * builds both the same way and only the values passed tell them apart. The reply parses into
     * OneLogin_ListModel.
     */
    @GET("/v1/api/external/{apptype}/{userkey}/{myapp}")
    Call<OneLogin_ListModel> call_OneID_checkMyApp(
            @Path(value = "apptype", encoded=true) String apptype,
            @Path(value = "userkey", encoded=true) String userkey,
            @Path(value = "myapp", encoded=true) String myapp
    );

    //메뉴 조회 전용 ( 하단 메뉴  )
    @FormUrlEncoded
    @POST("/v1/api/etc/app/menu_list")
    Call<MenuList> getBottomMenuList(
            @Field("app_type") String app_type,
            @Field("nation_code") String nation_code,
            @Field("device") String device,
            @Field("mode") String mode
    );

}
