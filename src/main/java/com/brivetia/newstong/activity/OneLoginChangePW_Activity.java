/*
 * Lets a signed-in user change their password by validating three fields and then running three
 * network calls in a fixed order. onCreate shows the saved user id as the phone number and reads
 * the stored one-login user key. onClick checks the input and starts getChangePwData, which sends
 * the current and new passwords AES-encrypted with a Unix-second timestamp. Only a "true" result
 * leads to getReset_NewsTongPW, and only a "200" from that leads to getSaveKey, which returns to
 * MainActivity. The password strings, phone number and key are kept in fields so each callback can
 * reuse them.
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

import com.evmetix.alarmtong.AESException.InternalException;
import com.evmetix.alarmtong.AESTemplate.AES256;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.dto.OneLogin_Model;
import com.brivetia.newstong.dto.OneLogin_NewsModel;
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;
import com.brivetia.newstong.util.Util;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneLoginChangePW_Activity extends Base_AppCompatActivity {
   private final String TAG = this.getClass().getSimpleName();

   private Context mContext;
   /**
    * pw is the current password; pw1 and pw2 are the new password and its confirmation. pw2 is
    * sent as the new value once the two are equal.
    */
   private String pw, pw1, pw2, phone_nub, country_code, nickname, code, userkey;
   String test = "https://testapi.service.example:28443";
   /**
    * Base URL handed to OneLogin_RestfulAdapter.getInstance for the password-change call in
    * getChangePwData.
    */
   String real = "https://api.service.example:28443";
   private EditText[] editTexts;

   @BindView(R.id.edit_PhoneNub)
   EditText edit_PhoneNub;
   @BindView(R.id.input_password1)
   EditText input_password1;
   @BindView(R.id.input_password2)
   EditText input_password2;
   @BindView(R.id.input_password3)
   EditText input_password3;
   @BindView(R.id.btn_next)
   RelativeLayout btn_next;
   @BindView(R.id.imageView_Back)
   ImageView imageView_Back;
   @BindView(R.id.visible_pw)
   ImageView visiblePassword;
   @BindView(R.id.visible_pw_layout)
   RelativeLayout visible_pw_layout;

   /**
    * Non-cancellable spinner shown when a request starts and dismissed in the callbacks, directly
    * or through setProgressDialog.
    */
   private KProgressHUD progress;
   private InputMethodManager inputManager;
   private Intent intent;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_oneid_change_password);
      ButterKnife.bind(this);
      mContext = this;

      inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

      nickname = getIntent().getStringExtra("nickname");

      progress = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setLabel("Please wait");
      // The saved user id doubles as the phone number sent to the sync call in
      // getReset_NewsTongPW.
      phone_nub = SaveInfo.getUser_Id(mContext);
      userkey = SaveInfo.getOneUserKey(mContext);
      edit_PhoneNub.setText(phone_nub);
      // Only the current-password field is listed, so only it changes visibility, and changeImage
      // picks the icon from element 0.
      editTexts = new EditText[]{input_password1};
   }

   @OnClick({R.id.imageView_Back, R.id.btn_next, R.id.visible_pw_layout})
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.imageView_Back:

            finish();
            break;
         case R.id.btn_next:
            pw = input_password1.getText().toString();
            pw1 = input_password2.getText().toString();
            pw2 = input_password3.getText().toString();
            // Checks run in order and stop at the first failing one, showing a toast: any empty
            // field, then new and confirmation differing, then Util.passwordValidate. For example,
            // "abc123!" against "abc123?" stops at the mismatch and never reaches the validator.
            // The current password is only checked for emptiness here; the server decides whether
            // it is right.
            if (pw.length() == 0 || pw1.length() == 0 || pw2.length() == 0) {
               Toast.makeText(mContext, "입력하지 않은 항목이 있습니다.", Toast.LENGTH_SHORT).show();
            } else if (!pw1.equals(pw2)) {
               Toast.makeText(mContext, "비밀번호가 일치하지 않습니다.", Toast.LENGTH_SHORT).show();
            } else if (!Util.passwordValidate(pw1) || !Util.passwordValidate(pw2)) {
               Toast.makeText(mContext, "6~15자 이내, 영문,숫자, 특수 기호를 포함해 주세요.", Toast.LENGTH_SHORT).show();
            } else {
               getChangePwData();
            }
            break;

         case R.id.visible_pw_layout:
            // onClick runs on the UI thread, so runOnUiThread in changeImage runs at once and
            // reads the type before the loop flips it. A hidden field therefore gets btn_hide_off
            // and then becomes visible.
            changeImage();

            for (int i = 0; i < editTexts.length; i++) {
               // Only this exact flag combination counts as hidden; any other input type falls to
               // the else branch and becomes a hidden password.
               if (editTexts[i].getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                  editTexts[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
               } else // hide password
               {
                  editTexts[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
               }
               // Puts the cursor back at the end of the text after the input type changes.
               editTexts[i].setSelection(editTexts[i].getText().length());
            }
            break;
      }
   }


   /**
    * Chooses the eye icon from the first field's current input type; a null first entry takes the
    * btn_hide_on branch.
    */
   void changeImage() {
      runOnUiThread(() -> {
         if (editTexts[0] != null && editTexts[0].getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            visiblePassword.setImageResource(R.drawable.btn_hide_off);
         } else {
            visiblePassword.setImageResource(R.drawable.btn_hide_on);
         }
      });
   }

   private void getChangePwData() {
      progress.show();
      // Seconds since the epoch; for example, 1234567890 ms becomes the string "1234567".
      long unixTime = System.currentTimeMillis() / 1000L;
      String timeStamp = String.valueOf(unixTime);

      try {
         // The one timestamp string is the key input for all three encryptions and is also sent in
         // the same request.
         String encodepwd = AES256.AES_Encode(pw, timeStamp);
         String encodeNewPwd = AES256.AES_Encode(pw2, timeStamp);
         String encodeUserKey = AES256.AES_Encode(userkey, timeStamp);

         // The fixed "newstong" first argument is sent together with the encrypted key, the
         // current and new passwords, and the timestamp.
         OneLogin_RestfulAdapter.getInstance(real).call_OneID_Changepw("newstong", encodeUserKey, encodepwd, encodeNewPwd, timeStamp)
               .enqueue(new Callback<OneLogin_Model>() {
                  @Override
                  public void onResponse(Call<OneLogin_Model> call, Response<OneLogin_Model> response) {
                     progress.dismiss();
                     // A null body only dismisses the spinner. A "true" result continues the
                     // chain, code "1015" reports a wrong current password, and anything else
                     // reports failure.
                     if (response.body() != null) {
                        if (response.body().getResult().equals("true")) {
                           getReset_NewsTongPW();
                        } else if (response.body().getCode().equals("1015")) {
                           Toast.makeText(mContext, "현재 비밀번호가 맞지않습니다", Toast.LENGTH_SHORT).show();

                        } else {
                           Toast.makeText(mContext, "변경실패", Toast.LENGTH_SHORT).show();
                        }
                     }
                  }

                  @Override
                  public void onFailure(Call<OneLogin_Model> call, Throwable t) {
                     t.getMessage();
                     // setProgressDialog does nothing if the activity is already finishing.
                     setProgressDialog(false);
                  }
               });
      } catch (InternalException e) {
         e.printStackTrace();
      }

   }

   /**
    * Sends the phone number and the plain new password to the app's own server. The spinner was
    * already dismissed by the previous callback, and getSaveKey shows it again. Any exception
    * while reading the result becomes a generic failure toast.
    */
   private void getReset_NewsTongPW() {
      RestfulAdapter.getInstance().getReset_NewsTongPW(phone_nub, pw2)
            .enqueue(new Callback<OneLogin_NewsModel>() {
               @Override
               public void onResponse(Call<OneLogin_NewsModel> call, Response<OneLogin_NewsModel> response) {
                  if (response.body() != null) {
                     try {
                        if (response.body().getResult().equals("200")) {
                           getSaveKey();
                        } else {
                           Toast.makeText(mContext, "동기화 실패", Toast.LENGTH_SHORT).show();
                        }
                     } catch (Exception e) {
                        Toast.makeText(mContext, "예상치못한 실패", Toast.LENGTH_SHORT).show();
                     }
                  } else {
                     Toast.makeText(mContext, "네트워크 애러입니다.", Toast.LENGTH_SHORT).show();
                  }
               }

               @Override
               public void onFailure(Call<OneLogin_NewsModel> call, Throwable t) {
                  Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
               }
            });
   }

   /**
    * Reads the id, key and nickname fresh from SaveInfo rather than from fields, and judges only
    * the first element of the returned list.
    */
   private void getSaveKey() {
      progress.show();

      RestfulAdapter.getInstance().getOneID_SaveKey(SaveInfo.getUser_Id(mContext), SaveInfo.getOneUserKey(mContext), SaveInfo.getUser_Nick(mContext), pw2).enqueue(new Callback<ArrayList<OneLogin_NewsModel>>() {
         @Override
         public void onResponse(Call<ArrayList<OneLogin_NewsModel>> call, Response<ArrayList<OneLogin_NewsModel>> response) {
            setProgressDialog(false);
            if (response.body() != null) {
               if (response.body().get(0).getResult().equals("true")) {
                  Toast.makeText(mContext, "비밀번호 변경완료", Toast.LENGTH_SHORT).show();

                  // These four shared MyApplication flags are cleared before MainActivity is shown
                  // again.
                  MyApplication.textView_news_Title_flag = false;
                  MyApplication.iv_info_reply_flag = false;
                  MyApplication.rl_total_top_flag = false;
                  MyApplication.testA = false;
                  Intent toNews = new Intent(mContext, MainActivity.class);
                  // If MainActivity is already in the task, CLEAR_TOP finishes the activities
                  // above it, this one included, and SINGLE_TOP reuses the existing instance.
                  toNews.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                  startActivity(toNews);

               } else {
                  Toast.makeText(mContext, "유저키 저장실패", Toast.LENGTH_SHORT).show();
               }
            }
         }

         @Override
         public void onFailure(Call<ArrayList<OneLogin_NewsModel>> call, Throwable t) {
            setProgressDialog(false);
            t.getMessage();
         }
      });
   }

   /**
    * Posts to the UI thread so callbacks can call it, and skips the HUD when the activity is
    * finishing.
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
