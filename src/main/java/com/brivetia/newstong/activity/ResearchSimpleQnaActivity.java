/*
 * Shows one survey and submits the user's answer. onCreate reads the survey id, type, coin text
 * and the Multianswer setting from the intent, then getSimpleQnaData fetches the question rows and
 * hands them to a RecyclerView adapter. Submission in onClick relies on two things that response
 * sets, qseq and Adpter, so it needs the list to have loaded first. onClick checks the selection
 * against Multianswer ("1" is single choice; any other value is the maximum number of picks) and
 * builds an answer string for sendOneQ. sendOneQ posts it, and on a SUCCESS reply it opens one of
 * two closing dialogs, chosen by DoubleCoin, that return to MainActivity.
 */
package com.brivetia.newstong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.adapter.ResearchSimpleQna_adapter;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.Research_MainModel;
import com.brivetia.newstong.retrofit_server.Research_RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResearchSimpleQnaActivity extends Base_AppCompatActivity {
	private final String		TAG							= this.getClass().getSimpleName();
	@BindView(R.id.recycler_view)
	RecyclerView				recyclerView;
	@BindView(R.id.textView_news_Title)
	TextView					textView_news_Title;
	@BindView(R.id.textView_news_SubTitle)
	TextView					textView_news_SubTitle;
	@BindView(R.id.tv_category)
	TextView					tv_category;
	@BindView(R.id.tv_ttcoin)
	TextView					tv_ttcoin;
	@BindView(R.id.tv_multianswer)
	TextView					tv_multianswer;
	@BindView(R.id.rl_selected)
	RelativeLayout				rl_selected;
	@BindView(R.id.imageView_Back)
	ImageView					imageView_Back;
	@BindView(R.id.textView_date)
	TextView					textView_date;
	private Context				mContext;															// 문맥
	private InputMethodManager	inputManager;
	private KProgressHUD		progress;												// 다이알로그

	/**
	 * Set only when a non-empty list response arrives; onClick reads the current selection from
	 * it.
	 */
	ResearchSimpleQna_adapter	Adpter;
	RecyclerView.LayoutManager	layoutManager;
	/**
	 * qseq comes from the first row of the list response and prefixes every submitted answer;
	 * finalAnswer keeps the last string sent.
	 */
	private String				qseq, finalAnswer;
	/**
	 * Seq and Gubun go unchanged into both requests; Multianswer is compared with "1" and
	 * otherwise parsed as a number.
	 */
	private String				Seq, Gubun, Multianswer, Coin;
	/**
	 * Greater than zero selects the coin-paid dialog after a successful submit.
	 */
	private Double				DoubleCoin	= 0.0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_research_simple_qna);
		// 바인드 설정
		ButterKnife.bind(this);

		mContext = this;
		inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		// RecyclerView 사이즈 설정
		recyclerView.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(mContext);
		recyclerView.setLayoutManager(layoutManager);
		//Qna
		Seq = getIntent().getStringExtra("Seq");
		Gubun = getIntent().getStringExtra("Gubun");
		Multianswer = getIntent().getStringExtra("Multianswer");
		// The Multianswer extra is required; any value other than "1" hides the coin label and
		// shows the multi-answer label instead.
		if (!Multianswer.equals("1")) {
			tv_ttcoin.setVisibility(View.GONE);
			tv_multianswer.setVisibility(View.VISIBLE);
		}

		textView_news_Title.setText(getIntent().getStringExtra("Title"));
		textView_news_SubTitle.setText(getIntent().getStringExtra("Subtitle"));
		tv_category.setText(getIntent().getStringExtra("Category"));
		// The Coin extra must be at least seven characters and start with a number, because only
		// its first seven characters are parsed into DoubleCoin; for example "12.5000 TT" gives
		// 12.5.
		tv_ttcoin.setText(getIntent().getStringExtra("Coin"));
		//설문 응답 후 보여줄 다이알로그를 고르기 위한 코인 값
		DoubleCoin = Double.parseDouble(getIntent().getStringExtra("Coin").substring(0, 7));

		// 로딩바 설정
		progress = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(false)
				.setLabel("Please wait");

		// Runs once per creation; until its response arrives, qseq and Adpter are unset.
		getSimpleQnaData(Seq, Gubun);
	}

	//설문 데이터 가져오기
	private void getSimpleQnaData(String seq, final String gubun) {
		setProgressDialog(true);
		String user_id = SaveInfo.getUser_Id(mContext);
		Call<ArrayList<Research_MainModel>> call = Research_RestfulAdapter.getInstance(Urls.RESEACH_URL).getResearch_SurveyList(user_id, seq, gubun);

		call.enqueue(new Callback<ArrayList<Research_MainModel>>() {
			@Override
			public void onResponse(Call<ArrayList<Research_MainModel>> call, Response<ArrayList<Research_MainModel>> response) {
				setProgressDialog(false);
				// A null or empty body shows the HTTP status message and leaves the list, date and
				// qseq unset.
				if (response.body() == null || response.body().isEmpty()) {
					Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
					return;
				}
				// Each date keeps only its first ten characters, so both strings must be at least
				// that long.
				String startdate = response.body().get(0).getStartdate().substring(0, 10);
				String enddate = response.body().get(0).getEnddate().substring(0, 10);
				textView_date.setText(startdate + "~" + enddate);
				// Only the first row's qseq is kept; in multi-answer mode every choice is sent
				// under it.
				qseq = response.body().get(0).getQseq();
				ArrayList<Research_MainModel> mlist = response.body();
				// The adapter gets gubun and Multianswer and tracks either one selection or
				// several.
				Adpter = new ResearchSimpleQna_adapter(mContext, mlist, gubun, Multianswer);
				recyclerView.setAdapter(Adpter);
			}


			@Override
			public void onFailure(Call<ArrayList<Research_MainModel>> call, Throwable t) {
				setProgressDialog(false);
				Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	@OnClick({R.id.imageView_Back, R.id.rl_selected})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.imageView_Back:
				// Sets the same shared flag as onBackPressed, so both ways of leaving behave
				// alike.
				MyApplication.Newsbook_newstong_share_resume = true;
				finish();
				break;
			case R.id.rl_selected:
				//다중응답아닐경우서만
				if (Multianswer.equals("1")) {
					// selectedPostion() returns -1 when nothing is chosen; otherwise the chosen
					// item goes to sendOneQ, which adds the qseq prefix.
					if (!(Adpter.selectedPostion() == -1)) {
						sendOneQ(Adpter.getSelectedItem());
					} else {
						Toast.makeText(mContext, "선택해주세요", Toast.LENGTH_SHORT).show();
					}
					//다중응답
				} else {
					// The limit is Multianswer parsed and truncated, so "3" allows up to three
					// picks and a fourth is rejected here.
					if (Adpter.selectedCount() > (int) Double.parseDouble(Multianswer)) {
						Toast.makeText(mContext, "최대선택할수있는 답변수는 " + Multianswer + "개입니다.", Toast.LENGTH_SHORT).show();
					} else if (Adpter.selectedCount() == 0) {
						Toast.makeText(mContext, "선택해주세요", Toast.LENGTH_SHORT).show();
					} else {

						// The loop reads keys 0 to size-1, so it expects the selections stored
						// under consecutive integer keys starting at 0.
						HashMap<Integer, String> hashMap = Adpter.getSelectedItems();
						ArrayList<String> arrayList = new ArrayList<>();

						for (int i = 0; i < hashMap.size(); i++) {
							arrayList.add(i, hashMap.get(i));
						}
						// Joins with ":" and then drops the trailing colon: picks "A" and "B" give
						// "A:B:" and then "A:B", sent as qseq|A:B. At least one pick is guaranteed
						// here, so the string is never empty.
						String Answer = "";
						for (int i = 0; i < arrayList.size(); i++) {
							Answer = Answer + arrayList.get(i) + ":";
						}
						sendOneQ(qseq + "|" + Answer.substring(0, Answer.length() - 1));
					}
				}
				break;
		}
	}

	//선택한 문항 보내기
	private void sendOneQ(String finalAnswer) {
		setProgressDialog(true);
		String user_id = SaveInfo.getUser_Id(mContext);

		//  ++++++++++단답형일경우 질문+답 이 함께 넘어가야함
		if (Multianswer.equals("1")) {
			this.finalAnswer = qseq + "|" + finalAnswer;
			this.finalAnswer = this.finalAnswer.trim();
		} else {
			this.finalAnswer = finalAnswer;
		}
		// Sends an empty string when no wallet address is saved.
		String ttcoinaddress = TextUtils.isEmpty(SaveInfo.get_wallet_ttcoin_addr(mContext)) ? "" : SaveInfo.get_wallet_ttcoin_addr(mContext);
		// The survey-level Seq and Gubun are sent, not qseq, which travels inside finalAnswer.
		Call<ArrayList<Research_MainModel>> call = Research_RestfulAdapter.getInstance(Urls.RESEACH_URL).getResearch_SendSimpleOneSurvey(user_id, Seq, Gubun, ttcoinaddress, this.finalAnswer, "0");

		call.enqueue(new Callback<ArrayList<Research_MainModel>>() {
			@Override
			public void onResponse(Call<ArrayList<Research_MainModel>> call, Response<ArrayList<Research_MainModel>> response) {
				setProgressDialog(false);
				if (response.body() == null || response.body().isEmpty()) {
					Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
					return;
				}
				// Success means the first row's message equals "SUCCESS" exactly; any other
				// message is shown as a toast.
				if (response.body().get(0).getMessage().equals("SUCCESS")) {
					if (DoubleCoin > 0) {
						showYesDialog();
					} else {
						showYesDialogA();
					}

				} else {
					Toast.makeText(mContext, response.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<ArrayList<Research_MainModel>> call, Throwable t) {
				setProgressDialog(false);
				Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}

	//설문응답커스텀다이알로그  getMessage  성공시
	public void showYesDialog() {
		// Not cancelable, so only the button closes it; the button then returns to MainActivity.
		final Dialog YesA = new Dialog(mContext);
		YesA.requestWindowFeature(Window.FEATURE_NO_TITLE); // Remove title bar
		YesA.setContentView(R.layout.popup_research_defalt);
		YesA.setCancelable(false); //바깥 화면 클릭시 창닫기금지
		TextView tv_Title = YesA.findViewById(R.id.tv_Title);
		TextView tv_SubTitle = YesA.findViewById(R.id.tv_SubTitle);
		tv_Title.setText("코인 지급완료");
		tv_SubTitle.setText("설문이 제출되었습니다");
		Button bt_popup = YesA.findViewById(R.id.bt_popup);
		bt_popup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				YesA.dismiss();
				Intent intent = new Intent(mContext, MainActivity.class);
				// With CLEAR_TOP, if MainActivity is already in the task, every activity above it,
				// this one included, is finished.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		YesA.show();
	}

	//설문응답커스텀다이알로그  getMessage  성공시
	public void showYesDialogA() {
		final Dialog YesA = new Dialog(mContext);
		YesA.requestWindowFeature(Window.FEATURE_NO_TITLE); // Remove title bar
		YesA.setContentView(R.layout.popup_research_defalt);
		YesA.setCancelable(false); //바깥 화면 클릭시 창닫기금지
		TextView tv_Title = YesA.findViewById(R.id.tv_Title);
		TextView tv_SubTitle = YesA.findViewById(R.id.tv_SubTitle);
		// Same dialog as showYesDialog, but with a title for submissions that pay no coin.
		tv_Title.setText("설문 완료");
		tv_SubTitle.setText("설문이 제출되었습니다");
		Button bt_popup = YesA.findViewById(R.id.bt_popup);
		bt_popup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				YesA.dismiss();
				Intent intent = new Intent(mContext, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		YesA.show();
	}

	// 로딩바 설정
	@Override
	public void setProgressDialog(final boolean isShow) {

		// Posts the show or dismiss to the UI thread and skips it once the activity is finishing,
		// so a late response does not touch the HUD of a closing screen.
		runOnUiThread(() -> {
			if (!isFinishing()) {
				if (isShow) {
					progress.show();
				} else {
					progress.dismiss();
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		MyApplication.Newsbook_newstong_share_resume = true;
		super.onBackPressed();
	}
}
