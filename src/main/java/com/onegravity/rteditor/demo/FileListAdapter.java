/*
 * Binds article items to rows that show the title, a formatted update time, and a delete button.
 * Each delete asks for confirmation, removes the item from the database by its timestamp, swaps in
 * a fresh query result, and notifies the list. It then writes the new count into
 * FileListActivity's static count label, so that activity has to be alive when the delete is
 * confirmed. setInflater must supply the activity before any delete, because that activity is used
 * to open the database.
 */
package com.onegravity.rteditor.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.onegravity.rteditor.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FileListAdapter extends BaseAdapter
{
	/**
	 * Starts as the list passed in by the activity, and is replaced by a new query result after
	 * each delete.
	 */
	private ArrayList<ItemData.ListOfArticle> itemLists;

	private LayoutInflater inflater;
	private ViewHolder holder;
	private Context mContext;
	private String simbol;

	private Activity activity;

	public FileListAdapter(Context context, ArrayList<ItemData.ListOfArticle> arData)
	{
		itemLists = arData;
		mContext = context;
	}

	public void setInflater(LayoutInflater inflater, Activity activity)
	{
		this.inflater = inflater;
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		Log.e("FileListAdapter", "[dev] getCount() : " + itemLists.size());

		return itemLists.size();
	}

	@Override
	public Object getItem(int position)
	{
		Log.e("FileListAdapter", "[dev] getItem() position : " + position);

		return itemLists.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		Log.e("FileListAdapter", "[dev] getItemId() position : " + position);

		// The row id is just the position.
		return position;
	}

	static class ViewHolder
	{
		private TextView text1;
		private TextView text2;

		private ImageView btn_delete;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent)
	{
		Log.e("FileListAdapter", "[dev] FileListAdapter position : " + position);

		// Recycled rows are reused; views are inflated only when there is none to reuse.
		View convertView = view;
		if (convertView == null)
		{
			holder = new ViewHolder();

			LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.filelist_item, null);
		}

		TextView text1 = (TextView)convertView.findViewById(R.id.text1);
		TextView text2 = (TextView)convertView.findViewById(R.id.text2);

		ImageView btn_delete = (ImageView)convertView.findViewById(R.id.btn_delete);

		text1.setText(itemLists.get(position).title);
		String strdate = "";
		String updatetime = itemLists.get(position).updatetime;

		// Reads updatetime as yyyyMMddHHmmss and shows it as yyyy.MM.dd HH:mm, dropping the
		// seconds. If parsing fails, including a null value, the stack trace is printed and the
		// date text is left empty.
		try
		{
			SimpleDateFormat sdffrom = new SimpleDateFormat("yyyyMMddHHmmss");
			Date d = sdffrom.parse(updatetime);

			SimpleDateFormat sdfto = new SimpleDateFormat("yyyy.MM.dd HH:mm");
			strdate = sdfto.format(d);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		text2.setText(strdate);

		// A new listener is attached on every bind, so a recycled row always deletes the item at
		// its current position.
		btn_delete.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AlertDialog.Builder alert_confirm = new AlertDialog.Builder(mContext);
				alert_confirm.setTitle("알림");
				alert_confirm.setMessage("해당 기사를 삭제하시겠습니까?").setPositiveButton("확인", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						RTEditorDBHelper db = new RTEditorDBHelper(activity);
						db.open();
						// Deletes by the timestamp of the item bound at this position.
						db.deleteItemColumn(itemLists.get(position).timestamp);

						itemLists = db.GetAllItemList();
						db.close();

						// The list was swapped for a new one, so the adapter is told to redraw
						// from it.
						notifyDataSetChanged();

						// Reaches the activity's static label directly; this throws if that
						// activity has been destroyed and the field nulled.
						FileListActivity.tv_count.setText("임시저장 " + itemLists.size());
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
		});

		return convertView;
	}
}
