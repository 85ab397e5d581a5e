/*
 * Lists bookmarked news items in a RecyclerView, picking one of three cell layouts from each
 * item's first image, and opens a single-article screen when a row is tapped. getItemViewType
 * classifies each item, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder hands off to that holder's bindView, which reads the same list by position. The
 * list, the RecyclerView and the desk id all come from setdata, which must run before binding or
 * clicks. On a click the whole list is stored in the application object so the opened screen can
 * use it, and the tapped position and the item's ids travel as intent extras.
 */
package com.brivetia.newstong.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.News_RunningText_Single_Activity;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.util.New_Utils;

import java.util.ArrayList;

public class MyPage_Bookmark_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = this.getClass().getSimpleName();

    RecyclerView recyclerView = null;
    Context mContext = null;

    /**
     * Passed through to the article screen as DeskId; it stays empty until setdata supplies one.
     */
    private String DeskId = "";

    private ArrayList<News_data> news_data;

    public MyPage_Bookmark_adapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the references without notifying the adapter, so the caller must refresh the list
     * itself.
     */
    public void setdata(ArrayList<News_data> data, RecyclerView Recyclerview, String mDeskID) {
        news_data = data;
        recyclerView = Recyclerview;
        DeskId = mDeskID;
    }

    /**
     * Type 1 gets the no-image cell and its own holder, type 2 the right-image cell, and type 3 or
     * any other value the left-image cell; both image layouts share Bookmark_ViewHolder, so they
     * must hold the same view ids. Every item view gets the same click listener.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = null;
        if(i == 1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_news_noimg, parent, false);
            itemView.setOnClickListener(onClickListener);
            Bookmark_Noimg_ViewHolder holder = new Bookmark_Noimg_ViewHolder(itemView);
            return holder;
        } else if(i == 2) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_news_right, parent, false);
            itemView.setOnClickListener(onClickListener);
            Bookmark_ViewHolder holder = new Bookmark_ViewHolder(itemView);
            return holder;
        } else if(i == 3) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_news_left, parent, false);
            itemView.setOnClickListener(onClickListener);
            Bookmark_ViewHolder holder = new Bookmark_ViewHolder(itemView);
            return holder;
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_news_left, parent, false);
            itemView.setOnClickListener(onClickListener);
            Bookmark_ViewHolder holder = new Bookmark_ViewHolder(itemView);
            return holder;
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view's current layout position is used directly as the index into
            // news_data.
            int itemPosition = recyclerView.getChildLayoutPosition(v);

            // The list is stored before the intent is built, and itemTotalsize below is read back
            // from the application object, so this order makes the total equal the size of
            // news_data.
            MyApplication.getApp().setApp_news_data(news_data);

            Intent intent = new Intent(mContext, News_RunningText_Single_Activity.class);
            intent.putExtra("DeskId", DeskId);

            // Both a zero-based and a one-based position are sent: tapping the third row gives
            // itemPosition 2 and realPosition 3.
            intent.putExtra("itemPosition", itemPosition);
            intent.putExtra("realPosition", itemPosition + 1);
            intent.putExtra("itemTotalsize",  MyApplication.getApp_news_data().size());
            // The category sequence goes out three times, as an int under Category_seq and
            // SubTitle and as a string under Cate_seq; seq and AllianceSeq are sent as strings.
            intent.putExtra("Category_seq", news_data.get(itemPosition).getCategorySeq());
            intent.putExtra("seq", Integer.toString(news_data.get(itemPosition).getSeq()));
            intent.putExtra("Cate_seq", Integer.toString(news_data.get(itemPosition).getCategorySeq()));
            intent.putExtra("AllianceSeq", Integer.toString(news_data.get(itemPosition).getAllianceSeq()));

            intent.putExtra("Title", news_data.get(itemPosition).getTitle());
            intent.putExtra("SubTitle", news_data.get(itemPosition).getCategorySeq());

            mContext.startActivity(intent);

        }
    };


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Exceptions while binding are printed and swallowed, so one bad item leaves its row
        // showing old content instead of stopping the list.
        try {
            if(holder instanceof Bookmark_ViewHolder) {

                ((Bookmark_ViewHolder)holder).bindView(position);

            }else if(holder instanceof Bookmark_Noimg_ViewHolder) {
                ((Bookmark_Noimg_ViewHolder)holder).bindView(position);

            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // A null or empty list gives zero rows, so no binding happens before setdata.
        if(news_data != null && news_data.size() > 0 ) {
            size = news_data.size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        // Each item must have at least one entry in its image list, because index 0 is read here
        // and in the image holder's bindView without a size check; zero is returned only for a
        // null or empty list, when there are no rows anyway.
        if(news_data != null && news_data.size() > 0) {
            // 1: no image, 3: image of at least 320x320, 2: smaller image
            if (TextUtils.isEmpty(news_data.get(position).getNewsTongImageList().get(0).getImageUrl())) {
                viewType = 1;
                return viewType;
            } else {
                // Both sides must reach 320: a 400x300 image gives type 2, while a 320x320 image
                // gives type 3.
                if ((news_data.get(position).getNewsTongImageList().get(0).getImageHeight() >= 320)
                        && (news_data.get(position).getNewsTongImageList().get(0).getImageWidth() >= 320)) {
                    viewType = 3;
                    return viewType;
                } else {
                    viewType = 2;
                    return viewType;
                }
            }
        }

        return viewType;
    }

    /**
     * Holder for both image layouts; it binds text the same way as the no-image holder and also
     * loads the first image.
     */
    public class Bookmark_ViewHolder extends RecyclerView.ViewHolder {
        View view_Line = null;
        LinearLayout linearLayout_Cell = null;
        LinearLayout linearLayout_Image = null;
        ImageView imageView_News = null;
        ImageView imageView_Close = null;
        ImageView imageView_Bar = null;
        TextView textView_news_Title = null;
        TextView textView_news_bottom = null;
        TextView textView_news_reply = null;
        TextView textView_news_Time = null;

        public Bookmark_ViewHolder(View itemView) {
            super(itemView);
            view_Line = itemView.findViewById(R.id.view_Line);
            linearLayout_Cell = itemView.findViewById(R.id.linearLayout_Cell);
            linearLayout_Image = itemView.findViewById(R.id.linearLayout_Image);
            imageView_News = itemView.findViewById(R.id.imageView_News);
            imageView_Close = itemView.findViewById(R.id.imageView_Close);
            imageView_Bar = itemView.findViewById(R.id.imageView_Bar);
            textView_news_Title = itemView.findViewById(R.id.textView_news_Title);
            textView_news_bottom = itemView.findViewById(R.id.textView_news_bottom);
            textView_news_reply = itemView.findViewById(R.id.textView_news_reply);
            textView_news_Time = itemView.findViewById(R.id.textView_news_Time);

            // Every bookmark row shows the close icon.
            imageView_Close.setVisibility(View.VISIBLE);
        }

        public void bindView(final int position) {
            News_data data = news_data.get(position);

            // Only the first row shows the top separator, and every other row hides it again so a
            // reused holder does not keep it.
            if(position == 0) {
                view_Line.setVisibility(View.VISIBLE);
            }else {
                view_Line.setVisibility(View.GONE);
            }

            // New_Utils.News_Content combines the title, with a newline added, and the summary
            // into one text.
            textView_news_Title.setText(New_Utils.News_Content(mContext, data.getTitle() + "\n", data.getSummary()));
            // The alliance name and bar appear only when the alliance sequence is above 745;
            // otherwise the text is cleared and the bar hidden, so a reused holder does not keep
            // the previous row's name.
            if(data.getAllianceSeq() > 745) {
                textView_news_bottom.setText(data.getAlliance());
                imageView_Bar.setVisibility(View.VISIBLE);
            }else {
                textView_news_bottom.setText("");
                imageView_Bar.setVisibility(View.GONE);
            }

            // The publication time is converted to milliseconds, then to relative-time text.
            textView_news_Time.setText(New_Utils.getTimeAgo(New_Utils.Change_Millis(data.getPubDateTime())));

            // The gallery icon is shown as a placeholder while Glide loads the first image's URL
            // as a bitmap into the row's image view.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_menu_gallery);

            Glide.with(mContext)
                    .setDefaultRequestOptions(options)
                    .asBitmap()
                    .load(data.getNewsTongImageList().get(0).getImageUrl())
                    .into(imageView_News);
        }
    }

    /**
     * Same text fields as Bookmark_ViewHolder, but it skips the image container lookup and its
     * bindView loads no image.
     */
    public class Bookmark_Noimg_ViewHolder extends RecyclerView.ViewHolder {
        View view_Line = null;
        LinearLayout linearLayout_Cell = null;
        ImageView imageView_News = null;
        ImageView imageView_Close = null;
        ImageView imageView_Bar = null;
        TextView textView_news_Title = null;
        TextView textView_news_bottom = null;
        TextView textView_news_reply = null;
        TextView textView_news_Time = null;

        public Bookmark_Noimg_ViewHolder(View itemView) {
            super(itemView);
            view_Line = itemView.findViewById(R.id.view_Line);
            linearLayout_Cell = itemView.findViewById(R.id.linearLayout_Cell);
            imageView_News = itemView.findViewById(R.id.imageView_News);
            imageView_Close = itemView.findViewById(R.id.imageView_Close);
            imageView_Bar = itemView.findViewById(R.id.imageView_Bar);

            textView_news_Title = itemView.findViewById(R.id.textView_news_Title);
            textView_news_bottom = itemView.findViewById(R.id.textView_news_bottom);
            textView_news_reply = itemView.findViewById(R.id.textView_news_reply);
            textView_news_Time = itemView.findViewById(R.id.textView_news_Time);

            imageView_Close.setVisibility(View.VISIBLE);

        }

        /**
         * Binds the separator, title, alliance line and time with the same rules as the image
         * holder.
         */
        public void bindView(final int position) {
            News_data data = news_data.get(position);

            if(position == 0) {
                view_Line.setVisibility(View.VISIBLE);
            }else {
                view_Line.setVisibility(View.GONE);
            }

            textView_news_Title.setText(New_Utils.News_Content(mContext, data.getTitle() + "\n", data.getSummary()));

            if(data.getAllianceSeq() > 745) {
                textView_news_bottom.setText(data.getAlliance());
                imageView_Bar.setVisibility(View.VISIBLE);
            }else {
                textView_news_bottom.setText("");
                imageView_Bar.setVisibility(View.GONE);
            }

            textView_news_Time.setText(New_Utils.getTimeAgo(New_Utils.Change_Millis(data.getPubDateTime())));

        }
    }


}
