/*
 * Lists the saved articles read from the local database and lets the user pick one, go back, or
 * delete them all. onCreate builds a custom action bar header and the list, then viewList loads
 * the rows and refreshes the count label. Tapping a row returns that article's timestamp as the
 * activity result and closes the screen. The count label and list are kept in static fields, so
 * FileListAdapter can update the count after deleting a single row. onDestroy clears those fields,
 * but only while they still point at this instance's views.
 */
package com.onegravity.rteditor.demo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.onegravity.rteditor.R;

import java.io.File;
import java.util.ArrayList;

public class FileListActivity extends RTEditorBaseActivity
{
	/**
	 * Log tag used by viewList.
	 */
	private String TAG = "FileListActivity";

	ImageButton backbtn;
	/**
	 * Static so FileListAdapter can rewrite the count after a single-row delete; it holds a view
	 * of the live activity until onDestroy nulls it.
	 */
	public static TextView tv_count;
	public static TextView tv_deleteall;

	private FileListAdapter filelistadapter;
	/**
	 * Static handle to the list; onDestroy compares it with this instance's own list view before
	 * clearing the shared fields.
	 */
	public static ListView fFind_ListView;

	/**
	 * Last list loaded from the database; viewList and onItemClick each replace it with a fresh
	 * query result.
	 */
	ArrayList<ItemData.ListOfArticle> itemLists;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The theme has to be set before setContentView so that the inflated layout picks it up.
		setTheme(R.style.ThemeLight);
		setContentView(R.layout.mypaperlist);

		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The header is inflated without a parent and installed as the action bar's custom view;
		// its back and delete-all controls share mButtonClicked.
		View v = inflater.inflate(R.layout.mypaperlist_title, null);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
		getSupportActionBar().setCustomView(v);

		backbtn = (ImageButton)v.findViewById(R.id.backbtn);
		backbtn.setOnClickListener(mButtonClicked);

		tv_count = (TextView)v.findViewById(R.id.tv_count);

		tv_deleteall = (TextView)v.findViewById(R.id.tv_deleteall);
		tv_deleteall.setOnClickListener(mButtonClicked);

		// The layout must contain a view with android.R.id.list, or the calls that follow throw a
		// NullPointerException.
		fFind_ListView = (ListView)findViewById(android.R.id.list);
		fFind_ListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		fFind_ListView.setOnItemClickListener(itemClick);

		viewList();
	}

	/**
	 * Returns early with a toast when the external storage folder is missing, leaving the list and
	 * count as they were. Otherwise it reads every item and attaches a new adapter on each call.
	 * It runs from onCreate and again after delete-all, so the count label resets to match.
	 */
	public void viewList()
	{
			// SDCARD Root
			String path = Environment.getExternalStorageDirectory().toString();
			String fileBase = path + "/newstong_articles";

			File saveFile = new File(fileBase);
			if (!saveFile.isDirectory()) //폴더가 없으면
			{
				Toast.makeText(this, "폴더가 없습니다.", Toast.LENGTH_SHORT).show();
				return;
			}

			// The database is opened only for this one read and closed before the list is used.
			RTEditorDBHelper db = new RTEditorDBHelper(this);
			db.open();

			itemLists = db.GetAllItemList();
			db.close();
			Log.e(TAG, "[dev] itemLists.size() = " + itemLists.size());

			fFind_ListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
			filelistadapter = new FileListAdapter(this, itemLists);
			// The adapter keeps this activity to open the database when a row's delete button
			// confirms, so this call has to come before any row is deleted.
			filelistadapter.setInflater((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE), this);
			fFind_ListView.setAdapter(filelistadapter);

			// The label is a fixed prefix followed by the item count; for example, 3 rows show the
			// prefix and then 3.
			tv_count.setText("임시저장 " + itemLists.size());
	}

	AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener()
	{
		// Re-reads all items instead of using the adapter's list, and then indexes that fresh
		// result by the tapped position. This relies on the query returning rows in the same order
		// as the list on screen.
		public void onItemClick(AdapterView<?> p, View v, int position, long id)
		{
			Bundle extras;
			extras = new Bundle();

			RTEditorDBHelper db = new RTEditorDBHelper(FileListActivity.this);
			db.open();

			itemLists = db.GetAllItemList();
			db.close();

			Log.e("RTEditorActivity", "[dev] itemLists.get(0).category = " + itemLists.get(position).timestamp);


			// Only the timestamp is returned, not the whole item.
			extras.putString("param_result", itemLists.get(position).timestamp);
			final Intent intent;
			intent = new Intent();
			intent.putExtras(extras);
			// The caller reads the timestamp from "param_result".
			setResult(RESULT_OK, intent);
			FileListActivity.this.finish();
		}
	};

	@Override
	public void onDestroy()
	{
		// A newer instance may already have replaced the static fields; the identity check makes
		// sure only the owning instance nulls them.
		if (fFind_ListView == findViewById(android.R.id.list))
		{
			tv_count = null;
			tv_deleteall = null;
			fFind_ListView = null;
		}
		super.onDestroy();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Returns true without inflating anything, so the menu stays empty.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Returning false leaves every menu item to the default handling.
		return false;
	}

	/**
	 * One listener for both header controls, told apart by view id.
	 */
	private View.OnClickListener mButtonClicked = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if(v.getId() == R.id.backbtn)
			{
				// getCurrentFocus can return null, so the keyboard hide may throw; the exception
				// is swallowed and finish still runs.
				try
				{
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				}
				catch(Exception e)
				{

				}
				FileListActivity.this.finish();
			}
			else if(v.getId() == R.id.tv_deleteall)
			{
				AlertDialog.Builder alert_confirm = new AlertDialog.Builder(FileListActivity.this);
				alert_confirm.setTitle("알림");
				alert_confirm.setMessage("전체기사를 삭제하시겠습니까?").setPositiveButton("확인", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						RTEditorDBHelper db = new RTEditorDBHelper(FileListActivity.this);
						db.open();
						// After all rows are deleted, viewList reloads the list and resets the
						// count label.
						db.DeleteItemAll();
						db.close();
						viewList();
					}
				}).setNegativeButton("취소", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				});
				AlertDialog alert = alert_confirm.create();
				alert.show();
			}
		}
	};
}
