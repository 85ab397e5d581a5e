/*
 * Backs a ListView of replies kept in an internal list, showing each reply's sender name and
 * content. Items come in through addItem and go out through clear; neither notifies observers, so
 * the list view shows changes only after the caller calls notifyDataSetChanged.
 */
package com.brivetia.newstong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.brivetia.newstong.R;
import com.brivetia.newstong.dto.Reply_list_data;
import com.brivetia.newstong.util.CircleImageView;

import java.util.ArrayList;

public class NewsbookReplyAdapter extends BaseAdapter {

    Context mContext = null;
    private ArrayList<Reply_list_data> mItems = new ArrayList<>();

    public NewsbookReplyAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Reply_list_data getItem(int position) { return mItems.get(position); }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row layout is inflated on every call; convertView is not reused.
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemLayout = inflater.inflate(R.layout.listview_custom_reply, parent, false);

        CircleImageView icon = itemLayout.findViewById(R.id.iv_icon);
        TextView nickname = itemLayout.findViewById(R.id.tv_nickname);
        TextView content = itemLayout.findViewById(R.id.tv_content);

        Reply_list_data item = getItem(position);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.my_profile_noimg_s);

        // The nickname comes from the NAME of the reply's FROM object.
        nickname.setText(item.getFROM().getNAME());
        content.setText(item.getCONTENT());

        return itemLayout;
    }

    public void addItem(Reply_list_data item){mItems.add(item);}

    public void addItem(String image, String title, String content) {
        Reply_list_data item = new Reply_list_data();
        mItems.add(item);
    }

    public void clear() { mItems.clear(); }

    public int size() {
        return mItems.size();
    }
}
