/*
 * Feeds a horizontal list of related articles and binds each News_data item's title and thumbnail
 * into a list_single_related row. Thumbnails load through Glide with a no-image placeholder, and
 * tapping a row shows its title in a toast.
 */
package com.brivetia.newstong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivetia.newstong.R;
import com.brivetia.newstong.dto.News_data;

import java.util.ArrayList;

/**
 * 관련기사 수평 스크롤 어댑터
 */

public class SectionListDataAdapter extends RecyclerView.Adapter<SectionListDataAdapter.SingleItemRowHolder> {

    // ArrayList
    private ArrayList<News_data> itemsList;
    private Context mContext;

    // constructor
    public SectionListDataAdapter(Context context, ArrayList<News_data> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // ViewHolder
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_single_related, null);
        SingleItemRowHolder mh = new SingleItemRowHolder(v);

        return mh;
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder singleItemHolder, int i) {

        // News_data
        News_data singleItem = itemsList.get(i);
        singleItemHolder.tvTitle.setText(singleItem.getTitle());

        RequestOptions options = new RequestOptions();
        // The placeholder shows while an image loads and is applied through
        // setDefaultRequestOptions on the request manager.
        options.placeholder(R.drawable.m_news_noimg);

        // Glide errors are swallowed, which leaves the title bound and the image as it was.
        try{
            // 이미지 주소가 없으면 로드하지 않음
            if(singleItem.getImageUrl() != null){
                Glide.with(mContext).setDefaultRequestOptions(options).asBitmap().load(singleItem.getImageUrl()).into(singleItemHolder.itemImage);
            } else {
                // Clearing cancels any load still pending from the holder's earlier item, so a
                // recycled row can't later show another article's image over the no-image
                // drawable.
                Glide.with(mContext).clear(singleItemHolder.itemImage);
                singleItemHolder.itemImage.setImageResource(R.drawable.m_news_noimg);
            }
        }
        catch(Exception ex){
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (null != itemsList ? itemsList.size() : 0);
    }

    ///////////////////////////////////////
    /// START :: ViewHolder
    ///////////////////////////////////////
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        // FindByView
        protected TextView tvTitle;
        protected ImageView itemImage;

        // SingleItemRowHolder
        public SingleItemRowHolder(View view) {
            super(view);

            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            itemImage = (ImageView) view.findViewById(R.id.itemImage);

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reads the title from the row's text view at tap time, so the toast shows the
                    // item currently bound to this recycled row.
                    Toast.makeText(v.getContext(), tvTitle.getText(), Toast.LENGTH_SHORT).show();
                }
            });


        }
    }
    ///////////////////////////////////////
    /// END :: ViewHolder
    ///////////////////////////////////////
}
