/*
 * Feeds a horizontal timeline of images, with one list_item_timeline row per News_data item, and
 * loads each image URL through Glide with a small profile placeholder.
 */
package com.brivetia.newstong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivetia.newstong.R;
import com.brivetia.newstong.dto.News_data;

import java.util.ArrayList;

/**
 * 타임라인 수평 스크롤 어댑터
 */
public class TimeLine_adapter extends RecyclerView.Adapter<TimeLine_adapter.HorizontalViewHolder> {

    // ArrayList
    private ArrayList<News_data> news_data;
    private Context mContext;

    // constructor
    public TimeLine_adapter(ArrayList<News_data> tasks, Context context){
        // The list is kept by reference and must not be null, since getItemCount reads its size
        // directly.
        this.news_data = tasks;
        this.mContext = context;
    }

    public class HorizontalViewHolder extends RecyclerView.ViewHolder{

        // FindByView
        protected ImageView imageView_timeline;

        public HorizontalViewHolder(View itemView) {
            super(itemView);
            imageView_timeline = itemView.findViewById(R.id.imageView_timeline);
        }
    }

    @Override
    public HorizontalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_timeline, null);
        HorizontalViewHolder mh = new HorizontalViewHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(HorizontalViewHolder holder, int position) {

        // Items without an image URL are not loaded, and their image view is cleared.
        if(news_data.get(position).getImageUrl() != null) {

            RequestOptions options = new RequestOptions();
            // The placeholder shows while the image loads.
            options.placeholder(R.drawable.my_profile_noimg_s);

            Glide
                    .with(mContext)
                    .setDefaultRequestOptions(options)
                    .asBitmap()
                    .load(news_data.get(position).getImageUrl())
                    .into(holder.imageView_timeline);
        } else {
            // Clearing cancels a load left over from the holder's previous item, and the null
            // drawable keeps that item's image from showing.
            Glide.with(mContext).clear(holder.imageView_timeline);
            holder.imageView_timeline.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // Counts rows straight from the list given to the constructor, so changes to that list
        // need an adapter notification before they appear.
        return news_data.size();
    }
}
