/*
 * Links the app to an external wallet app from a screen with two buttons. The first button opens
 * that app through a custom-scheme link, or opens its store page when the app is not installed.
 * The second sends an AES-encoded phone number and a timestamp to the wallet app's content
 * provider and stores the credentials returned in the reply's path segments through SaveInfo. It
 * then starts getData_coin_address, which chains two Retrofit calls: one fetches a secret key, and
 * the other, carrying a JWT built from that key, fetches the coin address and saves it.
 */
package com.brivetia.newstong.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.evmetix.alarmtong.AESTemplate.AES256;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.dto.WalletAddressModel;
import com.brivetia.newstong.dto.WalletDataModel;
import com.brivetia.newstong.dto.WalletSecretKeyModel;
import com.brivetia.newstong.dto.WalletTransactionModel;
import com.brivetia.newstong.retrofit_server.Wallet_RestfulAdapter;
import com.brivetia.newstong.util.CircleImageView;
import com.brivetia.newstong.util.SaveInfo;
import com.brivetia.newstong.util.WalletUtils;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TongTongActivity extends Base_AppCompatActivity {

    private final String TAG = getClass().getSimpleName();

    String amount = "";
    String toAddress = "";

    Uri CaptureUri = null;
    String Crop_filePath = null;

    CircleImageView circleImagView_UserPic = null;
    EditText edittext_nick;
    TextView textView_start;

    Toolbar toolbar;
    ImageView imageView_back;

    ImageView imageView_Back = null;
    ImageView imageView_Option = null;

    public static final String AUTHORITY = "tomato.solution.tongtong";
    public static final String PATH_GET = "/AUTH_GET";
    /**
     * Provider address built from AUTHORITY and PATH_GET; the link request appends two more path
     * segments to it.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + PATH_GET);
    ImageButton imageButton_delete;

    LinearLayout ll_back;
    TextView mTitle, subTitle;

    private KProgressHUD progress;
    private List<WalletDataModel.Data> coin_list;
    private List<WalletTransactionModel.Data.Transaction> transction_list;
    private double totalBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongtong);

        // Clears the shared refresh flag each time this screen is created.
        MyApplication.is_Refresh = false;

        // Initialize
        init();
        // OnCLickListener
        Click_Event();
    }

    /**
     * init
     * actionBar custom
     */
    LinearLayout ll_tongtong_btn1;
    LinearLayout ll_tongtong_btn2;
    TextView actionbar_Title;
    /**
     * Must run before Click_Event, which attaches listeners to the back arrow and the two button
     * layouts found here.
     */
    void init() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //custom title
        View mCustomView = getLayoutInflater().inflate(R.layout.actionbar_title_custom, null);
        imageView_Back = mCustomView.findViewById(R.id.imageView_back);
        imageView_Option = mCustomView.findViewById(R.id.imageView_Option);
        imageView_Option.setVisibility(View.GONE);
        ((TextView) mCustomView.findViewById(R.id.textView_Title)).setText("통통지갑 연동");

        final ActionBar ab = getSupportActionBar();
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setHomeButtonEnabled(false);
        ab.setDisplayShowHomeEnabled(false);
        getSupportActionBar().setCustomView(mCustomView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Not cancellable, so the user cannot dismiss it while the wallet calls run; it is shown
        // and hidden through setProgressDialog.
        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");

        ll_tongtong_btn1 = (LinearLayout)findViewById(R.id.ll_tongtong_btn1);
        ll_tongtong_btn2 = (LinearLayout)findViewById(R.id.ll_tongtong_btn2);

    }

    /**
     * OnCLickListener
     */
    void Click_Event() {
        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_tongtong_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageManager pm = getPackageManager();
                // Returns null when no launchable app with that package is installed, which
                // selects the store-page branch.
                Intent tongtong = pm.getLaunchIntentForPackage("tomato.solution.tongtong");
                if (tongtong == null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=tomato.solution.tongtong"));
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tongtong://m.walletlink.example?roomType=wallet&from=5"));
                    startActivity(intent);
                }
            }
        });
        ll_tongtong_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String phonenum = SaveInfo.getPhonenum(TongTongActivity.this);
                String pincode, password, name, data;
                ContentResolver cr = getContentResolver();
                try{
                    // Whole seconds since the epoch; for example, a currentTimeMillis of 12345678
                    // gives "12345".
                    String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                    String s_phonenum = "";
                    try{
                        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                        // Parses the saved number using the saved country code as the default
                        // region, then formats it as E.164: a plus sign, the country code, then
                        // the national number. A parse failure is rethrown to the outer catch,
                        // which shows the error toast.
                        PhoneNumber phone_E164 = phoneUtil.parse(phonenum, SaveInfo.getCountryCode(TongTongActivity.this) );
                        s_phonenum = phoneUtil.format(phone_E164, PhoneNumberUtil.PhoneNumberFormat.E164);
                    }catch (Exception e){ throw e; }
                    // AES256.AES_Encode combines the E.164 number with the timestamp, and the
                    // timestamp is also sent on its own as the next segment.
                    String s_bindCode = AES256.AES_Encode(s_phonenum,timestamp);
                    Uri.Builder builder = CONTENT_URI.buildUpon();
                    // URLEncoder escapes each value and appendEncodedPath adds it unchanged.
                    // Characters such as + or / in the encoded text become %2B and %2F, so they
                    // cannot split or alter the path.
                    builder.appendEncodedPath(URLEncoder.encode(s_bindCode,"UTF-8"));
                    builder.appendEncodedPath(URLEncoder.encode(timestamp,"UTF-8"));
                    // The provider answers through the returned Uri rather than through rows. A
                    // null reply makes getPathSegments throw, which lands in the outer catch and
                    // shows the error toast.
                    Uri authExist = cr.insert(builder.build(),new ContentValues());
                    List<String> list = authExist.getPathSegments();
                    // Reply layout: segment 0 is the wallet name and segment 1 the status. On
                    // SUCCESS, segment 2 is the encoded user key, 3 the name, 4 the password and 5
                    // the pin code. A SUCCESS reply with fewer than six segments throws into the
                    // outer catch.
                    String walletName = URLDecoder.decode(list.get(0));
                    String status = URLDecoder.decode(list.get(1));
                    // A status other than SUCCESS, FAIL1 or FAIL2 falls through without any
                    // message.
                    if(status.equals("SUCCESS")){
                        pincode = URLDecoder.decode(list.get(5));
                        password = URLDecoder.decode(list.get(4));
                        name =  URLDecoder.decode(list.get(3));
                        data =  URLDecoder.decode(list.get(2));
                        // Saved before the network calls; getData_coin_address is then given the
                        // key as read back from SaveInfo.
                        SaveInfo.set_wallet_encodeUserKey(TongTongActivity.this, data);
                        SaveInfo.set_wallet_name(TongTongActivity.this, name);
                        SaveInfo.set_wallet_password(TongTongActivity.this, password);
                        SaveInfo.set_wallet_pincode(TongTongActivity.this, pincode);
                        getData_coin_address(SaveInfo.get_wallet_encodeUserKey(TongTongActivity.this));
                    }else if(status.equals("FAIL1")){
                        Toast.makeText(TongTongActivity.this, "지갑이 미생성되었습니다. 통통지갑을 먼저 만드세요.", Toast.LENGTH_SHORT).show();
                    }else if(status.equals("FAIL2")){
                        Toast.makeText(TongTongActivity.this, "통통app에서 통통지갑 개설후 연동하여주세요", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e) {
                    Log.i("PROVIDERT", "[alexw] error = ["+ e.getMessage() +"]");
                    Toast.makeText(TongTongActivity.this, "통통지갑 연동시 오류가 발생했습니다. 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onStop() { super.onStop(); }

    /**
     * Chains two requests: getSecretKey with the encoded user key, then wallet_get_address with a
     * JWT made from the returned key. The progress display turned on here is turned off on the
     * failure, non-success and non-200 paths of the first call and on every reply of the second.
     */
    public void getData_coin_address(String encodeUserKey) { //지갑 주소 얻기
        setProgressDialog(true);
        Call<WalletSecretKeyModel> call = Wallet_RestfulAdapter.getInstance().getSecretKey(encodeUserKey);
        call.enqueue(new Callback<WalletSecretKeyModel>() {
            @Override
            public void onResponse(Call<WalletSecretKeyModel> call, Response<WalletSecretKeyModel> response) {
                Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                if (response.isSuccessful()) {
                    // The body's code is compared with the string "200", which is separate from
                    // the HTTP status checked above.
                    if (response.body().getCode().equals("200")) {
                        String secretKey = response.body().getData().getSkey();
                        Uri.Builder builder = new Uri.Builder();
                        builder.appendQueryParameter("method", "usable_coin_list")
                                .appendQueryParameter("wallet_name", SaveInfo.get_wallet_name(TongTongActivity.this))
                                .appendQueryParameter("symbol", "TTCOIN");
                        // The builder holds only a query, so for wallet name w, toString gives
                        // "?method=usable_coin_list&wallet_name=w&symbol=TTCOIN". substring(1)
                        // drops the leading ?, leaving the bare query string that
                        // WalletUtils.getJwt receives with the secret key.
                        String jwt_str = builder.build().toString().substring(1);
                        Log.e(TAG, "[alexw] usable_coin_list()");
                        String jwt = WalletUtils.getJwt(jwt_str, secretKey);
                        // The progress display stays on here; usable_coin_list turns it off when
                        // its reply arrives.
                        usable_coin_list(jwt, encodeUserKey);
                    } else {
                        setProgressDialog(false);
                    }
                } else {
                    setProgressDialog(false);
                }
            }

            @Override
            public void onFailure(Call<WalletSecretKeyModel> call, Throwable t) {
                Log.e("getSecretKey_onFailure", "getMessage : " + t.getMessage());
                setProgressDialog(false);
            }

            // Requests the address for the encoded user key, passing the JWT, and stores the
            // returned address with SaveInfo when the body code is "200".
            void usable_coin_list(String jwt, String encodeUserKey) {
                Call<WalletAddressModel> call = Wallet_RestfulAdapter.getInstance().wallet_get_address(encodeUserKey, jwt);
                call.enqueue(new Callback<WalletAddressModel>() {
                    @Override
                    public void onResponse(Call<WalletAddressModel> call, Response<WalletAddressModel> response) {
                        Log.d(TAG, "[alexw] isSuccessful : " + response.isSuccessful());
                        if (response.isSuccessful()) {
                            Log.d("usable_coin_list", "[alexw] getMessage : " + response.body().getMessage());
                            if (response.body().getCode().equals("200")) {
                                WalletAddressModel.Data data = response.body().getData();
                                data.getBalance();
                                String ttcoin_addr = data.getAddr();
                                SaveInfo.set_wallet_ttcoin_addr( TongTongActivity.this, ttcoin_addr);
                            }
                            // Runs whether or not the code was "200", so a rejected request also
                            // ends the progress display without saving an address.
                            setProgressDialog(false);
                        } else {
                            setProgressDialog(false);
                        }
                    }
                    @Override
                    public void onFailure(Call<WalletAddressModel> call, Throwable t) {
                        Log.e("usable_coin_list_onFailure", "getMessage : " + t.getMessage());
                        setProgressDialog(false);
                    }
                });
            }
        });
    }
}
