/*
 * Shows a ranked list of live schedule entries in a RecyclerView and opens a detail screen for the
 * tapped entry. The owner creates the adapter with a Context and must call setdata with the list
 * and the RecyclerView before rows are bound or tapped, because both binding and the click
 * listener read those fields. Each holder fills its row's rank, time and title by position, and
 * the click listener maps the tapped view back to a position to pass that entry's title to
 * News_RealTime_Activity.
 */
package com.brivetia.newstong.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.News_RealTime_Activity;
import com.brivetia.newstong.dto.LiveSchedule_List_data;

import java.util.ArrayList;

public class LiveSchedule_Realtime_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private final String TAG = this.getClass().getSimpleName();

    Context mContext = null;
    RecyclerView recyclerView = null;

    private ArrayList<LiveSchedule_List_data> realTime_Word_data;

    public LiveSchedule_Realtime_adapter(Context context) {
        mContext = context;
    }

    /**
     * Only swaps the references and does not notify the adapter, so the caller must trigger a
     * refresh if rows are already on screen.
     */
    public void setdata(ArrayList<LiveSchedule_List_data> data, RecyclerView Recyclerview) {
        realTime_Word_data = data;
        recyclerView = Recyclerview;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_news_realtime_word_list, parent, false);
        itemView.setOnClickListener(onClickListener);
        News_RealTime_ViewHolder holder = new News_RealTime_ViewHolder(itemView);
        return holder;
    }

    /**
     * One listener serves every row; it finds the row from the clicked view's current layout
     * position instead of keeping a position per holder.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int itemPosition = recyclerView.getChildLayoutPosition(v);

            Intent intent = new Intent(mContext, News_RealTime_Activity.class);
            intent.putExtra("Title", realTime_Word_data.get(itemPosition).getTitle());

            mContext.startActivity(intent);

        }
    };


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // An exception while binding is printed and swallowed, so a bad entry leaves that row
        // showing its old content instead of stopping the list.
        try {
            if(holder instanceof News_RealTime_ViewHolder) {
                ((News_RealTime_ViewHolder)holder).bindView(position);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // A null or empty list gives zero rows, so nothing is bound before setdata runs.
        if(realTime_Word_data != null && realTime_Word_data.size() > 0 ) {
            size = realTime_Word_data.size();
        }
        return size;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // Each position reports its own view type, so RecyclerView pools holders per position;
        // onCreateViewHolder ignores the value and always inflates the same layout.
        viewType = position;
        return viewType;
    }


    public class News_RealTime_ViewHolder extends RecyclerView.ViewHolder {
        TextView textView_Rank = null;
        TextView textView_RealTime_Word = null;
        View view_Line = null;
        LinearLayout linearLayout_Line = null;

        public News_RealTime_ViewHolder(View itemView) {
            super(itemView);
            Log.e(TAG , "[jdoe] imageView_real_live 03");
            textView_Rank = itemView.findViewById(R.id.textView_Rank);
            textView_RealTime_Word = itemView.findViewById(R.id.textView_RealTime_Word);
            view_Line = itemView.findViewById(R.id.view_Line);
            linearLayout_Line = itemView.findViewById(R.id.linearLayout_Line);

            // The rank number uses the application's shared typeface in italic.
            textView_Rank.setTypeface(MyApplication.getApp().getmTypeface(), Typeface.ITALIC);
        }

        public void bindView(final int position) {
            final LiveSchedule_List_data news_data = realTime_Word_data.get(position);

            // The last row shows the closing line layout instead of the separator
            if(position ==  realTime_Word_data.size() - 1) {
                view_Line.setVisibility(View.GONE);
                linearLayout_Line.setVisibility(View.VISIBLE);

            } else {
                view_Line.setVisibility(View.VISIBLE);
                linearLayout_Line.setVisibility(View.GONE);
            }

            Log.e(TAG , "[jdoe] imageView_real_live 02");
            // Rank is one-based: position 0 shows "1" and position 4 shows "5", and the second
            // line reads like "[time]  title".
            textView_Rank.setText(String.valueOf(position + 1 ));
            textView_RealTime_Word.setText("[" + news_data.getTime() + "]  " + news_data.getTitle());

        }
    }

}
