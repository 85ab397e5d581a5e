/*
 * A text label that behaves as a spinner. Tapping it builds a popup list of display names under
 * it. Tapping a row shows that name, stores the matching entry of the parallel values array as the
 * selected value, reports the position to an optional listener and closes the popup. setData must
 * supply both arrays, with values[i] belonging to names[i]. While the popup shows, the label uses
 * a second background, and the popup's dismiss listener puts the first one back.
 */
package com.onegravity.rteditor.demo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.onegravity.rteditor.R;

public class DropdownSpinner extends TextView {
	private Context context;
	private String TAG = "DropdownSpinner";
	final String xmlns = "http://schemas.android.example/apk/res/android"; 
	private PopupWindow dropdownItems;

	private String[] values = null;
	private String[] names = null;
	private String selectedValue = "";

	public interface OnItemChangedListener {
		void onItemChanged(DropdownSpinner spinner, int position);
	}

	OnItemChangedListener onItemChangedListener;
	ListView list;
	TextView tv_cancel;
	TextView tv_manage;
	TextView tv_finish;

	public DropdownSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		setBackground(R.drawable.combo_01_n);
		setClickable(true);

		this.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dropdownItems();
			}
		});
	}

	/**
	 * Setting a background resource can replace the view's padding with the drawable's own, so the
	 * four paddings are saved first and put back after.
	 */
	public void setBackground(int resid){
		int pl = getPaddingLeft();  
		int pt = getPaddingTop();
		int pr = getPaddingRight();  
		int pb = getPaddingBottom();  
		setBackgroundResource(resid);
		setPadding(pl, pt, pr, pb);
	}

	public void setData(String[] values, String[] names) {
		this.values = values;
		this.names = names;
	}

	private OnClickListener mOnClicked = new OnClickListener() {

		public void onClick(View v) {
			Log.e(TAG, "mOnClicked : onClick() => " + v.getId());
			// Cancel and finish both just dismiss; the dismiss listener then restores the
			// closed-state background.
			if (v.getId() == R.id.tv_cancel ||
				v.getId() == R.id.tv_finish){
				dropdownItems.dismiss();
			}else if (v.getId() == R.id.tv_manage){

			}
		}
	};

	/**
	 * Builds a new layout, adapter and popup on every tap, so no row highlight from an earlier
	 * opening carries over.
	 */
	private void dropdownItems() {
		if (values == null || names == null)
			return;

		setBackground(R.drawable.combo_02_t_n);

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View dropdownItemsView = (View) layoutInflater.inflate(
				R.layout.dropdown_spinner, null);

		tv_cancel = (TextView) dropdownItemsView.findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(mOnClicked);

		tv_manage = (TextView) dropdownItemsView.findViewById(R.id.tv_manage);
		tv_manage.setOnClickListener(mOnClicked);

		tv_finish = (TextView) dropdownItemsView.findViewById(R.id.tv_finish);
		tv_finish.setOnClickListener(mOnClicked);
		
		list = (ListView) dropdownItemsView.findViewById(R.id.list);
		DropdownItemAdapter itemAdapter = new DropdownItemAdapter(context, 0, values);
		list.setAdapter(itemAdapter);

		dropdownItems = new PopupWindow(dropdownItemsView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// Focusable and outside-touchable, with a non-null background, lets a tap outside the
		// popup close it.
		dropdownItems.setOutsideTouchable(true);
		dropdownItems.setFocusable(true);

		dropdownItems.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dropdownItems.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				setBackground(R.drawable.combo_01_n);
			}
		});

		// Style 0 shows the popup without animation, directly under this view with no offset.
		dropdownItems.setAnimationStyle(0);
		dropdownItems.showAsDropDown(this, 0, 0);
	}

	public String getValue() {
		return selectedValue;
	}

	/**
	 * Looks the value up in values and shows the name at the same index: with values {"a","b"} and
	 * value "b", the loop stops at index 1 and shows names[1]. With no match the text stays as it
	 * was, but the value is still stored. The loop reads values, so setData must come first.
	 */
	public void setValue(String value) {
		this.selectedValue = value;
		int index = 0;
		for (String str : values) {
			if (str.equals(value)) {
				this.setText(names[index]);
				break;
			}
			index++;
		}
	}

	public void setOnItemChangedListener(OnItemChangedListener listener) {
		this.onItemChangedListener = listener;
	}


	class DropdownItemAdapter extends ArrayAdapter<String> {
		public DropdownItemAdapter(Context context, int layoutResource, String[] objects) {
			super(context, layoutResource, objects);

		}
		/**
		 * The row count follows the values array given to the adapter, while the text comes from
		 * names, so names needs at least as many entries. The 0 layout passed to the constructor
		 * is never used, because this method inflates its own row layout and reuses convertView
		 * when one is passed in.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			if(convertView == null) {
				LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.dropdown_spinner_item, null);
			}
			final TextView  item = (TextView)convertView.findViewById(R.id.item);
			// 40 dp in pixels, e.g. 120 px at densityDpi 480 (40 × 480 / 160).
			item.setHeight(DataTypeUtil.convertDpToPixelInt(getResources(), 40));
			item.setText(names[position]);
			item.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					item.setBackgroundResource(R.drawable.combo_02_m_p);
					item.setTextColor(Color.parseColor("#ffffff"));
					DropdownSpinner.this.setText(names[position]);
					DropdownSpinner.this.selectedValue = values[position];
					if (DropdownSpinner.this.onItemChangedListener != null) {
						DropdownSpinner.this.onItemChangedListener.onItemChanged(DropdownSpinner.this, position);
					}
					dropdownItems.dismiss();
				}
			});
			return convertView;            
		}

	}
}
