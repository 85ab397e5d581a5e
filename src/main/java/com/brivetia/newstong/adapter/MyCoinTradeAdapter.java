/*
 * Shows a ListView of coin trades from Trade_data objects. Each row has an avatar, a shortened
 * article title, a signed amount, a send or receive label, the date and a transaction id. Items
 * are added one at a time with addItem or dropped all at once with clear. Tapping a row's
 * ll_ttcoin area opens the related article in SingleWebviewActivity.
 */
package com.brivetia.newstong.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.SingleWebviewActivity;
import com.brivetia.newstong.dto.Trade_data;
import com.brivetia.newstong.util.CircleImageView;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;

public class MyCoinTradeAdapter extends BaseAdapter {
    Context mContext = null;

    private ArrayList<Trade_data> mItems = new ArrayList<Trade_data>();

    public MyCoinTradeAdapter(Context ct) {
        mContext = ct;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Trade_data getItem(int i) {
        return mItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();

        // A fresh row is inflated on every call and convertView is not reused, so the red text
        // colour set only for received trades never carries over to another row.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.listview_custom_mycoin, parent, false);

        LinearLayout ll_ttcoin = (LinearLayout) view.findViewById(R.id.ll_ttcoin);
        final CircleImageView iv_icon = (CircleImageView) view.findViewById(R.id.iv_icon);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_account = (TextView) view.findViewById(R.id.tv_account);
        TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
        TextView tv_method = (TextView) view.findViewById(R.id.tv_method);
        TextView tv_txid = (TextView) view.findViewById(R.id.tv_txid);

        final Trade_data myItem = getItem(position);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.my_profile_noimg_s);
        Glide.with(mContext).setDefaultRequestOptions(options).asBitmap().load(myItem.get_img_url()).into(iv_icon);

        // Titles longer than ten characters are cut to their first ten plus an ellipsis: a
        // 14-character title shows characters 0 to 9 followed by "...", and a title of exactly ten
        // is shown whole.
        if(myItem.get_nt_title().length() > 10) {
            tv_title.setText(myItem.get_nt_title().substring(0, 10) + "...");
        } else {
            tv_title.setText(myItem.get_nt_title());
        }

        tv_date.setText(myItem.get_regidate());

        // The direction check ignores case, so "from" and "From" also count as sent; any other
        // value is treated as received, gets a plus sign and is drawn in red.
        if(myItem.get_sendgubun().toUpperCase().equals("FROM")) {
            tv_account.setText("-" + myItem.get_amount());
            tv_method.setText("보내기");
        } else {
            tv_account.setText("+" +  myItem.get_amount());
            tv_method.setText("받기");

            tv_account.setTextColor(Color.parseColor("#dd2102"));
            tv_method.setTextColor(Color.parseColor("#dd2102"));
        }

        tv_txid.setText(myItem.get_Tx_id());

        // The tap passes the article seq, the alliance seq, the saved user id and a counter title;
        // for the third of five rows the counter reads (3/5), since position is zero-based.
        ll_ttcoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                // SingleWebviewActivity in the task and delivers the intent there instead of
                // stacking another copy.
                Intent intent = new Intent(mContext, SingleWebviewActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("seq", myItem.get_newsSeq());
                intent.putExtra("AllianceSeq", myItem.get_AllianceSeq());
                intent.putExtra("names", "기사보기 (" + (position+1) + "/" + mItems.size() + ")");
                intent.putExtra("userid", SaveInfo.getUser_Id(mContext));
                mContext.startActivity(intent);
            }
        });

        return view;
    }

    public void addItem(Trade_data trade_data){
        mItems.add(trade_data);
    }

    /**
     * Empties the list without notifying the ListView.
     */
    public void clear() {
        mItems.clear();
    }
}
