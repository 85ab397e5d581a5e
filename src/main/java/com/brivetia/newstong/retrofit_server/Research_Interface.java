/*
 * Declares Retrofit calls to .aspx pages under /Research and /NewsTongSecond: preference list,
 * coin lookup before a vote, profile check and registration, research and survey lists, answer
 * submission, results, and account checks and logins. Methods only build Calls, and the caller
 * executes or enqueues them. Paths begin with "/", so Retrofit resolves them from the base URL's
 * host root. The survey list, answer submission and result calls all carry userid and seq.
 */
package com.brivetia.newstong.retrofit_server;

import com.brivetia.newstong.dragdrop.TongTongLogin_data;
import com.brivetia.newstong.dto.Research_MainModel;
import com.brivetia.newstong.dto.WalletAddressModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every list-style call here returns ArrayList<Research_MainModel>, so its response body must
 * parse as an array. getCheck_OneID and getloginOneId expect a single Research_MainModel object,
 * and getTongTongLogin expects a TongTongLogin_data. The GET calls send userid and the other keys
 * in the query string, while the POST calls send form fields with an explicit UTF-8 charset.
 * getResearch_PreferenceList takes no arguments and sends a bare GET.
 */
public interface Research_Interface {

    // 투표하기 (선호도 조사)
    @GET("/Research/getPreferenceList.aspx")
    Call<ArrayList<Research_MainModel>> getResearch_PreferenceList(
    );

    // 투표하기 (뉴톡에서 사용하는 TTCoin 블러오기)
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/Research/getcoinBeforeGive.aspx")
    Call<WalletAddressModel> getResearch_BeforeGive(
            @Field("Fuserid") String Fuserid,
            @Field("FttCoinAddr") String FttCoinAddr,
            @Field("FwalletName") String FwalletName
    );

    // 톡톡모으기 프로파일 인증 프로세스
    @GET("/Research/getProfileCertification.aspx")
    Call<ArrayList<Research_MainModel>> getResearch_Profile(
            @Query("userid") String userid
    );

    // 톡톡모으기 거주지 프로파일 등록
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/Research/setProfile.aspx")
    Call<ArrayList<Research_MainModel>> getResearch_SendProfile(
            @Field("userid") String userid,
            @Field("cellphone") String cellphone,
            @Field("gender") String gender,
            @Field("birthyear") String birthyear,
            @Field("address") String address,
            @Field("postalcode") String postalcode
    );

    // 톡톡모으기 리서치 목록
    @GET("/Research/getResearchList.aspx")
    Call<ArrayList<Research_MainModel>> getResearch_MainList(
            @Query("userid") String userid,
            @Query("scate") String scate
    );

    // 리서치 설문 문항
    @GET("/Research/getSurveyList.aspx")
    Call<ArrayList<Research_MainModel>> getResearch_SurveyList(
            @Query("userid") String userid,
            @Query("seq") String seq,
            @Query("gubun") String gubun
    );

    // 리서치 설문 응답 보내기
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/Research/setSurvey.aspx")
    Call<ArrayList<Research_MainModel>> getResearch_SendSimpleOneSurvey(
            @Field("userid") String userid,
            @Field("seq") String seq,
            @Field("gubun") String gubun,
            @Field("ttcoinaddr") String ttcoinaddr,
            @Field("answer") String answer,
            @Field("type") String type
    );

    // 리서치 결과
    @GET("/Research/getResearchResult.aspx")
    Call<ArrayList<Research_MainModel>> getResearch_Result(
            @Query("userid") String userid,
            @Query("seq") String seq
    );

    // 톡톡모으기::OneID Login
    @GET("/NewsTongSecond/oneIdCheck.aspx")
    Call<Research_MainModel> getCheck_OneID(
            @Query("userid") String userid
    );

    // OneID 자동로그인
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/NewsTongSecond/Oenidinfos.aspx")
    Call<TongTongLogin_data> getTongTongLogin(
            @Field("fuserid") String fuserid,
            @Field("fuserkey") String fuserkey
    );

    // OneID Login
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/NewsTongSecond/loginOneId.aspx")
    Call<Research_MainModel> getloginOneId(
            @Field("fuserid") String fuserid,
            @Field("fpasswd") String fpasswd,
            @Field("fuserkey") String fuserkey
    );


}
