/*
 * Shows one news article in a WebView whose URL is built from the launching intent's extras, and
 * turns custom-scheme links tapped in that page into native actions. init() reads the extras,
 * picks the toolbar title and loads the content URL; SingleWebClient then checks each link
 * navigation by scheme and host and starts sharing, comment, coin-sending, desk or
 * article-reopening flows. SMS and mail sharing go through ShortTask, which shortens the share
 * link off the main thread and then starts the prepared send intent. onActivityResult reports
 * request-code-100 results back to the page through a JavaScript call whose arguments are escaped
 * by toJsString, and the lifecycle overrides pause, resume and tear down the WebView.
 */
package com.brivetia.newstong.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.kakao.util.helper.log.Logger;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dialog.CustomAlertDialogSendCoin;
import com.brivetia.newstong.dto.NewsCafe_Result_data;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;
import com.brivetia.newstong.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most fields are filled once in init() from the launching intent and read later by the link
 * handlers and share helpers.
 */
public class Single_Webview_Activity extends Base_AppCompatActivity {

    private final String TAG = getClass().getSimpleName();
    private TextView actionbar_Title;
    private TextView actionbar_SubTitle;
    private TextView actionbar_Count;
    private ImageView imageView_Bar;
    WebView mWebview;
    /**
     * nseq holds the "seq" extra; it is appended to the content URL and every share target, and
     * onComment parses it as an int, so it must be numeric there.
     */
    public String contenttitle, nseq, rank, names, deskId;
    public String title, cateName, kakaoText;
    public String position, url, AllianceSeq, type, userId;
    private Intent intent;
    /**
     * Defaults to false when the extra is absent; when true, init() takes the realtime title path
     * before looking at type or names.
     */
    boolean isRealTime;
    RelativeLayout relativeLayout_Loadingbar;
    public String title_realtime;
    private TextView mErrorView;

    private ResponseCallback<KakaoLinkResponse> callback;
    /**
     * Filled by a field initializer, so it exists before onCreate and is passed unchanged to every
     * Kakao share.
     */
    private Map<String, String> serverCallbackArgs = getServerCallbackArgs();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_webview);

        // init() must run after setContentView because it looks up the toolbar, loading bar, error
        // view and WebView by id.
        init();
    }

    void init() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Inflated with no parent; its layout params are supplied later through setCustomView.
        View layout = getLayoutInflater().inflate(R.layout.actionbar_news_custom, null);

        actionbar_Title = (TextView) layout.findViewById(R.id.actionbar_Title);
        actionbar_SubTitle = (TextView) layout.findViewById(R.id.actionbar_SubTitle);
        actionbar_Count = (TextView) layout.findViewById(R.id.actionbar_Count);
        imageView_Bar = (ImageView) layout.findViewById(R.id.imageView_Bar);

        // Only the title view of the custom bar is used here; the other three stay hidden for this
        // screen.
        actionbar_SubTitle.setVisibility(View.GONE);
        actionbar_Count.setVisibility(View.GONE);
        imageView_Bar.setVisibility(View.GONE);

        // Not null here because the toolbar was installed as the support action bar just above.
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeAsUpIndicator(R.drawable.h_back);
        ab.setHomeButtonEnabled(true);
        // The home icon is hidden, but the up indicator stays, and onOptionsItemSelected handles
        // it as android.R.id.home.
        ab.setDisplayShowHomeEnabled(false);
        getSupportActionBar().setCustomView(layout, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));


        relativeLayout_Loadingbar = (RelativeLayout) findViewById(R.id.relativeLayout_Loadingbar);
        // The error view starts hidden, and nothing else in this class shows it again.
        mErrorView = (TextView) (TextView) findViewById(R.id.textView1);
        mErrorView.setVisibility(View.GONE);

        mWebview = (WebView) findViewById(R.id.webView);
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The custom client routes tapped links and onPageFinished back into this activity;
        // without it the loading bar would never be hidden.
        mWebview.setWebViewClient(new SingleWebClient());


        // Shown before the load starts; hidden by onPageLoadFinished once any page finishes.
        relativeLayout_Loadingbar.setVisibility(View.VISIBLE);

        // bundle
        intent = getIntent();
        // getStringExtra returns null for any missing extra; only userId and AllianceSeq are given
        // defaults below.
        nseq = intent.getStringExtra("seq");
        AllianceSeq = intent.getStringExtra("AllianceSeq");
        names = intent.getStringExtra("names");
        deskId = intent.getStringExtra("deskId");
        title = intent.getStringExtra("title");
        userId = intent.getStringExtra("userid");
        cateName = intent.getStringExtra("catename");
        title_realtime = intent.getStringExtra("title_realtime");
        isRealTime = intent.getBooleanExtra("isRealTime", false);
        type = intent.getStringExtra("type");
        position = intent.getStringExtra("position");


        // Both values are concatenated into the content URL, so without these defaults a missing
        // extra would put the literal text null into the query.
        if (userId == null)
            userId = "";
        if (AllianceSeq == null)
            AllianceSeq = "";

        // Title choice runs in a fixed order: realtime flag first, then type, then names.
        // kakaoText is set only in the realtime and final branches, so it stays null for the
        // sokbo, keyword and fromweb types.
        if (isRealTime) {// 실시간이슈
            actionbar_Title.setText(cateName);
            kakaoText = title_realtime;
            Log.d("NC_SingleActivity2_실검", "kakaoText : " + kakaoText);

        } else if (type != null && type.equals("sokbo")) // 속보
            actionbar_Title.setText("속보");
        else if (type != null && type.equals("keyword")) // 검색어
            actionbar_Title.setText(title);
        else if (type != null && type.equals("fromweb"))
            actionbar_Title.setText(title);
        else {
            // equals is called on the literal, so a null names value skips these checks and
            // reaches the last setText.
            if ("AI뉴스".equals(names))
                actionbar_Title.setText(names + " 뉴스");
            else if ("많이".equals(names))
                actionbar_Title.setText(names + " 본 뉴스");
            else if ("관련".equals(names))
                actionbar_Title.setText(names + " 뉴스");
            else
                actionbar_Title.setText(names);

            kakaoText = title;
        }


        // Values are appended as given, without encoding; for example seq 123 with no AllianceSeq
        // or userid gives CONTENT_URL + "123&AllianceSeq=&userid=".
        url = Urls.CONTENT_URL + nseq + "&AllianceSeq=" + AllianceSeq + "&userid=" + userId;
        Log.e(TAG, "[dev] webview url: " + url);
        mWebview.loadUrl(url);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow closes this screen the same way as back, with no transition because
        // finish() is overridden below.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes the activity first; the page is then replaced with a
        // blank one so the old page content is unloaded.
        super.onBackPressed();
        Log.d(TAG, "onBackPressed");

        mWebview.loadUrl("about:blank");
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");

        super.onDestroy();

        // History and cache are cleared and a blank page is loaded before destroy(), because the
        // WebView cannot be used after destroy().
        mWebview.clearHistory();
        mWebview.clearCache(true);

        mWebview.loadUrl("about:blank");
        mWebview.destroy();
    }


    /**
     * Runs on every finished page load, including reloads and about:blank; the url argument does
     * not affect the result.
     */
    public void onPageLoadFinished(String url) {
        relativeLayout_Loadingbar.setVisibility(View.GONE);
    }


    /**
     * Each social share wraps the article's share target into that service's share page and opens
     * it in HybridWebActivity; the title extra is an int resource id, not text.
     */
    public void onShareGooglePlus() {
        String strTarget = Urls.SHARE_TARGET + "?ntSeq=" + nseq;
        String strUrl = "https://plus.google.com/share?url=" + strTarget;
        Intent intent = new Intent(this, HybridWebActivity.class);
        intent.putExtra("title", R.string.share_gp);
        intent.putExtra("url", strUrl);
        startActivity(intent);
    }

    /**
     * Same flow as onShareGooglePlus, using the Facebook sharer page and its own title resource.
     */
    public void onShareFacebook() {
        String strTarget = Urls.SHARE_TARGET + "?ntSeq=" + nseq;
        String strUrl = "https://www.facebook.com/sharer/sharer.php?u=" + strTarget;
        Intent intent = new Intent(this, HybridWebActivity.class);
        intent.putExtra("title", R.string.share_fb);
        intent.putExtra("url", strUrl);
        startActivity(intent);
    }

    /**
     * Same flow as onShareGooglePlus, using the Twitter share page and its own title resource.
     */
    public void onShareTwitter() {
        String strTarget = Urls.SHARE_TARGET + "?ntSeq=" + nseq;
        String strUrl = "http://www.twitter.com/share?url=" + strTarget;
        Intent intent = new Intent(this, HybridWebActivity.class);
        intent.putExtra("title", R.string.share_tw);
        intent.putExtra("url", strUrl);
        startActivity(intent);
    }

    /**
     * The "name" extra is a marker that ShortTask.onPostExecute reads: "smskit" makes it pin the
     * device's default SMS app. Every intent given to ShortTask must carry this extra.
     */
    public void onSendSMS(String title) {
        String strTarget = Urls.SHARE_TARGET + "?ntSeq=" + nseq;

        Intent intent = null;
        // Above API 18 a plain-text ACTION_SEND is used; older versions use ACTION_SENDTO with the
        // legacy SMS MIME type.
        if (Build.VERSION.SDK_INT > 18) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra("name", "smskit");
        } else {
            intent = new Intent(Intent.ACTION_SENDTO);
            intent.setType("vnd.android-dir/mms-sms");
            intent.putExtra("name", "sms");
        }

        // The message text is not set here; ShortTask adds it after the link is shortened.
        new ShortTask(intent, title).execute(strTarget);
        Log.d("onsendsms url", strTarget);
    }

    /**
     * The rfc822 type limits handlers to mail apps, and the "email" marker means ShortTask does
     * not pin a package.
     */
    public void onSendEmail(String title) {
        String strTarget = Urls.SHARE_TARGET + "?ntSeq=" + nseq;

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra("name", "email");

        new ShortTask(intent, title).execute(strTarget);
        Log.d("onSendEmail url", strTarget);
    }

    public void onComment() {
        // Integer.valueOf throws NumberFormatException when nseq is null or not numeric.
        int seq = Integer.valueOf(nseq);

        String user_id = SaveInfo.getUser_Id(Single_Webview_Activity.this);
        String nick = SaveInfo.getUser_Nick(Single_Webview_Activity.this);
        // Only the saved user id and nickname are URI-encoded; seq is already an int.
        String strUrl = Urls.COMMENT_LIST + "?userid=" + Uri.encode(user_id) + "&ntSeq=" + seq + "&nick=" + Uri.encode(nick);

        Intent intent = new Intent(this, HybridWebActivity.class);
        intent.putExtra("title", R.string.comment);
        intent.putExtra("url", strUrl);
        startActivity(intent);
    }

    /**
     * Below API 21 this returns the number of activities in the top running task; from 21 on it
     * returns the number of this app's tasks. The "view" link handler compares the result with 3.
     */
    public int getActivityManager() {
        int nSize = 1;

        if (Build.VERSION.SDK_INT < 21) {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            nSize = taskInfo.get(0).numActivities;
            Log.e("getActivityManager", "numActivities(1-1) : " + nSize);
        } else {
            int size = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getAppTasks().size();
            nSize = size;
            Log.e("getActivityManager", "numActivities(1-2) : " + nSize);
        }

        return nSize;
    }

    /**
     * Each override returns true when a link was handled natively, and defers to super so the
     * WebView loads the URL itself only for unhandled tongtong and newstong hosts.
     */
    public class SingleWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null URL goes straight to the default handling, before any startsWith call.
            if (url == null)
                return super.shouldOverrideUrlLoading(view, url);

            // For this scheme only the one host below is handled; any other host reaches the final
            // super call.
            if (url.startsWith("tongtong://")) {
                Uri urlData = Uri.parse(url);
                String host = urlData.getHost().toString();
                if (host.compareTo("m.newsportal.example") == 0) {
                    PackageManager pm = getPackageManager();
                    // getLaunchIntentForPackage returns null when the package is not installed, so
                    // the store page is opened instead.
                    Intent app = pm.getLaunchIntentForPackage("tomato.solution.tongtong");

                    if (app == null) {
                        Log.e(TAG, "[dev] google market !!");
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("market://details?id=tomato.solution.tongtong"));
                        startActivity(i);
                    } else {
                        String userkey = urlData.getQueryParameter("userkey");
                        String from = urlData.getQueryParameter("from");
                        String newUrl = url;
                        if (from == null) {
                            newUrl += "&from=4";
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
                        startActivity(intent);
                    }
                    return true;
                }

            } else if (url.startsWith("newstong://")) {
                // All query values are read before the host is checked; any parameter absent from
                // the link is null.
                Uri urlData = Uri.parse(url);
                String host = urlData.getHost().toString();
                String deskid = urlData.getQueryParameter("deskid");
                String rank = urlData.getQueryParameter("rank");
                String ntSeq = urlData.getQueryParameter("ntSeq");
                String ntseq = urlData.getQueryParameter("ntseq");
                String alianseq = urlData.getQueryParameter("AllianceSeq");
                // Only AllianceSeq gets an empty default; the other values may still be null when
                // passed on as extras.
                if (alianseq == null)
                    alianseq = "";

                String name = urlData.getQueryParameter("names");
                String titile = urlData.getQueryParameter("title");
                String catename = urlData.getQueryParameter("catename");
                String nttitle = urlData.getQueryParameter("nttitle");
                // The image URL comes from the "name" parameter, which is separate from "names".
                String img = urlData.getQueryParameter("name");
                String deskuserid = urlData.getQueryParameter("deskuserid");
                String isPersonalAlliance = urlData.getQueryParameter("isPersonalAlliance");
                String isSubscription = urlData.getQueryParameter("isSubscription");
                String action = urlData.getQueryParameter("action");

                String userID = SaveInfo.getUser_Id(Single_Webview_Activity.this);
                String userNick = SaveInfo.getUser_Nick(Single_Webview_Activity.this);


                // Hosts are matched exactly and case-sensitively; any unmatched newstong host
                // falls through to the super call at the end.
                if (host.compareTo("fb") == 0) {
                    onShareFacebook();
                    return true;

                } else if (host.compareTo("tw") == 0) {
                    onShareTwitter();
                    return true;

                } else if (host.compareTo("gp") == 0) {
                    onShareGooglePlus();
                    return true;

                } else if (host.compareTo("comment") == 0) {
                    onComment();
                    return true;
                } else if (host.compareTo("login") == 0) {
                    return true;

                } else if (host.compareTo("sendcoin") == 0) { // 코인 이동
                    // The coin send needs at least one non-empty address; after that the user must
                    // be logged in (non-empty saved id) and have a saved wallet name before the
                    // dialog opens with both addresses, one of which may be null.
                    Uri urlData3 = Uri.parse(url);
                    String ttcoinaddress = urlData3.getQueryParameter("ttcoinaddress7");
                    String ttcoinaddress3 = urlData3.getQueryParameter("ttcoinaddress3");

                    if ((ttcoinaddress != null && !ttcoinaddress.equals("")) || (ttcoinaddress3 != null && !ttcoinaddress3.equals(""))) {

                        if (SaveInfo.getUser_Id(Single_Webview_Activity.this).equals(""))
                            Toast.makeText(Single_Webview_Activity.this, "로그인후 이용해 주세요.", Toast.LENGTH_LONG).show();
                        else {
                            if (SaveInfo.get_wallet_name(Single_Webview_Activity.this).equals("")) {
                                Toast.makeText(Single_Webview_Activity.this, "통통지갑 연동후 이용해주세요.", Toast.LENGTH_LONG).show();
                            } else {
                                CustomAlertDialogSendCoin customerDialogSendCoin = new CustomAlertDialogSendCoin(Single_Webview_Activity.this, ttcoinaddress, ttcoinaddress3, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Log.e(TAG, "[dev] CustomAlertDialogSendCoin onClick()");
                                    }

                                });
                                customerDialogSendCoin.show();
                            }
                        }
                    } else
                        Toast.makeText(Single_Webview_Activity.this, "보낼 주소가 존재하지 않습니다.", Toast.LENGTH_SHORT).show();
                    // Every sendcoin outcome, toast or dialog, consumes the link.
                    return true;
                } else if (host.compareTo("reload") == 0) { // reload
                    mWebview.reload();
                    return true;
                } else if (host.compareTo("tomaindesk") == 0) {
                    // The flag is set before any branch, so it is set even when registration fails
                    // later.
                    MyApplication.permit_ViewPager = true;
                    if (isPersonalAlliance == null)
                        isPersonalAlliance = "";
                    if (isSubscription == null)
                        isSubscription = "";

                    // The personal-alliance check comes first, so a link with isPersonalAlliance=y
                    // and isSubscription=n opens One_MediaHome_Activity and skips registration;
                    // this branch does not finish this screen.
                    if (isPersonalAlliance.toUpperCase().equals("Y")) {    // 개인 얼라이언스, 개인데스크

                        Intent intent = new Intent(new Intent(Single_Webview_Activity.this, One_MediaHome_Activity.class));
                        intent.putExtra("Title", titile);
                        intent.putExtra("deskid", deskid);
                        startActivity(intent);

                    } else if (isSubscription.toUpperCase().equals("N")) {    // 구독하지 않은 데스크
                        // Upper-cased values are passed on, so MainActivity receives the same form
                        // from this path and from the direct path below.
                        register_tomaindesk(deskid, deskuserid, isPersonalAlliance.toUpperCase(), isSubscription.toUpperCase());
                    } else {
                        try {
                            Intent intent = new Intent(Single_Webview_Activity.this, MainActivity.class);
                            // CLEAR_TOP brings an existing MainActivity in the task to the front
                            // and removes the activities above it, and finish() then closes this
                            // screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("deskId", deskid); // 선택한 데스크 id
                            intent.putExtra("deskuserid", deskuserid);
                            intent.putExtra("isPersonalAlliance", isPersonalAlliance.toUpperCase());
                            intent.putExtra("isSubscription", isSubscription.toUpperCase());
                            intent.putExtra("type", "tomaindesk");
                            startActivity(intent);
                            finish();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                } else if (host.compareTo("realtime") == 0) { // 실시간 이슈
                    // Opens a new article screen in realtime mode: init() takes its title from
                    // catename and its Kakao text from nttitle. The seq comes from the camel-case
                    // ntSeq parameter.
                    Intent intent = new Intent(Single_Webview_Activity.this, Single_Webview_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("deskId", deskid);
                    intent.putExtra("seq", ntSeq);
                    intent.putExtra("AllianceSeq", alianseq);
                    intent.putExtra("catename", catename);
                    intent.putExtra("userid", userID);
                    intent.putExtra("title_realtime", nttitle);
                    intent.putExtra("isRealTime", true);
                    startActivity(intent);

                    return true;
                } else if (host.compareTo("view") == 0) {
                    // When the count is 3, a new article screen is opened and this one stays;
                    // otherwise deskId is also passed and this screen finishes.
                    if (getActivityManager() == 3) {
                        Intent intent = new Intent(Single_Webview_Activity.this, Single_Webview_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("seq", ntSeq);
                        intent.putExtra("AllianceSeq", alianseq);
                        intent.putExtra("names", name);
                        intent.putExtra("title", titile);
                        intent.putExtra("userid", userID);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Single_Webview_Activity.this, Single_Webview_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("seq", ntSeq);
                        intent.putExtra("AllianceSeq", alianseq);
                        intent.putExtra("names", name);
                        intent.putExtra("deskId", deskid);
                        intent.putExtra("title", titile);
                        intent.putExtra("userid", userID);
                        startActivity(intent);
                        finish();
                    }
                    return true;
                } else if (host.compareTo("img") == 0) { //이미지 크게보기
                    // '@' stands in for '&' inside the image url
                    if (img.contains("@"))
                        img = img.replace("@", "&");
                    // The image URL passes through Util.encUrl after the @ replacement, and the
                    // card-news JSON URL is built from ntSeq.
                    String imgUrl = Util.encUrl(img);

                    Intent intent = new Intent(Single_Webview_Activity.this, ImgViewerActivity.class);
                    intent.putExtra("imgurl", imgUrl);
                    intent.putExtra("imgurlJson", Urls.CARDNEWS_URL + "?ntseq=" + ntSeq);
                    startActivity(intent);
                    return true;
                } else if (host.compareTo("kakao") == 0) {
                    Log.d("kakao", "Single_Webview_Activity,  kakao =>" + url);
                    // 카카오톡
                    KakaoLinkService.getInstance()
                            .sendScrap(
                                    Single_Webview_Activity.this,
                                    Urls.SHARE_TARGET + "?ntSeq=" + nseq,
                                    serverCallbackArgs,
                                    new ResponseCallback<KakaoLinkResponse>() {
                                        // 전송 성공
                                        @Override
                                        public void onSuccess(final KakaoLinkResponse result) {

                                        }

                                        // 전송 실패
                                        @Override
                                        public void onFailure(final ErrorResult errorResult) {
                                            Logger.e(errorResult.toString());
                                            Log.e(TAG, "[dev] KakaoLinkService fail => " + errorResult.toString());
                                        }
                                    });

                    return true;
                } else if (host.compareTo("sms") == 0) {
                    Uri mUri = Uri.parse(url);

                    // The title may be null; ShortTask then uses an empty string in its place.
                    String title = mUri.getQueryParameter("title");
                    onSendSMS(title);

                    return true;
                } else if (host.compareTo("mail") == 0) {
                    Uri mUri = Uri.parse(url);

                    // Same as the sms host but starts the mail flow.
                    String title = mUri.getQueryParameter("title");
                    onSendEmail(title);

                    return true;
                }


            } else { // 외부 링크 처리
                // Links with any other scheme, http and https included, open outside this WebView
                // through ACTION_VIEW and are consumed here.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
                return true;
            }

            // Reached only for a tongtong link with another host or a newstong link with an
            // unknown host.
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Forwards every finished load to the activity so the loading bar is hidden.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            onPageLoadFinished(url);
        }

    }


    /**
     * Takes one long URL in params[0] and returns its shortened form, or the same URL when
     * shortening throws; onPostExecute then builds the message and starts the intent passed to the
     * constructor.
     */
    class ShortTask extends AsyncTask<String, Void, String> {
        String urlresult;
        Intent intent;
        String title;

        ShortTask(Intent intent, String title) {
            this.intent = intent;
            this.title = title;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            String defSmsPackage = null;
            // The default SMS package is used only when the marker below is "smskit".
            defSmsPackage = Telephony.Sms.getDefaultSmsPackage(Single_Webview_Activity.this);
            Log.d("onPostExecute url", result);

            intent.putExtra(Intent.EXTRA_TEXT, (this.title == null ? "" : this.title.replace("^^^", "&")) + "\n" + result);

            // getStringExtra("name") must be non-null here, which is why both share methods always
            // set it.
            if (intent.getStringExtra("name").equals("smskit")) {
                if (defSmsPackage != null) {
                    intent.setPackage(defSmsPackage);
                }
            }

            startActivity(intent);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                Log.d("ShortTask", "doInBackground : " + params[0]);
                urlresult = Util.shorten(params[0]);
                String test = urlresult;
                Log.d("여긴와??", test);
            } catch (Exception e) {
                e.printStackTrace();
                urlresult = params[0];
            }
            return urlresult;
        }
    }

    /**
     * The server call is asynchronous; only a successful response opens MainActivity like the
     * subscribed path in the link handler, while HTTP errors and failures are just logged and the
     * user stays on this page.
     */
    void register_tomaindesk(String deskId, String deskuserid, String isPersonalAlliance, String isSubscription) {

        try {
            // The "T" argument and the saved id and nickname go to the add/delete call; deskId +
            // "" converts the value to a String.
            RestfulAdapter.getInstance().getNewsCafe_Add_Del(SaveInfo.getUser_Id(this), deskuserid, "T", deskId + "", SaveInfo.getUser_Nick(this)).enqueue(new Callback<ArrayList<NewsCafe_Result_data>>() {
                @Override
                public void onResponse(Call<ArrayList<NewsCafe_Result_data>> call, Response<ArrayList<NewsCafe_Result_data>> response) {

                    String strUrl = response.message();
                    Log.d(TAG, "[dev] register_tomaindesk() isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {
                        try {
                            Intent intent = new Intent(Single_Webview_Activity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("deskId", deskId); // 선택한 데스크 id
                            intent.putExtra("deskuserid", deskuserid);
                            intent.putExtra("isPersonalAlliance", isPersonalAlliance);
                            intent.putExtra("isSubscription", isSubscription);
                            intent.putExtra("type", "tomaindesk");
                            startActivity(intent);
                            // finish() runs inside the callback, after MainActivity has been
                            // started.
                            finish();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }

                @Override
                public void onFailure(Call<ArrayList<NewsCafe_Result_data>> call, Throwable t) {
                    Log.e(TAG, "[dev] register_tomaindesk() isSuccessful : " + t.getMessage());
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "[dev] register_tomaindesk() isSuccessful : " +e.getMessage());
        }
    }

    /**
     * Finds a public no-argument WebView method by name with getMethod and invokes it on this
     * WebView; reflection errors are printed and ignored, and nothing happens when the WebView is
     * null.
     */
    private void callHiddenWebViewMethod(String name) {
        if (mWebview != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(mWebview);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void finish() {
        // Disabling the exit animation here applies to every finish() call in this class,
        // including those in the link handlers and the register callback.
        super.finish();
        overridePendingTransition(0, 0);
    }


    //ttcoin
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "[dev] onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode);

        // Only request code 100 with RESULT_OK is handled; other results are only logged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Bundle b = data.getExtras();
            String tx_id = b.getString("tx_id");
            String amount = b.getString("amount");
            String fee = b.getString("fee");
            String send_timestamp = b.getString("send_timestamp");

            Log.e(TAG, "[dev] onActivityResult tx_id=> " + tx_id + ", amount="+amount +", fee="+fee +", send_timestamp="+send_timestamp);
            // fee and send_timestamp are only logged; the page gets the transaction id, the amount
            // and the saved wallet address, each turned into a quoted JavaScript string literal.
            mWebview.loadUrl("javascript:SendResult(" + toJsString(tx_id) + "," + toJsString(amount) + "," + toJsString(SaveInfo.get_wallet_ttcoin_addr(this)) + ")");
        }
    }

    private static String toJsString(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length() + 2);
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // The c < 128 test matters because isLetterOrDigit is also true for non-ASCII letters,
            // which are escaped here too; each surrogate half is escaped on its own, which matches
            // UTF-16 strings in JavaScript.
            if (c < 128 && Character.isLetterOrDigit(c)) {
                sb.append(c);
            } else {
                sb.append("\\u").append(Integer.toHexString(0x10000 | c).substring(1));
            }
        }
        sb.append('"');
        return sb.toString();
    }

    /**
     * Returns a new map with a fixed user_id and an empty title; it runs during field
     * initialization, before onCreate.
     */
    private Map<String, String> getServerCallbackArgs() {
        Map<String, String> serverCallbackArgs = new HashMap<String, String>();
        serverCallbackArgs.put("user_id", "user@mail.example");
        serverCallbackArgs.put("title", "");

        return serverCallbackArgs;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The direct onPause call does the actual pausing; the reflective call after it is a
        // separate by-name lookup, and any exception from it is printed and ignored.
        mWebview.onPause();
        try {
            Class.forName("android.webkit.WebView").getMethod("onPasue", (Class[]) null).invoke(mWebview, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // mWebview is already set because onCreate runs before onResume; any lookup or invoke
            // failure is printed and ignored, so resuming the activity itself continues.
            Class.forName("android.webkit.WebView").getMethod("onResume", (Class[]) null).invoke(mWebview, (Object[]) null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
