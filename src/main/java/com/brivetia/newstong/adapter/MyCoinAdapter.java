/*
 * Backs a ListView with coin history rows built through addItem, each showing a date, a
 * description and a coin amount in the listview_custom_mycoin layout.
 */
package com.brivetia.newstong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivetia.newstong.R;

import java.util.ArrayList;

public class MyCoinAdapter extends BaseAdapter {
    Context mContext = null;

    /**
     * Rows are kept in insertion order; addItem appends, and no method here removes them.
     */
    private ArrayList<MyCoinItem> mItems = new ArrayList<MyCoinItem>();


    public MyCoinAdapter(Context ct){
        mContext = ct;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public MyCoinItem getItem(int i) {
        return mItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();

        // A recycled row is reused as it is and only its three texts are overwritten, so the
        // layout is inflated only when no recycled row is passed in.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.listview_custom_mycoin, parent, false);
        }

        TextView tv_contents1 = (TextView) convertView.findViewById(R.id.tv_contents1);
        TextView tv_contents2 = (TextView) convertView.findViewById(R.id.tv_contents2);
        TextView tv_contents3 = (TextView) convertView.findViewById(R.id.tv_contents3);

        final MyCoinItem myItem = getItem(position);
        tv_contents1.setText(myItem.getDate());
        tv_contents2.setText(myItem.getContents());
        tv_contents3.setText(myItem.getCoins());

        return convertView;
    }

    /**
     * Builds one item from the four strings and appends it; nothing here notifies the ListView, so
     * the new row appears only on its next redraw.
     */
    public void addItem(String date, String contents, String coins, String coinType) {

        MyCoinItem mItem = new MyCoinItem();
        mItem.setDate(date);
        mItem.setContents(contents);
        mItem.setCoins(coins);
        mItem.setCoinType(coinType);
        mItems.add(mItem);
    }
}
