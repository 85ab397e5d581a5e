/*
 * Declares the server's HTTP API as a Retrofit service: Retrofit builds the implementation at
 * runtime and turns each annotated method into a request. Most methods return a Call, which sends
 * nothing until the caller runs execute or enqueue. The suspend methods send the request when
 * awaited inside a coroutine and return the decoded body directly. Arguments travel as query
 * strings, form-encoded fields, multipart file parts or, in setContactInfo, a request body, and
 * each response is decoded into the DTO named in the return type by the converter set on the
 * Retrofit instance.
 */
package com.brivetia.newstong.retrofit_server

import com.brivetia.newstong.dto.Banner_data
import com.brivetia.newstong.dto.Briefing_List_data
import com.brivetia.newstong.dto.Briefing_More_data
import com.brivetia.newstong.dto.CardNews_Img
import com.brivetia.newstong.dto.ConsumersData
import com.brivetia.newstong.dto.Empty_data
import com.brivetia.newstong.dto.Feed_Return_data
import com.brivetia.newstong.dto.ImageUp_Return_data
import com.brivetia.newstong.dto.LiveImageUp_Return_data
import com.brivetia.newstong.dto.LiveReservation_data
import com.brivetia.newstong.dto.LiveSchedule_List_data
import com.brivetia.newstong.dto.LiveSchedule_Room_data
import com.brivetia.newstong.dto.LiveVodUp_Return_data
import com.brivetia.newstong.dto.Login_data
import com.brivetia.newstong.dto.MediaList_data
import com.brivetia.newstong.dto.MyCoin_List_data
import com.brivetia.newstong.dto.MyKeyword_data
import com.brivetia.newstong.dto.MyPage_List_data
import com.brivetia.newstong.dto.Myinfo_data
import com.brivetia.newstong.dto.NFTMallData
import com.brivetia.newstong.dto.NewsAdResponse
import com.brivetia.newstong.dto.NewsBottomMenu
import com.brivetia.newstong.dto.NewsCafeLive_data
import com.brivetia.newstong.dto.NewsCafe_Result_data
import com.brivetia.newstong.dto.NewsLiveTimeData
import com.brivetia.newstong.dto.News_Category
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.dto.Notice_data
import com.brivetia.newstong.dto.OneLogin_NewsModel
import com.brivetia.newstong.dto.Private_Newsbook_Result_data
import com.brivetia.newstong.dto.PushInfoData
import com.brivetia.newstong.dto.Read_Article_Model
import com.brivetia.newstong.dto.Reply_data
import com.brivetia.newstong.dto.TongtongInfo_data
import com.brivetia.newstong.dto.Trade_data
import com.brivetia.newstong.dto.Version_Return_data
import com.brivetia.newstong.dto.WriterReturn_data
import java.util.ArrayList
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface PassTong_Interface {
    @get:GET("/NewsTongSecond/getVersion.aspx")
    val version: Call<Version_Return_data?>?

    @GET("/NewsTongSecond/advertisement.aspx")
    fun setConsumers(@Query("userid") userid: String?, @Query("action") action: String?): Call<ConsumersData?>?

    @GET("/NewsTongSecond/advertisementComfirm.aspx")
    fun getConsumers(@Query("userid") userid: String?): Call<ConsumersData?>?

    @GET("/NewsTongSecond/userinfo.aspx")
    fun getUserinfo(@Query("userid") userid: String?): Call<ArrayList<MediaList_data?>?>?

    @GET("/NewsTongSecond/getCoinTransInfo.aspx")
    fun getTradeList(
        @Query("userid") userid: String?,
        @Query("trangubun") trangubun: String?,
        @Query("sdate") sdate: String?,
        @Query("edate") edate: String?
    ): Call<ArrayList<Trade_data?>?>?

    @GET("/NewsTongSecond/getCoinTransInfo.aspx")
    fun sendReply(
        @Query("userid") userid: String?,
        @Query("trangubun") trangubun: String?,
        @Query("sdate") sdate: String?,
        @Query("edate") edate: String?
    ): Call<ArrayList<Reply_data?>?>?

    @GET("/NewsTongSecond/getCoinTransInfo.aspx")
    fun getGtcTradeList(
        @Query("userid") userid: String?,
        @Query("symbol") symbol: String?,
        @Query("trangubun") trangubun: String?,
        @Query("sdate") sdate: String?,
        @Query("edate") edate: String?
    ): Call<ArrayList<Trade_data?>?>?

    @GET("/NewsTongSecond/AllianceInfo.aspx")
    fun getMyPageList(
        @Query("page") page: String?, @Query("uid") uid: String?,
        @Query("sort_key") sort_key: String?
    ): Call<ArrayList<MyPage_List_data?>?>?

    @GET("/NewsTongSecond/AllianceInfo.aspx")
    fun getMyCoinData(
        @Query("page") page: String?, @Query("uid") uid: String?,
        @Query("sort_key") sort_key: String?
    ): Call<ArrayList<MyCoin_List_data?>?>?

    @GET("NewsTongSecond/MainBottomNewsList.aspx")
    suspend fun getNewsBottomMenu(): NewsBottomMenu

    /**
     * Uses the same page and type key as getNews_Live_Info, but as a suspend function: awaiting it
     * sends the request and returns the parsed list. With Retrofit's suspend support, a non-2xx
     * status throws HttpException instead of returning a Response to inspect. Callers that need
     * the status code or headers use the Call form below.
     */
    @GET("/NewsTongSecond/newsLiveInfo.aspx")
    suspend fun fetchNewsLiveInfo(@Query("type") type: String?): ArrayList<News_data?>?

    @GET("/NewsTongSecond/newsLiveInfo.aspx")
    fun getNews_Live_Info(@Query("type") type: String?): Call<ArrayList<News_data?>?>?

    @GET("/NewsTongSecond/newsLiveTime.aspx")
    fun getNews_Live_Time(@Query("type") type: String?): Call<NewsLiveTimeData?>?

    @GET("/NewsTongSecond/CafeInfo.aspx")
    fun getOneMediaInfo(
        @Query("page") page: String?, @Query("userid") userid: String?,
        @Query("deskid") deskid: String?, @Query("sort_key") sort_key: String?
    ): Call<ArrayList<MyPage_List_data?>?>?

    @GET("/newstongsecond/newstongnft.aspx")
    fun getSearchNFT(
        @Query("keyword") keyword: String?,
        @Query("select_mode") select_mode: String?,
        @Query("page") page: String?,
        @Query("perPageCount") perPageCount: String?,
        @Query("userid") userid: String?,
        @Query("sort_key") sort_key: String?,
        @Query("a_version") a_version: String?
    ): Call<ArrayList<NFTMallData?>?>?


    @GET("/NewsTongSecond/newsTongScrap.aspx")
    fun getMyScrap(@Query("userid") userid: String?, @Query("seq") seq: String?): Call<Myinfo_data?>?

    @GET("/NewsTongSecond/newsTongAd.aspx")
    fun getnewsTongAd(
        @Query("action") action: String?, @Query("company_code") company_code: String?,
        @Query("userid") userid: String?, @Query("seq") seq: String?, @Query("click_url") click_url: String?
    ): Call<Banner_data?>?


    @FormUrlEncoded
    @POST("/NewsTongSecond/AllianceBlock.aspx")
    fun allianceBlock_Add_Del(
        @Field("userid") userid: String?,
        @Field("SubScriptionID") SubScriptionID: String?, @Field("Action") Action: String?,
        @Field("Juserid") Juserid: String?, @Field("nickname") Nickname: String?
    ): Call<ArrayList<MediaList_data?>?>?


    @GET("/NewsTongSecond/getNewsPhotolist.aspx")
    fun getImg(@Query("ntseq") seq: Int): Call<ArrayList<News_data?>?>?

    @GET("/NewsTongSecond/GetNewsTongImageList.aspx")
    fun getetNewsTongImageList(@Query("seq") seq: String?): Call<ArrayList<News_data.NewsTongImageList?>?>?

    @GET("/NewsTongSecond/getNewsphotolist.aspx")
    fun getNewsPhotoImageList(@Query("ntseq") seq: String?): Call<ArrayList<News_data.NewsTongImageList?>?>?


    @GET("/NewsTongSecond/loginInfo.aspx")
    fun getOneID_LodeData(@Query("userid") newsTongID: String?): Call<ArrayList<OneLogin_NewsModel?>?>?

    @GET("/NewsTongSecond/getAuthKey.aspx")
    fun getOneID_LodeKey(@Query("userid") newsTongID_key: String?): Call<ArrayList<OneLogin_NewsModel?>?>?

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/NewsTongSecond/setAuthKey.aspx")
    fun getOneID_SaveKey(
        @Field("fuserid") fuserid: String?,
        @Field("fuserkey") fuserkey: String?, @Field("fnickname") fnickname: String?,
        @Field("fpasswd") fpasswd: String?
    ): Call<ArrayList<OneLogin_NewsModel?>?>?

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("/NewsTongSecond/setUserPassEdit.aspx")
    fun getReset_NewsTongPW(
        @Field("fuserid") fuserid: String?,
        @Field("fpasswd") fpasswd: String?
    ): Call<OneLogin_NewsModel?>?


    @GET("/NewsTongSecond/leaveMember.aspx")
    suspend fun getOneID_Out(
        @Query("userid") userid: String?,
        @Query("userkey") userkey: String?
    ): ArrayList<OneLogin_NewsModel>?

    @GET("/NewsTongSecond/checkMember.aspx")
    fun getOneID_check(@Query("userid") newsTongID: String?): Call<ArrayList<OneLogin_NewsModel?>?>?

    @GET("/NewsTongSecond/AllianceList.aspx")
    fun getNewsCafe(
        @Query("userid") userid: String?, @Query("menucate") menucate: String?,
        @Query("type") type: String?, @Query("sort_key") sort_key: String?
    ): Call<ArrayList<MediaList_data?>?>?

    @POST("/NewsTongSecond/LiveCafeTime.aspx")
    fun getNewsCafeLive(): Call<NewsCafeLive_data?>?


    @FormUrlEncoded
    @POST("/NewsTongSecond/AllianceSubscription.aspx")
    fun getNewsCafe_Add_Del(
        @Field("UserID") userid: String?,
        @Field("SubScriptionID") SubScriptionID: String?, @Field("Action") Action: String?,
        @Field("Juserid") Juserid: String?, @Field("nickname") Nickname: String?
    ): Call<NewsCafe_Result_data?>?

    @FormUrlEncoded
    @POST("/NewsTongSecond/AllowSubscription.aspx")
    fun setAllowSubscription(
        @Field("UserID") userid: String?,
        @Field("nickname") Nickname: String?, @Field("Action") Action: String?,
        @Field("Juserid") Juserid: String?, @Field("SubScriptionID") SubScriptionID: String?
    ): Call<ArrayList<NewsCafe_Result_data?>?>?

    @GET("/NewsTongSecond/getNewsSettings.aspx")
    fun getNewsSettings(@Query("userId") newsTongID_key: String?): Call<Feed_Return_data?>?


    @GET("/NewsTongSecond/sendNewsSettings.aspx")
    fun sendNewsSettings(
        @Query("userId") userId: String?,
        @Query("gender") genderValue: String?,
        @Query("birthyear") birthyearValue: String?,
        @Query("genre") genreValue: String?
    ): Call<Empty_data?>?

    @GET("/NewsTongSecond/getLiveSchedule.aspx")
    fun getLiveSchedule(
        @Query("userid") userid: String?,
        @Query("regdate") date: String?
    ): Call<ArrayList<LiveSchedule_List_data?>?>?

    @GET("/NewsTongSecond/sendLiveReservation.aspx")
    fun sendLiveReservation(
        @Query("userid") userid: String?,
        @Query("imageurl") imageurl: String?,
        @Query("title") title: String?,
        @Query("explain") explain: String?,
        @Query("category") category: String?,
        @Query("is_reservation") is_reservation: String?,
        @Query("reservation_time") reservation_time: String?,
        @Query("is_advertise") is_advertise: String?,
        @Query("start_advertise") start_advertise: String?,
        @Query("mid_advertise") mid_advertise: String?
    ): Call<LiveReservation_data?>?

    @GET("/NewsTongSecond/deleteLiveRoom.aspx")
    fun deleteLiveRoom(
        @Query("userid") userid: String?,
        @Query("scheduleid") scheduleid: String?,
        @Query("Action") Action: String?
    ): Call<Empty_data?>?

    @GET("/NewsTongSecond/getLiveRoomInfo.aspx")
    fun getLiveRoomInfo(
        @Query("userid") userid: String?,
        @Query("scheduleid") scheduleid: String?,
        @Query("Action") Action: String?
    ): Call<LiveSchedule_Room_data?>?

    @GET("/NewsTongSecond/sendLiveRoomInfo.aspx")
    fun sendLiveRoomInfo(
        @Query("userid") userid: String?,
        @Query("scheduleid") scheduleid: String?,
        @Query("isLive") isLIve: String?,
        @Query("liveRoomid") liveRoomid: String?,
        @Query("chatRoomid") chatRoomid: String?,
        @Query("Action") Action: String?
    ): Call<Empty_data?>?

    @GET("/NewsTongSecond/sendVodReservation.aspx")
    fun sendVodReservation(
        @Query("userid") userid: String?,
        @Query("imageurl") imageurl: String?,
        @Query("vodurl") vodurl: String?,
        @Query("title") title: String?,
        @Query("explain") explain: String?,
        @Query("category") category: String?,
        @Query("is_reservation") is_reservation: String?,
        @Query("reservation_time") reservation_time: String?,
        @Query("is_advertise") is_advertise: String?,
        @Query("start_advertise") start_advertise: String?,
        @Query("mid_advertise") mid_advertise: String?
    ): Call<LiveReservation_data?>?

    @GET("/NewsTongSecond/allianceinfonewsDel.aspx")
    fun allianceinfonewsDel(@Query("seq") scheduleid: String?): Call<Empty_data?>?


    @GET("/NewsTongSecond/NewstongBriefingNew.aspx")
    fun NewstongBriefing(
        @Query("Seq") page: String?,
        @Query("a_version") version: String?
    ): Call<ArrayList<Briefing_List_data?>?>?

    @GET("/NewsTongSecond/NewstongBriefingNew.aspx")
    suspend fun NewstongBriefingFlow(
        @Query("Seq") page: String?,
        @Query("a_version") version: String?
    ): ArrayList<Briefing_List_data>

    /**
     * Takes no arguments, so every call requests the same URL and gets back the Briefing_More_data
     * list. This differs from NewstongBriefing above, which is paged by the Seq key and also sends
     * a_version.
     */
    @GET("/NewsTongSecond/NewstongBriefingMoreNew.aspx")
    fun NewstongBriefingMore(): Call<ArrayList<Briefing_More_data?>?>?

    @GET("/NewsTongSecond/DeskList2.aspx")
    fun getNews_Category(
        @Query("userid") userid: String?,
        @Query("a_version") a_version: String?
    ): Call<ArrayList<News_Category?>?>?

    @GET("/NewsTongSecond/NewsList.aspx")
    suspend fun getMainNew_List(
        @Query("page") page: String?,
        @Query("perPageCount") perPageCount: String?,
        @Query("c_id") c_id: String?,
        @Query("CateName") CateName: String?,
        @Query("order") order: String?,
        @Query("deskid") deskid: String?,
        @Query("userid") userid: String?,
        @Query("isDeskingAdmin") isDeskingAdmin: String?,
        @Query("a_version") a_version: String?
    ): ArrayList<News_data>

    /**
     * Mirrors the suspend getMainNew_List for callers outside coroutines: it has the same path and
     * the same nine query keys, but wraps the request in a Call that must be executed or enqueued.
     * Every value is a string, so a page number of 1 is sent as "1". A null argument, for example
     * a null deskid, removes that key from the URL instead of sending it empty. A change to the
     * server's keys affects both declarations, since they address one page.
     */
    @GET("/NewsTongSecond/NewsList.aspx")
    fun getMainNew_ListCall(
        @Query("page") page: String?,
        @Query("perPageCount") perPageCount: String?,
        @Query("c_id") c_id: String?,
        @Query("CateName") CateName: String?,
        @Query("order") order: String?,
        @Query("deskid") deskid: String?,
        @Query("userid") userid: String?,
        @Query("isDeskingAdmin") isDeskingAdmin: String?,
        @Query("a_version") a_version: String?
    ): Call<ArrayList<News_data>?>?

    @GET("/NewsTongSecond/SearchNews.aspx")
    fun getSearchNews(
        @Query("keyword") keyword: String?, @Query("page") page: String?,
        @Query("perPageCount") perPageCount: String?, @Query("c_id") c_id: String?,
        @Query("sort") sort: String?, @Query("isDeskingAdmin") isDeskingAdmin: String?
    ): Call<ArrayList<News_data?>?>?

    @GET("/NewsTongSecond/CardNewsView.aspx")
    fun getCardNews_Img(@Query("ntseq") seq: String?): Call<ArrayList<CardNews_Img?>?>?

    @GET("/NewsTongSecond/deleteFeedNews.aspx")
    fun deleteFeedNews(
        @Query("userid") userid: String?,
        @Query("seq") seq: String?,
        @Query("Action") Action: String?
    ): Call<Empty_data?>?

    @FormUrlEncoded
    @POST("/NewsTongSecond/setMyProfile.aspx?Action=my_profile")
    fun setAdd_Writers(
        @Field("userid") userid: String?,
        @Field("nickname") nickname: String?,
        @Field("introduce") introduce: String?,
        @Field("imgname") imgname: String?,
        @Field("facebook_id") facebook_id: String?,
        @Field("twitter_id") twitter_id: String?
    ): Call<WriterReturn_data?>?

    @FormUrlEncoded
    @POST("/NewsTongSecond/setMyProfile.aspx?Action=my_profile_chk")
    fun setCheck_Id_Nick(
        @Field("userid") userid: String?,
        @Field("nickname") nickname: String?
    ): Call<WriterReturn_data?>?

    @Multipart
    @POST("/NewsTongSecond/WritingStaff.aspx?Action=Image")
    fun uploadImage(
        @Query("userid") userid: String?,
        @Part filePart: MultipartBody.Part?
    ): Call<ImageUp_Return_data?>?

    @Multipart
    @POST("/NewsTongSecond/WritingStaff.aspx?Action=LImage")
    fun uploadImagelive(
        @Query("userid") userid: String?,
        @Part filePart: MultipartBody.Part?
    ): Call<LiveImageUp_Return_data?>?

    @Multipart
    @POST("/NewsTongSecond/WritingStaff.aspx?Action=vod")
    fun uploadVod(
        @Query("userid") userid: String?,
        @Part filePart: MultipartBody.Part?
    ): Call<LiveVodUp_Return_data?>?

    @GET("/NewsTongSecond/pushuserComfirm.aspx")
    fun getPush(@Query("deviceid") deviceid: String?): Call<ArrayList<PushInfoData?>?>?

    @GET("/NewsTongSecond/pushuser.aspx")
    fun setPush(
        @Query("userId") userId: String?,
        @Query("gcmid") gcmid: String?,
        @Query("ostype") ostype: String?,
        @Query("psokbo") psokbo: String?,
        @Query("a_version") a_version: String?,
        @Query("pkey") pkey: String?,
        @Query("pletter") pletter: String?,
        @Query("pbook") pbook: String?
    ): Call<Notice_data?>?


    @GET("/NewsTongSecond/notice.aspx")
    fun getNotice(): Call<ArrayList<Notice_data?>?>?

    @GET("/NewsTongSecond/Tongtong.aspx")
    fun getTongtongUserkey(
        @Query("userid") newsTongID_key: String?,
        @Query("deskid") deskid: String?
    ): Call<ArrayList<TongtongInfo_data?>?>?

    @GET("/NewsTongSecond/getUserInfo.aspx")
    fun getUserInfo(
        @Query("UserID") newsTongID: String?,
        @Query("Upassword") Upassword: String?
    ): Call<Login_data?>?

    @GET("/NewsTongSecond/getUserinfoAddress.aspx")
    fun getUserinfoAddress(
        @Query("oid") oid: String?,
        @Query("ttaddr") ttaddr: String?
    ): Call<Empty_data?>?

    @GET("/NewsTongSecond/getMyProfile.aspx?Action=my_profile")
    fun getMyinfo(@Query("userid") userid: String?): Call<Myinfo_data?>?

    @Headers("Content-Type: application/json")
    @POST("/NewsTongSecond/ContactInfo.aspx")
    fun setContactInfo(@Body json: String?): Call<NewsCafe_Result_data?>?

    @GET("/NewsTongSecond/AllianceSubscriptionSupporter.aspx")
    fun getNewsBookInfo(
        @Query("userid") userid: String?, @Query("usernick") usernick: String?,
        @Query("rcode") rcode: String?
    ): Call<Notice_data?>?


    @GET("/NewsTongSecond/WritingStaff.aspx?Action=delete_article")
    fun deleteArticle(
        @Query("userid") userid: String?,
        @Query("seq") seq: String?
    ): Call<WriterReturn_data?>?

    @GET("/NewsTongSecond/WritingStaff.aspx?Action=delete_scrap")
    fun deleteScrap(
        @Query("userid") userid: String?,
        @Query("seq") seq: String?
    ): Call<WriterReturn_data?>?

    @GET("/NewsTongSecond/WritingStaff.aspx?Action=view")
    fun viewArticle(
        @Query("userid") userid: String?, @Query("seq") seq: String?,
        @Query("open") open: String?
    ): Call<WriterReturn_data?>?

    @GET("/NewsTongSecond/WritingStaff.aspx?Action=cafe_read")
    fun readArticle(@Query("seq") seq: String?): Call<Read_Article_Model?>?

    @FormUrlEncoded
    @POST("/NewsTongSecond/KeyWordManager.aspx")
    fun setKeyword(
        @Field("action") action: String?,
        @Field("userid") userkey: String?,
        @Field("KeyWord") word: String?
    ): Call<ArrayList<MyKeyword_data?>?>?

    @FormUrlEncoded
    @POST("/NewsTongSecond/genre.aspx")
    fun setGenre(
        @Field("action") action: String?,
        @Field("userid") userkey: String?,
        @Field("grenename") word: String?
    ): Call<ArrayList<MyKeyword_data?>?>?

    @GET("/NewsTongSecond/DeskPress.aspx")
    fun getDeskPress(@Query("userid") userid: String?): Call<ArrayList<MediaList_data?>?>?

    @FormUrlEncoded
    @POST("/NewsTongSecond/privateNewsBook.aspx")
    fun setNewsCafePrivate(
        @Field("UserID") userid: String?,
        @Field("Action") Action: String?
    ): Call<NewsCafe_Result_data?>?

    @GET("/NewsTongSecond/PrivateNewsBookStatus.aspx")
    fun getNewsCafePrivate(@Query("UserID") userid: String?): Call<Private_Newsbook_Result_data?>?


    @FormUrlEncoded
    @POST("/NewsTongSecond/setInAppPurchase.aspx")
    fun setInAppPurchase(
        @Field("action") action: String?,
        @Field("cancelDate") cancelDate: String?,
        @Field("deskid") deskid: String?,
        @Field("endDate") endDate: String?,
        @Field("inAppId") inAppId: String?,
        @Field("inAppPrice") inAppPrice: String?,
        @Field("originId") originId: String?,
        @Field("orderNumber") orderNumber: String?,
        @Field("purchaseDate") purchaseDate: String?,
        @Field("userid") userid: String?,
        @Field("usernick") usernick: String?,
        @Field("a_version") a_version: String?
    ): Call<NewsCafe_Result_data?>?

    @FormUrlEncoded
    @POST("/NewsTongSecond/sendadUrl.aspx")
    suspend fun sendNewsAd(
        @Field("userid") userid: String?,
        @Field("adntseq") adntseq: String?,
        @Field("adSeq") adSeq: String?,
        @Field("adttAddr") adttAddr: String?,
        @Field("adreffurl") adreffurl: String?,
        @Field("adComCode") adComCode: String?,
        @Field("flow") flow: String
    ): ArrayList<NewsAdResponse>

    /**
     * Every parameter is a non-null String, so all ten keys always appear in the query string,
     * unlike the nullable methods above, where null drops a key. Its path lies outside the
     * /NewsTongSecond pages and, because of the leading slash, resolves at the root of the base
     * URL's host. It shares the ArrayList<NewsAdResponse> result and the flow argument with
     * sendNewsAd, which sends its fields as a form-encoded POST instead. Being a suspend function,
     * it throws on a non-2xx status rather than returning one.
     */
    @GET("/Data/AppDataV2")
    suspend fun fetchNewsAd(
        @Query("companyName") companyName: String,
        @Query("siteName") siteName: String,
        @Query("location") location: String,
        @Query("searchSeq") searchSeq: String,
        @Query("keywordAdYn") keywordAdYn: String,
        @Query("exStr") exStr: String,
        @Query("singleAdYn") singleAdYn: String,
        @Query("requestDate") requestDate: String,
        @Query("userid") userid: String,
        @Query("flow") flow: String
    ): ArrayList<NewsAdResponse>

}
