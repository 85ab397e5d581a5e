/*
 * Asks for the wallet PIN on a PIN pad and, once it matches the stored one, sends one or two
 * TTCOIN transfers in a chain. When the chain ends it returns the summed amount and the last
 * transfer's details to the caller. Each transfer is two enqueued Retrofit calls: getSecretKey
 * fetches a key, then the query built with that key goes to wallet_transfer_to_address. The times
 * argument carries the chain position: 1 means a transfer to toAddress7 follows, and 2 means this
 * transfer is the last. amount3/toAddress3, amount7/toAddress7 and totalamount are shared between
 * onPinCode and the callbacks, and together they hold the state of the chain.
 */
package com.brivetia.newstong.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.kbeanie.pinscreenlibrary.views.PinEntryAuthenticationListener;
import com.kbeanie.pinscreenlibrary.views.PinEntryView;
import com.kbeanie.pinscreenlibrary.views.PinKeyboardView;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.dto.WalletDataModel;
import com.brivetia.newstong.dto.WalletSecretKeyModel;
import com.brivetia.newstong.dto.WalletTransactionModel;
import com.brivetia.newstong.retrofit_server.Wallet_RestfulAdapter;
import com.brivetia.newstong.util.CircleImageView;
import com.brivetia.newstong.util.SaveInfo;
import com.brivetia.newstong.util.WalletUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the PinEntryAuthenticationListener in init, so the pin library delivers a
 * completed entry to onPinCode.
 */
public class WalletSecurityPasswordActivity extends Base_AppCompatActivity implements PinEntryAuthenticationListener {

    private final String TAG = this.getClass().getSimpleName();

    Toolbar toolbar;
    PinEntryView pinEntryView;
    PinKeyboardView pinKeyboardView;
    ImageButton imageButton_delete;
    TextView mTitle, subTitle;
    ImageView imageView_back;
    TextView actionbar_Title;

    EditText edittext_nick;
    LinearLayout ll_back;
    private double totalBalance;
    private KProgressHUD progress;

    private List<WalletTransactionModel.Data.Transaction> transction_list;
    private List<WalletDataModel.Data> coin_list;

    /**
     * Second recipient and amount, read from the launching intent; an empty toAddress7 means only
     * one transfer is sent.
     */
    String amount7 = "";
    String toAddress7 = "";

    /**
     * First recipient and amount, always sent first; after the first transfer succeeds they are
     * overwritten with the second recipient's values.
     */
    String amount3 = "";
    String toAddress3 = "";

    final int REQ_CAMERA_IMAGE = 100;
    final int REQ_GALLERY_IMAGE = 200;
    final int REQ_CROP_IMAGE = 300;
    Uri CaptureUri = null;
    String Crop_filePath = null;

    CircleImageView circleImagView_UserPic = null;
    ImageView imageView_Back = null, imageView_Option = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallet_security_passward);
        FrameLayout contentView = (FrameLayout) findViewById(R.id.coordinator_layout);

        // Reset before any transfer so the reported total counts only this activity's sends.
        totalamount = 0D;

        amount7 = getIntent().getStringExtra("amount7");
        toAddress7 = getIntent().getStringExtra("toAddress7");

        amount3 = getIntent().getStringExtra("amount3");
        toAddress3 = getIntent().getStringExtra("toAddress3");
        Log.d(TAG, "[dev] WalletSecurityPasswordActivity toAddress7 : " + toAddress7 + ", amount7 : " + amount7);
        Log.d(TAG, "[dev] WalletSecurityPasswordActivity toAddress3 : " + toAddress3 + ", amount3 : " + amount3);

        init();
        Click_Event();
    }

    /**
     * Sum of the amounts whose secret-key step succeeded; it is read only when the last transfer
     * of the chain succeeds.
     */
    double totalamount = 0D;

    /**
     * Must run after setContentView because it looks up the PIN views in the inflated layout.
     * Binding the keyboard to the entry view and putting the entry view in authenticate mode with
     * this listener is what makes a typed PIN reach onPinCode.
     */
    void init() {
        MyApplication.is_Refresh = false;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        LayoutInflater inflater = getLayoutInflater();
        View v = inflater.inflate(R.layout.actionbar_title_custom, null);

        imageView_Back = (ImageView) v.findViewById(R.id.imageView_back);
        imageView_Option = (ImageView) v.findViewById(R.id.imageView_Option);

        imageView_Option.setVisibility(View.GONE);

        TextView textView_Title = (TextView) v.findViewById(R.id.textView_Title);
        textView_Title.setText("통통 지갑");

        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);

        // The inflated view spans the bar width; its back arrow gets its click handler in
        // Click_Event, so init has to run first.
        getSupportActionBar().setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));


        pinEntryView = (PinEntryView) findViewById(R.id.pinEntryView);
        pinKeyboardView = (PinKeyboardView) findViewById(R.id.pinKeyboardView);

        pinEntryView.setModeAuthenticate();
        pinEntryView.setupAuthenticationListener(this);
        pinKeyboardView.setPinEntryView(pinEntryView);
    }

    /**
     * The back arrow closes the screen without calling setResult, so the caller gets the default
     * RESULT_CANCELED and nothing is sent.
     */
    void Click_Event() {
        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPinCode(String pinCode) {
        Log.d(TAG, "pinCode received");

        // The typed PIN is compared with the one stored through SaveInfo. Only on a match is the
        // stored encoded user key read and the chain started.
        if (SaveInfo.get_wallet_pincode(WalletSecurityPasswordActivity.this).equals(pinCode)) {
            String encodeUserKey = SaveInfo.get_wallet_encodeUserKey(WalletSecurityPasswordActivity.this);

            // with a second recipient, the first transfer is followed by the one to toAddress7
            if (toAddress7.equals("")) {
                // times 2 makes this single transfer the end of the chain.
                transferCoin(encodeUserKey, 2, amount3, toAddress3);
            } else {
                // times 1 makes the transfer's success callback start a second transfer to
                // toAddress7.
                transferCoin(encodeUserKey, 1, amount3, toAddress3);
            }
        } else {
            // On a mismatch the entry is cleared so the user can type again; no network call is
            // made.
            pinEntryView.resetPinCode();
            Toast.makeText(getApplicationContext(), R.string.wallet_not_match_password, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Left empty; all PIN handling is done in onPinCode.
     */
    @Override
    public void onClickSetPin() {
    }

    /**
     * Left empty; a mismatch is detected and reported in onPinCode instead.
     */
    @Override
    public void onPinWrong() {
    }

    /**
     * Runs one transfer. It fetches a secret key for encodeUserKey, builds the transfer query from
     * the stored wallet name and password, and passes the query and key to WalletUtils.getJwt. The
     * result is then sent through the nested wallet_transfer_to_address. times is handed unchanged
     * to that second callback, which decides whether the chain goes on.
     */
    public void transferCoin(final String encodeUserKey, final int times, final String amount, final String toAddress) {
        setProgressDialog(true);

        Wallet_RestfulAdapter.getInstance().getSecretKey(encodeUserKey)
                .enqueue(new Callback<WalletSecretKeyModel>() {
                    @Override
                    public void onResponse(Call<WalletSecretKeyModel> call, Response<WalletSecretKeyModel> response) {
                        Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                        if (response.isSuccessful()) {
                            // An HTTP success still carries its own status in the body; only the
                            // string "200" there counts as success.
                            if (response.body().getCode().equals("200")) {
                                String skey = response.body().getData().getSkey();
                                String wallet_name = SaveInfo.get_wallet_name(WalletSecurityPasswordActivity.this);
                                String wallet_pw = SaveInfo.get_wallet_password(WalletSecurityPasswordActivity.this);

                                Uri.Builder builder = new Uri.Builder();

                                // appendQueryParameter percent-encodes each value, so an address
                                // or password with special characters stays inside its own field.
                                builder.appendQueryParameter("method", "wallet_transfer_to_address")
                                        .appendQueryParameter("wallet_name", wallet_name)
                                        .appendQueryParameter("wallet_pw", wallet_pw)
                                        .appendQueryParameter("symbol", "TTCOIN")
                                        .appendQueryParameter("amount_to_transfer", amount)
                                        .appendQueryParameter("to_address", toAddress)
                                        .appendQueryParameter("memo_message", "newstong sendcoin")
                                ;

                                // drop the leading '?' of the built query
                                String query = builder.build().toString().substring(1);

                                // Example: amount3 "1.5" and then amount7 "0.25" make totalamount
                                // 1.75, which is later returned as "1.75000".
                                totalamount += Double.parseDouble(amount);
                                Log.e(TAG, "[dev] wallet_transfer_to_address() times=[" + times + "], amount=[" + amount + "], toAddress=[" + toAddress + "]");

                                wallet_transfer_to_address(WalletUtils.getJwt(query, skey), encodeUserKey, times);
                            } else {
                                // When the key step is rejected, the activity stays open with a
                                // cleared PIN so the user can retry, and totalamount is not
                                // changed.
                                setProgressDialog(false);
                                pinEntryView.resetPinCode();
                                Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // An HTTP error only hides the progress; the screen stays open and the
                            // PIN can be entered again.
                            setProgressDialog(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<WalletSecretKeyModel> call, Throwable t) {
                        Log.e("getSecretKey_onFailure", "getMessage : " + t.getMessage());
                        // A network failure on the key request also leaves the screen open for
                        // another PIN entry.
                        setProgressDialog(false);
                    }

                    // Sends the request built in onResponse. Its callback continues the chain when
                    // times is 1, ends it with RESULT_OK when times is 2, and closes with
                    // RESULT_CANCELED on any error.
                    void wallet_transfer_to_address(final String jwt, final String userKey, final int times) {
                        Wallet_RestfulAdapter.getInstance().wallet_transfer_to_address(userKey, jwt)
                                .enqueue(new Callback<WalletDataModel>() {
                                    @Override
                                    public void onResponse(Call<WalletDataModel> call, Response<WalletDataModel> response) {
                                        Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                                        Log.e("wallet_transfer_to_address", "[dev] times : " + times);

                                        if (response.isSuccessful()) {
                                            Log.d("wallet_transfer_to_address", "[dev] getCode : " + response.body().getCode());
                                            Log.d("wallet_transfer_to_address", "[dev] getMessage : " + response.body().getMessage());

                                            if (response.body().getCode().equals("200")) {
                                                if (times == 1) {
                                                    // The second recipient moves into the
                                                    // first-recipient fields and toAddress7 is cleared.
                                                    // If the next key request fails and the PIN is
                                                    // entered again, onPinCode then sees one transfer
                                                    // left and sends only to the second recipient.
                                                    amount3 = amount7;
                                                    toAddress3 = toAddress7;
                                                    toAddress7 = "";
                                                    // Calling transferCoin again with times 2 fetches a
                                                    // fresh secret key for the second transfer.
                                                    transferCoin(userKey, 2, amount3, toAddress3);
                                                } else if (times == 2) {
                                                    setProgressDialog(false);

                                                    Toast.makeText(getApplicationContext(), "지급되었습니다", Toast.LENGTH_LONG).show();

                                                    // round the accumulated total to 5 decimal places
                                                    totalamount = Double.parseDouble(String.format(Locale.US, "%.5f", totalamount));
                                                    // The pattern always prints five decimals. Example:
                                                    // 0.1 plus 0.2 gives 0.30000000000000004, which the
                                                    // Locale.US format above turns into "0.30000" and
                                                    // then 0.3, so "0.30000" is returned.
                                                    DecimalFormat d = new DecimalFormat("0.00000");
                                                    Log.d("wallet_transfer_to_address", "[dev] Double.toString(totalamount) : " + d.format(totalamount));

                                                    Bundle resultData = new Bundle();
                                                    // tx_id, fee and send_timestamp come from the first
                                                    // data entry of the last transfer's reply only,
                                                    // while amount is the sum over the whole chain.
                                                    resultData.putString("tx_id", response.body().getData().get(0).getTx_id());
                                                    resultData.putString("amount", d.format(totalamount));
                                                    resultData.putString("fee", response.body().getData().get(0).getFee());
                                                    resultData.putString("send_timestamp", response.body().getData().get(0).getSend_timestamp());
                                                    Intent intent = new Intent();
                                                    intent.putExtras(resultData);
                                                    // This is the only place that sets RESULT_OK; every
                                                    // other end of the chain sets RESULT_CANCELED.
                                                    setResult(RESULT_OK, intent);
                                                    finish();

                                                }
                                            } else {
                                                // If the server rejects the transfer itself, the
                                                // screen closes with RESULT_CANCELED and shows the
                                                // body's message. This differs from a rejected key
                                                // step, which keeps the screen open.
                                                Intent intent = new Intent();
                                                setResult(RESULT_CANCELED, intent);
                                                Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                                finish();
                                            }
                                        } else {
                                            Intent intent = new Intent();
                                            setResult(RESULT_CANCELED, intent);
                                            Toast.makeText(getApplicationContext(), response.message(), Toast.LENGTH_LONG).show();
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<WalletDataModel> call, Throwable t) {
                                        // A network failure on the transfer call also closes the
                                        // screen with RESULT_CANCELED, even if an earlier transfer
                                        // in the chain already succeeded.
                                        Log.e("wallet_transfer_to_address_onFailure", "getMessage : " + t.getMessage());
                                        Intent intent = new Intent();
                                        setResult(RESULT_CANCELED, intent);
                                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                                        finish();
                                    }
                                });
                    }
                });
    }

}
