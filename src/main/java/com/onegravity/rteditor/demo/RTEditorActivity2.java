/*
 * Loads a saved article draft by the timestamp passed in the launching intent, shows its
 * categories, visibility, sharing and tag fields, and writes them back to the local database.
 * onCreate opens the database helper, reads the record into SavedArticle, wires the custom action
 * bar and form widgets, then calls initdata to copy the record into the widgets. Each action
 * button first calls saveData, which copies widget state into SavedArticle and updates the stored
 * row. Save reports the outcome in a toast, back closes the screen, and register or next validates
 * before handing SavedArticle to RegisterArticle. The helper stays open from onCreate until
 * onDestroy closes it.
 */
package com.onegravity.rteditor.demo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brivetia.newstong.activity.DropdownSpinner;
import com.onegravity.rteditor.R;
import com.onegravity.rteditor.RTManager;

/**
 * Second editing step of an article: categories, visibility, sharing options and tags.
 */
public class RTEditorActivity2 extends RTEditorBaseActivity implements DropdownSpinner.OnItemChangedListener {

	private String TAG = "RTEditorActivity2";

	private static final int REQUEST_LOAD_FILE = 1;
	private static final int REQUEST_SAVE_FILE = 2;

	private boolean mSplitToolbar;
	private boolean mUseDarkTheme;


	private RTManager mRTManager;
	RTEditorDBHelper RTEditorDBHelper;

	ImageButton backbtn;
	public String curTimestamp;
	/**
	 * The single record this screen edits; saveData, initdata, validateData and the register task
	 * all read or write this same object.
	 */
	public ItemData.ListOfArticle SavedArticle;

	DropdownSpinner spiner_category;
	DropdownSpinner spiner_newstong_category;
	RadioGroup rgRealOwn;
	RadioButton rbRealOwnYes, rbRealOwnNo;
	CheckBox cb_facebook, cb_twitter;
	EditText et_tag_input;

	TextView tv_register, tv_save;
	LinearLayout btn_next;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The theme is set before super.onCreate and setContentView so the inflated views pick it
		// up.
		setTheme(R.style.ThemeLight);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.rte_content2);

        setTitle(R.string.title_activity2);

		// The timestamp is the key used both to load the record here and to update it in saveData.
		curTimestamp = getIntent().getStringExtra("curTimestamp");

		RTEditorDBHelper = new RTEditorDBHelper(this);
		RTEditorDBHelper.open();
		SavedArticle = RTEditorDBHelper.getItemData(curTimestamp);

		Log.e(TAG, "[dev] onCreate() curTimestamp = [" + curTimestamp + "]");

		Log.e(TAG, "[dev] onCreate() SavedArticle.timestamp = [" + SavedArticle.timestamp + "]");
		Log.e(TAG, "[dev] onCreate() SavedArticle.timestamp = [" + SavedArticle.updatetime + "]");
		Log.e(TAG, "[dev] onCreate() SavedArticle.title = [" + SavedArticle.title + "]");
		Log.e(TAG, "[dev] onCreate() SavedArticle.subtitle = [" + SavedArticle.subtitle + "]");
		Log.e(TAG, "[dev] onCreate() SavedArticle.contents = [" + SavedArticle.contents + "]");
		Log.e(TAG, "[dev] onCreate() SavedArticle.category = [" + SavedArticle.category + "]");
		Log.e(TAG, "[dev] onCreate() SavedArticle.newstongcate = [" + SavedArticle.newstongcate + "]");
		Log.e(TAG, "[dev] onCreate() SavedArticle.relatearticle = [" + SavedArticle.relatearticle + "]");
		Log.e(TAG, "[dev] onCreate() SavedArticle.isopen = [" + SavedArticle.isopen + "]");
		Log.e(TAG, "[dev] onCreate() SavedArticle.facebook = [" + SavedArticle.facebook + "]");
		Log.e(TAG, "[dev] onCreate() SavedArticle.twitter = [" + SavedArticle.twitter + "]");
		Log.e(TAG, "[dev] onCreate() SavedArticle.tags = [" + SavedArticle.tags + "]");

		LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent because the action bar attaches it through setCustomView below.
		View mView = mInflater.inflate(R.layout.action_title2, null);

		// The built-in title is hidden and replaced by the custom view, which holds the back, save
		// and register controls.
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(0xFF000000));
		getSupportActionBar().setCustomView(mView);

		backbtn = (ImageButton) mView.findViewById(R.id.backbtn);
		backbtn.setOnClickListener(mButtonClicked);

		tv_save = (TextView) mView.findViewById(R.id.tv_save);
		tv_save.setOnClickListener(mButtonClicked);
		tv_register = (TextView) mView.findViewById(R.id.tv_register);
		tv_register.setOnClickListener(mButtonClicked);



		spiner_category = (DropdownSpinner) findViewById(R.id.spiner_category);
		String[] arr_ra_code = getResources().getStringArray(R.array.arr_ra_code);
		String[] arr_ra_code_name = getResources().getStringArray(R.array.arr_ra_code_name);

		// Both spinners are filled from the same code and name arrays; the listener for either one
		// routes to onItemChanged.
		spiner_category.setData(arr_ra_code, arr_ra_code_name);
		spiner_category.setOnItemChangedListener(this);

		spiner_newstong_category = (DropdownSpinner) findViewById(R.id.spiner_newstong_category);
		spiner_newstong_category.setData(getResources().getStringArray(R.array.arr_ra_code),
				getResources().getStringArray(R.array.arr_ra_code_name));
		spiner_newstong_category.setOnItemChangedListener(this);

		rgRealOwn = (RadioGroup) findViewById(R.id.rg_real_own);
		rbRealOwnYes = (RadioButton) findViewById(R.id.rb_real_own_yes);
		rbRealOwnNo = (RadioButton) findViewById(R.id.rb_real_own_no);
		// The listener only logs; the chosen button is read directly from the radio buttons in
		// saveData and validateData.
		rgRealOwn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(final RadioGroup group, final int checkedId) {
				if (checkedId == R.id.rb_real_own_yes) {
					Log.e(TAG, "[dev] onCheckedChanged => yes");
				} else {
					Log.e(TAG, "[dev] onCheckedChanged => no");
				}
			}
		});

		cb_facebook = (CheckBox) findViewById(R.id.cb_facebook);
		cb_twitter = (CheckBox) findViewById(R.id.cb_twitter);

		et_tag_input = (EditText) findViewById(R.id.et_tag_input);
		// Returning false leaves the touch to the EditText's own handling after making it
		// focusable.
		et_tag_input.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				view.setFocusable(true);
				view.setFocusableInTouchMode(true);
				return false;
			}
		});

		btn_next = (LinearLayout) findViewById(R.id.btn_next);
		btn_next.setOnClickListener(mButtonClicked);

		// Must run after every widget above is looked up, since initdata writes into them.
		initdata();
	}

	/**
	 * Returns true without adding items, so the options menu has no entries.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		Log.e(TAG, "[dev] onActivityResult() requestCode = [" + requestCode + "]");
	}

	/**
	 * No item is handled; false lets the framework continue its default processing.
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			default:
				break;
		}
		return false;
	}

	@Override
	public void onItemChanged(DropdownSpinner dropdownSpinner, int indexOfCheckedButton) {
		handleNextButton();
	}

	/**
	 * Logs only the first spinner's value, whichever spinner fired the change.
	 */
	protected void handleNextButton() {
		Log.e(TAG, "OnItemChanged : DropdownSpinner=" + spiner_category.getValue());
	}

	private View.OnClickListener mButtonClicked = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			if (v.getId() == R.id.backbtn) {

				saveData();

				// getCurrentFocus can return null when no view has focus; the resulting exception
				// is swallowed so finish still runs.
				try {
					((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				} catch (Exception exception) {
					//Ignore
				}

				finish();
			} else if (v.getId() == R.id.tv_save) {

				Log.e(TAG, "[dev2] onOptionsItemSelected() = R.id.save");
				// The toast reflects the boolean from saveData, that is, whether the database
				// update succeeded.
				if (saveData()) {
					Toast.makeText(RTEditorActivity2.this, R.string.save_complete, Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(RTEditorActivity2.this, R.string.save_error, Toast.LENGTH_LONG).show();
				}


			} else if (v.getId() == R.id.tv_register || v.getId() == R.id.btn_next) {
				// Saving first makes validateData and the register task see the current widget
				// state in SavedArticle.
				saveData();

				String strResult = validateData();

				// An empty string means every check passed; any other value is the message to
				// show.
				if (!strResult.equals("")) {
					AlertDialog.Builder builder = new AlertDialog.Builder(RTEditorActivity2.this);
					builder.setTitle("알림");
					builder.setMessage(strResult);
					builder.setNeutralButton("확인", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.show();
				} else {
					// The user id, nickname and rewrite sequence come from the launching intent
					// and are passed unchanged to the task along with the record.
					new RegisterArticle(RTEditorActivity2.this, getIntent().getStringExtra("userid"), getIntent().getStringExtra("nickname"), getIntent().getStringExtra("rewrite_seq"))
							.execute(SavedArticle);
				}

			}
		}
	};

	/**
	 * Copies every form value into SavedArticle as strings and returns the result of the database
	 * update.
	 */
	public boolean saveData() {
		Log.e(TAG, "OnItemChanged : spiner_category.getValue() =" + spiner_category.getText());
		Log.e(TAG, "OnItemChanged : spiner_newstong_category.getValue() =" + spiner_newstong_category.getText());
		Log.e(TAG, "OnItemChanged : rbRealOwnYes.isChecked() =" + rbRealOwnYes.isChecked());
		Log.e(TAG, "OnItemChanged : rbRealOwnNo.isChecked() =" + rbRealOwnNo.isChecked());
		Log.e(TAG, "OnItemChanged : cb_facebook.isChecked() =" + cb_facebook.isChecked());
		Log.e(TAG, "OnItemChanged : cb_twitter.isChecked() =" + cb_twitter.isChecked());
		Log.e(TAG, "OnItemChanged : et_tag_input.getText() =" + et_tag_input.getText());

		SavedArticle.category = spiner_category.getText().toString();
		SavedArticle.newstongcate = spiner_newstong_category.getText().toString();
		// The related-article field is cleared on every save.
		SavedArticle.relatearticle = "";
		// Visibility maps to two fields: yes gives isopen "true" with an empty action, no gives
		// "false" with action "self", and neither leaves both empty.
		if (rbRealOwnYes.isChecked()) {
			SavedArticle.isopen = "true";
			SavedArticle.action = "";
		} else if (rbRealOwnNo.isChecked()) {
			SavedArticle.isopen = "false";
			SavedArticle.action = "self";
		} else {
			SavedArticle.isopen = "";
			SavedArticle.action = "";
		}

		if (cb_facebook.isChecked()) {
			SavedArticle.facebook = "true";
		} else if (!cb_facebook.isChecked()) {
			SavedArticle.facebook = "false";
		} else {
			SavedArticle.facebook = "";
		}

		if (cb_twitter.isChecked()) {
			SavedArticle.twitter = "true";
		} else if (!cb_twitter.isChecked()) {
			SavedArticle.twitter = "false";
		} else {
			SavedArticle.twitter = "";
		}

		// Tags are stored exactly as typed, with no splitting or trimming.
		SavedArticle.tags = et_tag_input.getText().toString();

		boolean isSaveSuccess = false;
		// The row is updated by the record's own timestamp, and the helper's result becomes the
		// return value.
		if (RTEditorDBHelper.UpdateItem(SavedArticle.timestamp, SavedArticle)) {
			isSaveSuccess = true;
		} else {
			isSaveSuccess = false;
		}

		return isSaveSuccess;
	}

	/**
	 * Fills the widgets from SavedArticle, the reverse of saveData.
	 */
	public void initdata() {
		spiner_category.setText(SavedArticle.category);
		spiner_newstong_category.setText(SavedArticle.newstongcate);
		// An isopen value other than "true" or "false", such as the empty string saveData writes,
		// leaves both radio buttons unchecked, which validateData then reports.
		if (SavedArticle.isopen.equals("true")) {
			rbRealOwnYes.setChecked(true);
		} else if (SavedArticle.isopen.equals("false")) {
			rbRealOwnNo.setChecked(true);
		}

		// The flags are compared as strings; any value other than "true" or "false" leaves the
		// checkbox in its layout default.
		if (SavedArticle.facebook.equals("true")) {
			cb_facebook.setChecked(true);
		} else if (SavedArticle.facebook.equals("false")) {
			cb_facebook.setChecked(false);
		}

		if (SavedArticle.twitter.equals("true")) {
			cb_twitter.setChecked(true);
		} else if (SavedArticle.twitter.equals("false")) {
			cb_twitter.setChecked(false);
		}

		et_tag_input.setText(SavedArticle.tags);
	}

	/**
	 * The checks run in order and the first failure wins; for example, an empty title with no
	 * visibility chosen returns only the title message. Title and contents come from the stored
	 * record, since this screen does not edit them.
	 */
	private String validateData() {

		if (SavedArticle.title.equals("")) {
			return "제목을 작성해 주세요.";
		} else if (SavedArticle.contents.equals("")) {
			return "본문내용을 작성해 주세요.";
		} else if (!(rbRealOwnYes.isChecked() || rbRealOwnNo.isChecked())) {
			return "글 공개여부를 선택해 주세요.";
		} else {
			return "";
		}
	}

	@Override
	public void onDestroy()
	{
		// The helper opened in onCreate is closed here, before the superclass teardown.
		RTEditorDBHelper.close();
		super.onDestroy();
	}
}
