/*
 * ListView adapter that shows chat messages, each with nickname, contents and time in the
 * listview_custom_chat layout. addItem appends a new ChatItem to an in-memory list, and remove
 * deletes a matching one. getView reads the item at a position into three text views.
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

public class ChatAdapter extends BaseAdapter {
    Context mContext=null;

    public ChatAdapter(Context context) {
        mContext=context;
    }

    private ArrayList<ChatItem> mItems = new ArrayList<>();

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ChatItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0, so rows have no stable ids.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row view is inflated on every call, and convertView is not reused.
        Context context = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.listview_custom_chat, parent, false);

        TextView tx_Contents1 = itemView.findViewById(R.id.tv_contents1);
        TextView tx_Contents2 = itemView.findViewById(R.id.tv_contents2);
        TextView tx_Contents3 = itemView.findViewById(R.id.tv_contents3);

        ChatItem item = getItem(position);

        tx_Contents1.setText(item.getNickname());
        tx_Contents2.setText(item.getContents());
        tx_Contents3.setText(item.getTime());

        return itemView;
    }

    public void addItem(String name, String contents, String writeTime) {
        ChatItem item = new ChatItem();

        item.setNickname(name);
        item.setContents(contents);
        item.setTime(writeTime);

        mItems.add(item);

    }

    public void remove(String name, String contents) {
        ChatItem item = new ChatItem();

        item.setNickname(name);
        item.setContents(contents);

        // ArrayList.remove(Object) drops only the first element that equals this new item, so
        // whether anything matches depends on how ChatItem.equals compares. The time field is left
        // unset here.
        mItems.remove(item);

    }
}
