/*
 * Shows the wallet screen: a TTCOIN row and a GTC row, each with its balance, unit price and KRW
 * value, plus a combined total. onCreate binds the views, wires the click handlers, then starts a
 * two-step network chain. The first step fetches a secret key for the stored encoded user key. The
 * second signs a "usable_coin_list" query with that key into a JWT and requests the coin list,
 * whose callback fills both rows and rebuilds the total from the fields ttcoinwonExact and
 * gtcwonExact. A non-cancellable progress HUD is shown when the chain starts and hidden when a
 * request fails, returns a code other than "200", or the coin list has been handled.
 */
package com.brivetia.newstong.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.R;
import com.brivetia.newstong.adapter.MyCoinAdapter;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.dto.MyCoin_List_data;
import com.brivetia.newstong.dto.WalletBalanceModel;
import com.brivetia.newstong.dto.WalletDataModel;
import com.brivetia.newstong.dto.WalletMyTTCoinModel;
import com.brivetia.newstong.dto.WalletSecretKeyModel;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.retrofit_server.Wallet_RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;
import com.brivetia.newstong.util.WalletUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCoinActivity extends Base_AppCompatActivity {
	Toolbar toolbar;
	TextView mTitle;
	TextView subTitle;

	MyCoinAdapter mMyAdapter;

	/**
	 * Evaluated at instance creation, so every log line from this class is tagged with its simple
	 * class name, "MyCoinActivity".
	 */
	private final String TAG = getClass().getSimpleName();
	private ListView mListView;
	private KProgressHUD progress;

	LinearLayout ll_ttcoin, ll_gtc, ll_charge, ll_ttpay;
	Button  button_coin_use;

	TextView tv_ttcoin_won, tv_ttcoin_cnt, tv_ttcoin_price;
	TextView tv_gtc_won, tv_gtc_cnt, tv_gtc_price;
	TextView tv_totalwon;

	/**
	 * Float copies of the KRW values computed in the coin-list callback; the total shown on screen
	 * is built from the double fields below, not from these.
	 */
	private float ttcoinwon=0;
	private float gtcwon;
	/**
	 * Each is written only by its matching coin branch, and the sum of the two is shown in
	 * tv_totalwon on every pass through the list.
	 */
	private double ttcoinwonExact=0;
	private double gtcwonExact;
	/**
	 * Hold the formatted KRW amounts so one string feeds both the row label and the log line.
	 */
	private String GTCformattedStringPrice;
	private String TTCOINformattedStringPrice;
	ImageView imageView_Back=null;
	ImageView imageView_Option=null;
	ImageView imageView_Write=null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// init must run before Click_Event because the listeners attach to views that init looks
		// up, and the fetch comes last so the TextViews it fills are already bound.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycoin);
		init();
		Click_Event();
		getData_wallet_account_balance_list(SaveInfo.get_wallet_encodeUserKey(this));
	}	
	
	void  init()
	{
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		final LayoutInflater inflater = getLayoutInflater();
		// Inflated with no parent because it is handed to the action bar as its custom view
		// further down.
		View customNav = inflater.inflate(R.layout.actionbar_title_custom, null);
		imageView_Back = (ImageView) customNav.findViewById(R.id.imageView_back);
		imageView_Option=(ImageView)customNav.findViewById(R.id.imageView_Option);
		// The option icon in the shared title layout is hidden on this screen; only the back icon
		// gets a listener.
		imageView_Option.setVisibility(View.GONE);
		TextView textView_Title = (TextView) customNav.findViewById(R.id.textView_Title);
		textView_Title.setText("통통 지갑");
		ActionBar actionBar = getSupportActionBar();
		// Together these calls replace the default title and home icon with the inflated custom
		// view, stretched full width and centred.
		actionBar.setDisplayShowCustomEnabled(true); // enable it to
		// display a
		// custom view in
		// the action bar.
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setHomeButtonEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		getSupportActionBar().setCustomView(customNav, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		// Not cancellable, so the user cannot dismiss it; it stays up until
		// setProgressDialog(false) is called.
		progress = KProgressHUD.create(this)
				.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
				.setCancellable(false)
				.setLabel("Please wait");
		
		tv_totalwon = (TextView)findViewById(R.id.tv_totalwon);
		tv_ttcoin_cnt = (TextView)findViewById(R.id.tv_ttcoin_cnt);
		tv_ttcoin_price= (TextView)findViewById(R.id.tv_ttcoin_price);
		tv_ttcoin_won = (TextView)findViewById(R.id.tv_ttcoin_won);
		tv_gtc_cnt = (TextView)findViewById(R.id.tv_gtc_cnt);
		tv_gtc_price= (TextView)findViewById(R.id.tv_gtc_price);
		tv_gtc_won = (TextView)findViewById(R.id.tv_gtc_won);
		
		ll_ttcoin = (LinearLayout)findViewById(R.id.ll_ttcoin);
		ll_gtc = (LinearLayout)findViewById(R.id.ll_gtc);
		ll_charge = (LinearLayout)findViewById(R.id.ll_charge);
		ll_ttpay = (LinearLayout)findViewById(R.id.ll_ttpay);
	}
	
	void Click_Event()
	{
		imageView_Back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Both coin rows open their detail screens with a plain Intent and no extras.
		ll_ttcoin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyCoinActivity.this, MyCoinDetailActivity.class);
				startActivity(intent);
			}
		});
		ll_gtc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyCoinActivity.this, MyGTCDetailActivity.class);
				startActivity(intent);
			}
		});
		// The charge and pay rows only show a toast and start nothing.
		ll_charge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(MyCoinActivity.this, "추후 지원예정 입니다.", Toast.LENGTH_SHORT).show();
			}
		});
		ll_ttpay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(MyCoinActivity.this, "추후 지원예정 입니다.", Toast.LENGTH_SHORT).show();
			}
		});

	}

	/**
	 * First step of the chain: it asks for a secret key for encodeUserKey and, on success, calls
	 * the inner usable_coin_list with a JWT signed by that key. Failure at this step only hides
	 * the HUD.
	 */
	public void getData_wallet_account_balance_list(String encodeUserKey) {
		setProgressDialog(true);
		Wallet_RestfulAdapter.getInstance().getSecretKey(encodeUserKey).enqueue(new Callback<WalletSecretKeyModel>() {
			@Override
			public void onResponse(Call<WalletSecretKeyModel> call, Response<WalletSecretKeyModel> response) {
				Log.d(TAG, "isSuccessful : " + response.isSuccessful());
				if (response.isSuccessful()) {
					// The body's own code field must be "200"; an HTTP success carrying any other
					// code only hides the HUD.
					if (response.body().getCode().equals("200")) {
						String secretKey = response.body().getData().getSkey();
						String walletName = SaveInfo.get_wallet_name(MyCoinActivity.this);
						// With Uri.Builder the result is
						// "?method=usable_coin_list&wallet_name=<name>", with the name
						// percent-encoded.
						Uri.Builder builder = new Uri.Builder();
						builder.appendQueryParameter("method", "usable_coin_list")
								.appendQueryParameter("wallet_name", walletName);
						// drop the leading '?' of the built query string
						String query = builder.build().toString().substring(1);
						Log.e(TAG, "[dev] usable_coin_list() walletName=[" + walletName + "]");
						Log.e(TAG, "[dev] usable_coin_list() encodeUserKey=[" + encodeUserKey + "]");
						// The signed query carries the wallet name read from SaveInfo, while the
						// request itself is sent with encodeUserKey as a separate argument.
						String jwt = WalletUtils.getJwt(query, secretKey);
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

			// Second step, sent with the JWT built above; it runs inside the first callback, so it
			// only ever starts after the secret key has arrived.
			void usable_coin_list(String jwt, String encodeUserKey) {
				Wallet_RestfulAdapter.getInstance().usable_coin_list(encodeUserKey, jwt).enqueue(new Callback<WalletDataModel>() {
					@Override
					public void onResponse(Call<WalletDataModel> call, Response<WalletDataModel> response) {
						Log.d(TAG, "isSuccessful : " + response.isSuccessful());
						if (response.isSuccessful()) {
							Log.d("usable_coin_list", "getCode : " + response.body().getCode());
							Log.d("usable_coin_list", "getMessage : " + response.body().getMessage());
							if (response.body().getCode().equals("200")) {
								// Each list item is checked against both symbols, and the total is
								// recomputed after every item, so the label ends with the sum
								// after the last item.
								for (WalletDataModel.Data info : response.body().getData()) {
									// is_service and the symbol are compared case-insensitively,
									// so "Y" and "ttcoin" also match.
									if (info.getIs_service().toLowerCase().equals("y") && info.getSymbol().toUpperCase().equals("TTCOIN")) {
										Log.d(TAG, "[dev] usable_coin_list() getMy_price : " + info.getCoin_price());
										Log.d(TAG, "[dev] usable_coin_list() getBalance : " + info.getBalance());

										// A price or balance that is not a number makes
										// Double.parseDouble throw inside this callback.
										double my_price = Double.parseDouble(info.getCoin_price());
										double ttcoin = Double.parseDouble(info.getBalance());

										// Groups digits by three and keeps at most three decimals,
										// dropping trailing zeros; for example, price 12.5 times
										// balance 120 gives 1500.0, shown as "1,500 KRW".
										DecimalFormat df = new DecimalFormat("###,###,###,###.###");
										ttcoinwonExact = my_price*ttcoin;
										ttcoinwon = (float) ttcoinwonExact;
										MyCoinActivity.this.TTCOINformattedStringPrice = df.format(ttcoinwonExact);
										Log.d(TAG, "[dev] usable_coin_list() formattedStringPrice : " + TTCOINformattedStringPrice);
										// The count and unit price are shown as the raw strings
										// from the server, not passed through the formatter.
										tv_ttcoin_cnt.setText(info.getBalance());
										tv_ttcoin_price.setText(info.getCoin_price());
										tv_ttcoin_won.setText(TTCOINformattedStringPrice+" KRW");

										// Only the TTCOIN balance is persisted through SaveInfo,
										// as the unformatted string.
										SaveInfo.set_wallet_ttcoin_balance(MyCoinActivity.this, info.getBalance());
									}
									if (info.getIs_service().toLowerCase().equals("y") && info.getSymbol().toUpperCase().equals("GTC")) {
										Log.d(TAG, "[dev] usable_coin_list() getMy_price : " + info.getCoin_price());
										Log.d(TAG, "[dev] usable_coin_list() getBalance : " + info.getBalance());
										double my_price = Double.parseDouble(info.getCoin_price());
										double gtc = Double.parseDouble(info.getBalance());
										DecimalFormat df = new DecimalFormat("###,###,###,###.###");
										gtcwonExact = my_price*gtc;
										gtcwon = (float) gtcwonExact;
										MyCoinActivity.this.GTCformattedStringPrice = df.format(gtcwonExact);
										// The GTC value shown here is replaced by the combined
										// total a few lines later in the same pass.
										tv_totalwon.setText(GTCformattedStringPrice+" 원");
										Log.d(TAG, "[dev] usable_coin_list() formattedStringPrice : " + GTCformattedStringPrice);
										tv_gtc_cnt.setText(info.getBalance());
										tv_gtc_price.setText(info.getCoin_price());
										tv_gtc_won.setText(GTCformattedStringPrice+" KRW");
									}
									// ttcoinwonExact and gtcwonExact are fields that start at 0, so a coin
									// missing from the list adds nothing. For example, TTCOIN
									// 1,500 plus GTC 250.25 shows "1,750.25 원".
									double total = ttcoinwonExact+gtcwonExact;
									DecimalFormat df = new DecimalFormat("###,###,###,###.###");
									String totalFormatted = df.format(total);
									tv_totalwon.setText(totalFormatted+" 원");

								}
							}
						}
						// Reached on every onResponse path, including a failed HTTP status, a
						// non-"200" code and an empty list, so the HUD is hidden once the list is
						// handled.
						setProgressDialog(false);
					}

					@Override
					public void onFailure(Call<WalletDataModel> call, Throwable t) {
						Log.e("usable_coin_list_onFailure", "getMessage : " + t.getMessage());
						setProgressDialog(false);
					}
				});
			}

			// Requests TTCOIN details with the same JWT and key arguments and only logs the price
			// and balance when is_service is "y". The HUD is hidden in both callbacks.
			void usable_ttcoin_detail(String jwt, String encodeUserKey) {
				Wallet_RestfulAdapter.getInstance().usable_ttcoin_list(encodeUserKey, jwt).enqueue(new Callback<WalletMyTTCoinModel>() {
					@Override
					public void onResponse(Call<WalletMyTTCoinModel> call, Response<WalletMyTTCoinModel> response) {
						Log.d(TAG, "isSuccessful : " + response.isSuccessful());
						if (response.isSuccessful()) {
							Log.d(TAG, "[dev] usable_ttcoin_detail() getCode : " + response.body().getCode());
							Log.d(TAG, "[dev] usable_ttcoin_detail() getMessage : " + response.body().getMessage());
							if (response.body().getCode().equals("200")) {
								WalletMyTTCoinModel.Data info = response.body().getData();
								if (info.getIs_service().toLowerCase().equals("y")) {
									info.getMy_price();
									Log.d(TAG, "[dev] usable_ttcoin_detail() getMy_price : " + info.getMy_price());
									Log.d(TAG, "[dev] usable_ttcoin_detail() getBalance : " + info.getBalance());
								}
							}
						}
						setProgressDialog(false);
					}

					@Override
					public void onFailure(Call<WalletMyTTCoinModel> call, Throwable t) {
						Log.e("usable_coin_list_onFailure", "getMessage : " + t.getMessage());
						setProgressDialog(false);
					}
				});
			}

			// Requests the account balance and, on a "200" code, hands off to Start_Get_Mycoin,
			// whose callbacks hide the HUD.
			void wallet_account_balance(String jwt, String encodeUserKey) {
				Wallet_RestfulAdapter.getInstance().wallet_account_balance(encodeUserKey, jwt).enqueue(new Callback<WalletBalanceModel>() {
					@Override
					public void onResponse(Call<WalletBalanceModel> call, Response<WalletBalanceModel> response) {
						Log.d(TAG, "isSuccessful : " + response.isSuccessful());

						if (response.isSuccessful()) {
							Log.d("usable_coin_list", "getCode : " + response.body().getCode());
							Log.d("usable_coin_list", "getMessage : " + response.body().getMessage());
							if (response.body().getCode().equals("200")) {
								Log.d("usable_coin_list", "[dev] getBalance : " + response.body().getData().getBalance());
								DecimalFormat myFormatter = new DecimalFormat("###,###");
								myFormatter.format(50000L);
								Start_Get_Mycoin();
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

	/**
	 * Requests the coin list from the main RestfulAdapter using login type "1", the phone number
	 * set below and the value "all". The response is only checked for success before the HUD is
	 * hidden, in both callbacks.
	 */
	void Start_Get_Mycoin() 
	{
		try		
		{
			String login_type =  "1";
			String PhoneNum = "01000000000";
			String res = "all";
			Call<ArrayList<MyCoin_List_data>> call = RestfulAdapter.getInstance().getMyCoinData(login_type,PhoneNum,res);
			call.enqueue(new Callback<ArrayList<MyCoin_List_data>>()  {
				@Override
				public void onResponse(Call<ArrayList<MyCoin_List_data>> call, Response<ArrayList<MyCoin_List_data>> response) {
					response.message();
					Log.d(TAG, "isSuccessful : " + response.isSuccessful());
					if (response.isSuccessful() == true) 
					{
						ArrayList<MyCoin_List_data> getcointlist = response.body();
						if (getcointlist != null)
						{
							getcointlist.size();
						}
					}
					setProgressDialog(false);
				}
				@Override
				public void onFailure(Call<ArrayList<MyCoin_List_data>> call, Throwable t) {
					Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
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

	@Override
	public void setProgressDialog(final boolean flag) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Checked at run time, not at call time, so a call made just before finish() has
				// no effect.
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
