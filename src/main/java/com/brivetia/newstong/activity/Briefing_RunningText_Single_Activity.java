/*
 * Shows one briefing article in a WebView and turns the page's custom links into native actions:
 * sharing, comments, an image viewer, sending coins, and moving to desks or other articles.
 * onCreate runs four steps in a fixed order: read the intent extras and build the action bar,
 * attach option listeners to the views just built, configure the WebView, then load the article
 * URL into it. WebViewClientClass intercepts each navigation and dispatches on URL scheme and
 * host, and most branches start another activity. Sharing first shortens the link in an AsyncTask,
 * then builds the send intent on the main thread. Server calls through RestfulAdapter either
 * delete the article or register a desk, and on success they set MyApplication flags or switch
 * screens and then finish this one.
 */
package com.brivetia.newstong.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.kakao.util.helper.log.Logger;
import com.onegravity.rteditor.demo.RTEditorActivity;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dialog.CustomAlertDialogSendCoin;
import com.brivetia.newstong.dto.NewsCafe_Result_data;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.dto.WriterReturn_data;
import com.brivetia.newstong.fragment.News_acount_Fragment;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;
import com.brivetia.newstong.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Single-article briefing screen; its state comes from intent extras read once in init_activity,
 * and the article id seq, later copied to ntSeq, keys every share, comment and delete call.
 */
public class Briefing_RunningText_Single_Activity extends Base_AppCompatActivity
{
    private ResponseCallback<KakaoLinkResponse> callback;
    TextView actionbar_Title, actionbar_SubTitle;
    ImageView imageView_Bar;
    /**
     * Built during field initialisation, before onCreate runs, and passed unchanged to every Kakao
     * scrap share sent from the page.
     */
    private Map<String, String> serverCallbackArgs = getServerCallbackArgs();

    /**
     * Static, so the assignment in init_activity replaces the list seen by every instance of this
     * class; the delete action and PagerAdapter both read articles from it by index.
     */
    public static ArrayList<News_data> news_data;
    public static MyApplication app;


    String searchKey, seq;
    String Title;       // actionbar Title
    String SubTitle;    //  actionbar Sub_Title
    String TAG = "Briefing_RunningText_Single_Activity";
    RelativeLayout relativeLayout_Loadingbar;
    String  DeskId = "0";
    /**
     * The item position and total are only shown in the action bar counter; they do not select
     * which article loads, because seq does.
     */
    int itemposition = 0;
    int realPosition = 0;
    int itemTotalsize = 0;
    String cate_Name="";
    int    Type = 1;
    TextView actionbar_Count = null;

    ImageView  imageView_Option =null;
    ImageView  imageView_Option2 =null;
    /**
     * Index into news_data used by the delete confirmation; nothing shown here changes it from its
     * starting value of 0.
     */
    int currentPosition = 0;
    WebView webView = null;
    /**
     * ntSeq is filled from seq in setUrl and then read by all share and comment builders; the "0"
     * defaults are replaced by whatever the intent carries.
     */
    String Cate_seq="0", ntSeq= "0", AllianceSeq = "0";

    boolean isEmpty = false;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_runningtext_single);
        // Order matters: Click_Event needs the option image views created here, and setUrl needs
        // the WebView that init_webview looks up.
        init_activity();
        Click_Event();
        init_webview();
        setUrl();
    }

    void init_activity()
    {
        // Both refresh flags are cleared on entry; the edit and delete paths set is_Sub_Refresh
        // back to true just before finishing, so the caller can tell that something changed.
        MyApplication.is_Refresh = false;
        MyApplication.is_Sub_Refresh = false;
        app = MyApplication.getApp();
        news_data = MyApplication.getApp_news_data();
        Type = getIntent().getIntExtra("Type",1);
        // getStringExtra returns null for a missing extra, so a missing DeskId, Cate_seq or
        // AllianceSeq becomes null rather than keeping the "0" default.
        DeskId = getIntent().getStringExtra("DeskId");
        itemposition = getIntent().getIntExtra("itemPosition",0);
        realPosition = getIntent().getIntExtra("realPosition",0);
        itemTotalsize =getIntent().getIntExtra("itemTotalsize",0);
        searchKey = getIntent().getStringExtra("searchKey");
        Title = getIntent().getStringExtra("Title");
        SubTitle = getIntent().getStringExtra("SubTitle");
        cate_Name = getIntent().getStringExtra("cate_Name");
        seq = getIntent().getStringExtra("seq");
        Cate_seq = getIntent().getStringExtra("Cate_seq");
        AllianceSeq = getIntent().getStringExtra("AllianceSeq");

        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        View actionbar_view = getLayoutInflater().inflate(R.layout.actionbar_news_custom, null);
        actionbar_Title = (TextView) actionbar_view.findViewById(R.id.actionbar_Title);
        actionbar_SubTitle = (TextView) actionbar_view.findViewById(R.id.actionbar_SubTitle);
        actionbar_Count = (TextView) actionbar_view.findViewById(R.id.actionbar_Count);
        imageView_Bar = (ImageView) actionbar_view.findViewById(R.id.imageView_Bar);
        imageView_Option = (ImageView) actionbar_view.findViewById(R.id.imageView_Option);
        imageView_Option2 = (ImageView) actionbar_view.findViewById(R.id.imageView_Option2);
        actionbar_Title.setText(Title);
        actionbar_Title.setVisibility(View.VISIBLE);
        actionbar_SubTitle.setVisibility(View.VISIBLE);
        // A null cate_Name or SubTitle is concatenated as the text "null"; for example "Sports"
        // and "Today" show as "Sports Today".
        actionbar_SubTitle.setText(cate_Name+" "+SubTitle);
        imageView_Bar.setVisibility(View.GONE);
        imageView_Option.setVisibility(View.GONE);
        imageView_Option2.setVisibility(View.GONE);

        // For realPosition 3 and itemTotalsize 10 the counter reads " (3 / 10)".
        actionbar_Count.setText(" (" + realPosition + " / " + itemTotalsize + ")");
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true); // enable it to display a custom view in the action bar.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The home-as-up button shows the custom back drawable, and onOptionsItemSelected finishes
        // the screen when it is pressed.
        actionBar.setHomeAsUpIndicator(R.drawable.h_back);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        // The custom view spans the full width, so the title, subtitle and counter views inflated
        // above replace the default title, which was turned off two lines earlier.
        getSupportActionBar().setCustomView(actionbar_view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    void Click_Event()
    {
        imageView_Option.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog passes the tapped row index as which: 0 shares, 1 edits, 2 asks to
                // delete.
                String Items[] = {"공유하기", "수정", "삭제"};
                AlertDialog.Builder dlg = new AlertDialog.Builder(Briefing_RunningText_Single_Activity.this);
                dlg.setItems(Items, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (which == 0)
                        {   // 공유하기
                            // With seq "123" the shared link is SHARE_TARGET + "?ntSeq=123", and
                            // ShortTask shortens it before the chooser opens.
                            String shareUrl = Urls.SHARE_TARGET + "?ntSeq=" + seq;
                            new ShortTask().execute(shareUrl);
                            Log.d("Invite_View1 url", shareUrl);
                        }
                        else if (which == 1)
                        {   // 수정
                            Intent editIntent = new Intent(Briefing_RunningText_Single_Activity.this, RTEditorActivity.class);
                            editIntent.putExtra("userid", SaveInfo.getUser_Id(Briefing_RunningText_Single_Activity.this));
                            editIntent.putExtra("nickname", SaveInfo.getUser_Nick(Briefing_RunningText_Single_Activity.this));
                            editIntent.putExtra("seq", seq);
                            startActivity(editIntent);
                            // The refresh flag is set before finish so the screen underneath sees
                            // the change when it resumes.
                            MyApplication.is_Sub_Refresh = true;
                            finish();
                        }
                        else if (which == 2)
                        {    // 삭제
                            // The delete happens only through the positive button; the negative
                            // button's empty handler just lets the dialog close.
                            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Briefing_RunningText_Single_Activity.this);
                            builder.setTitle("알림");
                            builder.setMessage(getResources().getString(R.string.write_delete));
                            builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The article is looked up by currentPosition in news_data,
                                    // not by the seq loaded in the WebView.
                                    Server_deleteArticle(currentPosition);
                                }
                            });
                            builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            builder.show();
                        }

                    }
                });
                dlg.show();
            }
        });


        imageView_Option2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The second option icon skips the menu and shares at once, using the same link
                // and task as the menu's share row.
                String shareUrl = Urls.SHARE_TARGET + "?ntSeq=" + seq;
                new ShortTask().execute(shareUrl);
                Log.d("Invite_View2 url", shareUrl);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Finishing on the home id is handled here, and the call still falls through to the
        // superclass for any other menu item.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Sends the delete request for news_data.get(position) asynchronously; an HTTP success sets
     * the refresh flag and closes the screen, while a failure is only logged. The surrounding try
     * catches only exceptions thrown while building the call, such as a bad index or a null list;
     * network errors arrive later in onFailure.
     */
    void Server_deleteArticle(int position)
    {
        try
        {
            Log.e(TAG, "[dev] Server_deleteArticle() userid=" + SaveInfo.getUser_Id(Briefing_RunningText_Single_Activity.this));
            Log.e(TAG, "[dev] Server_deleteArticle() seq=" + getIntent().getStringExtra("seq"));

            RestfulAdapter.getInstance().deleteArticle(SaveInfo.getUser_Id(Briefing_RunningText_Single_Activity.this), Integer.toString(news_data.get(position).getSeq()))
                    .enqueue(new Callback<WriterReturn_data>()
                    {
                        @Override
                        public void onResponse(Call<WriterReturn_data> call, Response<WriterReturn_data> response)
                        {
                            response.message();
                            Log.d(TAG, "[dev] isSuccessful : " + response.isSuccessful());
                            // isSuccessful only checks for an HTTP 2xx status; the
                            // WriterReturn_data body is not read, so a 2xx reply always closes the
                            // screen.
                            if (response.isSuccessful()==true)
                            {
                                MyApplication.is_Sub_Refresh = true;
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<WriterReturn_data> call, Throwable t)
                        {
                            Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                        }
                    });
        } catch (Exception e)
        {
            e.getMessage();
        }
    }


    /**
     * The loading overlay must be looked up here, before any page starts, because
     * WebViewClientClass shows and hides it on every page start and finish.
     */
    void  init_webview()
    {
        relativeLayout_Loadingbar  = (RelativeLayout)findViewById(R.id.relativeLayout_Loadingbar);
        webView = (WebView)findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClientClass());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // API 19 and later render the WebView on a hardware layer; older versions use a software
        // layer.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // From Lollipop on, mixed http/https content uses compatibility mode and third-party
        // cookies are allowed for this WebView; cookies in general are accepted on every version
        // just below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        CookieManager.getInstance().setAcceptCookie(true);
    }

    String title = "";
    /**
     * Copies the intent's seq into ntSeq and the title into title and kakaoText, then loads the
     * briefing page. For ntSeq "55" and AllianceSeq "7" the URL is BRIEFING_URL +
     * "55&AllianceSeq=7&action=b".
     */
    void setUrl()
    {
        /*
	     * Desc : Detail 에 보여질 정보를 webview에 보여준다.
	     */
        ntSeq = seq;
        title = Title;
        kakaoText = Title;

        {
            // Both branches load the same briefing URL, so searchKey does not change what appears.
            if(TextUtils.isEmpty(searchKey)) {
                webView.loadUrl(Urls.BRIEFING_URL + ntSeq + "&AllianceSeq=" + AllianceSeq + "&action=b");
                Log.e(TAG, "[dev] webview url = " +  Urls.CONTENT_URL + ntSeq + "&AllianceSeq=" + AllianceSeq + "&action=b");
            }else{
                webView.loadUrl(Urls.BRIEFING_URL + ntSeq + "&AllianceSeq=" + AllianceSeq + "&action=b");
                Log.e(TAG, "[dev] webview url = " +  Urls.CONTENT_URL + ntSeq + "&AllianceSeq=" + AllianceSeq + "&action=b");
            }
        }
    }


    /**
     * Decides for each navigation whether the WebView loads it or the app handles it; returning
     * true stops the WebView from loading that URL.
     */
    private class WebViewClientClass extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e(TAG, "[dev] url: " + url);
            if (url != null) {
                // tongtong:// 주소일 경우 통통 앱을 열거나 마켓으로 이동
                if (url.startsWith("tongtong://")) {
                    Uri uri = Uri.parse(url);
                    String host = uri.getHost().toString();
                    if(host.compareTo("m.evmetix.com") == 0)
                    {
                        Intent marketLaunch = null;
                        // A null launch intent means the target package cannot be launched, so the
                        // store page is opened instead of the app.
                        if(getPackageManager().getLaunchIntentForPackage("tomato.solution.tongtong") == null)
                        {
                            Log.e(TAG, "[dev] google market !!");
                            marketLaunch = new Intent(Intent.ACTION_VIEW);
                            marketLaunch.setData(Uri.parse("market://details?id=tomato.solution.tongtong"));
                            startActivity(marketLaunch);
                        }
                        else
                        {
                            String userkey = uri.getQueryParameter("userkey");
                            String from = uri.getQueryParameter("from");

                            // A link without a from parameter gets "&from=4" appended before it is
                            // handed to the installed app; for example "...?userkey=abc" becomes
                            // "...?userkey=abc&from=4".
                            if(from == null)
                                url += "&from=4";

                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }
                        return true;
                    }
                }
                else if (url.startsWith("newstong://"))
                {
                    //뉴스통에 정의된 주소일경우
                    Uri uri = Uri.parse(url);
                    String host = uri.getHost().toString();
                    String action = uri.getQueryParameter("action");
                    String deskId = uri.getQueryParameter("deskid");
                    String rank = uri.getQueryParameter("rank");
                    // These locals hide the activity's ntSeq, AllianceSeq and title fields, so
                    // branches that need the article shown on this screen reach it through
                    // Briefing_RunningText_Single_Activity.this.
                    String ntSeq = uri.getQueryParameter("ntSeq");

                    String ntseq = uri.getQueryParameter("ntseq");
                    String AllianceSeq = uri.getQueryParameter("AllianceSeq");
                    // A missing AllianceSeq is replaced with an empty string, so the realtime and
                    // view intents never carry null for it.
                    if(AllianceSeq == null)
                        AllianceSeq = "";

                    String catename = uri.getQueryParameter("catename");
                    String nttitle = uri.getQueryParameter("nttitle");
                    String name = uri.getQueryParameter("names");
                    String title = uri.getQueryParameter("title");
                    // The image address is read from the "name" parameter, while the display name
                    // used by the view branch comes from "names".
                    String imgUrl = uri.getQueryParameter("name");
                    String deskuserid = uri.getQueryParameter("deskuserid");
                    String isPersonalAlliance = uri.getQueryParameter("isPersonalAlliance");
                    String isSubscription = uri.getQueryParameter("isSubscription");
                    String getSupporter = uri.getQueryParameter("getSupporter");
                    String subaction = uri.getQueryParameter("action");

                    String userId = SaveInfo.getUser_Id(Briefing_RunningText_Single_Activity.this);

                    // 이미지 보기
                    if(host.compareTo("img") == 0)
                    {
                        // 이미지 뷰에서 @문자가 있다면 인코딩 하기전에 &로 치환해서 넣는다.
                        if(imgUrl.contains("@")) {
                            // Each "@" becomes "&" before encoding; for example "a.jpg?w=1@h=2"
                            // becomes "a.jpg?w=1&h=2" and is then passed to Util.encUrl.
                            imgUrl = imgUrl.replace("@", "&");
                        }
                        Log.i("인코딩 전", "imgUrl : " + imgUrl);
                        String encUrl = Util.encUrl(imgUrl);
                        Log.i("인코딩 후", "encUrl : " + encUrl);
                        Intent intent = new Intent(Briefing_RunningText_Single_Activity.this, ImgViewerActivity.class);
                        intent.putExtra("imgurl", encUrl);
                        // The JSON link and the ntSeq extra use the article loaded on this screen,
                        // not the ntSeq query parameter of the tapped link.
                        intent.putExtra("imgurlJson", Urls.CARDNEWS_URL +"?ntseq=" + Briefing_RunningText_Single_Activity.this.ntSeq);
                        intent.putExtra("ntSeq", Briefing_RunningText_Single_Activity.this.ntSeq);
                        startActivity(intent);
                        return true;
                    }
                    else if(host.compareTo("fb") == 0)
                    {
                        onShareFacebook();
                        return true;
                    }
                    else if(host.compareTo("tw") == 0)
                    {
                        onShareTwitter();
                        return true;
                    }
                    else if(host.compareTo("gp") == 0)
                    {
                        onShareGooglePlus();
                        return true;
                    }
                    else if(host.compareTo("comment") == 0)
                    {
                        onComment();
                        return true;
                    }
                    else if(host.compareTo("kakao") == 0)
                    {
                        Log.d("kakao", "News_acount_Fragment, kakao");
                        // Sends a scrap of this article's share link together with
                        // serverCallbackArgs; a failure is only logged, and success needs no
                        // action.
                        KakaoLinkService.getInstance().sendScrap(
                                Briefing_RunningText_Single_Activity.this,
                                Urls.SHARE_TARGET + "?ntSeq=" + Briefing_RunningText_Single_Activity.this.ntSeq,
                                serverCallbackArgs,
                                new ResponseCallback<KakaoLinkResponse>() {
                                    @Override
                                    public void onFailure(ErrorResult errorResult) {
                                        Logger.e(errorResult.toString());
                                        Log.e(TAG, "[dev] KakaoLinkService fail => " + errorResult.toString());
                                    }

                                    @Override
                                    public void onSuccess(KakaoLinkResponse result) {
                                        // 템플릿 밸리데이션과 쿼터 체크가 성공적으로 끝남. 톡에서 정상적으로 보내졌는지 보장은 할 수 없다.
                                    }
                                }
                        );
                        return true;
                    }
                    else if(host.compareTo("sms") == 0)
                    {
                        Uri smsUri = Uri.parse(url);
                        // The title query parameter becomes the message body; onSendSMS appends
                        // the shortened link to it after the "^^^" markers are turned back into
                        // "&".
                        String urldata  = smsUri.getQueryParameter("title");
                        onSendSMS(urldata);
                        return true;
                    }
                    else if(host.compareTo("mail") == 0)
                    {
                        Uri mailUri = Uri.parse(url);
                        String urldata  = mailUri.getQueryParameter("title");
                        onSendEmail(urldata);
                        return true;
                    }
                    else if(host.compareTo("briefing") == 0)
                    {
                        // The briefing host simply closes this screen and returns to the previous
                        // one.
                        finish();
                        return true;
                    }
                    else if(host.compareTo("sendcoin") == 0)
                    {
                        Uri sendCoinUri = Uri.parse(url);
                        String ttcoinaddress7  = sendCoinUri.getQueryParameter("ttcoinaddress7");
                        String ttcoinaddress3 = sendCoinUri.getQueryParameter("ttcoinaddress3");

                        // At least one of the two addresses must be non-empty; for example an
                        // empty ttcoinaddress7 with a non-empty ttcoinaddress3 passes this check.
                        if((ttcoinaddress7 != null && !ttcoinaddress7.equals("")) || (ttcoinaddress3 != null && !ttcoinaddress3.equals("")))
                        {
                            // The checks run in order: an empty user id means the user is not
                            // logged in, and an empty wallet name means no wallet is linked; the
                            // coin dialog opens only when both are present.
                            if(SaveInfo.getUser_Id(Briefing_RunningText_Single_Activity.this).equals(""))
                                Toast.makeText(Briefing_RunningText_Single_Activity.this, "로그인후 이용해 주세요.", Toast.LENGTH_LONG).show();
                            else if(SaveInfo.get_wallet_name(Briefing_RunningText_Single_Activity.this).equals(""))
                                Toast.makeText(Briefing_RunningText_Single_Activity.this, "통통지갑 연동후 이용해주세요.", Toast.LENGTH_LONG).show();
                            else
                            {
                                CustomAlertDialogSendCoin dialog_coin = new CustomAlertDialogSendCoin(Briefing_RunningText_Single_Activity.this,  ttcoinaddress7, ttcoinaddress3, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        Log.e(TAG, "[dev] CustomAlertDialogSendCoin onClick()");
                                    }
                                });
                                dialog_coin.show();
                            }
                        }
                        else
                            Toast.makeText(Briefing_RunningText_Single_Activity.this, "보낼 주소가 존재하지 않습니다.", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    else if(host.compareTo("reload") == 0)
                    {
                        webView.reload();
                        return true;
                    }
                    else if(host.compareTo("tomaindesk") == 0)
                    {
                        // The flag is set before any branch is chosen, so it is true whichever
                        // screen opens next.
                        MyApplication.permit_ViewPager = true;
                        String personalAllianceFlag = "";
                        String subscriptionFlag = "";
                        // Missing flags become empty strings and are upper-cased before comparing,
                        // so "y" and "Y" both count; an empty flag matches neither test and ends
                        // in the last branch.
                        if(isPersonalAlliance != null)
                            personalAllianceFlag = isPersonalAlliance;

                        if(isSubscription != null)
                            subscriptionFlag = isSubscription;

                        // A personal alliance opens the single-media home. A subscription flag of
                        // "N" first registers the desk on the server, and any other value goes
                        // straight to MainActivity.
                        if(personalAllianceFlag.toUpperCase().equals("Y"))
                        {
                            Intent intent = new Intent(Briefing_RunningText_Single_Activity.this, OneMediaHomeActivity.class);
                            intent.putExtra("Title", title);
                            intent.putExtra("deskid", deskId);
                            startActivity(intent);
                        }
                        else if(subscriptionFlag.toUpperCase().equals("N"))
                            register_tomaindesk(deskId, deskuserid, personalAllianceFlag.toUpperCase(), subscriptionFlag.toUpperCase());
                        else {
                            try
                            {
                                Intent intent = new Intent(Briefing_RunningText_Single_Activity.this, MainActivity.class);
                                // CLEAR_TOP closes the activities above an existing MainActivity
                                // in the task, and finish also removes this screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("deskId", deskId);
                                intent.putExtra("deskuserid", deskuserid);
                                intent.putExtra("isPersonalAlliance", personalAllianceFlag.toUpperCase());
                                intent.putExtra("isSubscription", subscriptionFlag.toUpperCase());
                                intent.putExtra("type", "tomaindesk");
                                startActivity(intent);

                                finish();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                        }
                        return true;
                    }
                    else if(host.compareTo("realtime") == 0)
                    {
                        // Opens the article in realtime mode; unlike the view host, it also passes
                        // the category name and real-time title, and this screen stays open.
                        Intent intent = new Intent(Briefing_RunningText_Single_Activity.this, SingleWebviewActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("deskId", deskId);
                        intent.putExtra("seq", ntSeq);
                        intent.putExtra("AllianceSeq", AllianceSeq);
                        intent.putExtra("catename", catename);
                        intent.putExtra("userid", userId);
                        intent.putExtra("title_realtime", nttitle);
                        intent.putExtra("isRealTime", true);

                        startActivity(intent);
                        return true;
                    }
                    else if(host.compareTo("view") == 0)
                    {
                        {
                            // An exact count of 2 opens the article on top of this screen; any
                            // other count opens it without a desk id and closes this screen.
                            int chk = getActivityManager();
                            if(chk == 2)
                            {
                                Intent intent = new Intent(Briefing_RunningText_Single_Activity.this, SingleWebviewActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("seq", ntSeq);
                                intent.putExtra("AllianceSeq", AllianceSeq);
                                intent.putExtra("names", name);
                                intent.putExtra("title", title);
                                intent.putExtra("userid", userId);
                                startActivity(intent);
                            }
                            else
                            {
                                Intent intent = new Intent(Briefing_RunningText_Single_Activity.this, SingleWebviewActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("seq", ntSeq);
                                intent.putExtra("AllianceSeq", AllianceSeq);
                                intent.putExtra("names", name);
                                intent.putExtra("deskId", deskId);
                                intent.putExtra("title", title);
                                intent.putExtra("userid", userId);
                                startActivity(intent);
                                finish();
                            }
                        }
                        return true;
                    }
                } else
                {
                    // Every other scheme, http and https included, is handed to the system with
                    // ACTION_VIEW; with no matching app the exception is printed and the WebView
                    // still does not load the URL.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error)
        {
            // Both dialog buttons cancel the load, so a page with a certificate error is never
            // displayed.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Briefing_RunningText_Single_Activity.this);
            builder.setTitle("알림");
            builder.setMessage("SSL인증서 오류입니다. 페이지를 표시할 수 없습니다.");
            builder.setPositiveButton("확인", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    handler.cancel();
                }
            });
            builder.setNegativeButton("취소", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    handler.cancel();
                }
            });
            final android.app.AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The overlay is shown when each page load starts and hidden in onPageFinished, which
            // covers reloads and in-page navigation.
            relativeLayout_Loadingbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            relativeLayout_Loadingbar.setVisibility(View.GONE);
        }
    }

    /**
     * The meaning of the count depends on the API level: below 21 it is the number of activities
     * in the top running task, and from 21 on it is the number of this app's tasks. For one task
     * holding three activities, the older path returns 3 and the newer path returns 1.
     */
    public int getActivityManager()
    {
        int num = 0;
        if (Build.VERSION.SDK_INT < 21)
        {
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            num = tasks.get(0).numActivities;
            Log.e("getActivityManager", "numActivities(2-1) : " + num);
        } else
        {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            num = tasks.size();
            Log.e("getActivityManager", "numActivities(2-2) : " + num);
        }
        return num;
    }

    public void onShareGooglePlus()
    {
        // Every web share builds the same target link from the current ntSeq and opens the share
        // page inside HybridWebActivity instead of an external browser.
        final String target_url = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq;
        String gpURL = "https://plus.google.com/share?url="+target_url;
        Intent intent = new Intent(Briefing_RunningText_Single_Activity.this, HybridWebActivity.class);
        // The title extra is an int string-resource id, not text, so the receiving activity has to
        // read it as an int.
        intent.putExtra("title", R.string.share_gp);
        intent.putExtra("url", gpURL);
        startActivity(intent);
    }

    public void onShareFacebook() {

        final String target_url = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq;

        String fbURL = "https://www.facebook.com/sharer/sharer.php?u="+target_url;
        Intent intent = new Intent(Briefing_RunningText_Single_Activity.this, HybridWebActivity.class);
        intent.putExtra("title", R.string.share_fb);
        intent.putExtra("url", fbURL);
        startActivity(intent);
    }

    public void onShareTwitter()
    {
        final String target_url = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq;
        String twURL = "http://www.twitter.com/share?url="+target_url;
        Intent intent = new Intent(Briefing_RunningText_Single_Activity.this, HybridWebActivity.class);
        intent.putExtra("title", R.string.share_tw);
        intent.putExtra("url", twURL);
        startActivity(intent);
    }

    public void onComment()
    {
        String name, userid, commentURL;

        // The parsed value is not kept, but a non-numeric ntSeq throws NumberFormatException here,
        // so the comment screen opens only for numeric article ids.
        Integer.valueOf(ntSeq);
        userid = SaveInfo.getUser_Id(Briefing_RunningText_Single_Activity.this);
        name = SaveInfo.getUser_Nick(Briefing_RunningText_Single_Activity.this);

        // Only the nickname is percent-encoded; for example the nick "a b" is sent as "a%20b",
        // while userid and ntSeq are inserted as they are.
        commentURL = Urls.COMMENT_LIST + "?userid=" + userid + "&ntSeq=" + ntSeq + "&nick=" + Uri.encode(name);

        Intent intent = new Intent(Briefing_RunningText_Single_Activity.this, HybridWebActivity.class);
        intent.putExtra("title", R.string.comment);
        intent.putExtra("url", commentURL);
        startActivity(intent);
    }

    public void onSendSMS(String bodyArg)
    {
        final String target_url = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq;

        Intent smsintent = null;

        // On API levels above 18 a plain-text ACTION_SEND tagged "smskit" is used, and
        // ShortTask_Webview later sends it to the default SMS app; older levels use ACTION_SENDTO
        // with the SMS/MMS type.
        if (Build.VERSION.SDK_INT > 18)
        {
            smsintent = new Intent(Intent.ACTION_SEND);
            smsintent.setType("text/plain");
            // The "name" extra acts as a tag that ShortTask_Webview reads back to decide whether
            // to set a target package.
            smsintent.putExtra("name", "smskit");
        } else
        {
            smsintent = new Intent(Intent.ACTION_SENDTO);
            smsintent.setType("vnd.android-dir/mms-sms");
            smsintent.putExtra("name", "sms");
        }

        // 단축 URL 을 받은 뒤 전송 화면을 띄운다
        new ShortTask_Webview(smsintent, bodyArg).execute(target_url);
        Log.d("onsendsms url", target_url);
    }

    public void onSendEmail(String titleArg)
    {
        final String target_url = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq;

        Intent emailintent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the send to apps that accept email; this intent is tagged
        // "email", so no package is forced on it.
        emailintent.setType("message/rfc822");
        emailintent.putExtra("name", "email");
        new ShortTask_Webview(emailintent, titleArg).execute(target_url);
        Log.d("onSendEmail url", target_url);
    }

    /**
     * Shortens the link on a worker thread, then on the main thread adds the body text and starts
     * the prepared intent. The intent and title come from the constructor, so each share needs its
     * own task instance.
     */
    class ShortTask_Webview extends AsyncTask<String, Void, String>
    {
        Intent intent;
        String title;
        ShortTask_Webview(Intent intent, String title)
        {
            this.intent = intent;
            this.title = title;
        }
        String urlresult;
        @Override
        protected void onPostExecute(String shortURL)
        {
            super.onPostExecute(shortURL);
            //Subkit 일경우 처리
            String packageName = Telephony.Sms.getDefaultSmsPackage(Briefing_RunningText_Single_Activity.this);
            // The body is the title with each "^^^" changed to "&", then a newline and the link;
            // for example "A^^^B" becomes "A&B\n" followed by the short URL.
            intent.putExtra(android.content.Intent.EXTRA_TEXT, title.replace("^^^", "&")+"\n" + shortURL);

            // Only the "smskit" intent is pinned to the default SMS app, and only when one is
            // reported; other intents are started unpinned.
            if(intent.getStringExtra("name").equals("smskit")) {
                if (packageName != null)
                {
                    intent.setPackage(packageName);
                }
            }
            startActivity(intent);
        }

        @Override
        protected String doInBackground(String... params)
        {
            try
            {
                Log.d("ShortTask", "doInBackground : " + params[0]);
                urlresult = Util.shorten(params[0]);
                Log.d("여긴와??", urlresult);
            } catch (Exception e)
            {
                e.printStackTrace();
                // If shortening throws, the full link is sent instead, so the share still goes
                // ahead.
                urlresult = params[0];
            }
            return urlresult;
        }
    }

    /**
     * Shortens the share link, then opens the system share chooser with a fixed subject and a body
     * made of a header line and the link.
     */
    class ShortTask extends AsyncTask<String, Void, String>
    {
        String title;
        String text;
        Intent intent;
        String urlresult;

        @Override
        protected void onPostExecute(String shortURL)
        {
            super.onPostExecute(shortURL);
            title = "공유하기";
            String packageName = Telephony.Sms.getDefaultSmsPackage(Briefing_RunningText_Single_Activity.this);

            Log.d("onPostExecute url", shortURL);

            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title.replace("^^^", "&"));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "[뉴스통]" + "\n" + shortURL);
            Intent intentChoser = Intent.createChooser(shareIntent, title);
            startActivity(intentChoser);
        }

        @Override
        protected String doInBackground(String... params)
        {
            try
            {
                Log.d("ShortTask", "doInBackground : " + params[0]);
                urlresult = Util.shorten(params[0]);
                Log.d("여긴와??", urlresult);

            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // Falls back to the long link when shortening throws or returns null, so onPostExecute
            // always gets a URL.
            return urlresult != null ? urlresult : params[0];
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e(TAG, "[dev] onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode);

        // Only an OK result for request code 100 is handled; the transaction id, amount and this
        // user's wallet address go back to the page, and the fee and timestamp are only logged.
        if(requestCode == 100 && resultCode == Activity.RESULT_OK)
        {
            Bundle bundle = data.getExtras();
            String tx_id = bundle.getString("tx_id");
            String amount = bundle.getString("amount");
            String fee = bundle.getString("fee");
            String send_timestamp = bundle.getString("send_timestamp");

            Log.e(TAG, "[dev] onActivityResult tx_id=> " + tx_id + ", amount=" + amount + ", fee=" + fee + ", send_timestamp=" + send_timestamp);

            String addr = SaveInfo.get_wallet_ttcoin_addr(Briefing_RunningText_Single_Activity.this);

            // For tx_id "t1", amount "5" and address "A" the page runs
            // javascript:SendResult("t1","5","A").
            webView.loadUrl("javascript:SendResult(\"" + tx_id + "\",\"" + amount + "\",\"" + addr + "\")");
        }
    }

    String kakaoText = "";
    /**
     * Registers the desk for this user on the server, and on an HTTP success opens MainActivity
     * for that desk and closes this screen. The parameters are final so the anonymous callback can
     * capture them, and a failure is only logged, leaving the user on this screen.
     */
    void register_tomaindesk(final String deskId, String deskuserid, final String isPersonalAlliance, final String isSubscription)
    {
        try {
            RestfulAdapter.getInstance().getNewsCafe_Add_Del(SaveInfo.getUser_Id(Briefing_RunningText_Single_Activity.this), deskuserid, "T", ""+deskId, SaveInfo.getUser_Nick(Briefing_RunningText_Single_Activity.this)).enqueue(new Callback<NewsCafe_Result_data>()
            {
                @Override
                public void onResponse(Call<NewsCafe_Result_data> call, Response<NewsCafe_Result_data> response)
                {
                    response.message();
                    Log.d(TAG, "[dev] register_tomaindesk() isSuccessful : " + response.isSuccessful());

                    if(response.isSuccessful())
                    {
                        try {
                            Intent intent = new Intent(Briefing_RunningText_Single_Activity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("deskId", deskId);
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
                }

                @Override
                public void onFailure(Call<NewsCafe_Result_data> call, Throwable t)
                {
                    Log.e(TAG+"_onFailure", "getMessage : " + t.getMessage());
                    Log.e(TAG, "[dev] register_tomaindesk() isSuccessful : " + t.getMessage());
                }
            });
        } catch (Exception e)
        {
            Log.e(TAG, "[dev] register_tomaindesk() isSuccessful : " + e.getMessage());
        }
    }

    /**
     * 콜백을 받으려면 애플리케이션 필요로 하는 값은 arg map의 key 값으로 넣어준다.
     * ex) "comment_id", "123"
     */
    private Map<String, String> getServerCallbackArgs() {
        // Called from a field initialiser, so this runs while the activity is constructed, before
        // onCreate.
        Map<String, String> callbackParams = new HashMap<String, String>();
        callbackParams.put("user_id", "user@mail.example");
        callbackParams.put("title", "");
        return callbackParams;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is paused together with the activity and resumed in onResume; exceptions
        // from the reflective call below are caught and printed, so pausing still completes.
        webView.onPause();
        try {
            Class.forName("android.webkit.WebView").getMethod("onPasue", (Class[]) null).invoke(webView, (Object[]) null);
        } catch(Exception e) { e.printStackTrace(); }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * Makes one News_acount_Fragment per news_data entry and tracks the live fragments by
     * position: each is added when created and removed when destroyed.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

        PagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // The page count follows news_data directly, so the list must be set before the
            // adapter is asked for pages.
            return news_data.size();
        }

        // 뉴스통 > AI뉴스 의 첫 항목일 때
        @Override
        public Fragment getItem(int position)
        {
            // Only the final boolean argument differs between the two calls; the null checks let a
            // missing Title or cate_Name fall into the ordinary branch.
            if(position == 0 && Title != null && Title.equals("뉴스통") &&
            cate_Name != null && cate_Name.equals("AI뉴스")) {
                return News_acount_Fragment.newInstance(news_data.get(position).getTitle(),
                        String.valueOf(news_data.get(position).getAllianceSeq()),
                        String.valueOf(news_data.get(position).getCategorySeq()),
                        DeskId,
                        String.valueOf(news_data.get(position).getSeq()),
                        searchKey,true);
            }else{
                return News_acount_Fragment.newInstance(news_data.get(position).getTitle(),
                        String.valueOf(news_data.get(position).getAllianceSeq()),
                        String.valueOf(news_data.get(position).getCategorySeq()),
                        DeskId,
                        String.valueOf(news_data.get(position).getSeq()),
                        searchKey,false);
            }
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Each tab title is the article's alliance name.
            SpannableStringBuilder sb = new SpannableStringBuilder(news_data.get(position).getAlliance());
            return sb;
        }

        @Override
        public int getItemPosition(Object object) {
            // The default result keeps existing fragments where they are, so a data change does
            // not recreate pages that already exist.
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Storing each fragment by position lets a caller reach the live fragment for a page
            // without asking the FragmentManager.
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }
    }
}
