/*
 * Shows one news item in a WebView and turns the custom links clicked in that page into native
 * actions. onCreateView inflates the layout, init sets up the WebView and cookies, and setUrl
 * reads the arguments that a newInstance factory stored and loads the content page for ntSeq and
 * AllianceSeq. WebViewClientClass then sees each navigation: the first custom scheme opens or
 * installs another app, other links that are not newstong go to an outside handler, and newstong
 * links pick an action by their host. These actions include image viewing, social, Kakao, SMS or
 * email sharing, comments and moves to other activities, one of them through the
 * register_tomaindesk server call. The share and comment helpers read the ntSeq field that setUrl
 * filled, so they rely on onCreateView having run first.
 */
package com.brivetia.newstong.fragment;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.kakao.util.helper.log.Logger;
import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.HybridWebActivity;
import com.brivetia.newstong.activity.ImgViewerActivity;
import com.brivetia.newstong.activity.MainActivity;
import com.brivetia.newstong.activity.OneMediaHomeActivity;
import com.brivetia.newstong.activity.SingleWebviewActivity;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.NewsCafe_Result_data;
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;
import com.brivetia.newstong.util.Utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class News_acount_Fragment extends Fragment {

    /**
     * Log tag for most messages here; some calls use their own literal tags instead.
     */
    String TAG = "News_acount_Fragment";

    RelativeLayout relativeLayout_Loadingbar;
    WebView webView = null;
    /**
     * These "0" and "" defaults hold only when the fragment has no arguments; setUrl overwrites
     * all of them from the Bundle, and a key that is missing becomes null.
     */
    String DeskId = "0";
    String Cate_seq = "0";
    String ntSeq = "0";
    String AllianceSeq = "0";
    String searchKey = "";
    /**
     * When true, setUrl returns before loading anything, so the WebView stays configured but
     * blank.
     */
    boolean isEmpty = false;
    String title = "";
    /**
     * Copied from title in setUrl and not read elsewhere in this class.
     */
    String kakaoText = "";

    /**
     * Not assigned or read in this class; the Kakao share builds its own anonymous callback
     * instead.
     */
    private ResponseCallback<KakaoLinkResponse> callback;
    /**
     * Built once when the fragment object is created, and the same map goes with every Kakao share
     * from this fragment.
     */
    private Map<String,String> serverCallbackArgs = getServerCallbackArgs();

    /**
     * Stores the six values under the keys that setUrl reads. This overload leaves out "title", so
     * setUrl later gets null for both title and kakaoText.
     */
    public static News_acount_Fragment newInstance(String AllianceSeq, String Cate_seq, String DeskId, String ntSeq, String searchKey, boolean isEmpty) {
        News_acount_Fragment cardNewsFrag = new News_acount_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("Cate_seq", Cate_seq);
        bundle.putString("DeskId", DeskId);
        bundle.putString("ntSeq", ntSeq);
        bundle.putString("AllianceSeq", AllianceSeq);
        bundle.putString("searchKey", searchKey);
        bundle.putBoolean("isEmpty", isEmpty);
        cardNewsFrag.setArguments(bundle);
        return cardNewsFrag;
    }

    /**
     * Same as the other factory but also stores "title" under the key setUrl reads.
     */
    public static News_acount_Fragment newInstance(String title, String AllianceSeq, String Cate_seq, String DeskId, String ntSeq, String searchKey, boolean isEmpty) {
        News_acount_Fragment cardNewsFrag = new News_acount_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("Cate_seq", Cate_seq);
        bundle.putString("DeskId", DeskId);
        bundle.putString("ntSeq", ntSeq);
        bundle.putString("AllianceSeq", AllianceSeq);
        bundle.putString("searchKey", searchKey);
        bundle.putString("title", title);
        bundle.putBoolean("isEmpty", isEmpty);
        cardNewsFrag.setArguments(bundle);
        return cardNewsFrag;
    }

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {

        // The layout must contain both relativeLayout_Loadingbar and webView, because init looks
        // them up by id and uses them at once.
        View view = inflate.inflate(R.layout.fragment_news_acount, container, false);
        // init must run before setUrl, since setUrl calls loadUrl on the webView field that init
        // assigns.
        init(view);
        setUrl();

        return view;

    }

    void init(View view) {
        relativeLayout_Loadingbar = (RelativeLayout) view.findViewById(R.id.relativeLayout_Loadingbar);
        webView = (WebView) view.findViewById(R.id.webView);
        // A plain WebChromeClient adds the default browser-chrome hooks, while the custom client
        // below handles navigation and the loading bar.
        webView.setWebChromeClient( new WebChromeClient());
        webView.setWebViewClient(new WebViewClientClass());
        // JavaScript is turned on because the content page is interactive and raises the custom
        // newstong links that WebViewClientClass handles.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Compatibility mode lets a secure page load some insecure subresources, such as images,
        // instead of blocking all mixed content.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        //쿠키사용을 위해 추가
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are set per WebView, so this call only affects this fragment's
        // webView.
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        //쿠키사용을 위해 추가
        CookieManager.getInstance().setAcceptCookie(true);
    }

    void setUrl() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getString returns null for a key that was never put, so each field here can
            // become null even though its declared default is not.
            DeskId = arguments.getString("DeskId");
            Cate_seq = arguments.getString("Cate_seq");
            ntSeq = arguments.getString("ntSeq");
            AllianceSeq = arguments.getString("AllianceSeq");
            searchKey = arguments.getString("searchKey");
            title = arguments.getString("title");
            // Only isEmpty is read with a default; the string keys have none.
            isEmpty = arguments.getBoolean("isEmpty", false);
            kakaoText = title;
        }

        //isEmpty이면 페이지를 로드하지 않는다.
        if (isEmpty) {
            return;
        }

        // TextUtils.isEmpty treats both null and "" as no search key. CONTENT_URL must end with
        // the parameter that takes ntSeq: ntSeq "123" and AllianceSeq "5" give CONTENT_URL +
        // "123&AllianceSeq=5". The search key is URL-encoded; other values are appended as is.
        if (TextUtils.isEmpty(searchKey)) {
            // Values other than searchKey are joined in as is, so a null ntSeq or AllianceSeq
            // shows up in the URL as the text "null".
            webView.loadUrl(Urls.CONTENT_URL + ntSeq + "&AllianceSeq=" + AllianceSeq);
            Log.e(TAG, "[alex] webview url = " + Urls.CONTENT_URL + ntSeq + "&AllianceSeq=" + AllianceSeq);
        } else {
            webView.loadUrl(Urls.CONTENT_URL + ntSeq + "&AllianceSeq=" + AllianceSeq + "&searchKey=" + Uri.encode(searchKey));
            Log.e(TAG, "[alex] webview url = " + Urls.CONTENT_URL + ntSeq + "&AllianceSeq=" + AllianceSeq + "&searchKey=" + searchKey);
        }

    }

    public int getActivityManager() {

        // Needs the fragment to be attached, because getActivity() is used directly.
        ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // getAppTasks lists only this app's own tasks, so the count is how many tasks the app has
        // open; the "view" link branch checks it against 2.
        int numActivities = am.getAppTasks().size();

        Log.e("getActivityManager", "numActivities(2-2) : " + numActivities);

        return numActivities;
    }

    public void onShareGooglePlus() {


        // The shared link is SHARE_TARGET with the ntSeq query; for ntSeq "123" it ends in
        // "?ntSeq=123".
        String url = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq;
        // The article link is added to the sharer address without URL encoding.
        String sharingUrl = "https://plus.google.com/share?url="+url;
        Intent intent = new Intent(getActivity(), HybridWebActivity.class);
        // The title extra is an int resource id, not a String, so HybridWebActivity must read it
        // as an int.
        intent.putExtra("title", R.string.share_gp);
        intent.putExtra("url", sharingUrl);
        startActivity(intent);
    }

    /**
     * Works like onShareGooglePlus but builds the Facebook sharer address, and the page opens
     * inside the app's own HybridWebActivity.
     */
    public void onShareFacebook() {

        String url = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq;
        String sharingUrl = "https://www.facebook.com/sharer/sharer.php?u="+url;
        Intent intent = new Intent(getActivity(), HybridWebActivity.class);
        intent.putExtra("title", R.string.share_fb);
        intent.putExtra("url", sharingUrl);
        startActivity(intent);
    }

    /**
     * Works like onShareFacebook but with the Twitter share address and the share_tw title.
     */
    public void onShareTwitter() {

        String url = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq;
        String sharingUrl = "http://www.twitter.com/share?url="+url;
        Intent intent = new Intent(getActivity(), HybridWebActivity.class);
        intent.putExtra("title", R.string.share_tw);
        intent.putExtra("url", sharingUrl);
        startActivity(intent);
    }

    public void onComment() {

        // The result is thrown away, but the parse still throws NumberFormatException when ntSeq
        // is null or not a number, and then no comment screen opens.
        Integer.valueOf(ntSeq);
        String userid = SaveInfo.getUser_Id(getActivity());
        String userNick = SaveInfo.getUser_Nick(getActivity());

        // Only the nickname is URL-encoded; userid and ntSeq are joined in as they are.
        String newsurl = Urls.COMMENT_LIST + "?userid=" + userid + "&ntSeq=" + ntSeq + "&nick=" + Uri.encode(userNick);
        Intent intent = new Intent(getActivity(), HybridWebActivity.class);
        intent.putExtra("title", R.string.comment);
        intent.putExtra("url", newsurl);
        startActivity(intent);
    }

    /**
     * The title parameter hides the title field; it is the text taken from the clicked link, and
     * null is allowed because ShortTask handles it.
     */
    public void onSendSMS(String title) {
        String str = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq;

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // ShortTask reads this "name" extra to choose the default SMS app; the extra also travels
        // with the intent to whatever app receives it.
        i.putExtra("name", "smskit"); 											//SMS 전송일 경우 'smskit'
        ShortTask st = new ShortTask(i, title);
        // Runs shortening off the main thread; the intent is sent later from onPostExecute.
        st.execute(str);
        Log.d("onsendsms url", str);




    }

    public void onSendEmail(String title) {
        String str = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq;

        // Same flow as onSendSMS, but the message/rfc822 type and the "email" name keep the intent
        // open to any mail app instead of tying it to one package.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra("name", "email");
        ShortTask st = new ShortTask(i, title);
        st.execute(str);
        Log.d("onSendEmail url", str);



    }
    /**
     * Inner AsyncTask that turns a share link into a short link in the background, then finishes
     * the prepared ACTION_SEND intent and starts it on the main thread. One instance is made for
     * each share and runs once.
     */
    class ShortTask extends AsyncTask<String, Void, String> {

        Intent intent;
        /**
         * Stays null when Utils.shorten throws or returns null, and doInBackground then falls back
         * to the full link.
         */
        String urlresult;
        String title;
        ShortTask(Intent intent, String title){
            this.intent = intent;
            this.title = title;
        }

        @Override
        protected void onPostExecute(String smsUrl){
            super.onPostExecute(smsUrl);


            // Uses getActivity(), so the fragment must still be attached when the task ends; this
            // can be null when no default SMS app is set.
            String smsPackageName = Telephony.Sms.getDefaultSmsPackage(getActivity());

            // Titles arrive with "^^^" in place of "&", which is put back here, so "A^^^B" becomes
            // "A&B". A null title leaves only the link.
            intent.putExtra(Intent.EXTRA_TEXT, (title != null ? title.replace("^^^", "&") : "") +"\n"+smsUrl);
            // Only an SMS share with a known default SMS app is tied to that package; the email
            // intent and an SMS intent with no default stay implicit for the system to resolve.
            if(intent.getStringExtra("name").equals("smskit") && smsPackageName != null)				// our predefined package name for sms
            {
                intent.setPackage(smsPackageName); 									// set package for default sms app only
            }
            // Starts the send screen straight away without a chooser.
            startActivity(intent);

        }

        @Override
        protected String doInBackground(String... args) {
            try {
                Log.d("ShortTask", "doInBackground : " + args[0]);
                // If shortening throws, the exception is only printed and the full link is passed
                // to onPostExecute.
                urlresult = Utils.shorten(args[0]);
                Log.d("\uc5ec\uae34\uc640??",urlresult);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Example: if shortening the link fails, onPostExecute receives the original
            // SHARE_TARGET?ntSeq=... link unchanged.
            return urlresult != null ? urlresult : args[0];
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.e("tag", "onstop");
    }

    /**
     * Inner client that decides, for each link the page opens, whether the WebView loads it
     * (return false through super) or this code handles it (return true). It also drives the
     * loading bar and the SSL dialog.
     */
    private class WebViewClientClass extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.e(TAG, "[alex] WebViewClientClass url: " + url );

            // A null URL goes to the default handling.
            if (url == null)
                return super.shouldOverrideUrlLoading(view, url);

            // Links of this custom scheme are handled only for the one host checked below; any
            // other host falls through to super.
            if (url.startsWith("tongtong://")) {
                Uri uri = Uri.parse(url);
                String strHost = uri.getHost().toString();

                if (strHost.compareTo("m.mediaportal.example") == 0) {
                    PackageManager packageManager = getActivity().getPackageManager();
                    // Returns null when the target package is not installed, which sends the user
                    // to its Play Store page.
                    Intent intent_check = packageManager.getLaunchIntentForPackage("tomato.solution.tongtong");

                    if (intent_check == null) {
                        Log.e(TAG, "[alex] google market !!");
                        Intent intent_market = new Intent(Intent.ACTION_VIEW);
                        intent_market.setData(Uri.parse("market://details?id=tomato.solution.tongtong"));
                        startActivity(intent_market);

                    } else {

                        uri.getQueryParameter("userkey");

                        // Adds from=4 only when the link has none, and joins it with "&", which
                        // assumes the link already has a query string; for example "...?userkey=1"
                        // becomes "...?userkey=1&from=4".
                        if (uri.getQueryParameter("from") == null) {
                            url = url + "&from=4";
                        }


                        intent_check = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent_check);
                    }

                    // True tells the WebView not to load this link itself in either case.
                    return true;

                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            // Any link that is not newstong, http and https included, leaves the WebView and goes
            // to an outside app.
            if (!url.startsWith("newstong://")) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // BROWSABLE limits matches to activities that accept browser links, and clearing
                // the component and selector stops an intent from aiming at one fixed class.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                try {
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // With no app able to open the link, the error is only printed, and true is
                    // still returned, so the WebView does not load it either.
                    e.printStackTrace();
                }

                return true;
            }

            Uri uri = Uri.parse(url);
            // The host names the action; the query parameters below supply its data, and each
            // branch uses only some of them.
            String strHost = uri.getHost().toString();
            String action = uri.getQueryParameter("action");
            String deskid = uri.getQueryParameter("deskid");
            String rank = uri.getQueryParameter("rank");
            String seq = uri.getQueryParameter("ntSeq");
            String cate = uri.getQueryParameter("ntseq");
            String AllianceSeq = uri.getQueryParameter("AllianceSeq");
            // A missing AllianceSeq becomes "" so the activities opened below always get a
            // non-null string.
            if (AllianceSeq == null) {
                AllianceSeq = "";
            }
            String catename = uri.getQueryParameter("catename");
            String nttitle = uri.getQueryParameter("nttitle");
            String names = uri.getQueryParameter("names");
            String title = uri.getQueryParameter("title");
            // The image address comes from the "name" parameter.
            String image_url = uri.getQueryParameter("name");
            String deskuserid = uri.getQueryParameter("deskuserid");
            String isPersonalAlliance = uri.getQueryParameter("isPersonalAlliance");
            String isSubscription = uri.getQueryParameter("isSubscription");
            String type = uri.getQueryParameter("action");

            // Read once here for the realtime and view branches.
            String userid = SaveInfo.getUser_Id(getActivity());


            if (strHost.compareTo("img") == 0) { //이미지 뷰어
                if (image_url.contains("@")) {
                    // The page writes "&" as "@" inside the image URL so it does not split the
                    // outer query; for example "a.jpg?w=1@h=2" becomes "a.jpg?w=1&h=2" before
                    // encoding.
                    image_url = image_url.replace("@", "&");
                }

                Log.i("인코딩 전", "imgUrl : " + image_url);
                String enc_imgUrl = Utils.encUrl(image_url);
                Log.i("인코딩 후", "encUrl : " + enc_imgUrl);

                Intent intent = new Intent(getActivity(), ImgViewerActivity.class);
                intent.putExtra("imgurl", enc_imgUrl);
                // The card news list is keyed by this fragment's ntSeq field, not by any value in
                // the clicked link.
                intent.putExtra("imgurlJson", Urls.CARDNEWS_URL + "?ntseq=" + ntSeq);
                intent.putExtra("ntSeq", ntSeq);
                startActivity(intent);

            } else if (strHost.compareTo("fb") == 0) {
                onShareFacebook();

            } else if (strHost.compareTo("tw") == 0) {
                onShareTwitter();
            } else if (strHost.compareTo("gp") == 0) {
                onShareGooglePlus();
            } else if (strHost.compareTo("comment") == 0) {
                onComment();
            } else if (strHost.compareTo("kakao") == 0) {

                Log.d("kakao", "News_acount_Fragment,  kakao =>" + url);
                // Shares the article link through Kakao; serverCallbackArgs is the map built when
                // the fragment was created.
                KakaoLinkService.getInstance().sendScrap(getActivity(), Urls.SHARE_TARGET + "?ntSeq=" + ntSeq, serverCallbackArgs, new ResponseCallback<KakaoLinkResponse>() {

                    @Override
                    public void onFailure(ErrorResult errorResult) {
                        Logger.e(errorResult.toString());
                        Log.e(TAG, "[alex] KakaoLinkService fail => " + errorResult.toString());
                    }

                    @Override
                    public void onSuccess(KakaoLinkResponse result) {
// 템플릿 밸리데이션과 쿼터 체크가 성공적으로 끝남. 톡에서 정상적으로 보내졌는지 보장은 할 수 없다. 전송 성공 유무는 서버콜백 기능을 이용하거나, 메시지 전송 API를 이용해야 한다.
                    }
                });
            } else if (strHost.compareTo("sms") == 0) {

                // Parses the link again to get its title, the same value as the title local above,
                // which becomes the first line of the shared text.
                String click_title = Uri.parse(url).getQueryParameter("title");
                onSendSMS(click_title);
            } else if (strHost.compareTo("mail") == 0) {

                String click_title = Uri.parse(url).getQueryParameter("title");
                onSendEmail(click_title);
            } else if (strHost.compareTo("tomaindesk") == 0) {
                // Missing flags become "" so toUpperCase and equals below cannot fail on null.
                if (isPersonalAlliance == null) {
                    isPersonalAlliance = "";
                }

                if (isSubscription == null)
                    isSubscription = "";


                // The check ignores case, so "y" and "Y" both open OneMediaHomeActivity and skip
                // subscription handling.
                if (isPersonalAlliance.toUpperCase().equals("Y")) {
                    Intent intent = new Intent(new Intent(getActivity(), OneMediaHomeActivity.class));
                    intent.putExtra("Title", title);
                    intent.putExtra("deskid", deskid);
                    startActivity(intent);
                } else {
                    // Only "N" first subscribes through the server; any other value, "" included,
                    // goes straight to MainActivity.
                    if (isSubscription.toUpperCase().equals("N")) {
                        register_tomaindesk(deskid, deskuserid, isPersonalAlliance.toUpperCase(), isSubscription.toUpperCase());
                    } else {
                        try {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            // CLEAR_TOP removes the activities above an existing MainActivity, and
                            // the finish() below also closes the current host activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //기존에 열린 액티비티는 모두 종료
                            intent.putExtra("deskId", deskid);
                            intent.putExtra("deskuserid", deskuserid);
                            intent.putExtra("isPersonalAlliance", isPersonalAlliance.toUpperCase());
                            intent.putExtra("isSubscription", isSubscription.toUpperCase());
                            intent.putExtra("type", "tomaindesk");
                            startActivity(intent);
                            getActivity().finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

             else if (strHost.compareTo("realtime") == 0) { //웹뷰에서 실시간랭킹 기사 클릭 시
                 // Opens the realtime-ranking article, marked with isRealTime so
                 // SingleWebviewActivity can tell it apart from the "view" case.
                 Intent intent = new Intent(getActivity(), SingleWebviewActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                 intent.putExtra("deskId", deskid);
                 intent.putExtra("seq", seq);
                 intent.putExtra("AllianceSeq", AllianceSeq);
                 intent.putExtra("catename", catename);
                 intent.putExtra("userid", userid);
                 intent.putExtra("title_realtime", nttitle);
                 intent.putExtra("isRealTime", true);
                 startActivity(intent);

             } else if (strHost.compareTo("view") == 0) {
                 // With exactly two app tasks the current activity is kept; any other count passes
                 // deskId as well and then finishes the host activity.
                 if (getActivityManager() == 2) { //앱 태스크가 2개이면 현재 화면을 유지한다

                     Intent intent = new Intent(getActivity(), SingleWebviewActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     intent.putExtra("seq", seq);
                     intent.putExtra("AllianceSeq", AllianceSeq);
                     intent.putExtra("names", names);
                     intent.putExtra("title", title);
                     intent.putExtra("userid", userid);

                     startActivity(intent);

                 } else {

                     Intent intent = new Intent(getActivity(), SingleWebviewActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     intent.putExtra("seq", seq);
                     intent.putExtra("AllianceSeq", AllianceSeq);
                     intent.putExtra("names", names);
                     intent.putExtra("deskId", deskid);
                     intent.putExtra("title", title);
                     intent.putExtra("userid", userid);
                     startActivity(intent);
                     getActivity().finish();

                 }
             } else {
                 // Other newstong hosts go to the default handling, which lets the WebView try to
                 // load the link.
                 return super.shouldOverrideUrlLoading(view, url);
             }



            // Every branch above that handled the link ends here, so the WebView does not load it.
            return true;

        }

        @Override
        public void onReceivedSslError(WebView view,
                                       final SslErrorHandler handler, SslError error) {
            // Shown on the host activity for each SSL error; the load waits until the user presses
            // a button.
            AlertDialog.Builder builder = new AlertDialog.Builder(News_acount_Fragment.this.getActivity());
            builder.setTitle(R.string.SSL_Error_Title);
            builder.setMessage(R.string.SSL_Error_Message);
            builder.setPositiveButton(R.string.SSL_Error_Positive_Button,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            // Both buttons call cancel, so the page with the certificate error is
                            // never loaded, whichever button the user picks.
                            handler.cancel();

                        }
                    });
            builder.setNegativeButton(R.string.SSL_Error_Negative_Button,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            handler.cancel();

                        }
                    });
            final AlertDialog dialog = builder.create();
            dialog.show();

        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Shown at the start of each page load, redirects included, and hidden again in
            // onPageFinished.
            News_acount_Fragment.this.relativeLayout_Loadingbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            News_acount_Fragment.this.relativeLayout_Loadingbar.setVisibility(View.GONE);
        }
    }

    /**
     * Subscribes the user to the desk on the server and, only on a successful HTTP response, opens
     * MainActivity with the same extras as the direct tomaindesk path. A failed or unsuccessful
     * reply just logs.
     */
    void register_tomaindesk(final String deskid, final String deskuserid, final String isPersonalAlliance, final String isSubscription) {
        Call<NewsCafe_Result_data> call = null;

        try{
            // Sends the user id, desk user id, the literal "T", the desk id and the nickname; the
            // meaning of "T" is set by the server API.
            call = PassTong_RestfulAdapter.getInstance().getNewsCafe_Add_Del(
                    SaveInfo.getUser_Id(getActivity()), deskuserid, "T", deskid + "", SaveInfo.getUser_Nick(getContext()));
            // enqueue runs the request asynchronously, and Retrofit calls these callbacks back on
            // the Android main thread.
            call.enqueue(new Callback<NewsCafe_Result_data>() {

                @Override
                public void onResponse(Call<NewsCafe_Result_data> call, Response<NewsCafe_Result_data> response) {
                    String msg = response.message();

                    Log.d(TAG, "[alex] register_tomaindesk() isSuccessful : " + response.isSuccessful());

                    // isSuccessful is true for HTTP codes 200 to 299; the body is not checked.
                    if (response.isSuccessful()) {
                        try {
                            // Uses getActivity() inside the callback, so a fragment that detached
                            // while the request ran makes this throw, and the catch below takes
                            // it.
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //기존에 열린 액티비티는 모두 종료
                            intent.putExtra("deskId", deskid);
                            intent.putExtra("deskuserid", deskuserid);
                            intent.putExtra("isPersonalAlliance", isPersonalAlliance.toUpperCase());
                            intent.putExtra("isSubscription", isSubscription.toUpperCase());
                            intent.putExtra("type", "tomaindesk");
                            startActivity(intent);
                            getActivity().finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<NewsCafe_Result_data> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());

                    Log.e(TAG, "[alex] register_tomaindesk() isSuccessful : " + t.getMessage());
                }
            });
        }catch (Exception e){
            // A failure while building or queueing the call is only logged, and the user stays on
            // the current screen.
            Log.e(TAG, "[alex] register_tomaindesk() isSuccessful : " + e.getMessage());
            return;
        }


    }

    /**
     * Looks up a public no-argument WebView method by name through reflection and calls it on
     * webView, printing any lookup or call failure. It does nothing when the WebView has not been
     * created.
     */
    private void callHiddenWebViewMethod(String name) {
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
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

    /**
     * Builds the key and value pairs that Kakao passes back with its server callback for a share;
     * the "title" entry is an empty string.
     */
    private Map<String,String> getServerCallbackArgs() {
        Map<String,String> callbackArgs = new HashMap<String,String>();
        // 사용자가 카카오톡 설정에서 동의한 정보. 공유하기 & 메시지 API
        callbackArgs.put("user_id", "sharer@mail.example"); //${user_id}
        // 사용자가 카카오톡 설정에서 동의한 정보. 링크와 DB 상 관계 테이블 매핑 값, 선택적.
        callbackArgs.put("title", ""); //${topic_id}
        return callbackArgs;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView along with the fragment; webView is set in onCreateView, so this
        // relies on the view having been created.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView that onPause paused.
        webView.onResume();
    }

}
