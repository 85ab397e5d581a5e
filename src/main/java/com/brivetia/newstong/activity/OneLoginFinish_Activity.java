/*
 * Completes the one-login sign-in by turning the raw phone number from the intent into a country
 * code, a local number and a fallback nickname. The next button saves these with the nickname and
 * image through SaveInfo, starts MainActivity with the local number and closes this screen. When
 * MyApplication.NoNewsTongM is set, onCreate shows a dialog whose negative button does the same as
 * next. The two download buttons open store pages for other apps.
 */
package com.brivetia.newstong.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.LocaleHelper;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.util.SaveInfo;

public class OneLoginFinish_Activity extends Base_AppCompatActivity {

    private Context mContext;
    /**
     * phone_nub and nickname are derived in onCreate and written to SaveInfo by either exit path.
     */
    private String phone_nub, OriNumb, country_code, nickname, userkey, userimg;
    private Resources res;
    private KProgressHUD progress;

    @BindView(R.id.btn_down1)
    RelativeLayout btn_down1;
    @BindView(R.id.btn_down2)
    RelativeLayout btn_down2;
    @BindView(R.id.next)
    RelativeLayout next;  //다음

    @Override
    protected void attachBaseContext(Context newBase) {
        // LocaleHelper로 언어 설정을 적용합니다.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneid_finish);
        ButterKnife.bind(this);
        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");
        res = getResources();
        mContext = this;

        userkey = getIntent().getStringExtra("onekey");
        OriNumb = getIntent().getStringExtra("realnub");
        nickname = getIntent().getStringExtra("nickname");
        userimg = getIntent().getStringExtra("userimg");

        // A leading "+" marks an international number; its first three characters become the
        // country code and the rest gets a leading 0. For example, "+821012345678" gives "+82",
        // "01012345678" and a fallback nickname of "5678" from substring(9). A number without the
        // "+" is taken as domestic with "+82". There, "01012345678" stays as it is and
        // substring(7) also yields "5678".
        if (OriNumb.substring(0, 1).equals("+")) {
            country_code = OriNumb.substring(0, 3);
            phone_nub = "0" + OriNumb.substring(3);

            // The last-digits fallback applies only when the nickname extra is null or empty.
            if (TextUtils.isEmpty(nickname))
                nickname = OriNumb.substring(9);
        } else {
            country_code = "+82";
            phone_nub = OriNumb;
            if (TextUtils.isEmpty(nickname))
                nickname = OriNumb.substring(7);
        }

        // The dialog appears on top of this screen, so the user can also leave through its buttons
        // instead of next.
        if (MyApplication.NoNewsTongM)
            NoOneYesNewspopup();

    }

    @OnClick({R.id.btn_down1, R.id.btn_down2, R.id.next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_down1:  //구글플레이스토어
                // ACTION_VIEW with a web URL lets the system choose the store app or a browser.
                Intent toMastongStore = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.tongtong.mastong"));
                startActivity(toMastongStore);
                break;

            case R.id.btn_down2:
                Intent toTongTongStore = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=tomato.solution.tongtong&hl=ko"));
                startActivity(toTongTongStore);
                break;

            case R.id.next: //다음  우리화면 첨부터 나오는 최초 화면으로 이동
                // The same local number is saved both as the user id and as the phone number, and
                // the nickname is saved twice. finish then removes this screen so back does not
                // return to it.
                SaveInfo.setUser_Id(mContext, phone_nub);
                SaveInfo.setUser_Nick(mContext, nickname);
                SaveInfo.setPhonenum(mContext, phone_nub);
                SaveInfo.setUser_NicknameCafe(mContext, nickname);
                SaveInfo.setUser_Img(mContext, userimg);

                Intent toNews = new Intent(mContext, MainActivity.class);
                toNews.putExtra("realnub", phone_nub);
                startActivity(toNews);
                finish();
                break;
        }
    }

    /**
     * Builds a two-button dialog with the default cancel behaviour. The positive button opens
     * Support_Webview_Activity and leaves this screen open underneath.
     */
    private void NoOneYesNewspopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this); // AlertDialog.Builder를 이용해서 Dialog 객체 생성
        builder.setTitle("[로그인 성공]");
        builder.setMessage("뉴스통 서포터가 되세요! 서포터가 되시면 다양한 혜택이 있습니다.");

        builder.setPositiveButton("서포터 알아보기", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent toWeb = new Intent(mContext, Support_Webview_Activity.class);
                startActivity(toWeb);

            }
        });

        builder.setNegativeButton("뉴스통 홈으로", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Does the same as the next button.
                SaveInfo.setUser_Id(mContext, phone_nub);
                SaveInfo.setUser_Nick(mContext, nickname);
                SaveInfo.setPhonenum(mContext, phone_nub);
                SaveInfo.setUser_NicknameCafe(mContext, nickname);
                SaveInfo.setUser_Img(mContext, userimg);

                Intent toNews = new Intent(mContext, MainActivity.class);
                toNews.putExtra("realnub", phone_nub);
                startActivity(toNews);
                finish();
            }
        });
        builder.show();
    }

    /**
     * Switches to the UI thread and skips the HUD once the activity is finishing.
     */
    @Override
    public void setProgressDialog(boolean is_on) {
        runOnUiThread(() -> {
            if (!isFinishing()) {
                if (is_on) {
                    progress.show();
                } else {
                    progress.dismiss();
                }
            }
        });
    }
}
