/*
 * Collects the first entry of a new password in the one-login flow and passes it on to
 * OneLoginSecondSetPW_Activity. onCreate fills the view fields through ButterKnife.bind, so
 * nothing may touch them before that call. It then reads the account extras onekey, code, realnub,
 * nickname and userimg, and forces the keyboard open on the single password field. The next button
 * checks the text with Util.passwordValidate; on success it forwards the password plus every
 * received extra under the same keys. The eye control has changeImage pick the icon first, then
 * flips the field between hidden and visible text.
 */
package com.brivetia.newstong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.util.Util;

public class OneLoginFirstSetPW_Activity extends Base_AppCompatActivity {

    private final String TAG = this.getClass().getSimpleName();

    //region Field Binding
    @BindView(R.id.visible_pw) ImageView visiblePassword;
    @BindView(R.id.visible_pw_layout) RelativeLayout visible_pw_layout;

    @BindView(R.id.input_password1) EditText input_password1;
    @BindView(R.id.btn_next) RelativeLayout btn_next;
    @BindView(R.id.imageView_Back) ImageView imageView_Back;
    //endregion

    private Context mContext;

    /**
     * Fields toggled together by the visibility control; it holds only input_password1, and
     * changeImage inspects index 0 alone.
     */
    private EditText[] editTexts;

    /**
     * Account values copied from the launching intent in onCreate and forwarded unchanged by
     * btn_next; pw is re-read from the field on each tap.
     */
    private String userimg, phone_nub, pw,
            nickname,
            code, userkey;
    private Intent intent;
    private InputMethodManager inputManager;


//region Field Progress Dialog
    private KProgressHUD progress;
//endregion


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneid_firstsetpw);
        ButterKnife.bind(this);
        mContext = this;

        input_password1.requestFocus();
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open so the focused password field can be typed into at once.
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        userkey = getIntent().getStringExtra("onekey");
        code = getIntent().getStringExtra("code");
        phone_nub = getIntent().getStringExtra("realnub");
        nickname = getIntent().getStringExtra("nickname");
        userimg = getIntent().getStringExtra("userimg");

        editTexts = new EditText[]{input_password1};

//region Progress Dialog
        progress = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");
//endregion
    }

    @OnClick({R.id.btn_next, R.id.imageView_Back, R.id.visible_pw_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                pw = input_password1.getText().toString();
                if (Util.passwordValidate(pw)) {

                    // This screen is not finished here, so going back from the next screen returns
                    // to it.
                    intent = new Intent(mContext, OneLoginSecondSetPW_Activity.class);
                    intent.putExtra("pw", pw);
                    intent.putExtra("onekey", userkey);
                    intent.putExtra("code", code);
                    intent.putExtra("realnub", phone_nub);
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("userimg", userimg);
                    startActivity(intent);

                } else {
                    // Shown when Util.passwordValidate rejects the text; nothing is forwarded and
                    // the field keeps its content.
                    Toast.makeText(mContext, "6~15자 이내, 영문,숫자, 특수 기호를 포함해 주세요.", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.imageView_Back:
                finish();
                break;

            case R.id.visible_pw_layout:

                // Runs before the input types change. onClick is on the UI thread, so
                // runOnUiThread in changeImage executes at once and the icon is chosen from the
                // old state: a hidden field gets btn_hide_off as it becomes visible, and a visible
                // one gets btn_hide_on as it is hidden.
                changeImage();

                for (int i = 0; i < editTexts.length; i++) {
                    // Only the exact hidden-password type counts as hidden; any other type,
                    // including one set elsewhere, is switched to hidden on this tap.
                    if (editTexts[i].getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                        editTexts[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    } else {
                        editTexts[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }

                    // Puts the caret after the last character so typing continues at the end after
                    // the type change.
                    editTexts[i].setSelection(editTexts[i].getText().length());
                }
                break;
        }
    }

    void changeImage() {

        runOnUiThread(() -> {

            if (editTexts[0] != null && editTexts[0].getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                visiblePassword.setImageResource(R.drawable.btn_hide_off);
            } else {
                visiblePassword.setImageResource(R.drawable.btn_hide_on);
            }

        });
    }


    @Override
    public void setProgressDialog(boolean show) {

        // runOnUiThread lets callers on any thread use this; nothing is shown or dismissed once
        // the activity is finishing, so the HUD is not touched on a closing window.
        runOnUiThread(() -> {
            if (!isFinishing()) {
                if (show) {
                    progress.show();
                } else {
                    progress.dismiss();
                }
            }

        });
    }
}
