/*
 * Fills a popup window's list with rows that show each item's title in bold above its content, and
 * reuses a recycled row view when the list offers one.
 */
package com.brivetia.newstong.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivetia.newstong.R;

import java.util.List;

public class PopupWindowListAdapter extends ArrayAdapter<PopupWindowListItem> {

	private LayoutInflater inflater;
	private List<PopupWindowListItem> items;

	public PopupWindowListAdapter(Context context, int resource, List<PopupWindowListItem> objects) {
		super(context, resource, objects);
		this.items = objects;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// Inflated without a parent; later calls reuse convertView instead of inflating again.
			convertView = this.inflater
					.inflate(R.layout.popup_window_list_item, null);
		}

		// A null item leaves the row's text untouched, so a recycled row keeps the text of the
		// item it last showed.
		PopupWindowListItem item = this.items.get(position);

		if (item != null) {

			TextView tv = (TextView) convertView.findViewById(R.id.title);
			tv.setTypeface(Typeface.DEFAULT_BOLD);
			tv.setText(item.getTitle());

			tv = (TextView) convertView.findViewById(R.id.content);
			tv.setText(item.getContent());
		}

		return convertView;
	}

}
