/*
 * Shows one coin's wallet balance, its value in KRW and a filterable trade history. onCreate runs
 * init to bind views and default the date range to the last month, then Click_Event to attach
 * listeners, then starts a chain of callbacks. The chain fetches a secret key, signs a query
 * string into a JWT with WalletUtils.getJwt, asks the wallet server for usable coins and fills the
 * balance views for the fixed coin symbol before calling Start_Get_List. The spinner and the two
 * date pickers write saved_Trademethod, saved_startDate and saved_endDate, and Start_Get_List
 * reads them whenever the search area is tapped. The progress HUD is shown when a request starts
 * and hidden through setProgressDialog(false) on the response or failure paths.
 */
package com.brivetia.newstong.activity;

import android.app.DatePickerDialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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

public class MyCoinDetailActivity extends Base_AppCompatActivity {

    /**
     * Runtime class's simple name, used as the log tag, so a subclass would log under its own
     * name.
     */
    private final String TAG = this.getClass().getSimpleName();


    Toolbar toolbar;
    TextView mTitle;
    TextView subTitle;
    ImageView imageView_Back = null;
    ImageView imageView_Option = null;
    ImageView imageView_Write = null;

    private KProgressHUD progress;
    TextView tv_totalwon;
    TextView textView_ttcoin_enters;
    Button button_coin_use;

    private ListView mListView;
    MyCoinTransactionAdapter mMyAdapter;

    LinearLayout ll_search;

    TextView textview_ttcoin;
    TextView textview_won;
    TextView textView_ttcoin_prise;

    TextView tv_ttcoin_cnt;
    TextView tv_ttcoin_price;
    TextView tv_ttcoin_won;

    private Spinner spinner;
    /**
     * Spinner labels; the selected index, not the label text, becomes the trade-method code sent
     * with the trade list request.
     */
    private static final String[] paths = {"전체", "보내기", "받기"};

    ImageView start_date, end_date;
    LinearLayout ll_nolist;
    /**
     * Filled once in init from the current time; mMonth is zero-based as Calendar returns it, and
     * mYear, mMonth and mDay build the default end date.
     */
    int mYear, mMonth, mDay, mHour, mMinute;
    TextView tv_start_date, tv_end_date;

    /**
     * Trade-method filter as a string code "0", "1" or "2" matching the spinner position; "0"
     * matches the spinner's first item, which is selected by default.
     */
    String saved_Trademethod = "0";
    /**
     * Both dates are kept as yyyy-MM-dd strings; init replaces these empty values before any
     * request can read them.
     */
    String saved_startDate = "";
    String saved_endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mycoin_detail);

        // init must run first, because Click_Event attaches listeners to views that init looks up,
        // and setProgressDialog needs the progress HUD that init creates.
        init();
        Click_Event();

        // Starts the request chain that ends in Start_Get_List when the coin is found, so the
        // first trade list loads without a tap on search.
        getData_wallet_account_balance_list(SaveInfo.get_wallet_encodeUserKey(this));


    }

    /**
     * Posts to the UI thread so callers on any thread can toggle the HUD; the isFinishing check
     * skips showing or dismissing while the activity is being closed.
     */
    @Override
    public void setProgressDialog(final boolean flag) {

        runOnUiThread(new Runnable() {

            @Override

            public void run() {

                if (!isFinishing()) {

                    if (flag)
                        progress.show();

                    else
                        progress.dismiss();
                }

            }

        });

    }


    void init() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent, so its layout params are supplied later in setCustomView.
        View action_bar = inflater.inflate(R.layout.actionbar_title_custom, null);

        imageView_Back = action_bar.findViewById(R.id.imageView_back);
        imageView_Option = action_bar.findViewById(R.id.imageView_Option);
        imageView_Option.setVisibility(View.GONE);

        mTitle = action_bar.findViewById(R.id.textView_Title);

        mTitle.setText("거래내역");

        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);
        // Home and default title are turned off so only the custom view appears in the action bar.
        mActionBar.setHomeButtonEnabled(false);
        mActionBar.setDisplayShowHomeEnabled(false);

        getSupportActionBar().setCustomView(action_bar, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));


        // Not cancellable, so the user cannot dismiss it; only setProgressDialog(false) hides it.
        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");


        mListView = findViewById(R.id.listView);

        ll_search = findViewById(R.id.ll_search);

        tv_totalwon = findViewById(R.id.tv_totalwon);
        tv_ttcoin_cnt = findViewById(R.id.tv_ttcoin_cnt);
        tv_ttcoin_price = findViewById(R.id.tv_ttcoin_price);
        tv_ttcoin_won = findViewById(R.id.tv_ttcoin_won);

        spinner = findViewById(R.id.spinner);
        // Uses the platform's simple spinner layouts with the three labels from paths.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, paths);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);


        start_date = findViewById(R.id.start_date);
        end_date = findViewById(R.id.end_date);
        ll_nolist = findViewById(R.id.ll_nolist);


        final Calendar calendar = new GregorianCalendar();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);


        tv_start_date = findViewById(R.id.tv_start_date);
        tv_end_date = findViewById(R.id.tv_end_date);


        // Start date defaults to one month before today; Calendar.add clamps the day, so on the
        // 31st of a month following a 30-day month it lands on the 30th.
        Calendar startCalendar = new GregorianCalendar();
        startCalendar.add(Calendar.MONTH, -1);
        // Month is plus one because Calendar months are zero-based, and %02d pads, so month 3 day
        // 5 becomes "-03-05".
        saved_startDate =  String.format("%d-%02d-%02d", startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.DAY_OF_MONTH));
        saved_endDate = String.format("%d-%02d-%02d", mYear, mMonth + 1, mDay);


        // The date views double as storage: the picker listeners parse these texts back into
        // numbers.
        tv_start_date.setText(saved_startDate);
        tv_end_date.setText(saved_endDate);


    }

    void Click_Event() {


        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs the trade query with whatever filter and dates were last chosen; nothing is
        // reloaded until this is tapped.
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Start_Get_List();
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e(TAG, "[bruno] onItemSelected()" + "position =" + position);
                // Position maps one-to-one to the code string, so reordering paths changes which
                // code each label sends.
                if (position == 0) {
                    saved_Trademethod = "0";
                } else if (position == 1) {
                    saved_Trademethod = "1";
                } else if (position == 2) {
                    saved_Trademethod = "2";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.e(TAG, "[bruno] onNothingSelected()");
            }
        });

        start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Parses the yyyy-MM-dd text shown, so the picker opens on the current start date;
                // any other text format would make split or parseInt throw.
                String get_start_date = tv_start_date.getText().toString();

                int sYear, sMonth, sDay;
                String[] startStrArray = get_start_date.split("-");
                sYear = Integer.parseInt(startStrArray[0]);
                // Minus one because DatePickerDialog expects a zero-based month.
                sMonth = Integer.parseInt(startStrArray[1]) - 1;
                sDay = Integer.parseInt(startStrArray[2]);

                Log.e(TAG, "[bruno] sYear => " + sYear);
                Log.e(TAG, "[bruno] sMonth => " + sMonth);
                Log.e(TAG, "[bruno] sDay => " + sDay);

                DatePickerDialog dialog = new DatePickerDialog(MyCoinDetailActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        // The picker returns a zero-based month, so plus one restores the calendar
                        // month; both the field and the view are updated so the next search and
                        // the next picker use the new date.
                        saved_startDate =  String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);

                        Log.e(TAG, "[bruno] saved_startDate = " + saved_startDate);
                        tv_start_date.setText(saved_startDate);
                    }
                }, sYear, sMonth, sDay);


                dialog.show();
            }
        });

        end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same parsing as the start picker, applied to the end date text.
                String get_end_date = tv_end_date.getText().toString();

                int sYear, sMonth, sDay;
                String[] endStrArray = get_end_date.split("-");
                sYear = Integer.parseInt(endStrArray[0]);
                sMonth = Integer.parseInt(endStrArray[1]) - 1;
                sDay = Integer.parseInt(endStrArray[2]);

                Log.e(TAG, "[bruno] sYear => " + sYear);
                Log.e(TAG, "[bruno] sMonth => " + sMonth);
                Log.e(TAG, "[bruno] sDay => " + sDay);


                DatePickerDialog dialog = new DatePickerDialog(MyCoinDetailActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        // Same formatting as the start date, so the server receives both dates in
                        // one format.
                        saved_endDate = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                        Log.e(TAG, "[bruno] saved_endDate = " + saved_endDate);

                        tv_end_date.setText(saved_endDate);
                    }
                }, sYear, sMonth, sDay);

                dialog.show();
            }
        });

    }


    /**
     * Only delegates to the superclass; no request is cancelled when the activity stops.
     */
    @Override
    public void onStop() {

        super.onStop();

    }

    /**
     * Requests the trade list for the saved user id, the fixed coin symbol, the method code and
     * the date range, then rebuilds the list view from the response.
     */
    void Start_Get_List() {

        try {
            setProgressDialog(true);

            Log.d(TAG, "[bruno] Start_Get_List() saved_Trademethod=" + saved_Trademethod + ", saved_startDate=" + saved_startDate + ", saved_endDate=" + saved_endDate);

            RestfulAdapter.getInstance().getGtcTradeList(SaveInfo.getUser_Id(this), "TTCOIN", saved_Trademethod, saved_startDate, saved_endDate)
                    .enqueue(new Callback<ArrayList<Trade_data>>() {
                        @Override
                        public void onResponse(Call<ArrayList<Trade_data>> call, Response<ArrayList<Trade_data>> response) {

                            String message = response.message();

                            Log.d(TAG, "[bruno] Start_Get_List isSuccessful : " + response.isSuccessful());

                            if (response.isSuccessful()) {



                                // A new adapter per response replaces all earlier rows instead of
                                // appending to them.
                                MyCoinTradeAdapter mMyAdapter = new MyCoinTradeAdapter(MyCoinDetailActivity.this);


                                mMyAdapter.clear();

                                ArrayList<Trade_data> data = response.body();

                                // An empty or missing body shows the empty-list view but still
                                // installs the empty adapter below, so stale rows disappear.
                                if (data != null && data.size() > 0) {
                                    ll_nolist.setVisibility(View.GONE);
                                    Log.d(TAG, "[bruno] data.size() : " + data.size());

                                    for (int i = 0; i < data.size(); i++) {

                                        Log.d(TAG, "[bruno] data.get(i).get_nt_title() : " + data.get(i).get_nt_title());
                                        Log.d(TAG, "[bruno] data.get(i).get_amount() : " + data.get(i).get_amount());
                                        Log.d(TAG, "[bruno] data.get(i).get_Tx_id() : " + data.get(i).get_Tx_id());
                                        Log.d(TAG, "[bruno] --------------------------------------------------");

                                        mMyAdapter.addItem(data.get(i));
                                    }

                                } else {
                                    ll_nolist.setVisibility(View.VISIBLE);
                                }

                                mListView.setAdapter(mMyAdapter);
                                mMyAdapter.notifyDataSetChanged();
                            }

                            // Reached for any HTTP response, successful or not, so the HUD is
                            // hidden either way.
                            setProgressDialog(false);

                        }

                        @Override
                        public void onFailure(Call<ArrayList<Trade_data>> call, Throwable t) {
                            Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                            setProgressDialog(false);
                        }
                    });
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Entry of the balance chain: getSecretKey, then usable_coin_list with a JWT, then
     * Start_Get_List; each step hides the HUD itself where the chain stops.
     */
    public void getData_wallet_account_balance_list(final String encodeUserKey) {

        setProgressDialog(true);

        Wallet_RestfulAdapter.getInstance().getSecretKey(encodeUserKey).enqueue(new Callback<WalletSecretKeyModel>() {
            @Override
            public void onResponse(Call<WalletSecretKeyModel> call, Response<WalletSecretKeyModel> response) {
                Log.d(TAG, "isSuccessful : " + response.isSuccessful());

                if (response.isSuccessful()) {
                    // The body carries its own status code string, checked apart from the HTTP
                    // status; only "200" goes on.
                    if (response.body().getCode().equals("200")) {


                        String secretKey = response.body().getData().getSkey();
                        String walletName = SaveInfo.get_wallet_name(MyCoinDetailActivity.this);

                        String filter_usable_coin_list;

                        final Uri.Builder builder = new Uri.Builder();
                        // A builder with no scheme or path yields just the query, with values
                        // percent-encoded, so the text starts with a '?'.
                        builder.appendQueryParameter("method", "usable_coin_list")
                                .appendQueryParameter("wallet_name", walletName);
                        filter_usable_coin_list = builder.build().toString();
                        // drop the leading '?' of the built query
                        filter_usable_coin_list = filter_usable_coin_list.substring(1);

                        Log.e(TAG, "[bruno] usable_coin_list() walletName=[" + walletName + "]");

                        Log.e(TAG, "[bruno] usable_coin_list() encodeUserKey=[" + encodeUserKey + "]");

                        // The key from this response signs the query text, so each call chain uses
                        // a freshly fetched key.
                        String jwt = WalletUtils.getJwt(filter_usable_coin_list, secretKey);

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

            // Declared inside the anonymous callback, so only that callback's code can call it.
            void usable_coin_list(String jwt, String encodeUserKey) {


                Wallet_RestfulAdapter.getInstance().usable_coin_list(encodeUserKey, jwt).enqueue(new Callback<WalletDataModel>() {
                    @Override
                    public void onResponse(Call<WalletDataModel> call, Response<WalletDataModel> response) {

                        Log.d(TAG, "isSuccessful : " + response.isSuccessful());

                        if (response.isSuccessful()) {
                            Log.d("usable_coin_list", "getCode : " + response.body().getCode());
                            Log.d("usable_coin_list", "getMessage : " + response.body().getMessage());

                            if (response.body().getCode().equals("200")) {

                                // When the coin is found, Start_Get_List takes over hiding the
                                // HUD; otherwise it must be hidden here.
                                boolean found = false;
                                for (WalletDataModel.Data data : response.body().getData()) {
                                    // An entry counts only if is_service is "y" in any case and
                                    // its symbol matches the fixed symbol in any case; the loop
                                    // stops at the first match.
                                    if (data.getIs_service().toLowerCase().equals("y")) {

                                        if (data.getSymbol().toUpperCase().equals("TTCOIN")) {
                                            Log.d(TAG, "[bruno] usable_coin_list() getMy_price : " + data.getCoin_price());
                                            Log.d(TAG, "[bruno] usable_coin_list() getBalance : " + data.getBalance());


                                            // parseDouble throws on non-numeric text; for example
                                            // price "1200.5" and balance "3" give 3601.5.
                                            double coin_price = Double.parseDouble(data.getCoin_price());
                                            double coin_balance = Double.parseDouble(data.getBalance());
                                            double calc_price = coin_price * coin_balance;

                                            // Groups digits by thousands and keeps up to three
                                            // decimals, so 3601.5 prints as "3,601.5".
                                            DecimalFormat commaFormat = new DecimalFormat("###,###,###,###.###");
                                            String formattedStringPrice = commaFormat.format(calc_price);


                                            Log.d(TAG, "[bruno] usable_coin_list() formattedStringPrice : " + formattedStringPrice);


                                            tv_ttcoin_cnt.setText(data.getBalance().toString());
                                            tv_ttcoin_price.setText(data.getCoin_price().toString());

                                            tv_ttcoin_won.setText(formattedStringPrice.toString() + " KRW");

                                            // The raw balance string is saved before the trade
                                            // list is requested.
                                            SaveInfo.set_wallet_ttcoin_balance(MyCoinDetailActivity.this, data.getBalance());
                                            // Start_Get_List shows the HUD again and hides it when
                                            // the trade list returns.
                                            Start_Get_List();
                                            found = true;
                                            break;
                                        }

                                    }
                                }
                                if (!found) {
                                    setProgressDialog(false);
                                }
                            } else {
                                setProgressDialog(false);
                            }
                        } else {
                            setProgressDialog(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<WalletDataModel> call, Throwable t) {
                        Log.e("usable_coin_list_onFailure", "getMessage : " + t.getMessage());
                        setProgressDialog(false);
                    }

                });
            }

            // Fetches a key the same way, then signs a tx_list query for the fixed symbol, the
            // wallet address from SaveInfo and page 1 with a very large page size, so the first
            // page can hold every transaction.
            public void getData_tx_list(final String encodeUserKey) {


                Wallet_RestfulAdapter.getInstance().getSecretKey(encodeUserKey).enqueue(new Callback<WalletSecretKeyModel>() {
                    @Override
                    public void onResponse(Call<WalletSecretKeyModel> call, Response<WalletSecretKeyModel> response) {
                        Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                        String filter_transaction;
                        String jwt;
                        if (response.isSuccessful()) {
                            if (response.body().getCode().equals("200")) {
                                Log.e(TAG, "[bruno] tx_list() ");


                                String secretKey = response.body().getData().getSkey();

                                final Uri.Builder builder = new Uri.Builder();
                                builder.appendQueryParameter("method", "tx_list")
                                        .appendQueryParameter("symbol", "TTCOIN")
                                        .appendQueryParameter("addr", SaveInfo.get_wallet_ttcoin_addr(MyCoinDetailActivity.this))
                                        .appendQueryParameter("pagesize", "100000000")
                                        .appendQueryParameter("page", "1");

                                filter_transaction = builder.build().toString();
                                // Drops the builder's leading '?', matching the text signed in the
                                // balance chain.
                                filter_transaction = filter_transaction.substring(1);

                                Log.e(TAG, "[bruno] tx_list() encodeUserKey=[" + encodeUserKey + "]");

                                jwt = WalletUtils.getJwt(filter_transaction, secretKey);

                                tx_list(jwt, encodeUserKey);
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

                    void tx_list(String jwt, String encodeUserKey) {


                        Wallet_RestfulAdapter.getInstance().tx_list(encodeUserKey, jwt).enqueue(new Callback<WalletTransactionModel>() {
                            @Override
                            public void onResponse(Call<WalletTransactionModel> call, Response<WalletTransactionModel> response) {
                                Log.d(TAG, "isSuccessful : " + response.isSuccessful());

                                if (response.isSuccessful()) {

                                    Log.d("tx_list", "[bruno] getCode : " + response.body().getCode());
                                    Log.d("tx_list", "[bruno] getMessage : " + response.body().getMessage());
                                    if (response.body().getCode().equals("200")) {

                                        List<WalletTransactionModel.Data.Transaction> mTransactions;
                                        mTransactions = response.body().getData().getTx_list();
                                        if ((mTransactions != null) && (mTransactions.size() > 0)) {

                                            MyCoinTransactionAdapter mMyAdapter = new MyCoinTransactionAdapter(MyCoinDetailActivity.this);
                                            for (int i = 0; i < mTransactions.size(); i++) {

                                                // Formats in the device's default locale and time
                                                // zone.
                                                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

                                                // The timestamp is taken as seconds and scaled to
                                                // milliseconds; the 1000L keeps the multiplication
                                                // in long arithmetic.
                                                String get_creade_time = format.format(new Date(mTransactions.get(i).getCreate_time_timestamp() * 1000L));

                                                mMyAdapter.addItem(get_creade_time, mTransactions.get(i).getTrx_id(), mTransactions.get(i).getAmount(), mTransactions.get(i).getTo_addr());
                                            }
                                            // The adapter is swapped only when transactions exist,
                                            // so an empty result leaves the current list as it
                                            // was.
                                            mListView.setAdapter(mMyAdapter);
                                        }
                                    }
                                }
                                // Hides the HUD after any HTTP response, whatever its body code.
                                setProgressDialog(false);
                            }

                            @Override
                            public void onFailure(Call<WalletTransactionModel> call, Throwable t) {
                                Log.e("tx_list_onFailure", "getMessage : " + t.getMessage());
                                setProgressDialog(false);
                            }

                        });
                    }

                });
            }

            // Requests the account balance with the user key and a JWT supplied by the caller; its
            // failure path hides the HUD.
            void wallet_account_balance(String jwt, String encodeUserKey) {


                Wallet_RestfulAdapter.getInstance().wallet_account_balance(encodeUserKey, jwt).enqueue(new Callback<WalletBalanceModel>() {
                    @Override
                    public void onResponse(Call<WalletBalanceModel> call, Response<WalletBalanceModel> response) {

                        Log.d(TAG, "isSuccessful : " + response.isSuccessful());

                        if (response.isSuccessful()) {
                            Log.d("usable_coin_list", "getCode : " + response.body().getCode());
                            Log.d("usable_coin_list", "getMessage : " + response.body().getMessage());

                            if (response.body().getCode().equals("200")) {

                                Log.d("usable_coin_list", "[bruno] getBalance : " + response.body().getData().getBalance());

                                long tempLong = 50000;

                                DecimalFormat commaFormat = new DecimalFormat("###,###");
                                String formattedStringPrice = commaFormat.format(tempLong);


                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<WalletBalanceModel> call, Throwable t) {
                        Log.e("usable_coin_list_onFailure", "getMessage : " + t.getMessage());
                        setProgressDialog(false);
                    }

                });
            }
        });

    }

}
