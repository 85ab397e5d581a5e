/*
 * Lists coin transactions for a ListView, each row showing the date, description and coin amount.
 * For each item it chooses a receive or send row layout by comparing the item's destination
 * address with the wallet address saved for the user. Items are appended through addItem and
 * removed all at once with clear.
 */
package com.brivetia.newstong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivetia.newstong.R;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;

public class MyCoinTransactionAdapter extends BaseAdapter {
    Context mContext = null;

    private ArrayList<MyCoinTransactionItem> mItems = new ArrayList<MyCoinTransactionItem>();


    public MyCoinTransactionAdapter(Context ct){
        mContext = ct;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public MyCoinTransactionItem getItem(int i) {
        return mItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Because the layout depends on the item, a new view is inflated on each call instead of
        // reusing convertView, which could hold the other layout.
        View view = null;
        final Context context = parent.getContext();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        String to_addr = mItems.get(position).getTo_addr();
        // If the saved wallet address equals the item's to_addr, the coins came in and the receive
        // layout is used; otherwise the send layout is used. Both layouts must define
        // tv_contents1 to tv_contents3.
        if(SaveInfo.get_wallet_ttcoin_addr(mContext).equals(to_addr)) {
            view = inflater.inflate(R.layout.listview_custom_mycoin_receive, parent, false);
        } else {
            view = inflater.inflate(R.layout.listview_custom_mycoin_send, parent, false);
        }

        TextView tv_contents1 = (TextView) view.findViewById(R.id.tv_contents1);
        TextView tv_contents2 = (TextView) view.findViewById(R.id.tv_contents2);
        TextView tv_contents3 = (TextView) view.findViewById(R.id.tv_contents3);

        final MyCoinTransactionItem myItem = getItem(position);
        tv_contents1.setText(myItem.getDate());
        tv_contents2.setText(myItem.getContents());
        tv_contents3.setText(myItem.getCoins());

        return view;
    }

    /**
     * The fourth argument is the destination address, which decides at draw time which of the two
     * layouts the row gets.
     */
    public void addItem(String date, String contents, String coins, String to_addr) {

        MyCoinTransactionItem mItem = new MyCoinTransactionItem();
        mItem.setDate(date);
        mItem.setContents(contents);
        mItem.setCoins(coins);
        mItem.setTo_addr(to_addr);
        mItems.add(mItem);
    }

    public void clear() {
        mItems.clear();
    }

}
