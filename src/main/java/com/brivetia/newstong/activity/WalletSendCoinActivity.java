/*
 * Sends one or two TTCOIN transfers as soon as the activity is created, without any PIN step, then
 * returns the summed amount and the last transfer's details to the caller. Each transfer fetches a
 * secret key with getSecretKey, passes the transfer query and key to WalletUtils.getJwt, and posts
 * the result with wallet_transfer_to_address. Both calls are enqueued, and their callbacks drive
 * the chain. The times argument says whether a transfer to toAddress7 follows (1) or the chain
 * ends (2). An error at any step closes the activity with RESULT_CANCELED, and RESULT_OK is set
 * only after the last transfer succeeds.
 */
package com.brivetia.newstong.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.MyApplication;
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

public class WalletSendCoinActivity extends Base_AppCompatActivity {

    private final String TAG = this.getClass().getSimpleName();

    Toolbar toolbar;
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
     * Second recipient and amount, read from the intent; an empty toAddress7 means a single
     * transfer. These fields are never changed after onCreate.
     */
    String amount7 = "";
    String toAddress7 = "";

    /**
     * First recipient and amount, always sent first.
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

        // The static flag is cleared before the transfers start.
        MyApplication.is_Refresh = false;

        // Reset so the returned amount counts only this activity's transfers.
        totalamount = 0D;

        amount7 = getIntent().getStringExtra("amount7");
        toAddress7 = getIntent().getStringExtra("toAddress7");

        amount3 = getIntent().getStringExtra("amount3");
        toAddress3 = getIntent().getStringExtra("toAddress3");
        Log.d(TAG, "[dev] WalletSendCoinActivity toAddress7 : " + toAddress7 + ", amount7 : " + amount7);
        Log.d(TAG, "[dev] WalletSendCoinActivity toAddress3 : " + toAddress3 + ", amount3 : " + amount3);

        // The stored encoded user key is read once and passed down through each call of the chain.
        String encodeUserKey = SaveInfo.get_wallet_encodeUserKey(WalletSendCoinActivity.this);

        // with a second recipient, the first transfer is followed by the one to toAddress7
        if (toAddress7.equals("")) {
            // times 2 makes this single transfer end the chain.
            transferCoin(encodeUserKey, 2, amount3, toAddress3);
        } else {
            // times 1 makes the success callback start the transfer to toAddress7.
            transferCoin(encodeUserKey, 1, amount3, toAddress3);
        }
    }

    /**
     * Running sum of the amounts whose key step succeeded; it is read only when times is 2 and the
     * transfer succeeded.
     */
    double totalamount = 0D;

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Runs one transfer of the chain. It fetches a key for encodeUserKey, builds the query from
     * the stored wallet name and password plus amount and toAddress, and sends the value
     * WalletUtils.getJwt returns. times is passed unchanged to the transfer callback, which
     * chooses between continuing, finishing with RESULT_OK, or cancelling.
     */
    public void transferCoin(final String encodeUserKey, final int times, final String amount, final String toAddress) {
        setProgressDialog(true);

        Wallet_RestfulAdapter.getInstance().getSecretKey(encodeUserKey)
                .enqueue(new Callback<WalletSecretKeyModel>() {
                    @Override
                    public void onResponse(Call<WalletSecretKeyModel> call, Response<WalletSecretKeyModel> response) {
                        Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                        if (response.isSuccessful()) {
                            // The HTTP status alone is not enough; the body's code must be the
                            // string "200" to continue.
                            if (response.body().getCode().equals("200")) {
                                String skey = response.body().getData().getSkey();
                                String wallet_name = SaveInfo.get_wallet_name(WalletSendCoinActivity.this);
                                String wallet_pw = SaveInfo.get_wallet_password(WalletSendCoinActivity.this);

                                Uri.Builder builder = new Uri.Builder();

                                // appendQueryParameter percent-encodes each value, so special
                                // characters in the password or address cannot spill into other
                                // fields.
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

                                // Example: amount3 "2" and then amount7 "0.5" make totalamount
                                // 2.5, later returned as "2.50000".
                                totalamount += Double.parseDouble(amount);
                                Log.e(TAG, "[dev] wallet_transfer_to_address() times=[" + times + "], amount=[" + amount + "], toAddress=[" + toAddress + "]");

                                wallet_transfer_to_address(WalletUtils.getJwt(query, skey), encodeUserKey, times);
                            } else {
                                // A rejected key step, an HTTP error or a network failure all
                                // close the screen with RESULT_CANCELED, because this activity has
                                // no way to retry.
                                setProgressDialog(false);
                                Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                Intent intent = new Intent();
                                setResult(RESULT_CANCELED, intent);
                                finish();
                            }
                        } else {
                            setProgressDialog(false);
                            Toast.makeText(getApplicationContext(), response.message(), Toast.LENGTH_LONG).show();
                            Intent intent = new Intent();
                            setResult(RESULT_CANCELED, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<WalletSecretKeyModel> call, Throwable t) {
                        Log.e("getSecretKey_onFailure", "getMessage : " + t.getMessage());
                        setProgressDialog(false);
                        Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent();
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    }

                    // Sends the request built in onResponse; the callback's only continuation is
                    // the second transfer when times is 1.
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
                                                    // The second transfer reads amount7/toAddress7
                                                    // directly. It goes through transferCoin again, so
                                                    // it gets its own secret key and adds its amount to
                                                    // totalamount.
                                                    transferCoin(userKey, 2, amount7, toAddress7);
                                                } else if (times == 2) {
                                                    setProgressDialog(false);

                                                    Toast.makeText(getApplicationContext(), "지급되었습니다", Toast.LENGTH_LONG).show();

                                                    // round the accumulated total to 5 decimal places
                                                    totalamount = Double.parseDouble(String.format(Locale.US, "%.5f", totalamount));
                                                    // The pattern always prints five decimals. Example:
                                                    // 0.1 plus 0.2 gives 0.30000000000000004, which the
                                                    // Locale.US format above turns into 0.3, so
                                                    // "0.30000" is returned.
                                                    DecimalFormat d = new DecimalFormat("0.00000");
                                                    Log.d("wallet_transfer_to_address", "[dev] Double.toString(totalamount) : " + d.format(totalamount));

                                                    Bundle resultData = new Bundle();
                                                    // Transaction id, fee and timestamp come from the
                                                    // first data entry of the last reply only; amount is
                                                    // the sum over the chain.
                                                    resultData.putString("tx_id", response.body().getData().get(0).getTx_id());
                                                    resultData.putString("amount", d.format(totalamount));
                                                    resultData.putString("fee", response.body().getData().get(0).getFee());
                                                    resultData.putString("send_timestamp", response.body().getData().get(0).getSend_timestamp());
                                                    Intent intent = new Intent();
                                                    intent.putExtras(resultData);
                                                    setResult(RESULT_OK, intent);
                                                    finish();

                                                }
                                            } else {
                                                // If the server rejects the transfer, the chain
                                                // stops here with RESULT_CANCELED, even when a first
                                                // transfer already went through.
                                                Intent intent = new Intent();
                                                setResult(RESULT_CANCELED, intent);
                                                Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                                                finish();
                                            }
                                        } else {
                                            // An HTTP error on the transfer call shows the HTTP
                                            // status message instead of a body message.
                                            Intent intent = new Intent();
                                            setResult(RESULT_CANCELED, intent);
                                            Toast.makeText(getApplicationContext(), response.message(), Toast.LENGTH_LONG).show();
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<WalletDataModel> call, Throwable t) {
                                        // A network failure on the transfer call ends the chain
                                        // the same way, with the exception's message shown.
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
