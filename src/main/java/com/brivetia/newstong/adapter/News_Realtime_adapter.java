/*
 * Lists real-time words as numbered rows and opens a search for a word when its row is tapped.
 * setdata supplies the word list and the hosting RecyclerView, which the click listener queries
 * for the tapped position; until then getItemCount is zero. Each row's rank is its position plus
 * one, and the last row swaps its separator for a closing layout.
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
import com.brivetia.newstong.activity.SearchActivity;
import com.brivetia.newstong.dto.News_Category;

import java.util.ArrayList;

public class News_Realtime_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = getClass().getSimpleName();
    private ArrayList<News_Category.Categories> realTime_Word_data;
    Context mContext = null;
    RecyclerView recyclerView = null;


    public News_Realtime_adapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setdata(ArrayList<News_Category.Categories> realTime_Word_data, RecyclerView recyclerView) {
        this.realTime_Word_data = realTime_Word_data;
        this.recyclerView = recyclerView;
    }

    public class News_RealTime_ViewHolder extends RecyclerView.ViewHolder {

        TextView textView_Rank;
        TextView textView_RealTime_Word = null;

        View view_Line = null;
        LinearLayout linearLayout_Line = null;

        public News_RealTime_ViewHolder(View view) {
            super(view);
            Log.e(TAG, "[jdoe] imageView_real_live 4");
            textView_Rank = view.findViewById(R.id.textView_Rank);
            textView_RealTime_Word = view.findViewById(R.id.textView_RealTime_Word);
            view_Line = view.findViewById(R.id.view_Line);
            linearLayout_Line = view.findViewById(R.id.linearLayout_Line);
            // The rank text uses the app-wide typeface from MyApplication in italic; this is set
            // once per holder, not on every bind.
            textView_Rank.setTypeface(MyApplication.getApp().getmTypeface() ,Typeface.ITALIC);
        }

        public void bindView(int position) {
            News_Category.Categories categories = realTime_Word_data.get(position);

            // Only the last row shows the closing line layout
            if(position == realTime_Word_data.size()-1){
                // With 10 words only position 9 takes this branch, hiding view_Line and showing
                // linearLayout_Line.
                view_Line.setVisibility(View.GONE);
                linearLayout_Line.setVisibility(View.VISIBLE);

            }else{
                // Every other row shows the plain separator; both branches set both views, so a
                // rebound holder keeps no earlier visibility.
                view_Line.setVisibility(View.VISIBLE);
                linearLayout_Line.setVisibility(View.GONE);

            }



            Log.e(TAG, "[jdoe] imageView_real_live 5");

            // Rank counts from one: position 0 shows "1".
            textView_Rank.setText(String.valueOf(position + 1));
            textView_RealTime_Word.setText(categories.getCateName());

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_news_realtime_word_list, parent, false);
        view.setOnClickListener(onClickListener);
        return new News_RealTime_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        // Exceptions while binding are printed and ignored.
        try {
            if (viewholder instanceof News_RealTime_ViewHolder) {
                ((News_RealTime_ViewHolder) viewholder).bindView(position);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Position comes from the RecyclerView given to setdata; the word at that index
            // becomes the "Search_Data" extra for SearchActivity.
            int itemPosition = recyclerView.getChildLayoutPosition(view);

            Intent intent = new Intent(mContext, SearchActivity.class);
            intent.putExtra("Search_Data", realTime_Word_data.get(itemPosition).getCateName());
            mContext.startActivity(intent);
        }
    };

    @Override
    public int getItemCount() {
        if (realTime_Word_data != null && realTime_Word_data.size() > 0) return realTime_Word_data.size();
        else return 0;
    }


    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView.Adapter, which returns NO_ID unless stable ids are set up.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position; onCreateViewHolder ignores the type and inflates the
        // same cell for all.
        return position;
    }


}
