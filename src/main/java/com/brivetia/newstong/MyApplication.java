/*
 * Application subclass whose onCreate does these steps in order: it records the singleton and the
 * application context, copies the installed version name into Urls.a_version, and turns on
 * Crashlytics collection. It then logs a start event to Analytics, silences Logger, builds the
 * Play Billing client and starts loading the bottom menu. The public static fields hold
 * process-wide state that any class can read or change, and their values last only as long as the
 * process. The bottom menu list is filled by an asynchronous Retrofit callback, so right after
 * startup it can still be empty. A screen-size helper decides whether a device counts as a tablet.
 */
package com.brivetia.newstong;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.MenuList;
import com.brivetia.newstong.dto.News_Category;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import dagger.hilt.android.HiltAndroidApp;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hilt's annotation names android.app.Application as the base, which is why the class extends
 * Hilt_MyApplication instead of Application directly.
 */
@HiltAndroidApp(android.app.Application.class)
public class MyApplication extends Hilt_MyApplication implements PurchasesUpdatedListener {

    /**
     * Set as the first step of onCreate; getContext and getApp return null before that.
     */
    private static MyApplication mInstance;
    public static Context mAppContext;
    public static FirebaseAnalytics mFirebaseAnalytics;

    public static boolean isStart_popup = false;
    public static boolean isStartDesking = false;
    // 리서치 로그인 경유 여부, 화면 표시 플래그 (set by the One-ID profile screen)
    public static boolean Research_Login = false;
    // 화면 복귀 시 목록 새로고침 여부
    public static boolean is_Refresh = false;
    public static boolean permit_ViewPager = false;
    public static boolean textView_news_Title_flag = false;
    public static boolean iv_info_reply_flag = false;
    public static boolean rl_total_top_flag = false;
    public static boolean testA = false;

    public static boolean is_Sub_Refresh = false;
    public static boolean Newsbook_newstong_share_resume = false;

    /**
     * These are static even though getViewHeight and setViewHeight are instance methods, so all
     * callers share one width and one height; both start at 0.
     */
    private static int ViewWight;
    private static int ViewHeight;
    /**
     * No typeface is loaded here; each one stays null until its setter is called.
     */
    private Typeface mTypeface;
    private Typeface mTypefaceBold;
    private Typeface mTypefaceLigt;
    private Typeface mTypefaceUltraLight;

    /**
     * Both are null until their setters assign them; each getter returns the list reference that
     * was last set.
     */
    public static ArrayList<News_Category> App_news_Category;
    public static ArrayList<News_data> App_news_data;

    public static String pushNsgCateName = "";
    public static boolean isOpenNews = false;
    public static boolean isGpaste = false;
    public static String liveGenre = "";
    public static String liveGenreName = "";
    public static String LiveRoomName = "";
    public static String LiveChatNick = "";

    public static boolean OneID_pwrechange = false;    // 프로필 비밀번호 변경 초기화 여부
    public static boolean OneID_RestPW = false;         // Onelogin password 초기화 여부
    // All_Setting_Pop Init 여부 , 장르 설정 초기화 여부 리셋
    public static boolean All_Setting_Init = false;
    // 장르 설정 변경 여부 (genre order changed; the genre pages rebuild once)
    public static boolean Genre_Setting_Init = false;
    // 통통 지갑 TTCOIN 주소 (MainFragment sends it to the research server)
    public static String ttpAddr = "";
    // newsbook_portal 프로필정보 초기화여부
    public static boolean ResetProfileNewsBook = false;
    public static int ntSeq_saved = 0;

    public static String myCafeSeq = "";

    public static String lastCalledUrl = "";

    public static boolean NoNewsTongM = false;

    public static boolean isShowNewsbookShare;
    public static boolean isShwowVideaArea;
    /**
     * Built by setBillingClient during onCreate, and null before that.
     */
    public static BillingClient billingClient;

    /**
     * Filled by the asynchronous menu request in setDefaultBottomMenu, and empty until one of its
     * callbacks runs.
     */
    public static ArrayList<MenuList.Categories> defaultMenuDataArrayList;
    public static ArrayList<MenuList.Categories> LocalDefaultMenuDataArrayList;
    /**
     * Holds the JSON form of defaultMenuDataArrayList and is written at the end of onResponse;
     * LocalDefaultBottomMenuJson holds the three built-in entries and is already set when onCreate
     * returns.
     */
    public static String DefaultBottomMenuJson;
    public static String LocalDefaultBottomMenuJson;


    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before setVersion, which reads the package name through getContext() and
        // therefore through mInstance.
        mInstance = this;
        setAppContext(getApplicationContext());
        setVersion();
        setFirebaseCrashlytics();
        setFirebaseAnalyticsAndLog();
        setBillingClient();
        // Runs last and only starts the request, so onCreate returns before the menu arrives.
        setDefaultBottomMenu();
    }
    void setVersion(){
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // versionName from the installed package becomes the app version string that the Urls
        // class holds.
        Urls.a_version = pInfo.versionName;
    }
    void setFirebaseCrashlytics(){
        try {
            // 크래쉬 리포트 수집동의
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            // A user id is attached only when SaveInfo holds a non-empty one, so reports made
            // before an id is saved carry no user id.
            if (!TextUtils.isEmpty(SaveInfo.getUser_Id(this))) {
                FirebaseCrashlytics.getInstance().setUserId(SaveInfo.getUser_Id(this));
            }
        } catch (Exception e) {
            // A failure while configuring Crashlytics is recorded as a non-fatal exception, and
            // startup goes on.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    void setFirebaseAnalyticsAndLog(){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "뉴스통");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "시작 로그");
        // Logs one fixed start event on each process start, carrying the item id and name put into
        // the bundle.
        mFirebaseAnalytics.logEvent("NewsTongStartEvent", bundle);
        // 로그를 찍지 않도록
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }
    void setBillingClient(){
        // enablePendingPurchases is set before build, and this class is registered as the
        // purchases listener, so purchase updates are delivered to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(MyApplication.this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext so that classes in secondary dex files can be
        // loaded before onCreate uses them.
        MultiDex.install(this);
    }

    /*
     * for application-wide context
     */
    public static Context getAppContext() {
        return mAppContext;
    }

    public void setAppContext(Context mAppContext) {
        MyApplication.mAppContext = mAppContext;
    }

    public static Context getContext() {
        return mInstance;
    }

    public static MyApplication getApp() {
        return mInstance;
    }

    public static ArrayList<News_Category> getApp_news_Category() {
        return App_news_Category;
    }

    public void setApp_news_Category(ArrayList<News_Category> app_news_Category) {
        MyApplication.App_news_Category = app_news_Category;
    }

    public static ArrayList<News_data> getApp_news_data() {
        return App_news_data;
    }

    public void setApp_news_data(ArrayList<News_data> app_news_data) {
        App_news_data = app_news_data;
    }

    public Typeface getmTypeface() {
        return mTypeface;
    }

    public void setmTypeface(Typeface mTypeface) {
        this.mTypeface = mTypeface;
    }

    public Typeface getmTypefaceBold() {
        return mTypefaceBold;
    }

    public void setmTypefaceBold(Typeface mTypefaceBold) {
        this.mTypefaceBold = mTypefaceBold;
    }

    public Typeface getmTypefaceLigt() {
        return mTypefaceLigt;
    }

    public void setmTypefaceLigt(Typeface mTypefaceLigt) {
        this.mTypefaceLigt = mTypefaceLigt;
    }

    public Typeface getmTypefaceUltraLight() {
        return mTypefaceUltraLight;
    }

    public void setmTypefaceUltraLight(Typeface mTypefaceUltraLight) {
        this.mTypefaceUltraLight = mTypefaceUltraLight;
    }


    public int getViewHeight() {
        return ViewHeight;
    }

    public void setViewHeight(int viewHeight) {
        ViewHeight = viewHeight;
    }

    public static int getViewWight() {
        return ViewWight;
    }

    public static void setViewWight(int viewWight) {
        ViewWight = viewWight;
    }

    /**
     * Returns true only for a large or xlarge screen whose density is one of the allowed buckets;
     * the work is done by checkTabletDeviceWithScreenSize.
     */
    public static boolean isTabletDevice(Context activityContext) {
        return checkTabletDeviceWithScreenSize(activityContext);
    }

    // size check
    private static boolean checkTabletDeviceWithScreenSize(Context activityContext) {
        boolean bTablet = false;
        // Masking screenLayout with SCREENLAYOUT_SIZE_MASK keeps only the size bits, so other
        // flags stored in the same field do not affect the comparison.
        boolean xlarge = ((activityContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((activityContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        if (xlarge || large) {
            DisplayMetrics metrics = new DisplayMetrics();
            // The context is cast to Activity only for large screens, so on such devices a
            // non-Activity context throws ClassCastException, while smaller screens return false
            // without the cast.
            Activity activity = (Activity) activityContext;
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // The allowed densities are medium, high, TV and xhigh, plus DEFAULT, which equals
            // MEDIUM; e.g. a large screen at 240 dpi gives true, while one at 480 dpi gives false.
            if (metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM
                    || metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
                    || metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT
                    || metrics.densityDpi == DisplayMetrics.DENSITY_TV
                    || metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH) {
                bTablet = true;
            }
        }

        return bTablet;
    }

    void setDefaultBottomMenu(){
        Gson gson = new Gson();
        defaultMenuDataArrayList = new ArrayList<>();
        LocalDefaultMenuDataArrayList = new ArrayList<>();
        String stocktong_imgUrl     = "https://api.menu-service.example/file/menu/icon/stocktong.png";
        String stocktong_text       = "증권통";
        String stocktong_packageName= "semaphore.stockclient";
        String stocktong_docId      = "stocktong";
        // Each built-in entry is made from its image URL, label, package name and doc id, passed
        // in the order they are declared above.
        MenuList.Categories local_stocktong = new MenuList.Categories(stocktong_imgUrl, stocktong_text, stocktong_packageName, stocktong_docId);

        String tongtong_imgUrl     = "https://api.menu-service.example/file/menu/icon/tongtong.png";
        String tongtong_text       = "통통";
        String tongtong_packageName= "tomato.solution.tongtong";
        String tongtong_docId      = "tongtong";
        MenuList.Categories local_tongtong = new MenuList.Categories(tongtong_imgUrl, tongtong_text, tongtong_packageName, tongtong_docId);

        String mastong_imgUrl     = "https://api.menu-service.example/file/menu/icon/mastong.png";
        String mastong_text       = "맛통";
        String mastong_packageName= "com.tongtong.mastong";
        String mastong_docId      = "mastong";
        MenuList.Categories local_mastong = new MenuList.Categories(mastong_imgUrl, mastong_text, mastong_packageName, mastong_docId);

        LocalDefaultMenuDataArrayList.add(local_stocktong);
        LocalDefaultMenuDataArrayList.add(local_tongtong);
        LocalDefaultMenuDataArrayList.add(local_mastong);
        // Serialized right away, so LocalDefaultBottomMenuJson is set even if the menu request
        // never completes.
        LocalDefaultBottomMenuJson = gson.toJson(LocalDefaultMenuDataArrayList);

        // The request arguments are passed as they stand; enqueue returns at once and a callback
        // runs later, so nothing after this call waits for the menu.
        OneLogin_RestfulAdapter.getInstance(Urls.real).getBottomMenuList("newstong","KR","ios","").enqueue(new Callback<MenuList>() {
            @Override
            public void onResponse(Call<MenuList> call, Response<MenuList> response) {
                // Decision order: a null body or a non-success response keeps the saved list; a
                // successful body keeps the saved list when it matches the server list, and
                // otherwise adopts the server list and saves it.
                if(response.body() != null) {
                    if (response.isSuccessful()) {
                        // 리스폰 성공
                        if(checkArrayDifference(SaveInfo.BottomMenu.get_BottomMenuList(MyApplication.this), response.body().getMenuList())){
                            defaultMenuDataArrayList.clear();
                            defaultMenuDataArrayList.addAll(SaveInfo.BottomMenu.get_BottomMenuList(MyApplication.this));
                        }else{
                            //다른버젼
                            defaultMenuDataArrayList.clear();
                            defaultMenuDataArrayList.addAll(response.body().getMenuList());
                            // Saving the server list means the next start compares against it and,
                            // if the server list is unchanged, reuses the saved copy.
                            SaveInfo.BottomMenu.set_BottomMenuList(MyApplication.this, defaultMenuDataArrayList);
                        }
                    }else{
                        // 리스폰 실패
                        defaultMenuDataArrayList.clear();
                        defaultMenuDataArrayList.addAll(SaveInfo.BottomMenu.get_BottomMenuList(MyApplication.this));
                    }
                }else{
                    // 리스폰 비정상
                    defaultMenuDataArrayList.clear();
                    defaultMenuDataArrayList.addAll(SaveInfo.BottomMenu.get_BottomMenuList(MyApplication.this));
                }
                // Runs after whichever of the three branches ran, so the JSON matches the list
                // just chosen.
                DefaultBottomMenuJson = new Gson().toJson(defaultMenuDataArrayList);
            }

            @Override
            public void onFailure(Call<MenuList> call, Throwable t) {
                // 통신실패

                defaultMenuDataArrayList = new ArrayList<>();
                // On a network failure the field is pointed at a new list filled with the saved
                // menu.
                defaultMenuDataArrayList.addAll(SaveInfo.BottomMenu.get_BottomMenuList(MyApplication.this));
            }
        });
    }
    /**
     * Returns true when both lists have the same size and list1 contains every element of list2,
     * using the elements' equals; order is ignored. Example: [A,B] against [B,A] gives true, and
     * [A,B] against [A,C] gives false. With duplicates, [A,A,B] against [A,B,B] also gives true,
     * since containsAll checks only membership. A null list throws NullPointerException.
     */
    public boolean checkArrayDifference(ArrayList<MenuList.Categories> list1, ArrayList<MenuList.Categories> list2) {
        if (list1.size() != list2.size()) {
            return false;
        }
        if(!list1.containsAll(list2)){
            // list 2는 없으므로 없데이트 필요
            return false;
        }
        return true;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

    }

}
