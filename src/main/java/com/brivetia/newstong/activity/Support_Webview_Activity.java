package com.brivetia.newstong.activity;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
 * Activity that hosts the supporter page; its fields hold state that the link handlers read and
 * overwrite while the page is used.
 */
public class Support_Webview_Activity extends Base_AppCompatActivity {

    private final String TAG = getClass().getSimpleName();

    private Intent intent;

    public String type, nseq, names, title, cateName;
    public String title_realtime;
    public String rank;
    public String position;
    public String AllianceSeq;
    public String kakaoText;
    public String deskId;
    public String userId;
    public String url;
    public String contenttitle;
    WebView mWebview;

    /**
     * Built by a field initializer, so the map exists as soon as the activity is constructed,
     * before onCreate; it is passed to the Kakao scrap share.
     */
    private Map<String, String> serverCallbackArgs = getServerCallbackArgs();
    private ResponseCallback<KakaoLinkResponse> callback;

    ImageView imageView_Back = null, imageView_Option = null, imageView_Write = null;
    RelativeLayout relativeLayout_Loadingbar;
    boolean isRealTime;
    private TextView actionbar_Title, actionbar_SubTitle, actionbar_Count;
    private ImageView imageView_Bar;
    private TextView mErrorView;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_single_webview);
        init();
        Click_Event();
    }

    // 변수 초기화
    void init(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        LayoutInflater li = getLayoutInflater();
        // Inflated with a null parent, so the custom bar gets its size from the LayoutParams
        // passed to setCustomView below, not from its layout root.
        View v = li.inflate(R.layout.actionbar_title_custom, (ViewGroup) null, false);
        imageView_Back = (ImageView) v.findViewById(R.id.imageView_back);
        imageView_Option = (ImageView) v.findViewById(R.id.imageView_Option);
        // The option icon is hidden and never given a listener, so only the back icon can be used
        // in this bar.
        imageView_Option.setVisibility(View.GONE);

        TextView textView_Title = (TextView) v.findViewById(R.id.textView_Title);
        textView_Title.setText("뉴스통 서포터");

        // 액션바 설정
        ActionBar mActionBar = getSupportActionBar();
        // Shows only the custom view: the default title and home icon are turned off so they don't
        // sit beside the inflated bar.
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setHomeButtonEnabled(false);
        mActionBar.setDisplayShowHomeEnabled(false);
        getSupportActionBar().setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // 로딩 창 처리(시작)
        relativeLayout_Loadingbar = (RelativeLayout) findViewById(R.id.relativeLayout_Loadingbar);
        // The error text view starts hidden, and nothing in this class shows it again.
        mErrorView = (TextView) findViewById(R.id.textView1);
        mErrorView.setVisibility(View.GONE);

        mWebview = (WebView) findViewById(R.id.webView);
        // JavaScript must be enabled because the page runs script and also receives the SendResult
        // call from onActivityResult.
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // SingleWebClient hides the loading bar when a page finishes and turns custom-scheme links
        // into native actions.
        mWebview.setWebViewClient(new SingleWebClient());

        // The loading bar is shown only here, before the first load; onPageLoadFinished hides it,
        // and later navigations do not show it again.
        relativeLayout_Loadingbar.setVisibility(View.VISIBLE); //첫 로딩화면
        textView_Title.setText("뉴스통 서포터");
        kakaoText = "뉴스통 서포터";
        // seq may be missing, which leaves nseq null; onComment then returns at once, and share
        // links carry the text "null".
        nseq = getIntent().getStringExtra("seq");
        // The page is told who the user is through the stored phone number in the hp query
        // parameter, with a fixed rcode value.
        url = "https://wallet.supporterhub.example/supporter" + "?hp=" + SaveInfo.getPhonenum(this) + "&rcode=NT000001";
        Log.e(TAG, "[kevin] webview url: " + url);
        mWebview.loadUrl(url);
    }

    /**
     * Only the back icon gets a listener; tapping it closes the activity through the overridden
     * finish, so no close animation plays.
     */
    void Click_Event(){
        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The home case closes the activity the same way the back icon does; any other item
            // goes to the superclass.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // The superclass call closes the activity first; loading about:blank afterwards stops the
        // page that is still loaded in the WebView.
        super.onBackPressed();
        Log.d(TAG, "onBackPressed");
        mWebview.loadUrl("about:blank");
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        // Clears the back stack and the cache, where true also removes the disk files, then loads
        // about:blank so the page does not keep running.
        super.onDestroy();
        mWebview.clearHistory();
        mWebview.clearCache(true);
        mWebview.loadUrl("about:blank");
    }

    /**
     * 인터넷으로 연결하기 위한 부분.
     *
     */
    public class SingleWebClient extends WebViewClient {
        //페이지 로딩이 끝나고 나서.
        @Override
        public void onPageFinished(WebView view, String url) {
            // Called after every finished page load, reloads included, and hands the work to the
            // activity.
            onPageLoadFinished(url);
        }

        //웹 페이지 링크를 클릭할 때 호출 되는 부분.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null URL gets no special handling and goes straight to the default behaviour.
            if (url == null) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            if (url.startsWith("mobiletongsupporter://")) {
                Log.e(TAG, "[kevin] mobiletongsupporter url => " + url);
                Uri uri = Uri.parse(url);

                String action = uri.getHost().toString();
                Log.e(TAG, "[kevin] mobiletongsupporter action => " + action );

                // compareTo returning 0 means the strings are equal, so each branch matches one
                // exact, case-sensitive action name.
                if( action.compareTo( "share" ) == 0 ) {
                    // getQueryParameter already decodes the value once; the text then goes through
                    // Util.getURLDecode before it is logged and shared.
                    String share_txt = uri.getQueryParameter("txt");
                    Log.e(TAG, "[kevin] mobiletongsupporter share_txt => " + Util.getURLDecode(share_txt) );
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = Util.getURLDecode( share_txt );
                    String shareSub = "공유하기";
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    // A chooser lets the user pick which app receives the plain-text share.
                    Intent chooser = Intent.createChooser(sharingIntent, "공유하기");
                    startActivity(chooser);

                    return true;
                }else if( action.compareTo( "movelink" ) == 0 ) {
                    // movelink opens the decoded url parameter with ACTION_VIEW, so whichever app
                    // handles that URI gets it, not this WebView.
                    String movelink_url = uri.getQueryParameter("url");
                    Log.e(TAG, "[kevin] mobiletongsupporter movelink_url => " + Util.getURLDecode( movelink_url ) );

                    Intent intent = new Intent( Intent.ACTION_VIEW
                            , Uri.parse(Util.getURLDecode( movelink_url ) ) );
                    startActivity( intent );

                    return true;
                }else if( action.compareTo( "clipboard" ) == 0 ) {
                    String clipboard_txt = uri.getQueryParameter("txt");
                    Log.e(TAG, "[kevin] mobiletongsupporter clipboard_txt => " + Util.getURLDecode(clipboard_txt) );

                    // Below API 11 the text-only ClipboardManager is used, because ClipData and
                    // setPrimaryClip were added at that level.
                    if( Build.VERSION.SDK_INT < 11 ) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText( Util.getURLDecode( clipboard_txt ) );
                    }
                    else {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", Util.getURLDecode( clipboard_txt ) ) );
                    }
                    Toast.makeText(Support_Webview_Activity.this, "클립보드에 복사되었습니다.", Toast.LENGTH_SHORT).show();
                    return true;
                }

                return true;
            }
            else if (url.startsWith("tongtong://")) {
                Uri uri = Uri.parse(url);

                String host = uri.getHost().toString();
                if( host.compareTo( "m.partnerhost.example" ) == 0 ) {
                    PackageManager lPackageManager = getPackageManager();
                    // getLaunchIntentForPackage returns null when that package is not installed;
                    // the link then opens the package's store page instead.
                    Intent chatIntent = lPackageManager.getLaunchIntentForPackage( "tomato.solution.tongtong" );
                    if ( chatIntent == null )
                    {
                        Log.e(TAG, "[kevin] google market !!");
                        chatIntent = new Intent(Intent.ACTION_VIEW); //내용보기
                        chatIntent.setData(Uri.parse("market://details?id=tomato.solution.tongtong"));
                        startActivity( chatIntent );
                    }
                    else{
                        String userkey = uri.getQueryParameter( "userkey" );

                        String param = uri.getQueryParameter( "from" );
                        if( param == null ) {
                            url += "&from=4";
                        }

                        chatIntent = new Intent( Intent.ACTION_VIEW, Uri.parse( url ) );
                        startActivity( chatIntent );
                    }
                    return true;
                }
            }
            else if (url.startsWith("newstong://")) {
                Uri uri = Uri.parse(url);

                String action = uri.getHost().toString();
                String deskId2 = uri.getQueryParameter("deskid");
                String rank2 = uri.getQueryParameter("rank");
                String nseq2 = uri.getQueryParameter("ntSeq");
                String nseq2_buff = uri.getQueryParameter("ntseq");
                // ntSeq wins over ntseq; when neither is present nseq keeps its old value, so
                // later shares still point at the earlier article.
                if (nseq2 != null) {
                    nseq = nseq2;
                } else if (nseq2_buff != null) {
                    nseq = nseq2_buff;
                }
                String allianceSeq = uri.getQueryParameter("AllianceSeq");
                // A missing AllianceSeq becomes "", so the extras below never carry null for it.
                if(allianceSeq == null){
                    allianceSeq = "";
                }
                String names = uri.getQueryParameter("names");
                String title = uri.getQueryParameter("title");
                String cateName = uri.getQueryParameter("catename");
                String titleRealtime = uri.getQueryParameter("nttitle");
                String name = uri.getQueryParameter("name");
                String deskuserid = uri.getQueryParameter("deskuserid");
                String isPersonalAlliance = uri.getQueryParameter("isPersonalAlliance");
                String isSubscription = uri.getQueryParameter("isSubscription");
                String paramAction = uri.getQueryParameter("action");
                String userid = SaveInfo.getUser_Id(Support_Webview_Activity.this);
                String nick = SaveInfo.getUser_Nick(Support_Webview_Activity.this);

                // fb, tw and gp each open a share page for the current nseq in HybridWebActivity.
                if (action.compareTo("fb") == 0) {
                    onShareFacebook();
                    return true;
                }
                else if (action.compareTo("tw") == 0) {
                    onShareTwitter();
                    return true;
                }
                else if (action.compareTo("gp") == 0) {
                    onShareGooglePlus();
                    return true;
                }
                else if (action.compareTo("comment") == 0) {
                    onComment();
                    return true;
                }
                else if (action.compareTo("login") == 0) {
                    // login is consumed with no action, so the page stays where it is.
                    return true;
                }
                else if (action.compareTo("sendcoin") == 0) {
                    // Re-parses the same URL to read the two coin address parameters.
                    Uri my_uri = Uri.parse(url);
                    String ttcoinaddress7 = my_uri.getQueryParameter("ttcoinaddress7");
                    String ttcoinaddress3 = my_uri.getQueryParameter("ttcoinaddress3");
                    // && binds tighter than ||, so it is enough that either address is present and
                    // not empty; if both are missing or empty, a toast is shown instead.
                    if( (ttcoinaddress7!=null) && !ttcoinaddress7.equals("") ||
                            (ttcoinaddress3!=null) && !ttcoinaddress3.equals("") ) {
                        // The dialog opens only when a user id is stored and a wallet name is
                        // linked; each missing step shows its own toast.
                        if (SaveInfo.getUser_Id(Support_Webview_Activity.this).equals("")) { //id check
                            Toast.makeText(Support_Webview_Activity.this, "로그인후 이용해 주세요.", Toast.LENGTH_LONG).show();
                        } else if (SaveInfo.get_wallet_name(Support_Webview_Activity.this).equals("")) {   //wallet name check
                            Toast.makeText(Support_Webview_Activity.this, "통통지갑 연동후 이용해주세요.", Toast.LENGTH_LONG).show();
                        } else {
                            CustomAlertDialogSendCoin alert = new CustomAlertDialogSendCoin(
                                    Support_Webview_Activity.this,
                                    ttcoinaddress7,
                                    ttcoinaddress3,
                                    new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            // The dialog's click listener only logs; any result
                                            // reaches the page through onActivityResult.
                                            Log.e(TAG, "[kevin] CustomAlertDialogSendCoin onClick()");
                                        }
                                    });
                            alert.show();
                        }
                    }
                    else{
                        Toast.makeText(Support_Webview_Activity.this, "보낼 주소가 존재하지 않습니다.", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                else if(action.compareTo("reload") == 0){
                    // Reloads the current page; onPageFinished fires again, but the loading bar is
                    // not shown for it.
                    mWebview.reload();
                    return true;
                }
                else if(action.compareTo("tomaindesk") == 0){
                    // Sets the shared static flag on MyApplication before any of the navigation
                    // branches below runs.
                    MyApplication.permit_ViewPager = true;


                    // Missing flags become "" so that the toUpperCase calls below cannot be made
                    // on null.
                    isPersonalAlliance = isPersonalAlliance == null ? "" : isPersonalAlliance;
                    isSubscription = isSubscription == null ? "" : isSubscription;


                    // The check ignores case, so "y" also counts; a personal desk opens
                    // OneMediaHomeActivity with the link's own title and deskid.
                    if (isPersonalAlliance.toUpperCase().equals("Y")) {//개인
                        Intent intent = new Intent ( new Intent ( Support_Webview_Activity.this, OneMediaHomeActivity.class) ) ;
                        intent.putExtra("Title", title);
                        intent.putExtra("deskid", deskId2);
                        startActivity(intent);
                    } else {//개인 아닌
                        // Only a subscription flag of "N" runs the subscribe call, which opens the
                        // main screen when it succeeds; any other value, "" included, opens it
                        // directly.
                        if (isSubscription.toUpperCase().equals("N")) {  // 구독여부 : 'N'
                            //구독 프로세스 실행 (구독이 되면 뉴스카페로 이동)
                            register_tomaindesk(deskId2, deskuserid, isPersonalAlliance.toUpperCase(), isSubscription.toUpperCase());
                        } else {
                            try{
                                Intent intent = new Intent(Support_Webview_Activity.this, MainActivity.class);
                                // CLEAR_TOP means that if MainActivity is already in the task, the
                                // activities above it are removed and it receives these extras.
                                intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                                intent.putExtra("deskId", deskId2);
                                intent.putExtra("deskuserid", deskuserid);
                                intent.putExtra("isPersonalAlliance", isPersonalAlliance.toUpperCase());
                                intent.putExtra("isSubscription", isSubscription.toUpperCase());
                                intent.putExtra("type", "tomaindesk");
                                startActivity(intent);
                                // This activity closes after handing off; if startActivity throws,
                                // the exception is printed and the activity stays open.
                                finish();
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return true;
                }
                else if(action.compareTo("realtime") == 0){
                    // Starts this activity again; init reads only the "seq" extra, so the other
                    // extras go unused here. It is given nseq2, which is only the ntSeq value and
                    // not ntseq.
                    Intent intent = new Intent(Support_Webview_Activity.this, Support_Webview_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("deskId", deskId2);
                    intent.putExtra("seq", nseq2);
                    intent.putExtra("AllianceSeq", allianceSeq);
                    intent.putExtra("catename", cateName);
                    intent.putExtra("userid", SaveInfo.getUser_Id(Support_Webview_Activity.this));
                    intent.putExtra("title_realtime", titleRealtime);
                    intent.putExtra("isRealTime", true);
                    startActivity(intent);
                    return true;
                }
                else if (action.compareTo("view") == 0) {
                    Intent intent = null;
                    // The activity count of the front task decides whether this screen stays
                    // underneath the new one.
                    int numActivities = getActivityManager();

                    // With exactly 3 activities the new page opens without deskId and this one
                    // stays; with any other count deskId is added and this activity finishes.
                    if(numActivities == 3){
                        intent = new Intent(Support_Webview_Activity.this, Support_Webview_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("seq", nseq2);
                        intent.putExtra("AllianceSeq", allianceSeq);
                        intent.putExtra("names", names);
                        intent.putExtra("title", title);
                        intent.putExtra("userid", SaveInfo.getUser_Id(Support_Webview_Activity.this));
                        startActivity(intent);
                    }else{
                        intent = new Intent(Support_Webview_Activity.this, Support_Webview_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("seq", nseq2);
                        intent.putExtra("AllianceSeq", allianceSeq);
                        intent.putExtra("names", names);
                        intent.putExtra("deskId", deskId2);
                        intent.putExtra("title", title);
                        intent.putExtra("userid", SaveInfo.getUser_Id(Support_Webview_Activity.this));
                        startActivity(intent);
                        finish();
                    }
                    return true;
                }
                else if (action.compareTo("img") == 0) {
                    // 카드뉴스
                    if ( name == null )
                        name = "";
                    // "@" stands in for "&" inside the parameter, e.g. a.jpg@x=1 becomes a.jpg&x=1
                    // before Util.encUrl is applied.
                    if ( name.contains("@") )
                        name = name.replace("@","&" );

                    name = Util.encUrl( name );

                    Intent intent = new Intent(Support_Webview_Activity.this, ImgViewerActivity.class);
                    intent.putExtra("imgurl", name);
                    // The card-news JSON URL uses nseq2, the ntSeq parameter, so a link that
                    // carries only ntseq sends "null".
                    intent.putExtra("imgurlJson", Urls.CARDNEWS_URL+"?ntseq="+nseq2);
                    startActivity(intent);
                    return true;
                }
                else if (action.compareTo("kakao") == 0) {
                    Log.d("kakao", "Single_Webview_Activity,  kakao =>" + url);
                    // The scrap link uses the nseq field, not the link's own parameter, and sends
                    // serverCallbackArgs with it; failures are only logged and successes are
                    // ignored.
                    KakaoLinkService.getInstance().sendScrap(Support_Webview_Activity.this, Urls.SHARE_TARGET + "?ntSeq=" + nseq, serverCallbackArgs, new ResponseCallback<KakaoLinkResponse>() {
                        @Override
                        public void onFailure(ErrorResult errorResult) {
                            Logger.e(errorResult.toString());
                            Log.e(TAG, "[kevin] KakaoLinkService fail => " + errorResult.toString());
                        }

                        @Override
                        public void onSuccess(KakaoLinkResponse result) {
                            // 전송 결과는 따로 처리하지 않음
                        }
                    });
                    return true;
                }
                else if (action.compareTo("sms") == 0) {
                    // sms and mail re-read the link's title and pass it to the send methods, where
                    // it becomes the first line of the message.
                    Uri uri_sns = Uri.parse(url);
                    String title_sns = uri_sns.getQueryParameter("title");
                    onSendSMS(title_sns);
                    return true;
                }
                else if (action.compareTo("mail") == 0) {
                    Uri uri_sns = Uri.parse(url);
                    String title_sns = uri_sns.getQueryParameter("title");
                    onSendEmail(title_sns);
                    return true;
                }
            }

            // Links with no match, including http(s) pages, get the default handling, so the
            // WebView loads them itself.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }



    //페이지 로딩이 완료되었을 때.
    public void onPageLoadFinished(String url) {
        // Hides the loading bar after any page finishes, so it covers only the time until the
        // first page is ready.
        relativeLayout_Loadingbar.setVisibility(View.GONE);
    }

    // google plus 공유
    public void onShareGooglePlus() {

        // The share target carries nseq by string concatenation; a null nseq gives "?ntSeq=null".
        String sharelink = Urls.SHARE_TARGET + "?ntSeq=" + nseq;

        // google plus api
        String url = "https://plus.google.com/share?url=" + sharelink;

        Intent intent = new Intent(Support_Webview_Activity.this, HybridWebActivity.class);
        // The title extra is an int string-resource id, not text, so the receiving activity has to
        // read it as an int.
        intent.putExtra("title", R.string.share_gp);
        intent.putExtra("url", url);

        startActivity(intent);
    }

    // facebook 공유
    public void onShareFacebook() {

        // Same link as the other shares, wrapped in a Facebook sharer URL and shown inside
        // HybridWebActivity.
        String sharelink = Urls.SHARE_TARGET + "?ntSeq=" + nseq;

        // facebook api
        String url = "https://www.facebook.com/sharer/sharer.php?u=" + sharelink;

        Intent intent = new Intent(Support_Webview_Activity.this, HybridWebActivity.class);
        intent.putExtra("title", R.string.share_fb);
        intent.putExtra("url", url);

        startActivity(intent);

    }

    // twitter 공유
    public void onShareTwitter() {

        // Same link as the other shares, wrapped in a Twitter share URL and shown inside
        // HybridWebActivity.
        String sharelink = Urls.SHARE_TARGET + "?ntSeq=" + nseq;

        // twitter api
        String url = "http://www.twitter.com/share?url=" + sharelink;

        Intent intent = new Intent(Support_Webview_Activity.this, HybridWebActivity.class);
        intent.putExtra("title", R.string.share_tw);
        intent.putExtra("url", url);

        startActivity(intent);
    }

    public void onSendSMS(String title) {

        // SMS shares send the shortened link; the intent is only started once ShortTask finishes.
        String sharelink = Urls.SHARE_TARGET + "?ntSeq=" + nseq;


        final Intent intent;
        // Above API 18 a plain-text ACTION_SEND is used, and its "smskit" marker tells ShortTask
        // to aim it at the default SMS app; older levels use ACTION_SENDTO with the mms-sms type.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra("name", "smskit");
        } else {
            intent = new Intent(Intent.ACTION_SENDTO);
            intent.setType("vnd.android-dir/mms-sms");
            intent.putExtra("name", "sms");
        }

        // The task shortens sharelink on a worker thread and then sets EXTRA_TEXT and starts the
        // intent; nothing is sent before that.
        final ShortTask bitlyService = new ShortTask(intent, title);
        bitlyService.execute(sharelink);
        Log.d("onsendsms url", sharelink);
    }

    public void onSendEmail( String title ) {
        String sharelink = Urls.SHARE_TARGET + "?ntSeq=" + nseq;

        final Intent intent;
        intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the apps that can take the intent to those that handle
        // email.
        intent.setType("message/rfc822");
        intent.putExtra("name", "email");

        final ShortTask bitlyService = new ShortTask(intent, title );
        bitlyService.execute(sharelink);
        Log.d("onSendEmail url", sharelink);
    }

    public void onComment(){

        // With no article sequence there is nothing to comment on, so the call does nothing.
        if (nseq == null) {
            return;
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric nseq, e.g. "12a"; "12"
        // becomes 12.
        int ntSeq = Integer.valueOf(nseq);

        String userid = SaveInfo.getUser_Id(this);
        String nick = SaveInfo.getUser_Nick(this);

        // Only the nickname goes through Uri.encode, because it may contain spaces or non-ASCII
        // characters.
        String url = Urls.COMMENT_LIST + "?userid=" + userid + "&ntSeq=" + ntSeq + "&nick=" + Uri.encode(nick);

        Intent comment = new Intent(Support_Webview_Activity.this, HybridWebActivity.class);
        comment.putExtra("title", R.string.comment);
        comment.putExtra("url", url);

        startActivity(comment);

    }


    /**
     * Returns numActivities of the first task from getRunningTasks(1); both branches make the same
     * call, and the view action compares the result with 3.
     */
    public int getActivityManager(){
        int count = 0;

        if( Build.VERSION.SDK_INT < 21 ) {
            ActivityManager mngr = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(1);
            count = taskList.get(0).numActivities;
            Log.e("getActivityManager", "numActivities(1-1) : " + count);
        }
        else { // 롤리팝 이상 버전
            if( Build.VERSION.SDK_INT >= 21 ) {
                ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                count = am.getRunningTasks(1).get(0).numActivities;
                Log.e("getActivityManager", "numActivities(1-2) : " + count);
            }
        }

        return count;
    }

    @Override
    public void finish() {

        super.finish();
        // Removes the closing animation for every finish call, including those made right after
        // another activity is started.
        overridePendingTransition(0, 0);

    }

    // 서포터에서 바로가기를 눌렀을때 구독한 후 목록에 바로 넣어준다.
    void register_tomaindesk(String deskId, String deskuserid, String isPersonalAlliance, String isSubscription){

        // The try covers exceptions thrown while the call is being built or queued; network errors
        // arrive in onFailure.
        try{

            // "T" is passed as the operation code together with the user id and nickname; only an
            // HTTP success, checked with isSuccessful, leads to the main screen, and the body is
            // not read.
            RestfulAdapter.getInstance().getNewsCafe_Add_Del(SaveInfo.getUser_Id(this), deskuserid, "T", "" + deskId, SaveInfo.getUser_Nick(this)).enqueue(new Callback<NewsCafe_Result_data>() {
                @Override
                public void onResponse(Call<NewsCafe_Result_data> call, Response<NewsCafe_Result_data> response) {
                    response.message();
                    Log.d(TAG , "[kevin] register_tomaindesk() isSuccessful : "+response.isSuccessful());
                    if (response.isSuccessful()) {
                        try {
                            Intent intent = new Intent(Support_Webview_Activity.this, MainActivity.class);
                            intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                            intent.putExtra("deskId", deskId);
                            intent.putExtra("deskuserid", deskuserid);
                            intent.putExtra("isPersonalAlliance", isPersonalAlliance);
                            intent.putExtra("isSubscription", isSubscription);
                            intent.putExtra("type", "tomaindesk");
                            startActivity(intent);
                            finish();
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<NewsCafe_Result_data> call, Throwable t) {
                    // On failure the error is only logged, and the user stays on this page with no
                    // message.
                    Log.e(TAG, "[kevin] register_tomaindesk() isSuccessful : " + t.getMessage());
                }
            });
        }catch (Exception e) {
            Log.e(TAG, "[kevin] register_tomaindesk() isSuccessful : " + e.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView, then also tries a no-argument method looked up by name through
        // reflection; any exception is printed and the pause goes on.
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

            // Resumes the WebView by calling its public onResume through reflection; if the lookup
            // or the call fails, the exception is printed.
            Class.forName("android.webkit.WebView").getMethod("onResume", (Class[]) null).invoke(mWebview, (Object[]) null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shortens a link off the main thread: doInBackground runs on a worker, and onPostExecute puts
     * the result in the intent and starts it on the main thread.
     */
    class ShortTask extends AsyncTask<String, Void, String> {

        String title;
        Intent intent;
        String urlresult;
        ShortTask( Intent _intent, String _title ){
            intent = _intent;
            title = _title;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The default SMS package is looked up for every intent, email included, but it is
            // applied only to "smskit" intents.
            String defaultPackage = Telephony.Sms.getDefaultSmsPackage(Support_Webview_Activity.this);
            Log.d("onPostExecute url", result);
            // "^^^" in the title stands for "&", e.g. A^^^B gives the text "A&B\n" followed by the
            // link; a null title leaves just the newline and the link.
            intent.putExtra(Intent.EXTRA_TEXT, (title == null ? "" : title.replace("^^^","&"))+"\n" + result);
            // Only an ACTION_SEND SMS intent with a known default SMS app is pinned to that
            // package, which skips the app chooser.
            if( intent.getStringExtra("name")
                    .equals("smskit") && (defaultPackage != null )) {
                intent.setPackage(defaultPackage);
            }
            startActivity(intent);
        }

        @Override
        protected String doInBackground(String... longUrl) {
            try {
                Log.d("ShortTask", "doInBackground : " + longUrl[0]);
                // If shortening throws, the long URL is used instead, so the message always
                // carries some link.
                urlresult = Util.shorten( longUrl[0] );
                Log.d("여긴와??", urlresult);
            } catch (Exception e) {
                e.printStackTrace();
                urlresult = longUrl[0];
            }

            return urlresult;
        }

    }

    /**
     * Calls a public no-argument WebView method by name through reflection; the caught exceptions
     * are printed, and nothing happens when mWebview is null.
     */
    private void callHiddenWebViewMethod(String name){
        if (mWebview != null){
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
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.e(TAG, "[kevin] onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode
        );
        // Request code 100 is the coin send; only an OK result is read, and its extras come from
        // the returned intent.
        if (requestCode == 100 && resultCode == RESULT_OK) { //send coin
            Bundle extras = intent.getExtras();
            String tx_id = extras.getString("tx_id");
            String amount = extras.getString("amount");
            String fee = extras.getString("fee");
            String send_timestamp = extras.getString("send_timestamp");
            Log.e(TAG, "[kevin] onActivityResult tx_id=> " + tx_id
                            + ", amount=" + amount
                            + ", fee=" + fee
                            + ", send_timestamp=" + send_timestamp
            );

            // Calls the page's SendResult function with the transaction id, the amount and the
            // stored wallet address, e.g. javascript:SendResult("id","5","addr"); fee and
            // timestamp are only logged.
            mWebview.loadUrl("javascript:SendResult(\"" + tx_id + "\",\""+ amount + "\",\""
                    + SaveInfo.get_wallet_ttcoin_addr(this) + "\")");
        }
    }

    /**
     * Builds the server callback arguments for the Kakao share: a fixed user_id and an empty
     * title.
     */
    private Map<String, String> getServerCallbackArgs() {
        Map<String, String> serverCallbackArgs = new HashMap<>();

        serverCallbackArgs.put("user_id", "user@mailhost.example");

        serverCallbackArgs.put("title", "");

        return serverCallbackArgs;
    }

}
