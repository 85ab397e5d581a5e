/*
 * Routes incoming intents into the app. A shared text/plain ACTION_SEND opens RTEditorActivity
 * with the text split into a title and its first web link. If no user id is stored, it first sends
 * the user through OneLoginMainActivity. Any other intent with a data URI either logs in from an
 * "oid" parameter or opens MainActivity on the desk named by "dseq". onActivityResult continues
 * both flows, and onNewIntent repeats the oid login for intents delivered to a running instance.
 */
package com.brivetia.newstong.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.onegravity.rteditor.demo.RTEditorActivity;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.fragment.MainFragment;
import com.brivetia.newstong.util.SaveInfo;
import com.brivetia.newstong.util.TongTongLogin;

import java.util.regex.Matcher;

public class MainLauncherActivity extends Base_AppCompatActivity {

    /**
     * The two request codes let onActivityResult tell a returning editor apart from a returning
     * login screen.
     */
    static int REQUEST_RTEDITOR = 99;
    static int REQUEST_LOGIN = 98;
    private WebView mWebView;
    private String mDeskSeq;
    private ProgressBar mProgress;
    /**
     * The shared text is kept in a field because the REQUEST_LOGIN result rebuilds the editor
     * intent from it after login.
     */
    String sharedText = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_web_view);
        mProgress = (ProgressBar) findViewById(R.id.web_progressBar);
        Intent intents = getIntent();
        String action = intents.getAction();
        String type = intents.getType();

        if (intents != null) {
            // Only plain-text shares take this path; an ACTION_SEND of any other type falls to the
            // data-URI branch below.
            if (Intent.ACTION_SEND.equals(action) && type != null && type.equals("text/plain")) {
                sharedText = intents.getStringExtra(Intent.EXTRA_TEXT);
                if (sharedText != null) {
                    //  handle sharedText
                    Log.e("", "[alder] sharedText=["+sharedText+"]");

                    // Without a stored id a dialog appears: the positive button opens login for a
                    // result, and the negative button closes this activity.
                    if (TextUtils.isEmpty(SaveInfo.getUser_Id(this))){

                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("알림");
                        builder.setMessage(getResources().getString(R.string.writer_loignmessage));
                        builder.setPositiveButton("로그인하러가기", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(MainLauncherActivity.this, OneLoginMainActivity.class);
                               startActivityForResult(intent, REQUEST_LOGIN);
                            }
                        });
                        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                        builder.show();

                    }else {

                        // NS CMS
                        Intent editorIntent = new Intent(this, RTEditorActivity.class);
                        editorIntent.putExtra("userid", SaveInfo.getUser_Id(this));
                        editorIntent.putExtra("nickname", SaveInfo.getUser_NicknameCafe(this));

                        editorIntent.putExtra("linktitle", sharedText.substring(0, sharedText.indexOf(extractLinks(sharedText))));
                        editorIntent.putExtra("linkurl", extractLinks(sharedText));
                        startActivityForResult(editorIntent, REQUEST_RTEDITOR);
                    }
                }
            } else {
                Uri data = intents.getData();
                Log.e("ddd", "[alder] data=  " + data);
                if (data != null) {
                    String oid = data.getQueryParameter("oid");
                    // The oid parameter alone decides between the login path and the desk
                    // invitation path.
                    if (oid != null) {
                        loginByStocktong(intents);
                    } else {
                        mDeskSeq = data.getQueryParameter("dseq");
                        Log.e("ddd", "[alder]1 mDeskSeq = [" + mDeskSeq + "]");
                        if (mDeskSeq != null && mDeskSeq.contains("://")) {
                            mDeskSeq = mDeskSeq.substring(0, mDeskSeq.indexOf("://"));
                        }
                        Log.e("ddd", "[alder]2 mDeskSeq = [" + mDeskSeq + "]");
                        Intent intent = new Intent(MainLauncherActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("deskId", mDeskSeq);
                        // The invitation passes the current stored user id, which may be empty
                        // when nobody is logged in.
                        intent.putExtra("deskuserid", SaveInfo.getUser_Id(MainLauncherActivity.this));
                        intent.putExtra("type", "invite");
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every editor result clears is_Refresh. With RESULT_OK, only a param_result of
        // "registered" leads on to MainActivity, so other values leave this activity open.
        if (requestCode == REQUEST_RTEDITOR) {
            MyApplication.is_Refresh = false;
            if (resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                String param_result = extras.getString("param_result");

                Log.e("", "[alder] REQUEST_RTEDITOR param_result=> " + param_result);

                if(param_result.equals("registered") ){   //  대기 화면이면

                    if (!SaveInfo.getUser_Id(this).equals("")) { //로그인 했음.

                        Intent intent = new Intent(this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("deskuserid", SaveInfo.getUser_Id(MainLauncherActivity.this));
                        intent.putExtra("type", "share");   // share
                        startActivity(intent);

                        finish();

                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }

            } else {
                // A cancelled or failed editor returns to MainActivity without share extras.
                Intent intent = new Intent(MainLauncherActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }

        else if( requestCode == REQUEST_LOGIN){

            if (resultCode == RESULT_OK) {

                // The login screen's RESULT_OK alone is not enough: the editor reopens with the
                // saved shared text only if a user id is now stored.
                if (!TextUtils.isEmpty(SaveInfo.getUser_Id(MainLauncherActivity.this))) { // 로그인 성공

                    Intent intent = new Intent(this, RTEditorActivity.class);
                    intent.putExtra("userid", SaveInfo.getUser_Id(this));
                    intent.putExtra("nickname", SaveInfo.getUser_NicknameCafe(this));

                    intent.putExtra("linktitle", sharedText.substring(0, sharedText.indexOf(extractLinks(sharedText))));
                    intent.putExtra("linkurl", extractLinks(sharedText));
                    startActivityForResult(intent, REQUEST_RTEDITOR);
                }

            } else { //  로그인 실패, 취소

                finish();
            }

        }

    }

    /**
     * The oid is saved as both user id and phone number, and "nation" as the country code.
     * TongTongLogin.getInstance(this) runs before the static getCheck_OneId call, and the
     * MainFragment companion flag is set last.
     */
    private void loginByStocktong(Intent intents) {
        Uri data = intents.getData();
        String oid = data != null ? data.getQueryParameter("oid") : null;

        if (oid != null) {
            SaveInfo.setUser_Id(this, oid);
            String country = data.getQueryParameter("nation");
            SaveInfo.setCountryCode(this, country);
            SaveInfo.setPhonenum(this, oid);


            TongTongLogin.getInstance(this);
            new MainFragment().getUserKey(this);
            TongTongLogin.getCheck_OneId();
            MainFragment.Companion.setLoginByStocktong(true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the oid login is repeated here; share or dseq data in a new intent is not handled,
        // and an intent without an oid changes nothing.
        loginByStocktong(intent);
        Log.d("", "[alder]dddd onNewIntent()");
    }

    // 텍스트에서 첫 번째 링크를 뽑아낸다.
    public static String extractLinks(String text) {
        // Patterns.WEB_URL finds the first URL-like span; with no match the method returns ""
        // instead of null.
        Matcher m = Patterns.WEB_URL.matcher(text);
        return m.find() ? m.group() : "";
    }

}
