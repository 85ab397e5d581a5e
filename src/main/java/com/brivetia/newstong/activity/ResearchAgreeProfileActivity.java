/*
 * Shows the identity-verification step of a research profile. Gender, birth year and phone number
 * arrive as intent extras, and when gender and birth year are both present, a finished panel shows
 * them. The verify button opens ResearchProfileCertificationActivity. The next button forwards all
 * three values to ResearchProfileHouseActivity, but only once gender and birth year exist.
 */
package com.brivetia.newstong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.util.Util;

public class ResearchAgreeProfileActivity extends Base_AppCompatActivity {
    private final String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private KProgressHUD progress;
    /**
     * Filled with the device's own phone number by Util in onCreate.
     */
    private String OriNumb;

    private InputMethodManager inputManager;

    @BindView(R.id.imageView_Back)
    ImageView imageView_Back;
    @BindView(R.id.ll_top_dot)
    LinearLayout ll_top_dot;
    @BindView(R.id.ll_survey_init)
    LinearLayout ll_survey_init;
    @BindView(R.id.bt_new_phone_auth)
    Button bt_new_phone_auth;
    @BindView(R.id.tv_new2_sexual)
    TextView tv_new2_sexual;//성별
    @BindView(R.id.tv_new2_birthyear)
    TextView tv_new2_birthyear;//출생년도
    @BindView(R.id.ll_finish)
    LinearLayout ll_finish;
    @BindView(R.id.rl_next)
    RelativeLayout rl_next;

    private String gender;
    private String birthyear;
    private String cellphone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_research_agree_profile);
        // Binding must follow setContentView, so the @BindView fields find views in this layout.
        ButterKnife.bind(this);

        mContext = this;
        inputManager = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        OriNumb = Util.getMyPhoneNumber(mContext);
        // The HUD cannot be cancelled by the user; setProgressDialog shows and hides it.
        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");

        gender = getIntent().getStringExtra("gender"); //성별
        birthyear = getIntent().getStringExtra("birthyear"); //출생년
        cellphone = getIntent().getStringExtra("cellphone"); //폰번호
        // The extras are read only in onCreate, so the finished panel reflects the values this
        // activity was started with.
        if(!TextUtils.isEmpty(gender) && !TextUtils.isEmpty(birthyear)){ //성별,생년 정보가 있으면 다하셨네요.
            ll_finish.setVisibility(View.VISIBLE);

            // Any gender value other than "M" is shown as "여".
            if(gender.equals("M") ){
                tv_new2_sexual.setText("남");
            }else{
                tv_new2_sexual.setText("여");
            }
            tv_new2_birthyear.setText(birthyear);

        }
    }

    /**
     * One handler serves all three clicks; ButterKnife wires it to the listed ids.
     */
    @OnClick({R.id.imageView_Back,R.id.bt_new_phone_auth,R.id.rl_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Back:
                finish();

                break;
            case R.id.rl_next:
                getNextData();
                break;
            case R.id.bt_new_phone_auth:
                // The certification screen opens on top of this one without finishing it.
                Intent intent = new Intent(mContext, ResearchProfileCertificationActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }

    private void getNextData() {
        // This is the same condition that shows the finished panel. cellphone is not checked and
        // may be forwarded as null.
        if( TextUtils.isEmpty(gender) || TextUtils.isEmpty(birthyear)){
            Toast.makeText(mContext, "본인인증을 진행해주세요", Toast.LENGTH_SHORT).show();
        }else{
            // With FLAG_ACTIVITY_CLEAR_TOP, if ResearchProfileHouseActivity is already in the
            // task, the activities above it are closed instead of stacking a new copy.
            Intent intent = new Intent(mContext, ResearchProfileHouseActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            intent.putExtra("gender", gender);
            intent.putExtra("birthyear", birthyear);
            intent.putExtra("cellphone", cellphone);
            //해당 액티비티로 보낼 데이터

            startActivity(intent);
        }
    }

    @Override
    public void setProgressDialog(boolean input) {
        // runOnUiThread lets callers on any thread toggle the HUD. A finishing activity is skipped
        // so no dialog is shown on a closing window.
        runOnUiThread(() -> {
            if (isFinishing()) return;
            if (input) {
                progress.show();
            } else {
                progress.dismiss();
            }
        });
    }
}
