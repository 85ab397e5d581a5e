/*
 * Drives a phone-number login screen: it pre-fills the number and dialing code from the device,
 * lets the user pick another country, and on login walks a chain of server checks until one of
 * them decides where to go. The chain runs getCheck_OneID, then getLoadKey, then getTongCheckData,
 * then getCheckMember, and each step is started from the previous step's response callback, so
 * only one request is in flight at a time. Each step re-reads the phone number from input_phone
 * and toggles the shared progress HUD. The chain ends by opening the profile screen, the
 * password-setup screen after a conversion dialog, or the join screen after a notice dialog.
 */
package com.brivetia.newstong.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.account.CountryCodeActivity;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.OneLogin_Model;
import com.brivetia.newstong.dto.OneLogin_NewsModel;
import com.brivetia.newstong.dto.Research_MainModel;
import com.brivetia.newstong.locale.CountryCodeHeadNumber;
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter;
import com.brivetia.newstong.retrofit_server.Research_RestfulAdapter;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;
import com.brivetia.newstong.util.Util;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * phone_nub, nickname, country_Nub, country_CC and userkey are shared state. onCreate, the country
 * picker result and the network callbacks write them, and they are read back when the next Intent
 * is built.
 */
public class OneLoginMain_Activity extends Base_AppCompatActivity{

    private final String TAG                   = this.getClass().getSimpleName();

    /**
     * Filled by OneLoginMain_Activity_ViewBinding when ButterKnife.bind runs in onCreate, so they
     * are null before that call and after unbind.
     */
    @BindView(R.id.country_code)        RelativeLayout          country_code;
    @BindView(R.id.text_country_code)   TextView                text_country_code;
    @BindView(R.id.input_phone)         EditText                input_phone;
    @BindView(R.id.btn_login)           RelativeLayout          btn_login;
    @BindView(R.id.btn_join)            RelativeLayout          btn_join;
    @BindView(R.id.imageView_Back)     ImageView               imageView_Back;

    private Context                     mContext;
    private InputMethodManager          inputManager;
    /**
     * Created once in onCreate as a non-cancellable spinner, so the user cannot dismiss it while a
     * request runs. Only setProgressDialog shows or hides it.
     */
    private KProgressHUD progress;

    /**
     * Number sent to the servers and passed on as the "realnub" extra. It is overwritten from
     * input_phone before every request and every navigation.
     */
    private String                      phone_nub;
    private String                      country_Nub;
    private String                      country_CC;
    /**
     * Starts as the last digits of the device number (see onCreate). getTongCheckData replaces it
     * with the server-side name.
     */
    private String                      nickname;
    private String                      OriNumb;
    /**
     * Assigned only in getTongCheckData's success branch. NoOneYesNewspopup forwards whatever it
     * holds at that moment.
     */
    private String                      userkey;
    String test = "https://testapi.onelogin.example:28443";
    /**
     * Base URL handed to OneLogin_RestfulAdapter.getInstance in getTongCheckData.
     */
    String real = "https://api.onelogin.example:28443";

    /**
     * Reused for every navigation. Each branch builds a new Intent and stores it here before
     * starting it.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneid_login);
        ButterKnife.bind(this);
        mContext = this;
        inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");

        // An empty result switches the screen to manual entry. A non-empty result is reshaped into
        // a local-format number below.
        OriNumb = Util.getMyPhoneNumber(mContext);
        Log.e(TAG, "[tester] getMyPhoneNumber => " + OriNumb);

        if (TextUtils.isEmpty(OriNumb)) {
            input_phone.setEnabled(true);
            input_phone.requestFocus();
            // The delay lets the focused field settle before the soft keyboard is forced open.
            // Without it the toggle can run before the window is ready for input.
            input_phone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }, 500);
        } else {
            // A leading "+" means an international-format number. For "+821012345678",
            // substring(3) gives "1012345678", which becomes "01012345678", and substring(9) gives
            // "5678" as the nickname.
            if(OriNumb.substring(0,1).equals("+")){
                phone_nub = "0" + OriNumb.substring(3);
                nickname  = OriNumb.substring(9);
                input_phone.setText(phone_nub);
            }else{
                phone_nub = OriNumb;
                // For "01012345678", substring(7) also gives "5678", so both branches yield the
                // same last four digits for these lengths.
                nickname  = OriNumb.substring(7);
                input_phone.setText(phone_nub);
            }
        }

        // If the ISO code is empty, the label and country_CC stay unset. The login button then
        // refuses to proceed until a country is picked.
        country_CC = Util.getCountryIso(mContext);

        if (!TextUtils.isEmpty(country_CC)) {
            // The visible text is the dialing code and the tag keeps the ISO code. The ISO code is
            // what gets persisted and later sent to the server.
            country_Nub = new CountryCodeHeadNumber().getCountryCode(country_CC);
            text_country_code.setText(country_Nub);
            text_country_code.setTag(country_CC);
            SaveInfo.setCountryCode(mContext, country_CC);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 matches the startActivityForResult call in onClick for the country_code
        // view.
        switch (requestCode) {
            case 0:
                // Only result code 1 applies a selection. Any other code leaves the previous
                // country in place.
                if (resultCode == 1) {
                    country_Nub = data.getStringExtra("code");
                    country_CC = data.getStringExtra("countryCode");
                    // country_CC has already been overwritten from the extra at this point. An
                    // empty dialing code or the literal string "null" saves "KR" and leaves the
                    // label unchanged.
                    if (TextUtils.isEmpty(country_Nub) || country_Nub.equals("null")) {
                        SaveInfo.setCountryCode(mContext, "KR");
                        break;
                    }

                    // Guards against the label being unbound. In that case "KR" is stored instead
                    // of the picked code.
                    if (text_country_code != null) {
                        text_country_code.setText(country_Nub);
                        text_country_code.setTag(country_CC);
                        SaveInfo.setCountryCode(mContext, country_CC);
                    } else {
                        SaveInfo.setCountryCode(mContext, "KR");
                    }
                }
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.btn_join, R.id.btn_login, R.id.imageView_Back, R.id.country_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Back:
                finish();
                break;
            case R.id.btn_login:
                // Login needs a country, but the phone number itself is not checked here. An empty
                // number is sent to the first server as-is.
                if (TextUtils.isEmpty(country_CC)) {
                    Toast.makeText(mContext, "국가코드를 선택해주세요.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Entry point of the membership check chain.
                getCheck_OneID();
                break;
            case R.id.btn_join:
                // The join path skips all server checks. It passes the dialing code (country_Nub),
                // not the ISO code.
                phone_nub = input_phone.getText().toString().trim();
                intent = new Intent(mContext, OneLoginJoin_Activity.class);
                intent.putExtra("nickname", nickname);
                intent.putExtra("realnub",phone_nub);
                intent.putExtra("country_Nub",country_Nub);
                startActivity(intent);
                break;
            case R.id.country_code:
                startActivityForResult(new Intent(mContext, CountryCodeActivity.class), 0);
                break;
            default:
                break;
        }
    }

    /***************************************** * 해당 데이터가 있는지 없는지 부터 체크 한다 *****************************************/

    private void getCheckMember(){
        setProgressDialog(true);
        phone_nub = input_phone.getText().toString().trim();
        RestfulAdapter.getInstance().getOneID_check(phone_nub).enqueue(new Callback<ArrayList<OneLogin_NewsModel>>() {
            @Override
            public void onResponse(Call<ArrayList<OneLogin_NewsModel>> call, Response<ArrayList<OneLogin_NewsModel>> response) {
                setProgressDialog(false);
                if (response.body() != null){
                    response.body().get(0).getNewstong_member();

                    if(response.body().get(0).getNewstong_member().equals("Y")){
                        NoOneYesNewspopup();
                    }else{
                        popup();
                    }
                }
            }
            @Override
            public void onFailure(Call<ArrayList<OneLogin_NewsModel>> call, Throwable t) {
                setProgressDialog(false);
                Toast.makeText(mContext,"네트워크가 지연중입니다.잠시후 시도해주시기바랍니다.",Toast.LENGTH_LONG).show();
            }
        });
    }

    /** 통 서버에서 One-ID 가입 여부를 확인한다 */

    private void getTongCheckData(){
        setProgressDialog(true);
        phone_nub = input_phone.getText().toString().trim();
        OneLogin_RestfulAdapter.getInstance(real).call_OneID_checkTong("newstong", country_CC, phone_nub).enqueue(new Callback<OneLogin_Model>() {
            @Override
            public void onResponse(Call<OneLogin_Model> call, Response<OneLogin_Model> response) {
                setProgressDialog(false);

                if (response.body() != null){
                    if (response.body().getResult().equals("true")){
                        userkey = response.body().getValue().getUserkey();
                        /** * 키값 저장 */
                        SaveInfo.setOneUserKey(mContext,userkey);
                        nickname = response.body().getValue().getName();
                        String userimg = response.body().getValue().getProfileimgthumb();

                        intent = new Intent(mContext,OneLogintMyProfile_Activity.class);
                        intent.putExtra("nickname", nickname);
                        intent.putExtra("realnub", phone_nub);
                        intent.putExtra("onekey", userkey);
                        intent.putExtra("userimg", userimg);
                        startActivity(intent);
                    }else{
                        getCheckMember();
                    }
                } else {
                    Toast.makeText(mContext,"네트워크 지연중입니다.잠시후 시도해주시기바랍니다.",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OneLogin_Model> call, Throwable t) {
                setProgressDialog(false);
                Toast.makeText(mContext,"네트워크가 지연중입니다.잠시후 시도해주시기바랍니다.",Toast.LENGTH_LONG).show();
            }
        });

    }

    /** One-ID 키값을 조회한다 */

    private void getLoadKey(){
        setProgressDialog(true);
        phone_nub = input_phone.getText().toString().trim();
        RestfulAdapter.getInstance().getOneID_LodeKey(phone_nub).enqueue(new Callback<ArrayList<OneLogin_NewsModel>>() {
            @Override
            public void onResponse(Call<ArrayList<OneLogin_NewsModel>> call, Response<ArrayList<OneLogin_NewsModel>> response) {

                setProgressDialog(false);
                if (response.body() == null) {
                    Toast.makeText(mContext, "네트워크애러 발생, 잠시후 시도하세요.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!response.body().isEmpty() && response.body().get(0).getResult() != null) {/** * 성공시.... */
                    intent = new Intent(mContext, OneLogintMyProfile_Activity.class);
                    intent.putExtra("realnub", phone_nub);
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("onekey", response.body().get(0).getUserkey());
                    startActivity(intent);
                } else {
                    /**
                     * * 결과가 없는 경우 통 서버로 확인
                     */
                    getTongCheckData();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<OneLogin_NewsModel>> call, Throwable throwable) {
                setProgressDialog(false);
                Toast.makeText(mContext, "네트워크애러 발생, 잠시후 시도하세요.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** * 정보 체크 - 리서치서 */

    private void getCheck_OneID() {
        setProgressDialog(true);
        phone_nub = input_phone.getText().toString().trim();
        Research_RestfulAdapter.getInstance(Urls.RESEACH_URL).getCheck_OneID(phone_nub).enqueue(new Callback<Research_MainModel>() {
                @Override
                public void onResponse(Call<Research_MainModel> call, Response<Research_MainModel> response) {
                    setProgressDialog(false);
                    if (response.body() != null) {
                        response.body().getCode();
                        String  result = response.body().getResult();
                        // This local shadows the nickname field. The server's name goes only into
                        // this intent, and the field keeps its earlier value.
                        String  nickname = response.body().getName();
                        String userimg = response.body().getProfileimgthumb();


                        if (result.equals("1")) {
                            SaveInfo.set_OneIdMember(mContext, "Y");
                            intent = new Intent(mContext, OneLogintMyProfile_Activity.class);
                            intent.putExtra("realnub", phone_nub);
                            intent.putExtra("nickname", nickname);
                            intent.putExtra("onekey", response.body().getUserkey());
                            intent.putExtra("userimg", userimg);
                            startActivity(intent);
                        } else if (result.equals("0")) {
                                getLoadKey();
                        }
                    } else {
                        setProgressDialog(false);
                        Toast.makeText(mContext, "네트워크애러 발생, 잠시후 시도하세요.", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<Research_MainModel> call, Throwable throwable) {
                    setProgressDialog(false);
                    Toast.makeText(mContext, "네트워크애러 발생, 잠시후 시도하세요.", Toast.LENGTH_SHORT).show();
                }
            });
    }

    /**
     * Shown when no membership was found. Confirming opens the join screen with the current input,
     * the nickname field and the dialing code.
     */
    private void popup()  {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("[가입된 회원정보가 없습니다.]");
        builder.setMessage("회원가입으로 이동 됩니다.");
        builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                phone_nub = input_phone.getText().toString().trim();
                intent = new Intent(mContext, OneLoginJoin_Activity.class);
                intent.putExtra("realnub", phone_nub);
                intent.putExtra("nickname", nickname);
                intent.putExtra("country_Nub",country_Nub);
                startActivity(intent);
            }
        });
        builder.show();
    }

    /******************************************* * 뉴스통 회원이지만 One-ID가 없다면 ... * 계정전환 팝업을 띄워준다 *******************************************/

    private void NoOneYesNewspopup()  {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("[샘플 One-ID로 계정전환이 필요합니다.]");
        builder.setMessage("뉴스통은 샘플 One-ID회원 계정을 사용합니다. 샘플 One-ID로 전환해주세요.");
        builder.setPositiveButton("ONE ID로 전환", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                phone_nub = input_phone.getText().toString().trim();
                MyApplication.NoNewsTongM = true;
                intent = new Intent(mContext, OneLoginFirstSetPW_Activity.class);
                intent.putExtra("nickname", nickname);
                intent.putExtra("realnub", phone_nub);
                intent.putExtra("onekey", userkey);
                startActivity(intent);
            }
        });
        builder.show();
    }



    @Override
    public void setProgressDialog(final boolean flag) {
        runOnUiThread(()->{
            if(!isFinishing()) {
                if (flag) progress.show();
                else progress.dismiss();
            }
        });
    }

}
