/*
 * Dialog where the user picks a coin amount, stepping it by 1 with the up and down buttons or
 * typing it in. On confirm, the amount is rounded to five decimals and checked against a 0.00034
 * minimum. It is then split 70/30 between toAddress7 and toAddress3, or sent wholly to toAddress3
 * when there is no toAddress7. The result is handed, with request code 100, to either
 * WalletSendCoinActivity or WalletSecurityPasswordActivity, and the dialog closes.
 */
package com.brivetia.newstong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.WalletSecurityPasswordActivity;
import com.brivetia.newstong.activity.WalletSendCoinActivity;
import com.brivetia.newstong.util.SaveInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CustomAlertDialogSendCoin extends Dialog {
    private final String TAG = getClass().getSimpleName();
    Button button_pop_up, button_pop_down;
    TextView button_pop_no, button_pop_yes;
    ImageView imageView_back;
    EditText editText_count;
    LinearLayout ll_back;
    Activity activity = null;
    Context mcontext;
    String okButtonText;
    String content;
    String title;
    View.OnClickListener mOkClickListener;
    String toAddress7;
    String toAddress3;

    /**
     * Single-address form: toAddress7 stays null, so confirm routes the whole amount to
     * toAddress3. The context must be an Activity, because it is cast and later used for
     * startActivityForResult.
     */
    public CustomAlertDialogSendCoin(Context context, String address3, View.OnClickListener onClickListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        activity = (Activity) context;
        mcontext = context;
        toAddress3 = address3;
        mOkClickListener = onClickListener;
    }

    /**
     * Two-address form: a non-empty address7 makes confirm split the amount 70/30 between the two
     * addresses.
     */
    public CustomAlertDialogSendCoin(Context context, String address7, String address3, View.OnClickListener onClickListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        activity = (Activity) context;
        mcontext = context;
        toAddress7 = address7;
        toAddress3 = address3;
        mOkClickListener = onClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh LayoutParams replaces the window attributes with defaults plus a dim behind the
        // dialog at 0.8 strength.
        final WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);
        // The layout must be inflated before init, since init looks up views with findViewById.
        setContentView(R.layout.dialog_alert_send_coin);
        init();
        Click_Event();
    }

    void init() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        imageView_back = (ImageView) findViewById(R.id.imageView_back);
        button_pop_yes = (TextView) findViewById(R.id.button_pop_yes);
        button_pop_no = (TextView) findViewById(R.id.button_pop_no);
        button_pop_up = (Button) findViewById(R.id.button_pop_up);
        button_pop_down = (Button) findViewById(R.id.button_pop_down);
        editText_count = (EditText) findViewById(R.id.editText_count);
        // Starts at 1 with four decimals, the same format the up and down buttons write back.
        editText_count.setText("1.0000");
    }

    void Click_Event() {
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        button_pop_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locale.US keeps a dot as the decimal separator whatever the device locale, so
                // the amounts passed on parse the same way everywhere.
                DecimalFormat decimalFormat = new DecimalFormat("0.00000", DecimalFormatSymbols.getInstance(Locale.US));
                try {
                    String data3 = editText_count.getText().toString();
                    // Rounds the typed value to five decimals by formatting and reparsing, e.g.
                    // "1.234567" becomes 1.23457. Text that is not a number throws here and lands
                    // in the catch below.
                    double base = Double.parseDouble(String.format(Locale.US, "%.5f", Double.parseDouble(data3)));
                    Log.e(TAG, "[dev] base=" + decimalFormat.format(base));

                    // The minimum is checked after rounding; the dialog stays open so the user can
                    // correct the amount.
                    if (base < 0.00034) {
                        Toast.makeText(mcontext, "최소 전송 수량은 0.00034 입니다.", Toast.LENGTH_LONG).show();
                        return;
                    }

                    String amount7 = "";
                    String amount3 = "";
                    // The 30% part is rounded first and subtracted from base, so the two parts
                    // always add back to base. E.g. base 1.0 gives amount3 "0.30000" and amount7
                    // "0.70000". Base 0.00034 gives temp3 0.00010 and amount7 "0.00024".
                    if (toAddress7 != null && !toAddress7.equals("")) {
                        double temp3 = Double.parseDouble(String.format(Locale.US, "%.5f", base * 0.3));
                        amount7 = decimalFormat.format(Double.parseDouble(String.format(Locale.US, "%.5f", base - temp3)));
                        amount3 = decimalFormat.format(temp3);
                    } else {
                        // Without toAddress7, amount7 is the literal "0.0" rather than a
                        // five-decimal string, and all of base goes to amount3.
                        amount7 = "0.0";
                        amount3 = decimalFormat.format(base);
                    }
                    Log.e(TAG, "[dev] amount7=" + amount7 + ", amount3=" + amount3 + ", phonenum=[" + SaveInfo.getPhonenum(mcontext) + "]");


                    // Amounts under 10 go straight to the send screen, unless the stored phone
                    // number is one of the two listed. Larger amounts, or those numbers, go
                    // through the security password screen. Both screens receive the same four
                    // extras, and the result returns to the host activity's onActivityResult with
                    // code 100.
                    if (base < 10 && !SaveInfo.getPhonenum(mcontext).equals("01000000001") && !SaveInfo.getPhonenum(mcontext).equals("01000000002")) {
                        Intent intent = new Intent(mcontext, WalletSendCoinActivity.class);
                        intent.putExtra("toAddress7", toAddress7);
                        intent.putExtra("amount7", amount7);
                        intent.putExtra("toAddress3", toAddress3);
                        intent.putExtra("amount3", amount3);
                        activity.startActivityForResult(intent, 100);
                    } else {
                        Intent intent = new Intent(mcontext, WalletSecurityPasswordActivity.class);
                        intent.putExtra("toAddress7", toAddress7);
                        intent.putExtra("amount7", amount7);
                        intent.putExtra("toAddress3", toAddress3);
                        intent.putExtra("amount3", amount3);
                        activity.startActivityForResult(intent, 100);
                    }
                    // Reached only when no exception occurred; on bad input the dialog stays open
                    // after the toast.
                    dismiss();
                } catch (Exception e) {
                    Log.e(TAG, "[dev] e =" + e.getMessage());
                    Toast.makeText(mcontext, "수량을 잘못 입력했습니다.", Toast.LENGTH_LONG).show();
                }


            }
        });
        button_pop_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        button_pop_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input_data = editText_count.getText().toString();
                Double result;
                try {
                    // Text that does not parse leaves the field unchanged; otherwise 1 is added,
                    // e.g. "0.5" becomes "1.5000".
                    result = Double.parseDouble(input_data) + 1;
                } catch (NumberFormatException e) {
                    return;
                }
                editText_count.setText(String.format(Locale.US, "%.4f", result));
            }
        });
        button_pop_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input_data = editText_count.getText().toString();
                Double result;
                try {
                    result = Double.parseDouble(input_data) - 1;
                } catch (NumberFormatException e) {
                    return;
                }
                // E.g. "0.5000" minus 1 would be -0.5, so the field shows "0.0000".
                if (result < 0)
                    result = 0.0;//수량 0 이하로 표시되지 않도록함
                editText_count.setText(String.format(Locale.US, "%.4f", result));

            }
        });
    }
}
