/*
 * Backs a RecyclerView of recommendation cells, with one cell_news_recommend_sub row for each
 * entry in the list given to setdata.
 */
package com.brivetia.newstong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.newstong.R;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.util.CircleImageView;

import java.util.ArrayList;

/**
 * 뉴스 추천 어댑터
 */
public class News_Recommend_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = getClass().getSimpleName();
    Context mContext;

    private ArrayList<News_data.Recommend_data> recommend_data;

    /**
     * Swaps the list reference only; the caller must notify the adapter before the RecyclerView
     * shows the change.
     */
    public void setdata(ArrayList<News_data.Recommend_data> recommend_data){
        this.recommend_data = recommend_data;
    }

    public News_Recommend_adapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored here, so every position gets the same layout.
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_news_recommend_sub, parent, false);
        RecyclerView.ViewHolder vh = new News_Recommend_ViewHolder(v1);
        return vh;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView only reuses a
        // holder at the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding errors are printed and swallowed, leaving the row as it was inflated or last
        // bound.
        try {
            if(holder instanceof News_Recommend_ViewHolder) {
                ((News_Recommend_ViewHolder) holder).bindView(position);
            }
        } catch(Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, so no row is bound without data.
        if(recommend_data != null && recommend_data.size() > 0)
            return recommend_data.size();
        else return 0;
    }

    ////////////////////////////////
    // START :: HOLDER
    ////////////////////////////////
    public class News_Recommend_ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView circleImagView_UserPic = null;

        public News_Recommend_ViewHolder(View view) {
            super(view);

            circleImagView_UserPic = (CircleImageView)view.findViewById(R.id.circleImagView_UserPic);

        }

        public void bindView(int position){
            News_data.Recommend_data recommend_data_data = recommend_data.get(position);
        }

    }
    ////////////////////////////////
    // END ::  HOLDER
    ////////////////////////////////

}
