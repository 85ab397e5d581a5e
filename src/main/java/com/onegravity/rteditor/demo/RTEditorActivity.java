/*
 * Runs the editor's first screen, where a title field and an RTEditText body are saved into the
 * drafts database row keyed by curTimestamp. Saving and loading both go through RTEditorDBHelper,
 * which is opened in onCreate and closed in onDestroy. Loading a draft from FileListActivity
 * switches curTimestamp to that draft's key, so later saves update that row rather than the fresh
 * one. Results come back through onActivityResult and are told apart by the two request codes.
 */
package com.onegravity.rteditor.demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.onegravity.rteditor.R;
import com.onegravity.rteditor.RTEditText;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * First step of writing an article: title and body (a shared link's title and url when the caller
 * gives linktitle/linkurl), kept as a draft under curTimestamp through RTEditorDBHelper; drafts are
 * picked in FileListActivity. "다음" saves and opens RTEditorActivity2 (userid, nickname,
 * curTimestamp, rewrite_seq = the seq of an article being edited); once it registered the article,
 * this screen returns param_result "registered".
 */
public class RTEditorActivity extends RTEditorBaseActivity {

	private static final int REQUEST_LOAD_FILE = 1;
	private static final int REQUEST_NEXT = 2;

	RTEditorDBHelper RTEditorDBHelper;
	/**
	 * Key of the draft row being edited. It starts as the creation time in milliseconds, is
	 * replaced by a loaded draft's timestamp, and is passed on to RTEditorActivity2 as
	 * curTimestamp.
	 */
	public String curTimestamp;

	EditText et_title;
	RTEditText mRTMessageField;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so that it applies when the window and layout are
		// created.
		setTheme(R.style.ThemeLight);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rte_content);

		View mView = LayoutInflater.from(this).inflate(R.layout.action_title2, null);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0xFF000000));
		getSupportActionBar().setCustomView(mView);
		((ImageButton) mView.findViewById(R.id.backbtn)).setOnClickListener(mButtonClicked);
		mView.findViewById(R.id.tv_save).setOnClickListener(mButtonClicked);
		TextView tv_next = (TextView) mView.findViewById(R.id.tv_register);
		// The layout's register button is relabelled as the next step, and its clicks still arrive
		// under R.id.tv_register.
		tv_next.setText("다음");
		tv_next.setOnClickListener(mButtonClicked);

		et_title = (EditText) findViewById(R.id.rte_title);
		mRTMessageField = (RTEditText) findViewById(R.id.rtEditText);
		findViewById(R.id.tv_filelist).setOnClickListener(mButtonClicked);

		// The drafts' database lives in this folder; FileListActivity lists nothing without it.
		new File(Environment.getExternalStorageDirectory(), "newstong_articles").mkdirs();
		RTEditorDBHelper = new RTEditorDBHelper(this);
		RTEditorDBHelper.open();

		// Each time the screen is created it starts a separate draft key, unless a draft is loaded
		// later.
		curTimestamp = String.valueOf(System.currentTimeMillis());

		String linkurl = getIntent().getStringExtra("linkurl");
		// Only a shared link prefills the fields: the trimmed title (empty when no title came) and
		// the url as the body text.
		if (linkurl != null) {
			String linktitle = getIntent().getStringExtra("linktitle");
			et_title.setText(linktitle == null ? "" : linktitle.trim());
			mRTMessageField.setText(linkurl);
		}
	}

	private View.OnClickListener mButtonClicked = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.backbtn) {
				finish();
			} else if (v.getId() == R.id.tv_save) {
				Toast.makeText(RTEditorActivity.this, saveData() ? R.string.save_complete : R.string.save_error, Toast.LENGTH_LONG).show();
			} else if (v.getId() == R.id.tv_filelist) {
				startActivityForResult(new Intent(RTEditorActivity.this, FileListActivity.class), REQUEST_LOAD_FILE);
			} else if (v.getId() == R.id.tv_register) {
				// The draft is saved before moving on, so the row under curTimestamp, which is
				// passed below, holds the current text. If the save fails, the next screen is not
				// opened.
				if (!saveData()) {
					Toast.makeText(RTEditorActivity.this, R.string.save_error, Toast.LENGTH_LONG).show();
					return;
				}
				Intent intent = new Intent(RTEditorActivity.this, RTEditorActivity2.class);
				intent.putExtra("userid", getIntent().getStringExtra("userid"));
				intent.putExtra("nickname", getIntent().getStringExtra("nickname"));
				intent.putExtra("curTimestamp", curTimestamp);
				String seq = getIntent().getStringExtra("seq");
				// An absent seq is passed as the empty string rather than null.
				intent.putExtra("rewrite_seq", seq == null ? "" : seq);
				startActivityForResult(intent, REQUEST_NEXT);
			}
		}
	};

	/** Writes title and body to the draft under curTimestamp (a new row the first time). */
	public boolean saveData() {
		// The returned article's timestamp decides the path. When it is null there is no row under
		// this key yet, so the other columns are filled with empty strings and the row is
		// inserted. Otherwise only the fields set below are overwritten and the row is updated.
		ItemData.ListOfArticle article = RTEditorDBHelper.getItemData(curTimestamp);
		boolean isNew = article.timestamp == null;
		if (isNew) {
			article.timestamp = curTimestamp;
			article.subtitle = "";
			article.category = "";
			article.newstongcate = "";
			article.relatearticle = "";
			article.isopen = "";
			article.facebook = "";
			article.twitter = "";
			article.tags = "";
		}
		// updatetime is stamped on every save as "yyyy-MM-dd HH:mm:ss" in the Korean locale.
		article.updatetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(new Date());
		article.title = et_title.getText().toString();
		article.contents = mRTMessageField.getText().toString();
		if (isNew) {
			// insertItemColumn reports failure with -1, and any other value counts as saved.
			// UpdateItem's boolean is returned as it is.
			return RTEditorDBHelper.insertItemColumn(article) != -1;
		}
		return RTEditorDBHelper.UpdateItem(curTimestamp, article);
	}

	@Override
	protected void onDestroy() {
		RTEditorDBHelper.close();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result, or one without data, is ignored for both request codes.
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		String param_result = data.getStringExtra("param_result");
		if (requestCode == REQUEST_LOAD_FILE && param_result != null) {
			ItemData.ListOfArticle article = RTEditorDBHelper.getItemData(param_result);
			// A null timestamp means the chosen key has no row, and the current fields and key are
			// kept.
			if (article.timestamp != null) {
				curTimestamp = article.timestamp;
				et_title.setText(article.title);
				mRTMessageField.setText(article.contents);
			}
		} else if (requestCode == REQUEST_NEXT && "new".equals(param_result)) {
			Intent intent = new Intent();
			intent.putExtra("param_result", "registered");
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}
}
