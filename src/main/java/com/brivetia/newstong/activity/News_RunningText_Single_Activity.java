/*
 * Shows one news article in a WebView and turns taps on links inside the page into app actions.
 * onCreate runs init_activity, Click_Event, init_webview and setUrl in that order: the first fills
 * seq, Title and the other fields from intent extras and builds the custom action bar; setUrl then
 * needs both those fields and the configured webView. WebViewClientClass.shouldOverrideUrlLoading
 * reads the host of custom-scheme links and dispatches to sharing, comments, a coin-send dialog,
 * desk navigation or other article screens; it hands every other URL to an external app. Sharing
 * shortens the article link on a background AsyncTask before it launches an intent, and
 * onActivityResult passes a wallet transfer result back to page JavaScript.
 */
package com.brivetia.newstong.activity;

import android.app.ActivityManager;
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
import android.view.LayoutInflater;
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

public class News_RunningText_Single_Activity extends Base_AppCompatActivity {

    /**
     * Overlay made visible in onPageStarted and hidden in onPageFinished, so it covers the WebView
     * only while a page loads.
     */
    RelativeLayout relativeLayout_Loadingbar;

    String TAG = News_RunningText_Single_Activity.class.getSimpleName();
    /**
     * These initial values are replaced in init_activity. getStringExtra yields null for a missing
     * extra, so DeskId, Cate_seq, AllianceSeq and pbmedia can end up null instead of keeping "0".
     */
    String DeskId = "0";
    int itemposition = 0;
    int realPosition = 0;
    int itemTotalsize = 0;
    String searchKey, Title, SubTitle;
    String cate_Name = "";
    String pbmedia = "0";
    /**
     * Picks the action bar layout in init_activity: 1 shows the category subtitle, 2 shows a
     * search-result title, 3 shows the share/edit/delete menu button, and any other value shows
     * only the share button.
     */
    int Type = 1;
    /**
     * Static list taken from MyApplication in init_activity; in this file only PagerAdapter reads
     * it, for its page count and per-page data.
     */
    public static ArrayList<News_data> news_data;
    public static MyApplication app;

    TextView actionbar_Title, actionbar_SubTitle;
    TextView actionbar_Count = null;
    ImageView imageView_Bar;
    ImageView imageView_Option = null;
    ImageView imageView_Option2 = null;

    /**
     * Stays 0 here; it is passed to Server_deleteArticle, whose body deletes by seq and ignores
     * its position argument.
     */
    int currentPosition = 0;

    WebView webView = null;

    String Cate_seq = "0";
    String seq;
    /**
     * Copied from seq in setUrl. The share, comment, image and SMS/mail helpers build their URLs
     * from this field, not from seq.
     */
    String ntSeq = "0";
    String AllianceSeq = "0";
    boolean isEmpty = false;

    float firstX, firstY, lastX, lastY;

    String title = "";

    private ResponseCallback<KakaoLinkResponse> callback;
    String kakaoText = "";
    /**
     * A field initializer, so it runs while the activity object is constructed, before onCreate.
     * The map it builds is reused for every Kakao scrap share.
     */
    private Map<String, String> serverCallbackArgs = getServerCallbackArgs();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_runningtext_single);

        // Order matters: setUrl reads seq, AllianceSeq and searchKey set by init_activity and
        // loads into the webView that init_webview finds and configures.
        init_activity();
        Click_Event();
        init_webview();
        setUrl();
    }

    void init_activity() {


        // Both refresh flags start cleared. The edit path and a successful delete set
        // is_Sub_Refresh back to true just before they finish.
        MyApplication.is_Refresh = false;
        MyApplication.is_Sub_Refresh = false;

        app = MyApplication.getApp();

        news_data = MyApplication.getApp_news_data();

        // Every screen setting comes from the launching intent; only Type, itemPosition,
        // realPosition and itemTotalsize have defaults, the strings are null when absent.
        Type = getIntent().getIntExtra("Type", 1);
        DeskId = getIntent().getStringExtra("DeskId");
        itemposition = getIntent().getIntExtra("itemPosition", 0);
        realPosition = getIntent().getIntExtra("realPosition", 0);
        itemTotalsize = getIntent().getIntExtra("itemTotalsize", 0);
        searchKey = getIntent().getStringExtra("searchKey");
        Title = getIntent().getStringExtra("Title");
        SubTitle = getIntent().getStringExtra("SubTitle");
        cate_Name = getIntent().getStringExtra("cate_Name");
        seq = getIntent().getStringExtra("seq");
        Cate_seq = getIntent().getStringExtra("Cate_seq");
        AllianceSeq = getIntent().getStringExtra("AllianceSeq");
        pbmedia = getIntent().getStringExtra("pbmedia");




        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        LayoutInflater mInflater = getLayoutInflater();

        View mCustomView = mInflater.inflate(R.layout.actionbar_news_custom, null);

        actionbar_Title = (TextView) mCustomView.findViewById(R.id.actionbar_Title);
        actionbar_SubTitle = (TextView) mCustomView.findViewById(R.id.actionbar_SubTitle);
        actionbar_Count = (TextView) mCustomView.findViewById(R.id.actionbar_Count);

        imageView_Bar = (ImageView) mCustomView.findViewById(R.id.imageView_Bar);
        imageView_Option = (ImageView) mCustomView.findViewById(R.id.imageView_Option);
        imageView_Option2 = (ImageView) mCustomView.findViewById(R.id.imageView_Option2);

        //Type 2 : 검색
        if (Type == 1) {
            // Type 1: the main title is set but hidden, and the subtitle shows the category name
            // and subtitle joined by a space, with the share-only button.
            actionbar_Title.setText(Title);
            actionbar_Title.setVisibility(View.GONE);
            actionbar_SubTitle.setVisibility(View.VISIBLE);
            actionbar_SubTitle.setText(cate_Name + " " + SubTitle);
            imageView_Bar.setVisibility(View.GONE);
            imageView_Option.setVisibility(View.GONE);
            imageView_Option2.setVisibility(View.VISIBLE);

        } else if (Type == 2) {
            // Type 2: the search key becomes the title with the search-result suffix appended, and
            // the subtitle is hidden.
            actionbar_Title.setText(searchKey + "의 검색결과");
            actionbar_SubTitle.setVisibility(View.GONE);
            imageView_Bar.setVisibility(View.GONE);
            imageView_Option.setVisibility(View.GONE);
            imageView_Option2.setVisibility(View.VISIBLE);

        } else {
            actionbar_Title.setText(Title);
            actionbar_SubTitle.setVisibility(View.GONE);
            imageView_Bar.setVisibility(View.GONE);

            if (Type == 3) {
                imageView_Option.setVisibility(View.VISIBLE);
                imageView_Option2.setVisibility(View.GONE);

            } else {
                imageView_Option.setVisibility(View.GONE);
                imageView_Option2.setVisibility(View.VISIBLE);
            }

        }


        // pbmedia "1" overrides the Type choice: even for Type 3 the edit/delete menu button is
        // hidden and the share-only button is shown. The null check is needed because the extra
        // may be absent.
        if(this.pbmedia != null && this.pbmedia.equals("1") ) {
            imageView_Option.setVisibility(View.GONE);
            imageView_Option2.setVisibility(View.VISIBLE);
        }


        // Shows the position counter. For example realPosition 3 and itemTotalsize 10 give " (3 /
        // 10)"; without extras both default to 0, giving " (0 / 0)".
        actionbar_Count.setText(" (" + realPosition + " / " + itemTotalsize + ")");

        // 커스텀 액션바 - 스타팅
        ActionBar actionBar = getSupportActionBar();
        // The built-in title is turned off so that only the inflated custom view appears. The back
        // arrow uses a custom drawable, and its clicks reach onOptionsItemSelected as
        // android.R.id.home.
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.h_back);

        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        // ============ 액션바 - 끝

        //커스텀 액션바 content 넣기
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Attached with MATCH_PARENT width and centered gravity so the custom title view spans the
        // bar.
        getSupportActionBar().setCustomView(mCustomView, params);

    }


    void Click_Event() {

        // The menu button offers three choices whose list index picks the action: 0 share, 1 edit,
        // 2 delete.
        imageView_Option.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final CharSequence[] items = {"공유하기", "수정", "삭제"};

                AlertDialog.Builder builder = new AlertDialog.Builder(News_RunningText_Single_Activity.this);

                builder.setItems(items, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                if (id == 0) {


                                    // Sharing builds the public article link from seq; ShortTask
                                    // shortens it off the main thread and then opens the share
                                    // chooser.
                                    String Url = Urls.SHARE_TARGET + "?ntSeq=" + seq;

                                    new ShortTask().execute(Url);

                                    Log.d("Invite_View1 url", Url);

                                } else if (id == 1) {


                                    // Edit hands the user id, nickname and article seq to the
                                    // editor. It then finishes this screen after raising the
                                    // sub-refresh flag.
                                    Intent intent = new Intent(News_RunningText_Single_Activity.this, RTEditorActivity.class);
                                    intent.putExtra("userid",SaveInfo.getUser_Id(News_RunningText_Single_Activity.this));
                                    intent.putExtra("nickname",SaveInfo.getUser_Nick(News_RunningText_Single_Activity.this));
                                    intent.putExtra("seq",seq);
                                    startActivity(intent);

                                    MyApplication.is_Sub_Refresh = true;
                                    finish();

                                } else if (id == 2) {

                                    // Delete needs a second confirmation: only the positive button
                                    // calls Server_deleteArticle, and the negative button just
                                    // closes the dialog.
                                    android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(News_RunningText_Single_Activity.this);
                                    alertDialog.setTitle("알림");
                                    alertDialog.setMessage(getResources().getString(R.string.write_delete));
                                    alertDialog.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            Server_deleteArticle(currentPosition);
                                        }
                                    });
                                    alertDialog.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            return;
                                        }
                                    });
                                    alertDialog.show();

                                }
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });


        // The share-only button runs the same shortening and chooser path as menu choice 0.
        imageView_Option2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String Url = Urls.SHARE_TARGET + "?ntSeq=" + seq;
                new ShortTask().execute(Url);
                Log.d("Invite_View2 url", Url);

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar back arrow closes the screen; super is still called for every item.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }




    /**
     * Sends an asynchronous delete for the stored user id and seq. Only a successful HTTP response
     * sets is_Sub_Refresh and finishes the activity. A non-2xx response or a network failure is
     * only logged, and the screen stays open.
     */
    void Server_deleteArticle(int position) {

        try {

            Log.e(TAG,"[dev] Server_deleteArticle() userid="+SaveInfo.getUser_Id(this));
            // Logs the seq extra read again from the intent; init_activity copied this same value
            // into the seq field used in the request.
            Log.e(TAG,"[dev] Server_deleteArticle() seq="+getIntent().getStringExtra("seq"));

            RestfulAdapter.getInstance().deleteArticle(SaveInfo.getUser_Id(this), seq)
                    .enqueue(new Callback<WriterReturn_data>() {
                        @Override
                        public void onResponse(Call<WriterReturn_data> call, Response<WriterReturn_data> response) {

                            String msg = response.message();

                            Log.d(TAG, "[dev] isSuccessful : " + response.isSuccessful());

                            // isSuccessful means an HTTP 2xx status; the response body is not
                            // inspected.
                            if (response.isSuccessful()) {

                                MyApplication.is_Sub_Refresh = true;
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<WriterReturn_data> call, Throwable t) {

                            Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                        }
                    });
        } catch (Exception err) {

            String TAG = err.getMessage();
        }

    }



    //----------------------- WEB

    class ShortTask extends AsyncTask<String, Void, String> {
        /**
         * Shortens the share URL in doInBackground and, back on the main thread, wraps it in a
         * plain-text ACTION_SEND shown through a chooser.
         */
        String urlresult;
        String title;
        String text;
        @Override
        protected String doInBackground(String... params) {
            try {

                Log.d("ShortTask","doInBackground : "+params[0]);
                urlresult = Util.shorten(params[0]);
                Log.d("여긴와??",urlresult);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Falls back to the long URL when shortening returns null or throws, so sharing never
            // gets a null link. For example, if Util.shorten fails on "X?ntSeq=5", "X?ntSeq=5"
            // itself is shared.
            return urlresult != null ? urlresult : params[0];
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            String sms =  Telephony.Sms.getDefaultSmsPackage(News_RunningText_Single_Activity.this);

            Log.d("onPostExecute url",result);

            Intent shareintent = new Intent(Intent.ACTION_SEND);
            shareintent.setType("text/plain");
            // '^^^'를 '&'로 바꿔서 보낸다.
            shareintent.putExtra(Intent.EXTRA_SUBJECT, "공유하기".replace("^^^", "&"));
            // The shared text is the app tag in brackets, a newline, then the (possibly shortened)
            // link.
            shareintent.putExtra(Intent.EXTRA_TEXT, "[뉴스통]" + "\n" +result);


            // Wrapping in a chooser makes the system list every app that accepts text/plain,
            // titled with the share label.
            Intent chooser = Intent.createChooser(shareintent, "공유하기");
            News_RunningText_Single_Activity.this.startActivity(chooser);



        }


    }



    void init_webview()
    {

        relativeLayout_Loadingbar = (RelativeLayout)findViewById(R.id.relativeLayout_Loadingbar);

        webView = (WebView)findViewById(R.id.webView);

        // A WebViewClient subclass is installed so link taps in the article go through
        // shouldOverrideUrlLoading instead of navigating the WebView directly.
        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebViewClientClass());

        // JavaScript must stay on: the page runs its own scripts, and onActivityResult delivers
        // results by loading a javascript: URL.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // API 19 and up renders the WebView on a hardware layer; older versions use a software
        // layer.
        if(Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        else if(Build.VERSION.SDK_INT < 19) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Mixed-content mode and third-party cookies exist only from API 21 (LOLLIPOP), so they
        // are set behind this check. Plain cookie acceptance below applies on every version.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager cookieManager = CookieManager.getInstance();

            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        CookieManager.getInstance().setAcceptCookie(true);

    }

    /**
     * Builds the article URL by appending ntSeq directly after Urls.CONTENT_URL, then the alliance
     * and user id parameters. For example seq "123", AllianceSeq "5" and user "u1" give
     * CONTENT_URL + "123&AllianceSeq=5&userid=u1".
     */
    void setUrl()
    {

        // 뉴스 시트 ------------
        ntSeq = seq;
        title = Title;
        kakaoText = title;


        // A null or empty searchKey omits the searchKey parameter. Otherwise it is URI-encoded in
        // the loaded URL (for example "a b" becomes "a%20b"), while the log line prints it raw.
        if (TextUtils.isEmpty(searchKey)) {

            webView.loadUrl(Urls.CONTENT_URL + ntSeq + "&AllianceSeq=" + AllianceSeq + "&userid=" + SaveInfo.getUser_Id(this));
            Log.e(TAG, "[dev] webview url = " + Urls.CONTENT_URL + ntSeq + "&AllianceSeq=" + AllianceSeq + "&userid=" + SaveInfo.getUser_Id(this));

        } else {

            webView.loadUrl(Urls.CONTENT_URL + ntSeq + "&AllianceSeq=" + AllianceSeq + "&searchKey=" + Uri.encode(searchKey) + "&userid=" + SaveInfo.getUser_Id(this));
            Log.e(TAG, "[dev] webview url = " + Urls.CONTENT_URL + ntSeq + "&AllianceSeq=" + AllianceSeq + "&searchKey=" + searchKey + "&userid=" + SaveInfo.getUser_Id(this));

        }

    }


    /**
     * Intercepts every navigation in the article WebView. It returns true when the app handles the
     * link itself and calls super for everything it does not claim.
     */
    private class WebViewClientClass extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            String orgUrl = url;
            Log.e(TAG, "[dev] url: " + url);

            // A null URL skips all dispatch and reaches the super call at the end.
            if (url != null) {

                // 앱에서 외부앱을 호출하는 부분
                if (url.startsWith("tongtong://"))
                {

                    // Under the wallet scheme only one specific host is handled. Any other host
                    // under that scheme skips the inner block and falls through to the super call.
                    Uri uri = Uri.parse(url);
                    if (uri.getHost().toString().compareTo("m.evmetix.com") == 0) {

                        // Checks whether the wallet app is installed. If it is missing, its market
                        // listing opens. If it is present, the same link is fired as ACTION_VIEW
                        // so the installed app handles it.
                        Intent launchPackageIntent = getPackageManager().getLaunchIntentForPackage("tomato.solution.tongtong");

                        if (launchPackageIntent == null) {
                            //지갑이 존재하지 않는 경우 마켓으로 이동
                            Log.e(TAG, "[dev] google market !!");

                            launchPackageIntent = new Intent(Intent.ACTION_VIEW);
                            launchPackageIntent.setData(Uri.parse("market://details?id=tomato.solution.tongtong"));

                            startActivity(launchPackageIntent);
                        } else {
                            //지갑이 존재하는 경우
                            String userkey = uri.getQueryParameter("userkey");

                            String url_temp = url;
                            String from = uri.getQueryParameter("from");
                            // Tags the link with its source when the page did not supply one. For
                            // example "...?userkey=k" becomes "...?userkey=k&from=4".
                            if (from == null)
                                url_temp = url + "&from=4";

                            Intent launchBrowserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_temp));
                            startActivity(launchBrowserIntent);
                        }
                        return true;
                    }
                }
                else if (!url.startsWith("newstong://")){

                    // Any URL that is not one of the two custom schemes, including ordinary http
                    // or https links, is opened by an external ACTION_VIEW handler. Returning true
                    // keeps the WebView on the current article.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(intent);
                    return true;
                } else {

                    // App-scheme links: the host names the command and the query carries its
                    // arguments. Every parameter is read up front even though each branch uses
                    // only some of them, and missing ones are null except allianceid, which
                    // defaults to "".
                    Uri uri = Uri.parse(url);
                    String host = uri.getHost().toString();
                    String action = uri.getQueryParameter("action");
                    final String deskid = uri.getQueryParameter("deskid");
                    String rank = uri.getQueryParameter("rank");
                    // getQueryParameter is case-sensitive, so "ntSeq" and "ntseq" are separate
                    // keys. The realtime and view branches use the "ntSeq" value.
                    final String ntseq = uri.getQueryParameter("ntSeq");

                    final String ntseqCpy = uri.getQueryParameter("ntseq");

                    String allianceid = uri.getQueryParameter("AllianceSeq");
                    if (allianceid == null) allianceid = "";
                    String catename = uri.getQueryParameter("catename");
                    String ntTitle = uri.getQueryParameter("nttitle");
                    String names = uri.getQueryParameter("names");
                    // This local title is the link's parameter and shadows the activity's title
                    // field for the rest of this branch.
                    String title = uri.getQueryParameter("title");

                    String name = uri.getQueryParameter("name");
                    final String deskuserid = uri.getQueryParameter("deskuserid");
                    String isPersonalAlliance = uri.getQueryParameter("isPersonalAlliance");
                    String isSubscription = uri.getQueryParameter("isSubscription");

                    String bindName = uri.getQueryParameter("action");

                    final String userid = SaveInfo.getUser_Id(News_RunningText_Single_Activity.this);

                    // The image URL arrives in the "name" parameter with '@' in place of '&',
                    // because a raw '&' would end that parameter in the outer query. For example
                    // "p.jpg?w=1@h=2" becomes "p.jpg?w=1&h=2" before Util.encUrl.
                    if (host.compareTo("img") == 0) {
                        String imgUrl = name;
                        if (imgUrl.contains("@")) {
                            imgUrl = imgUrl.replace("@", "&");
                        }
                        Log.i("인코딩 전", "imgUrl : " + imgUrl);
                        String encUrl = Util.encUrl(imgUrl);
                        Log.i("인코딩 후", "encUrl : " + encUrl);


                        Intent intent = new Intent(News_RunningText_Single_Activity.this, ImgViewerActivity.class);

                        intent.putExtra("imgurl", encUrl);
                        // The card-news list URL and the ntSeq extra use this screen's article,
                        // not any seq in the tapped link.
                        String CardNews_url = Urls.CARDNEWS_URL + "?ntseq=" + ntSeq;
                        intent.putExtra("imgurlJson", CardNews_url);
                        intent.putExtra("ntSeq", ntSeq);

                        startActivity(intent);
                        return true;
                    } else if (host.compareTo("fb") == 0) {
                        // Facebook, Twitter and Google+ sharing each open the article link inside
                        // HybridWebActivity, and the WebView stays put.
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
                    } else if (host.compareTo("kakao") == 0) {

                        Log.d("kakao","News_acount_Fragment, kakao");
                        // Sends a Kakao scrap of the public article link with the fixed callback
                        // arguments. A failure is only logged and a success does nothing more.
                        KakaoLinkService.getInstance().sendScrap(News_RunningText_Single_Activity.this, Urls.SHARE_TARGET + "?ntSeq=" + ntSeq, serverCallbackArgs, new ResponseCallback<KakaoLinkResponse>() {
                            @Override
                            public void onFailure(ErrorResult errorResult) {
                                Logger.e(errorResult.toString());
                                Log.e(TAG,"[dev] KakaoLinkService fail => "+errorResult.toString());
                            }

                            @Override
                            public void onSuccess(KakaoLinkResponse result) {
                            }
                        });
                        return true;
                    } else if (host.compareTo("sms") == 0) {
                        // SMS and mail take the message title from the link's "title" parameter;
                        // the shortened article link is appended later in ShortTask_Webview.
                        String smsTitle = Uri.parse(url).getQueryParameter("title");
                        onSendSMS(smsTitle);
                        return true;
                    } else if (host.compareTo("mail") == 0) {
                        String mailTitle = Uri.parse(url).getQueryParameter("title");
                        onSendEmail(mailTitle);
                        return true;
                    } else if (host.compareTo("sendcoin") == 0) {

                        Uri sendCoinUri = Uri.parse(url);
                        String ttcoinaddress7 = sendCoinUri.getQueryParameter("ttcoinaddress7");
                        String ttcoinaddress3 = sendCoinUri.getQueryParameter("ttcoinaddress3");

                        // At least one of the two coin addresses must be non-empty. Otherwise a
                        // toast reports that there is no address and the dialog is not shown.
                        if ((ttcoinaddress7 == null || ttcoinaddress7.equals("")) && (ttcoinaddress3 == null || ttcoinaddress3.equals(""))) {
                            Toast.makeText(News_RunningText_Single_Activity.this, "보낼 주소가 존재하지 않습니다.", Toast.LENGTH_SHORT).show();
                        } else {

                            // Checked in order: a non-empty stored user id (logged in), then a
                            // non-empty linked wallet name. Each failure shows its own toast, and
                            // only when both pass is the send dialog created.
                            if (SaveInfo.getUser_Id(News_RunningText_Single_Activity.this).equals(""))
                                Toast.makeText(News_RunningText_Single_Activity.this, "로그인후 이용해 주세요.", Toast.LENGTH_LONG).show();
                            else

                            if (SaveInfo.get_wallet_name(News_RunningText_Single_Activity.this).equals(""))
                                Toast.makeText(News_RunningText_Single_Activity.this, "통통지갑 연동후 이용해주세요.", Toast.LENGTH_LONG).show();
                            else {
                                CustomAlertDialogSendCoin customAlertDialogSendCoin = new CustomAlertDialogSendCoin(News_RunningText_Single_Activity.this, ttcoinaddress7, ttcoinaddress3,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The dialog's click listener only logs; this method
                                                // keeps no reference to the dialog after showing it.
                                                Log.e(TAG, "[dev] CustomAlertDialogSendCoin onClick()");
                                            }
                                        });

                                customAlertDialogSendCoin.show();
                            }

                        }

                        // Every sendcoin outcome returns true, so the WebView never navigates to
                        // the app-scheme link.
                        return true;

                    } else if (host.compareTo("reload") == 0) {

                        // Reloads the current article in place.
                        webView.reload();
                        return true;
                    }


                    else if (host.compareTo("tomaindesk") == 0) {

                        // Sets the shared ViewPager permission flag, then treats missing
                        // isPersonalAlliance or isSubscription as "" so the case-insensitive
                        // checks below cannot hit null.
                        MyApplication.permit_ViewPager = true;

                        if(isPersonalAlliance == null) isPersonalAlliance="";
                        if(isSubscription == null) isSubscription="";

                        // A personal alliance ("y" or "Y") opens its own media home on top of this
                        // screen, passing the link's title and deskid.
                        if (isPersonalAlliance.toUpperCase().equals("Y")){
                            Intent oneMediaIntent = new Intent(new Intent(News_RunningText_Single_Activity.this, One_MediaHome_Activity.class));
                            oneMediaIntent.putExtra("Title", title);
                            oneMediaIntent.putExtra("deskid", deskid);
                            startActivity(oneMediaIntent);
                        }

                        else {
                            // Subscription "N" registers the desk on the server first and
                            // navigates only after success. Any other value, including an empty
                            // one, goes straight to the main screen.
                            if (isSubscription.toUpperCase().equals("N")) {

                                register_tomaindesk(deskid, deskuserid, isPersonalAlliance.toUpperCase(), isSubscription.toUpperCase());

                            } else {
                                try {
                                    Intent intent = new Intent(News_RunningText_Single_Activity.this, MainActivity.class);
                                    // CLEAR_TOP brings an existing MainActivity forward and
                                    // removes activities above it. The flags are passed
                                    // uppercased, and this screen finishes after launching.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                    intent.putExtra("deskId", deskid);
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

                        return true;

                    }




                    else if (host.compareTo("realtime") == 0) {
                        // Opens the linked article in real-time mode on top of this screen,
                        // keeping this one alive.
                        Intent intent = new Intent(News_RunningText_Single_Activity.this, Single_Webview_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("deskId", deskid);
                        intent.putExtra("seq", ntseq);
                        intent.putExtra("AllianceSeq", allianceid);
                        intent.putExtra("catename", catename);
                        intent.putExtra("userid", userid);
                        intent.putExtra("title_realtime", ntTitle);
                        intent.putExtra("isRealTime",true);
                        startActivity(intent);
                        return true;
                    }

                    else if (host.compareTo("view") == 0) {

                        // With exactly two activities in the top task the linked article opens
                        // without deskId and this screen stays. Otherwise deskId is included and
                        // this screen finishes, so articles opened from articles do not pile up.
                        if(getActivityManager()==2){

                            Intent intent = new Intent(News_RunningText_Single_Activity.this, Single_Webview_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("seq", ntseq);
                            intent.putExtra("AllianceSeq", allianceid);
                            intent.putExtra("names", names);
                            intent.putExtra("title", title);
                            intent.putExtra("userid", userid);
                            startActivity(intent); }


                        else {
                            Intent intent = new Intent(News_RunningText_Single_Activity.this, Single_Webview_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("seq", ntseq);
                            intent.putExtra("AllianceSeq", allianceid);
                            intent.putExtra("names", names);
                            intent.putExtra("deskId", deskid);
                            intent.putExtra("title", title);
                            intent.putExtra("userid", userid);
                            startActivity(intent);
                            finish();
                        }

                        return true;

                    }
                }



            }

            // Reached for a null URL, an unmatched wallet-scheme host or an unknown app-scheme
            // host; the WebViewClient default then decides.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {

            // Both buttons cancel the load, so a page with a certificate error is never shown; the
            // dialog offers no way to proceed.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(News_RunningText_Single_Activity.this);
            builder.setTitle("알림");
            String message = "SSL인증서 오류입니다. 페이지를 열 수 없습니다.";
            builder.setMessage(message);

            builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });

            builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });

            final android.app.AlertDialog dialog = builder.create();
            dialog.show();
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Shown for every page start, including reloads and in-page navigations.
            relativeLayout_Loadingbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            relativeLayout_Loadingbar.setVisibility(View.GONE);

        }

        /**
         * Left empty without calling super, so load errors produce no handling here.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

    }


    /**
     * Returns the activity count of the top running task from getRunningTasks(1) on every API
     * level; the app-task list fetched on 21 and up is not used for the count. For example, this
     * screen opened over one other activity gives 2.
     */
    public int getActivityManager(){

        int numActivities = 0;
        if(android.os.Build.VERSION.SDK_INT < 21){
            ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> ar = mActivityManager.getRunningTasks(1);

            numActivities = ar.get(0).numActivities;
            Log.e("getActivityManager", "numActivities(2-1) : "+numActivities);

        }
        else{
            ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.AppTask>  task = am.getAppTasks();

            numActivities = am.getRunningTasks(1).get(0).numActivities;
            Log.e("getActivityManager", "numActivities(2-2) : "+numActivities);


        }
        return numActivities;
    }

    public void onShareGooglePlus(){
        String url = "";

        String Url = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq;
        // The article link is appended to the service's share URL without encoding. The title
        // extra is put as the string resource id, an int, not as the resolved text.
        url = "https://plus.google.com/share?url=" + Url;

        Intent intent = new Intent(this, HybridWebActivity.class);
        intent.putExtra("title", R.string.share_gp);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    public void onShareFacebook(){
        String url = "";

        String Url = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq;
        url = "https://www.facebook.com/sharer/sharer.php?u=" + Url;

        Intent intent = new Intent(this, HybridWebActivity.class);
        intent.putExtra("title", R.string.share_fb);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    public void onShareTwitter(){
        String url = "";

        String Url = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq;
        url = "http://www.twitter.com/share?url=" + Url;

        Intent intent = new Intent(this, HybridWebActivity.class);
        intent.putExtra("title", R.string.share_tw);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Opens the comment list in HybridWebActivity. Integer.valueOf throws NumberFormatException
     * when ntSeq is not a decimal integer, so the screen opens only for numeric seqs.
     */
    public void onComment(){
        String url = "";
        String userid = SaveInfo.getUser_Id(this);
        String nick = SaveInfo.getUser_Nick(this);

        int intSeq = Integer.valueOf(ntSeq);

        // Only the nickname is URI-encoded; the user id and seq are appended as they are.
        url = Urls.COMMENT_LIST + "?userid=" + userid + "&ntSeq=" + ntSeq+"&nick=" + Uri.encode(nick);
        Intent comment_Intent = new Intent(this, HybridWebActivity.class);
        comment_Intent.putExtra("title", R.string.comment);
        comment_Intent.putExtra("url", url);
        startActivity(comment_Intent);
    }


    public void onSendSMS(String title){

        Intent intent = null;

        String Url = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq;
        // Above API 18 a plain-text ACTION_SEND is used and tagged "smskit" so ShortTask_Webview
        // can pin it to the default SMS app. Older versions use ACTION_SENDTO with the mms-sms
        // type, tagged "sms".
        if (Build.VERSION.SDK_INT > 18) { //KITKAT
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The "name" extra is an in-app tag read back in ShortTask_Webview to decide whether
            // to target the SMS package.
            intent.putExtra("name", "smskit");
        } else {
            intent = new Intent(Intent.ACTION_SENDTO);
            intent.setType("vnd.android-dir/mms-sms");
            intent.putExtra("name", "sms");
        }

        new ShortTask_Webview(intent,title).execute(Url);
        Log.d("onsendsms url",Url);


    }

        public void onSendEmail(String title){

        Intent intent = null;

        String Url = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq;
        intent = new Intent(Intent.ACTION_SEND);
        // message/rfc822 limits the handlers to mail apps; the "email" tag means no package is
        // pinned.
        intent.setType("message/rfc822");
        intent.putExtra("name", "email");

        new ShortTask_Webview(intent,title).execute(Url);
            Log.d("onSendEmail url",Url);


    }

    /**
     * Carries an intent prepared by onSendSMS or onSendEmail plus a title. It shortens the link in
     * the background, then fills EXTRA_TEXT and starts the intent directly, without a chooser.
     */
    class ShortTask_Webview extends AsyncTask<String, Void, String> {
        String urlresult;
        Intent intent;
        String title;

        ShortTask_Webview( Intent intent, String title) {
            this.intent = intent;
            this.title = title;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


            String sms = Telephony.Sms.getDefaultSmsPackage(News_RunningText_Single_Activity.this);
            // '^^^'를 '&'로 바꿔서 보낸다.
            intent.putExtra(Intent.EXTRA_TEXT, title.replace("^^^", "&")+"\n" + result);

            // Only the "smskit" intent is restricted to the default SMS package, and only when the
            // device reports one; otherwise any matching app may handle it.
            if (intent.getStringExtra("name").equals("smskit")) {
                if (sms != null) {
                    intent.setPackage(sms);
                }
            }
            News_RunningText_Single_Activity.this.startActivity(intent);
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                Log.d("ShortTask", "doInBackground : " + params[0]);
                urlresult = Util.shorten(params[0]);
                Log.d("여긴와??", urlresult);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same fallback as ShortTask: the long URL is used when shortening returns null or
            // throws.
            return urlresult != null ? urlresult : params[0];
        }
    }
        /**
         * Registers the desk for the user via the server, sending the user id, desk user id, the
         * "T" mode, the desk id and the nickname. Only after a successful response does it open
         * the main desk screen the same way as the already-subscribed path. Failures are logged
         * and the user stays here.
         */
        void register_tomaindesk(String deskid, final  String deskuserid, final  String isPersonalAlliance, final  String isSubscription) {

            try {

                // deskid+"" turns a null deskid into the text "null" in the request.
                RestfulAdapter.getInstance().getNewsCafe_Add_Del(SaveInfo.getUser_Id(this), deskuserid, "T", deskid+"", SaveInfo.getUser_Nick(this))
                        .enqueue(new Callback<ArrayList<NewsCafe_Result_data>>() {
                            @Override
                            public void onResponse(Call<ArrayList<NewsCafe_Result_data>> call, Response<ArrayList<NewsCafe_Result_data>> response) {

                                String msg = response.message();

                                Log.d(TAG, "[dev] register_tomaindesk() isSuccessful : " + response.isSuccessful());

                                if (response.isSuccessful()) {

                                    try {
                                        Intent intent = new Intent(News_RunningText_Single_Activity.this, MainActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                        intent.putExtra("deskId", deskid);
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
                            public void onFailure(Call<ArrayList<NewsCafe_Result_data>> call, Throwable t) {

                                Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                                Log.e(TAG, "[dev] register_tomaindesk() isSuccessful : " + t.getMessage());
                            }
                        });

            } catch (Exception err) {
                Log.e(TAG, "[dev] register_tomaindesk() isSuccessful : " + err.getMessage());
            }


        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {

            super.onActivityResult(requestCode, resultCode, data);

            Log.e(TAG,"[dev] onActivityResult requestCode="+requestCode+", resultCode="+resultCode);
            // Acts only on request code 100 with RESULT_OK. The fee and timestamp are just logged;
            // the transaction id, amount and stored wallet address go to the page.
            if( requestCode == 100 && resultCode == RESULT_OK )
            {
                Bundle b = data.getExtras();
                String tx_id = b.getString("tx_id");
                String amount = b.getString("amount");
                String fee = b.getString("fee"); //수수료
                String send_timestamp = b.getString("send_timestamp");
                Log.e(TAG,"[dev] onActivityResult tx_id=> "+tx_id+ ", amount=" +amount+", fee="+fee+", send_timestamp="+send_timestamp);

                //결과를 웹페이지의 SendResult 자바스크립트 함수로 전달
                webView.loadUrl("javascript:SendResult(\""+tx_id+"\",\""+amount+"\",\""+SaveInfo.get_wallet_ttcoin_addr(News_RunningText_Single_Activity.this)+"\")");
            }

        }

    /*
   * Sample callback args for server callback usage
   * @return - {@link Map<String, String>}
   */
    private Map<String, String> getServerCallbackArgs() {
        // Builds a new two-entry map on each call. The field initializer calls it once, and that
        // map is reused for every Kakao scrap.
        Map<String, String> callbackArgs = new HashMap<>();
        callbackArgs.put("user_id", "user@mail.example");
        callbackArgs.put("title", "");
        return callbackArgs;
    }





    @Override
    protected void onPause() {
        super.onPause();

        //OnPause는  웹뷰를 멈춥니다.
        webView.onPause();
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onPasue", (Class[]) null)
                    .invoke(webView, (Object[]) null);


        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Resumes the WebView through a reflective lookup of the public onResume method; any
            // exception is printed and resuming of the activity continues.
            Class.forName("android.webkit.WebView")
                    .getMethod("onResume", (Class[]) null)
                    .invoke(webView, (Object[]) null);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //----------------------------------------------- WEB END




    //----------------------------------------PAGE ADAPTER
    private class PagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Maps each live page position to its fragment: entries are added in instantiateItem and
         * removed in destroyItem, so only currently created pages are present.
         */
        SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

        public PagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {
            // One page per item in the static news_data list.
            return news_data.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Only the first page, and only when Title is exactly "뉴스통" and cate_Name is exactly
            // "AI뉴스", gets the last newInstance argument true; every other page gets false.
            if(position == 0 && ( Title != null && Title.equals("뉴스통")) && (cate_Name != null && cate_Name.equals("AI뉴스")) ){

                return  News_acount_Fragment.newInstance(news_data.get(position).getTitle(), String.valueOf(news_data.get(position).getAllianceSeq()), String.valueOf(news_data.get(position).getCategorySeq()),
                        DeskId, String.valueOf(news_data.get(position).getSeq()), searchKey,true);
            }else {
                return News_acount_Fragment.newInstance(news_data.get(position).getTitle(), String.valueOf(news_data.get(position).getAllianceSeq()), String.valueOf(news_data.get(position).getCategorySeq()),
                        DeskId, String.valueOf(news_data.get(position).getSeq()), searchKey, false);
            }



        }

        /**
         * The page title is the item's alliance name, wrapped in a SpannableStringBuilder.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // 사용자가 스크롤 할 경우 나오는 텍스트를 설정합니다.
            SpannableStringBuilder sb = new SpannableStringBuilder(news_data.get(position).getAlliance());

            return sb;
        }

        @Override
        public int getItemPosition(Object object) {
            // Keeps the default result, which for this adapter type reports existing fragments as
            // unchanged, so notifyDataSetChanged does not recreate pages already built.
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may return a fragment restored from saved state rather than a new getItem
            // result; either way it is recorded for its position.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);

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
