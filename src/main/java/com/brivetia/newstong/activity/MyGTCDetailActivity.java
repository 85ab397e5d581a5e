/*
 * Shows the user's GTC coin holdings and a trade history that can be filtered by direction and
 * date range. On create it fetches a secret key with the stored encoded user key and signs a
 * usable_coin_list query into a JWT. When a serviced GTC entry comes back, it fills in the count,
 * unit price and KRW value, saves the balance, and loads the trade list. The trade list request
 * reads three fields: saved_Trademethod, saved_startDate and saved_endDate. The spinner and the
 * two date pickers change these fields, and the search row sends them again. One progress HUD is
 * shown when a request chain starts and is dismissed from that chain's callbacks.
 */
package com.brivetia.newstong.activity;

import android.app.DatePickerDialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.R;
import com.brivetia.newstong.adapter.MyCoinTradeAdapter;
import com.brivetia.newstong.adapter.MyCoinTransactionAdapter;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.dto.Trade_data;
import com.brivetia.newstong.dto.WalletBalanceModel;
import com.brivetia.newstong.dto.WalletDataModel;
import com.brivetia.newstong.dto.WalletSecretKeyModel;
import com.brivetia.newstong.dto.WalletTransactionModel;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.retrofit_server.Wallet_RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;
import com.brivetia.newstong.util.WalletUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the filter state in package-private fields that the listeners set in Click_Event and
 * Start_Get_List reads, so a filter change only takes effect on the next fetch.
 */
public class MyGTCDetailActivity extends Base_AppCompatActivity
{
    private final String TAG = this.getClass().getSimpleName();
    Toolbar toolbar;
    TextView mTitle, subTitle;
    ImageView imageView_Back = null;
    ImageView imageView_Option = null;
    ImageView imageView_Write = null;
    /**
     * Trade-method code sent to getGtcTradeList: "0", "1" or "2", matching the spinner position in
     * paths; it starts as "0", the first entry.
     */
    String saved_Trademethod = "0";
    /**
     * Start and end dates use the form year-MM-dd. init sets them to one month ago and today, and
     * the date pickers rebuild them; the picker listeners split the label text on "-", so the
     * format must stay three hyphen-separated integers.
     */
    String saved_startDate = "";
    String saved_endDate = "";

    /**
     * A single HUD instance is shared by every request in the activity and is only touched through
     * setProgressDialog.
     */
    private KProgressHUD progress;

    LinearLayout ll_search;
    LinearLayout ll_nolist;

    private ListView mListView;

    TextView tv_totalwon, tv_gtc_cnt, tv_gtc_price, tv_gtc_won;

    private Spinner spinner;
    /**
     * The order of these labels is significant, because the selected index is turned directly into
     * the trade-method code.
     */
    private static final String[] paths = {"전체", "보내기", "받기"};

    ImageView start_date, end_date;
    /**
     * Filled with the current date and time in init; mYear, mMonth and mDay build the default end
     * date, and mMonth is zero-based as Calendar returns it.
     */
    int mYear, mMonth, mDay, mHour, mMinute;
    TextView tv_start_date,tv_end_date;

    MyCoinTransactionAdapter mMyAdapter;

    Button button_coin_use;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // init must run before Click_Event, since the listeners are attached to views that init
        // looks up; the balance request starts last, once the views exist.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gtccoin_detail);
        init();
        Click_Event();

        getData_wallet_account_balance_list(SaveInfo.get_wallet_encodeUserKey(this));
    }

    void init()
    {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The custom title bar is inflated without a parent, so its layout params are supplied
        // when it is set as the action bar's custom view below.
        View rootView = getLayoutInflater().inflate(R.layout.actionbar_title_custom, null);
        imageView_Back = (ImageView)rootView.findViewById(R.id.imageView_back);
        imageView_Option = (ImageView)rootView.findViewById(R.id.imageView_Option);
        // The option icon is hidden on this screen, and only the back icon gets a listener.
        imageView_Option.setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.textView_Title)).setText("거래내역");

        // The default title and home affordance are turned off so only the inflated custom view
        // shows.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);

        getSupportActionBar().setCustomView(rootView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The HUD is not cancellable, so the user cannot dismiss it; it goes away only through
        // setProgressDialog(false).
        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");

        mListView = (ListView) findViewById(R.id.listView);

        ll_search = findViewById(R.id.ll_search);

        tv_totalwon = findViewById(R.id.tv_totalwon);
        tv_gtc_cnt = findViewById(R.id.tv_gtc_cnt);
        tv_gtc_price = findViewById(R.id.tv_gtc_price);
        tv_gtc_won = findViewById(R.id.tv_gtc_won);

        spinner = findViewById(R.id.spinner);

        // The spinner items come straight from paths, so the position passed to onItemSelected
        // equals the index into that array.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, paths);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(adapter);

        start_date= findViewById(R.id.start_date);
        end_date= findViewById(R.id.end_date);

        ll_nolist = findViewById(R.id.ll_nolist);

        Calendar calendar = new GregorianCalendar();

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);

        tv_start_date = findViewById(R.id.tv_start_date);
        tv_end_date = findViewById(R.id.tv_end_date);

        // default search range: one month back until today
        Calendar monthAgo = new GregorianCalendar();
        // Calendar.add clamps the day when the earlier month is shorter, so the 31st of a month
        // that follows a 30-day month becomes the 30th rather than rolling over.
        monthAgo.add(Calendar.MONTH, -1);
        // Calendar months are zero-based, hence the +1; %02d pads single digits, so month index 2
        // with day 7 is written as -03-07.
        saved_startDate = String.format("%d-%02d-%02d", monthAgo.get(Calendar.YEAR), monthAgo.get(Calendar.MONTH) + 1, monthAgo.get(Calendar.DAY_OF_MONTH));
        saved_endDate = String.format("%d-%02d-%02d", mYear, mMonth + 1, mDay);

        // The labels hold the same strings as the saved fields, and the picker listeners later
        // read the dates back from these labels.
        tv_start_date.setText(saved_startDate);
        tv_end_date.setText(saved_endDate);
    }

    void Click_Event()
    {
        // Back simply finishes the activity; no request is cancelled here.
        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tapping the search row is what fetches again with the current filter; changing the
        // spinner or a date only updates the saved fields.
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Start_Get_List();
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Setting the spinner adapter usually triggers an initial onItemSelected for
                // position 0, which sets the code to "0".
                Log.e(TAG, "[jdoe] onItemSelected()" + "position =" + i);

                // Positions 0, 1 and 2 map to codes "0", "1" and "2"; any other position would
                // leave the previous code unchanged.
                if(i ==0)
                    saved_Trademethod = "0";
                else if(i ==1)
                    saved_Trademethod = "1";
                else if(i ==2)
                    saved_Trademethod = "2";

            }

            @Override // 선택되지 않았을경우
            public void onNothingSelected(AdapterView<?> adapterView) {

                Log.e(TAG, "[jdoe] onNothingSelected()");
            }
        });

        start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog starts from the label text, which init and onDateSet keep equal to
                // saved_startDate; Integer.parseInt throws if the label is not in year-MM-dd form.
                String sTextView = tv_start_date.getText().toString();
                String[] dateParts = sTextView.split("-");

                int sYear = Integer.parseInt(dateParts[0]);
                // DatePickerDialog expects a zero-based month, so the displayed month 03 becomes
                // 2.
                int sMonth = Integer.parseInt(dateParts[1]) - 1;
                int sDay = Integer.parseInt(dateParts[2]);


                Log.e(TAG, "[jdoe] sYear => " + sYear);
                Log.e(TAG, "[jdoe] sMonth => " + sMonth);
                Log.e(TAG, "[jdoe] sDay => " + sDay);

                // The listener's parameters shadow the mYear, mMonth and mDay fields, so picking a
                // date changes only saved_startDate and its label.
                DatePickerDialog dialog = new DatePickerDialog(MyGTCDetailActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {

                        // The picker reports a zero-based month, so +1 brings it back to the
                        // displayed form; the list is not fetched again until the search row is
                        // tapped.
                        saved_startDate = String.format("%d-%02d-%02d",  mYear, mMonth+1, mDay);

                        Log.e(TAG, "[jdoe] saved_startDate = " + saved_startDate);

                        tv_start_date.setText(saved_startDate);
                    }
                }, sYear, sMonth, sDay);
                dialog.show();

            }
        });


        end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same parsing as for the start date, reading the end-date label, which init and
                // onDateSet keep equal to saved_endDate.
                String sTextView = tv_end_date.getText().toString();
                String[] dateParts = sTextView.split("-");

                int sYear = Integer.parseInt(dateParts[0]);
                int sMonth = Integer.parseInt(dateParts[1]) - 1;
                int sDay = Integer.parseInt(dateParts[2]);

                Log.e(TAG, "[jdoe] sYear => " + sYear);
                Log.e(TAG, "[jdoe] sMonth => " + sMonth);
                Log.e(TAG, "[jdoe] sDay => " + sDay);

                DatePickerDialog dialog = new DatePickerDialog(MyGTCDetailActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {

                        // Rebuilds saved_endDate in the same padded form, with the month made
                        // one-based again.
                        saved_endDate = String.format("%d-%02d-%02d",  mYear, mMonth+1, mDay);

                        Log.e(TAG, "[jdoe] saved_endDate = " + saved_endDate);

                        tv_end_date.setText(saved_endDate);
                    }
                }, sYear, sMonth, sDay);
                dialog.show();

            }
        });


    }

    public void getData_wallet_account_balance_list(final String encodeUserKey)
    {
        // The HUD stays up across the key request, the coin list request and, when GTC is found,
        // the trade list request; each branch that stops the chain dismisses it.
        setProgressDialog(true);

        // The first call returns a per-user secret key (skey), which is used to sign the next
        // request's query.
        Wallet_RestfulAdapter.getInstance().getSecretKey(encodeUserKey)
                .enqueue(new Callback<WalletSecretKeyModel>() {
                             @Override
                             public void onResponse(@NonNull Call<WalletSecretKeyModel> call, @NonNull retrofit2.Response<WalletSecretKeyModel> response) {

                                 Log.d(TAG, "isSuccessful : " + response.isSuccessful());

                                 if(response.isSuccessful()) {

                                     // Both HTTP success and a body code of "200" are required;
                                     // the body is read without a null check once the response is
                                     // successful.
                                     if (response.body().getCode().equals("200")) {

                                         String secretKey= response.body().getData().getSkey();

                                         String walletName = SaveInfo.get_wallet_name(MyGTCDetailActivity.this);
                                         Uri.Builder builder = new Uri.Builder();
                                         // appendQueryParameter encodes the values; on a builder
                                         // with no scheme or path, toString gives
                                         // "?method=usable_coin_list&wallet_name=…", and
                                         // substring(1) removes the leading "?" so only the bare
                                         // query is signed.
                                         builder.appendQueryParameter("method", "usable_coin_list");
                                         builder.appendQueryParameter("wallet_name", walletName);

                                         String query = builder.build().toString().substring(1);

                                         Log.e(TAG, "[jdoe] usable_coin_list() walletName=[" + walletName + "]");
                                         Log.e(TAG, "[jdoe] usable_coin_list() encodeUserKey=[" + encodeUserKey + "]");

                                         // The signed query string and the secret key go to
                                         // WalletUtils.getJwt, and the token travels with the
                                         // encoded user key in the next call.
                                         String jwt = WalletUtils.getJwt(query, secretKey);
                                            usable_coin_list(jwt, encodeUserKey);

                                     }
                                     else
                                     {
                                         // No further request follows a non-"200" key response, so
                                         // the HUD is dismissed here.
                                         setProgressDialog(false);
                                     }
                                 }
                                 else
                                 {
                                     setProgressDialog(false);
                                 }
                             }

                             @Override
                             public void onFailure(@NonNull Call<WalletSecretKeyModel> call, @NonNull Throwable t) {
                                 Log.e("getSecretKey_onFailure", "getMessage : " + t.getMessage());
                                 setProgressDialog(false);
                             }

                             // 사용 가능한 코인 목록 조회
                             void usable_coin_list(final String jwt, final String encodeUserKey) {
                                 // usable_coin_list is a member of the anonymous key callback, so
                                 // it can only be reached from within that callback.
                                 Wallet_RestfulAdapter.getInstance().usable_coin_list(encodeUserKey,jwt)
                                         .enqueue(new Callback<WalletDataModel>() {
                                             @Override
                                             public void onResponse(@NonNull Call<WalletDataModel> call, @NonNull retrofit2.Response<WalletDataModel> response) {

                                                 Log.d(TAG, "isSuccessful : " + response.isSuccessful());

                                                 if(response.isSuccessful())
                                                 {
                                                     Log.d("usable_coin_list", "getCode : " + response.body().getCode());
                                                     Log.d("usable_coin_list", "getMessage : " + response.body().getMessage());

                                                     if (response.body().getCode().equals("200"))
                                                     {

                                                         // Records whether Start_Get_List took over the HUD;
                                                         // if no entry matches, the HUD has to be dismissed
                                                         // here instead.
                                                         boolean gtcFound = false;
                                                         for (WalletDataModel.Data enter : response.body().getData()) {

                                                             // The match ignores case on both fields, so an
                                                             // is_service of "Y" or "y" and a symbol of "gtc" or
                                                             // "GTC" both qualify.
                                                             if( (enter.getIs_service().toLowerCase()).equals("y") &&  (enter.getSymbol().toUpperCase()).equals("GTC"))
                                                             {
                                                                 Log.d(TAG, "[jdoe] usable_coin_list() getMy_price : " + enter.getCoin_price());
                                                                 Log.d(TAG, "[jdoe] usable_coin_list() getBalance : " + enter.getBalance());

                                                                 // Both strings are parsed with Double.parseDouble, so
                                                                 // a null or non-numeric value from the server throws
                                                                 // here, inside the callback.
                                                                 double my_price =  Double.parseDouble(enter.getCoin_price());
                                                                 double balance =  Double.parseDouble(enter.getBalance());

                                                                 // The KRW value is unit price times balance; the
                                                                 // pattern groups thousands and keeps at most three
                                                                 // decimals, so 1234567.8912 is shown as
                                                                 // 1,234,567.891, and trailing zeros are dropped, so
                                                                 // 37.50 shows as 37.5.
                                                                 double totalPrice = my_price * balance;
                                                                 String formattedStringPrice = new DecimalFormat("###,###,###,###.###").format(totalPrice);

                                                                 Log.d(TAG, "[jdoe] usable_coin_list() formattedStringPrice : " + formattedStringPrice);

                                                                 // The count and price labels show the server strings
                                                                 // exactly as received, while only the KRW total uses
                                                                 // the parsed doubles.
                                                                 tv_gtc_cnt.setText(enter.getBalance());
                                                                 tv_gtc_price.setText(enter.getCoin_price());
                                                                 tv_gtc_won.setText(formattedStringPrice + " KRW");

                                                                 // Stores the raw balance string exactly as received,
                                                                 // not the parsed number.
                                                                 SaveInfo.set_wallet_gtc_balance(MyGTCDetailActivity.this, enter.getBalance());

                                                                 gtcFound = true;
                                                                 // The call sits inside the loop, so each matching
                                                                 // entry starts its own trade list fetch;
                                                                 // Start_Get_List shows the HUD again and dismisses
                                                                 // it when its response arrives.
                                                                 Start_Get_List();
                                                             }
                                                         }
                                                         // Also covers an empty data list, because the loop
                                                         // never sets the flag.
                                                         if (!gtcFound) {
                                                             setProgressDialog(false);
                                                         }
                                                     }
                                                     else
                                                     {
                                                         setProgressDialog(false);
                                                     }

                                                 }
                                                 else
                                                 {
                                                     setProgressDialog(false);
                                                 }
                                             }

                                             @Override
                                             public void onFailure(@NonNull Call<WalletDataModel> call, @NonNull Throwable t) {
                                                 Log.e("usable_coin_list_onFailure", "getMessage : " + t.getMessage());
                                                 setProgressDialog(false);
                                             }
                                         });


                             }

                             // 거래리스트
                             public void getData_tx_list(final String encodeUserKey)
                             {
                                 // getData_tx_list is a second chain shaped like the first: it
                                 // fetches a fresh secret key, signs a tx_list query, and then
                                 // calls tx_list.
                                 Wallet_RestfulAdapter.getInstance().getSecretKey(encodeUserKey)
                                         .enqueue(new Callback<WalletSecretKeyModel>() {
                                                      @Override
                                                      public void onResponse(@NonNull Call<WalletSecretKeyModel> call, @NonNull retrofit2.Response<WalletSecretKeyModel> response) {

                                                          Log.d(TAG, "isSuccessful : " + response.isSuccessful());

                                                          if(response.isSuccessful())
                                                          {
                                                              if (response.body().getCode().equals("200"))
                                                              {
                                                                  Log.e(TAG, "[jdoe] tx_list() ");

                                                                  String secretKey= response.body().getData().getSkey();


                                                                  Uri.Builder builder = new Uri.Builder();

                                                                  // The query is fixed to symbol TTCOIN and page 1
                                                                  // with a page size of 100000000, and uses the
                                                                  // address stored by SaveInfo; the parameters are
                                                                  // signed in this order.
                                                                  builder.appendQueryParameter("method", "tx_list");
                                                                  builder.appendQueryParameter("symbol", "TTCOIN");
                                                                  builder.appendQueryParameter("addr", SaveInfo.get_wallet_ttcoin_addr(MyGTCDetailActivity.this));
                                                                  builder.appendQueryParameter("pagesize", "100000000");
                                                                  builder.appendQueryParameter("page", "1");

                                                                  // As above, the leading "?" is removed so the JWT
                                                                  // covers only the query string.
                                                                  String query = builder.build().toString().substring(1);

                                                                  Log.e(TAG, "[jdoe] tx_list() encodeUserKey=[" + encodeUserKey + "]");

                                                                  String jwt = WalletUtils.getJwt(query, secretKey);
                                                                  tx_list(jwt, encodeUserKey);
                                                              }
                                                              else
                                                              {
                                                                  setProgressDialog(false);
                                                              }
                                                          }
                                                          else
                                                          {
                                                              setProgressDialog(false);
                                                          }
                                                      }

                                                      @Override
                                                      public void onFailure(@NonNull Call<WalletSecretKeyModel> call, @NonNull Throwable t) {
                                                          Log.e("getSecretKey_onFailure", "getMessage : " + t.getMessage());
                                                          setProgressDialog(false);
                                                      }

                                                      void tx_list(final String jwt, final String encodeUserKey) {
                                                          Wallet_RestfulAdapter.getInstance().tx_list(encodeUserKey, jwt)
                                                                  .enqueue(new Callback<WalletTransactionModel>() {
                                                                      @Override
                                                                      public void onResponse(@NonNull Call<WalletTransactionModel> call, @NonNull retrofit2.Response<WalletTransactionModel> response) {

                                                                          Log.d(TAG, "isSuccessful : " + response.isSuccessful());

                                                                          if(response.isSuccessful())
                                                                          {
                                                                              Log.d("tx_list", "[jdoe] getCode : " + response.body().getCode());
                                                                              Log.d("tx_list", "[jdoe] getMessage : " + response.body().getMessage());

                                                                              if (response.body().getCode().equals("200"))
                                                                              {
                                                                                  // The transaction list sits under the body's data
                                                                                  // object; a null or empty list leaves whatever
                                                                                  // adapter the ListView already has.
                                                                                  List<WalletTransactionModel.Data.Transaction> tx_list = response.body().getData().getTx_list();

                                                                                  if (tx_list != null && tx_list.size() > 0)
                                                                                  {

                                                                                      // A new adapter is built on every response, so rows
                                                                                      // never pile up across calls.
                                                                                      MyCoinTransactionAdapter mAdapter = new MyCoinTransactionAdapter(MyGTCDetailActivity.this);

                                                                                      for (int i = 0; i < tx_list.size(); i++) {

                                                                                          // The timestamp is in seconds and is multiplied by
                                                                                          // 1000L to get milliseconds; the long literal keeps
                                                                                          // the product from overflowing int when the getter
                                                                                          // returns an int, for example a seconds value around
                                                                                          // 1.7 billion. Formatting uses the default locale
                                                                                          // and time zone.
                                                                                          mAdapter.addItem(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(tx_list.get(i).getCreate_time_timestamp()*1000L)), tx_list.get(i).getTrx_id(), tx_list.get(i).getAmount(), tx_list.get(i).getTo_addr());
                                                                                      }

                                                                                      mListView.setAdapter(mAdapter);
                                                                                  }
                                                                              }

                                                                          }

                                                                          // Reached after HTTP success or error and with any
                                                                          // code, so the HUD always closes once this response
                                                                          // is handled.
                                                                          setProgressDialog(false);
                                                                      }

                                                                      @Override
                                                                      public void onFailure(@NonNull Call<WalletTransactionModel> call, @NonNull Throwable t) {
                                                                          Log.e("tx_list_onFailure", "getMessage : " + t.getMessage());
                                                                          setProgressDialog(false);
                                                                      }
                                                                  });
                                                      }
                                                  }
                                         );
                             }


                            // 계정 보유금액 조회
                            void wallet_account_balance(final String jwt, final String encodeUserKey) {
                                // wallet_account_balance also lives inside the key callback; on a
                                // "200" code it logs the returned balance, and only its onFailure
                                // path touches the HUD.
                                Wallet_RestfulAdapter.getInstance().wallet_account_balance(encodeUserKey,jwt)
                                        .enqueue(new Callback<WalletBalanceModel>() {
                                            @Override
                                            public void onResponse(@NonNull Call<WalletBalanceModel> call, @NonNull retrofit2.Response<WalletBalanceModel> response) {

                                                Log.d(TAG, "isSuccessful : " + response.isSuccessful());

                                                if(response.isSuccessful())
                                                {
                                                    Log.d("usable_coin_list", "getCode : " + response.body().getCode());
                                                    Log.d("usable_coin_list", "getMessage : " + response.body().getMessage());

                                                    if (response.body().getCode().equals("200"))
                                                    {
                                                        Log.d("usable_coin_list", "[jdoe] getBalance : " + response.body().getData().getBalance());

                                                        // The formatted value is a local built from a fixed
                                                        // number and is not shown in any view.
                                                        long totalPrice = 50000;
                                                        String formattedStringPrice = new DecimalFormat("###,###").format(totalPrice);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(@NonNull Call<WalletBalanceModel> call, @NonNull Throwable t) {
                                                Log.e("usable_coin_list_onFailure", "getMessage : " + t.getMessage());
                                                setProgressDialog(false);
                                            }
                                        });
                            }

        });
    }



    /**
     * Fetches GTC trades for the saved user id using the current method code and date strings, and
     * replaces the ListView's adapter with the result.
     */
    void Start_Get_List()
    {
        // The try only covers building and enqueueing the call; the callbacks run later on
        // Retrofit's callback executor, which is the main thread on Android, outside this block.
        try {

            setProgressDialog(true);

            Log.d(TAG, "[jdoe] Start_Get_List() " + "saved_Trademethod=" + saved_Trademethod + ", saved_startDate=" + saved_startDate + ", saved_endDate=" + saved_endDate);

            RestfulAdapter.getInstance()
                    .getGtcTradeList(SaveInfo.getUser_Id(this), "GTC", saved_Trademethod, saved_startDate, saved_endDate)
                    .enqueue(new Callback<ArrayList<Trade_data>>() {
                        @Override
                        public void onResponse(@NonNull Call<ArrayList<Trade_data>> call, @NonNull retrofit2.Response<ArrayList<Trade_data>> response) {

                            // The HTTP status message is read, but only the success flag and the
                            // body decide what is shown.
                            String getDetailResult = response.message();
                            Log.d(TAG, "[jdoe] Start_Get_List isSuccessful : " + response.isSuccessful());

                            if (response.isSuccessful()) {

                                MyCoinTradeAdapter mTradeAdapter = new MyCoinTradeAdapter(MyGTCDetailActivity.this);
                                // Clearing a newly created adapter empties nothing; each
                                // successful response gets its own adapter.
                                mTradeAdapter.clear();

                                ArrayList<Trade_data> data = response.body(); //Parsing

                                // A null or empty body shows the empty-list view instead of rows.
                                if (data != null && data.size() > 0) {
                                    ll_nolist.setVisibility(View.GONE);
                                    Log.d(TAG, "[jdoe] data.size() : " + data.size());

                                    for (int i = 0; i < data.size(); i++) {

                                        Log.d(TAG, "[jdoe] data.get(i).get_nt_title() : " + data.get(i).get_nt_title());
                                        Log.d(TAG, "[jdoe] data.get(i).get_amount() : " + data.get(i).get_amount());
                                        Log.d(TAG, "[jdoe] data.get(i).get_Tx_id() : " + data.get(i).get_Tx_id());
                                        Log.d(TAG, "[jdoe] --------------------------------------------------");

                                        mTradeAdapter.addItem(data.get(i));
                                    }
                                } else {
                                    ll_nolist.setVisibility(View.VISIBLE);
                                }

                                // The adapter is set even when it has no rows, which clears the
                                // rows from an earlier search.
                                mListView.setAdapter(mTradeAdapter);

                                mTradeAdapter.notifyDataSetChanged();

                            }

                            // Runs after both successful and unsuccessful HTTP responses, so the
                            // HUD shown at the top is always closed.
                            setProgressDialog(false);
                        }

                        @Override
                        public void onFailure(@NonNull Call<ArrayList<Trade_data>> call, @NonNull Throwable t) {
                            Log.e(TAG+"_onFailure", "getMessage : " + t.getMessage());
                            setProgressDialog(false);
                        }
                    });

        }
        catch (Exception e)
        {
            e.getMessage();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //Set Progress
    @Override
    public void setProgressDialog(final boolean flag)
    {
        // Posting to the UI thread lets any callback call this; the isFinishing check skips both
        // show and dismiss once the activity is closing, and true shows the HUD while false
        // dismisses it.
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                if (!isFinishing()) {
                    if (flag) {
                        progress.show();
                    } else {
                        progress.dismiss();
                    }
                }
            }
        });
    }

}
