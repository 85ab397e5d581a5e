/*
 * Shows the profile's nickname and image from intent extras, takes a password and runs a chain of
 * asynchronous Retrofit calls that ends in a stored login. On confirm, a valid password goes to
 * getloginOneId when the saved one-id flag is "Y", otherwise to getCheckMember. A non-"1" result
 * from getloginOneId also falls back to getCheckMember, which moves on to getLoginData whenever it
 * gets a response body. getLoginData sends the encrypted number and password, then either opens
 * the agreement screen for non-members or calls getSaveKey, which persists the user in SaveInfo
 * and ends in getResearchData or loggedIn. All steps share the phone, key, nickname, image and
 * password fields, the NotNewsMemberFlas flag and one progress HUD.
 */
package com.brivetia.newstong.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.OneLogin_Model;
import com.brivetia.newstong.dto.OneLogin_NewsModel;
import com.brivetia.newstong.dto.Research_MainModel;
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter;
import com.brivetia.newstong.retrofit_server.Research_RestfulAdapter;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;
import com.brivetia.newstong.util.Util;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneLogintMyProfile_Activity extends Base_AppCompatActivity {

    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.imageView_Back)
    ImageView imageView_Back;

    @BindView(R.id.profile_image)
    CircleImageView profile_image;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    @BindView(R.id.input_password1)
    EditText input_password1;

    @BindView(R.id.visible_pw_layout)
    RelativeLayout visible_pw_layout;
    @BindView(R.id.visible_pw)
    ImageView visiblePassword;
    @BindView(R.id.btn_resetpw)
    TextView btn_resetpw;

    private InputMethodManager inputManager;
    private Context mContext;
    private ProgressDialog progressDialog;
    private Intent intent;
    private Resources res;
    /**
     * Raw phone number from the realnub extra, kept as given and sent as the encrypted login id in
     * getLoginData; phone_nub holds the local 0-prefixed form used by every other request.
     */
    private String OriNumb;
    private String userkey;
    private String country_code;
    private String phone_nub;
    private String nickname;
    /**
     * Password read from the input when confirm is pressed; the network steps read it and it is
     * forwarded to the reset and agreement screens, so it stays null until confirm has been
     * pressed once.
     */
    private String pw;
    /**
     * Password fields handled by the visibility toggle loop; changeImage looks only at the first
     * entry.
     */
    private EditText[] editTexts;
    /**
     * One HUD shared by every network step: each step shows it when it starts and its callbacks
     * dismiss it.
     */
    private KProgressHUD progress;
    private String userimg;
    /**
     * Set to true by getCheckMember when the service reports no membership, which makes
     * getLoginData open the agreement screen instead of calling getSaveKey. Nothing in this class
     * sets it back to false, so it stays true for the rest of the activity's life.
     */
    private boolean NotNewsMemberFlas=false;

    /**
     * Base URLs for OneLogin_RestfulAdapter; getLoginData passes real.
     */
    String test = "https://testapi.service.example:28443";
    String real = "https://api.service.example:28443";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the HUD is built with setCancellable(false), the user cannot dismiss the
        // spinner, so each request's callbacks have to dismiss it.
        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");
        setContentView(R.layout.activity_oneid_my_profile);

        ButterKnife.bind(this);
        mContext = this;
        res = getResources();

        // The parsing below calls substring on realnub without checks, so it requires a non-null
        // value of at least 10 characters with a plus sign, or 8 without.
        OriNumb = getIntent().getStringExtra("realnub");
        nickname = getIntent().getStringExtra("nickname");

        Log.e(TAG, "[dev] getMyPhoneNumber => " + OriNumb);

        // A leading plus is read as an international number with a two-digit country code, e.g.
        // +821012345678 gives country_code +82, phone_nub 01012345678 and, without a nickname
        // extra, the default nickname 5678 (from index 9).
        if (OriNumb.substring(0, 1).equals("+")) {
            country_code = OriNumb.substring(0, 3);
            phone_nub = "0" + OriNumb.substring(3);
            if (TextUtils.isEmpty(nickname)) {
                nickname = OriNumb.substring(9);
            }
        } else {
            // Numbers without a plus are taken as domestic: the code is fixed to +82 and the
            // number is used as is, e.g. 01012345678 gives the default nickname 5678 from index 7.
            country_code = "+82";
            phone_nub = OriNumb;
            if (TextUtils.isEmpty(nickname)) {
                nickname = OriNumb.substring(7);
            }
        }

        userkey = getIntent().getStringExtra("onekey");
        tv_nickname.setText(nickname + " 님");

        // The toggle loop and changeImage both go through this array.
        editTexts = new EditText[]{input_password1};

        userimg = getIntent().getStringExtra("userimg");
        // Picasso runs only when an image URL was passed; otherwise the layout's own image stays.
        // The profile drawable covers both the loading state and a failed load.
        if(!TextUtils.isEmpty(userimg)){
            Picasso.with(mContext)
                    .load(userimg)
                    .placeholder(R.drawable.profile)
                    .error(R.drawable.profile)
                    .into(profile_image);
        }


    }

    @OnClick({R.id.visible_pw_layout, R.id.btn_resetpw, R.id.confirm, R.id.imageView_Back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.visible_pw_layout:
                // runOnUiThread runs its task at once when called on the UI thread, so the icon is
                // chosen from the input type before the loop below changes it.
                changeImage();
                // toggle between hidden and visible password input
                for (int i = 0; i < editTexts.length; i++) {
                    // Only the exact hidden-password type becomes visible; any other type becomes
                    // hidden, so repeated taps alternate.
                    if (editTexts[i].getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                        editTexts[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    } else {
                        editTexts[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    // Changing the input type can move the cursor, so it is put back at the end of
                    // the current text.
                    editTexts[i].setSelection(editTexts[i].getText().length());
                }
                break;

            case R.id.confirm:
                pw = input_password1.getText().toString();
                // Every network path starts only after Util.passwordValidate accepts the text; a
                // rejected password only shows a toast with the length and character rules.
                if (!Util.passwordValidate(pw)) {
                    Toast.makeText(mContext,"6~15자 이내, 영문,숫자, 특수 기호를 포함해 주세요.", Toast.LENGTH_SHORT).show();
                } else {
                    // A saved one-id flag of "Y" tries the shorter getloginOneId path first; any
                    // other value goes straight to the membership check.
                    if(SaveInfo.get_OneIdMember(mContext).equals("Y")){
                        getloginOneId();
                    } else {
                        getCheckMember();
                    }

                }
                break;
            case R.id.btn_resetpw:
                // Sets the application-wide reset flag, then passes the current profile values; pw
                // may still be null here if confirm was never pressed.
                MyApplication.OneID_pwrechange = true;
                Intent intent = new Intent(mContext, OneLoginResetPwActivity.class);
                intent.putExtra("pw", pw);
                intent.putExtra("nickname", nickname);
                intent.putExtra("onekey", userkey);
                intent.putExtra("realnub", phone_nub);
                intent.putExtra("userimg", userimg);
                startActivity(intent);
                break;
            case R.id.imageView_Back:
                finish();
                break;
        }
    }

    void changeImage() {
        runOnUiThread(() -> {
            // Read before onClick changes the type: a field still hidden gets btn_hide_off as it
            // turns visible, a visible one gets btn_hide_on as it turns hidden.
            if (editTexts[0] != null && editTexts[0].getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                visiblePassword.setImageResource(R.drawable.btn_hide_off);
            } else {
                visiblePassword.setImageResource(R.drawable.btn_hide_on);
            }
        });
    }

    /**
     * Asks the service whether phone_nub belongs to a member and then logs in through getLoginData
     * either way; for a non-member it first sets NotNewsMemberFlas.
     */
    private void getCheckMember() {
        progress.show();
        Call<ArrayList<OneLogin_NewsModel>> result = RestfulAdapter.getInstance().getOneID_check(phone_nub);
        result.enqueue(new Callback<ArrayList<OneLogin_NewsModel>>() {
            @Override
            public void onResponse(Call<ArrayList<OneLogin_NewsModel>> call, Response<ArrayList<OneLogin_NewsModel>> response) {
                // The HUD is dismissed here and shown again at once when getLoginData starts.
                setProgressDialog(false);
                // A null body ends the chain with only the HUD dismissed; a non-null body must
                // hold at least one element, since get(0) is read without a size check.
                if (response.body() != null) {
                    response.body().get(0).getNewstong_member();
                    // Only the exact string Y counts as membership; any other value sets the flag
                    // first.
                    if (response.body().get(0).getNewstong_member().equals("Y")) {
                        getLoginData();
                    } else {
                        // not a member yet: after login, continue with the agreement step
                        NotNewsMemberFlas = true;
                        getLoginData();
                    }
                }

            }

            @Override
            public void onFailure(Call<ArrayList<OneLogin_NewsModel>> call, Throwable t) {
                setProgressDialog(false);
                Toast.makeText(mContext, "네트워크장애입니다. 잠시후 시도해주세요", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Logs in to the service named by the real base URL, then branches on NotNewsMemberFlas to
     * either save the key or open the agreement screen.
     */
    private void getLoginData() {
        progress.show();
        String OneID_APIkey = "ONEID_API_KEY";
        // Timestamp in whole seconds, e.g. 1700000000123 ms becomes "1700000000"; the same value
        // encodes both fields and is sent as the last argument of the login call.
        String ts = String.valueOf(System.currentTimeMillis() / 1000L);

        try {
            // The id sent is the raw realnub value, not the local phone_nub form.
            String encodedId = AES256.AES_Encode(OriNumb, ts);
            String encodedPw = AES256.AES_Encode(pw, ts);

            // An empty saved country code is replaced with KR before it is read for the request.
            if(SaveInfo.getCountryCode(mContext).equals("") || SaveInfo.getCountryCode(mContext)==null){
                SaveInfo.setCountryCode(mContext,"KR");
            }

            Call<OneLogin_Model> call = OneLogin_RestfulAdapter.getInstance(real).call_OneID_Login(OneID_APIkey, encodedId, encodedPw, SaveInfo.getCountryCode(mContext), ts);
            call.enqueue(new Callback<OneLogin_Model>() {
                @Override
                public void onResponse(Call<OneLogin_Model> call, Response<OneLogin_Model> response) {
                    setProgressDialog(false);
                    if (response.body() != null) {
                        if (response.body().getResult().equals("true")) {
                            // For members, the profile image from the response replaces userimg
                            // before getSaveKey stores it.
                            if(!NotNewsMemberFlas){
                                userimg = response.body().getValue().getProfileImgThume();
                                getSaveKey(phone_nub, userkey, nickname, userimg, pw);
                            } else {
                                MyApplication.NoNewsTongM = true;
                                // The key from the login response replaces the one from the intent
                                // before it is handed to the agreement screen.
                                userkey = response.body().getValue().getUserKey();
                                intent = new Intent(mContext, OneLoginAgreementActivity.class);
                                intent.putExtra("nickname", nickname);
                                intent.putExtra("pw", pw);
                                intent.putExtra("onekey", userkey);
                                intent.putExtra("realnub", phone_nub);
                                intent.putExtra("userimg", userimg);
                                startActivity(intent);
                            }
                        } else {
                            // Code 1015 gets a fixed prompt to check the password; any other
                            // failure shows the service's own message.
                            if (response.body().getCode().equals("1015")) {
                                Toast.makeText(mContext, "비밀번호를 확인해주세요.", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<OneLogin_Model> call, Throwable t) {
                    Toast.makeText(mContext, "네트워크장애입니다. 잠시후 시도해주세요", Toast.LENGTH_SHORT).show();
                    setProgressDialog(false);
                }
            });
        } catch (InternalException e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameters shadow the fields of the same names and every caller passes those fields. On
     * a "true" result the user is stored in SaveInfo and the flow ends in getResearchData or
     * loggedIn; any other result shows a save-failure toast.
     */
    private void getSaveKey(String phone_nub, String userkey, String nickname, String userimg, String pw) {
        progress.show();
        Call<ArrayList<OneLogin_NewsModel>> result = RestfulAdapter.getInstance().getOneID_SaveKey(phone_nub, userkey, nickname, pw);

        result.enqueue(new Callback<ArrayList<OneLogin_NewsModel>>() {
            @Override
            public void onResponse(Call<ArrayList<OneLogin_NewsModel>> call, Response<ArrayList<OneLogin_NewsModel>> response) {
                setProgressDialog(false);
                if (response.body() != null) {
                    if (response.body().get(0).getResult().equals("true")) {
                        // These application-wide flags are cleared before the user is stored; the
                        // non-research branch clears them again and sets the start-up flags too.
                        MyApplication.textView_news_Title_flag = false;
                        MyApplication.iv_info_reply_flag = false;
                        MyApplication.rl_total_top_flag = false;
                        MyApplication.testA = false;

                        // The local 0-prefixed number is stored as both the user id and the phone
                        // number; getResearchData reads this id back as its request key.
                        SaveInfo.setUser_Id(mContext, phone_nub);
                        SaveInfo.setUser_Nick(mContext, nickname);
                        SaveInfo.setPhonenum(mContext, phone_nub);
                        SaveInfo.setUser_Img(mContext, userimg);
                        SaveInfo.setOneUserKey(mContext, userkey);
                        SaveInfo.setUser_NicknameCafe(mContext, nickname);
                        // Research_Login decides whether the research profile must be checked
                        // before the login counts as complete.
                        if(MyApplication.Research_Login){
                            getResearchData();
                        } else {
                            MyApplication.All_Setting_Init = true;
                            MyApplication.textView_news_Title_flag = false;
                            MyApplication.iv_info_reply_flag = false;
                            MyApplication.rl_total_top_flag = false;
                            MyApplication.testA = false;
                            MyApplication.permit_ViewPager = true;
                            MyApplication.isStartDesking = false;
                            loggedIn();
                        }


                    } else {
                        Toast.makeText(mContext, "유저키 저장실패", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<OneLogin_NewsModel>> call, Throwable t) {
                setProgressDialog(false);
                Toast.makeText(mContext, "네트워크장애입니다. 잠시후 시도해주세요", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 로그인 결과를 기다리는 화면이 있으면 RESULT_OK로 돌아가고, 없으면 메인으로
    private void loggedIn() {
        if (getCallingActivity() != null) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        Intent intent = new Intent(mContext, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity, removing the activities above
        // it, instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Static helper that opens OneMediaHomeActivity from any given context with the title and desk
     * id as extras.
     */
    public static void goToNewsBook(String titleData, String deskid, Context mContext) {
        Intent toy = new Intent(mContext, OneMediaHomeActivity.class);
        // The copy constructor makes a separate intent, so the extras are added to the copy and
        // toy stays without them.
        Intent intent = new Intent(toy);
        intent.putExtra("Title", titleData);

        intent.putExtra("deskid", deskid);
        mContext.startActivity(intent);
    }

    private void getResearchData() {
        // Cleared before the request, so the check runs once for each time the flag is set, even
        // when the request fails.
        MyApplication.Research_Login = false;
        setProgressDialog(true);

        String userId = SaveInfo.getUser_Id(mContext);
        Call<ArrayList<Research_MainModel>> result = Research_RestfulAdapter.getInstance(Urls.RESEACH_URL).getResearch_Profile(userId);

        result.enqueue(new Callback<ArrayList<Research_MainModel>>() {
            @Override
            public void onResponse(Call<ArrayList<Research_MainModel>> call, Response<ArrayList<Research_MainModel>> response) {
                setProgressDialog(false);
                // Code 200 and a non-empty list are both required; any other code or a null body
                // leaves the screen as is with only the HUD dismissed.
                if (response.body() != null && response.body().get(0).getCode().equals("200")) {
                    if (response.body().get(0).getResult().equals("T")) {
                        MyApplication.All_Setting_Init = true;
                        MyApplication.permit_ViewPager = true;
                        MyApplication.isStartDesking = false;
                        loggedIn();
                    } else if (response.body().get(0).getResult().equals("F")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle("리서치 참여를 위해서 본인인증 및 거주지 등록이 1회 필요합니다.");
                        builder.setMessage("");
                        builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent(mContext, ResearchAgreeProfileActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                        builder.show();
                    } else {
                        Toast.makeText(mContext, response.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<ArrayList<Research_MainModel>> call, Throwable t) {
                setProgressDialog(false);
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks the phone number, typed password and intent key against the research server; result
     * "1" goes straight to getSaveKey, any other result falls back to the full getCheckMember
     * chain.
     */
    private void getloginOneId() {
        progress.show();
        String ts = String.valueOf(System.currentTimeMillis() / 1000L);

        try {
            AES256.AES_Encode(pw, ts);

            // The request carries the plain pw field together with the local phone_nub and the key
            // from the intent.
            Call<Research_MainModel> result = Research_RestfulAdapter.getInstance(Urls.RESEACH_URL).getloginOneId(phone_nub, pw, userkey);

            result.enqueue(new Callback<Research_MainModel>() {
                @Override
                public void onResponse(Call<Research_MainModel> call, Response<Research_MainModel> response) {
                    progress.dismiss();
                    if (response.body() != null) {
                        if (response.body().getResult().equals("1")) {
                            getSaveKey(phone_nub, userkey, nickname, userimg, pw);
                        } else {
                            getCheckMember();
                        }
                    } else {
                        // Unlike getCheckMember, a null body here shows the network-failure toast.
                        Toast.makeText(mContext, "네트워크장애입니다. 잠시후 시도해주세요", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Research_MainModel> call, Throwable t) {
                    progress.dismiss();
                    Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (InternalException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setProgressDialog(boolean isShow) {
        this.runOnUiThread(() -> {
            if (!isFinishing()) {
                if (isShow) {
                    progress.show();
                } else {
                    progress.dismiss();
                }
            }
        });
    }


}
