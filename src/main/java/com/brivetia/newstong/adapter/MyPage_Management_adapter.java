/*
 * Shows a list of News_data as one header row followed by news rows, picks each news row's layout
 * from the item's first image, and opens a single-article screen when a news row is tapped.
 * setdata must supply the list, the hosting RecyclerView and a desk id before the list is shown or
 * tapped; until then getItemCount reports zero rows. getItemViewType picks a layout code,
 * onCreateViewHolder inflates the matching cell and attaches the shared click listener, and
 * onBindViewHolder dispatches on the holder class to its bindView. Each holder reads its item from
 * the adapter's news_data field at bind time, so every holder sees whatever list setdata last
 * stored.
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
import com.brivetia.newstong.util.CircleImageView;

import java.util.ArrayList;

public class MyPage_Management_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = getClass().getSimpleName();
    private ArrayList<News_data> news_data;
    /**
     * The RecyclerView given to setdata; the click listener asks it for the tapped row's position,
     * so it should be the view this adapter is attached to.
     */
    RecyclerView recyclerView = null;
    Context mContext = null;
    /**
     * Passed on unchanged as the "DeskId" extra; stays empty until setdata replaces it.
     */
    private String DeskId = "";


    public MyPage_Management_adapter(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * Stores references only and notifies no observers, so the caller has to refresh the
     * RecyclerView after replacing the list.
     */
    public void setdata(ArrayList<News_data> news_data, RecyclerView recyclerView, String DeskId) {
        this.news_data = news_data;
        this.recyclerView = recyclerView;
        this.DeskId = DeskId;
    }

    /**
     * Header row for position 0 (view type 0); bindView sets none of these views, so they keep the
     * layout's own contents.
     */
    public class Mypage_Manage_Top_ViewHolder extends RecyclerView.ViewHolder {
        TextView textView_Today = null;
        TextView textView_Total = null;
        TextView textView_temp_Count = null;
        LinearLayout linearLayout_Category = null;
        LinearLayout linearLayout_Temp = null;

        public Mypage_Manage_Top_ViewHolder(View view) {
            super(view);
            textView_Today = view.findViewById(R.id.textView_Today);
            textView_Total = view.findViewById(R.id.textView_Total);
            textView_temp_Count = view.findViewById(R.id.textView_temp_Count);
            linearLayout_Category = view.findViewById(R.id.linearLayout_Category);
            linearLayout_Temp = view.findViewById(R.id.linearLayout_Temp);
        }

        public void bindView(int position) {
            News_data item = news_data.get(position);
        }
    }

    /**
     * Row for view type 1, chosen when the item's first image URL is empty.
     */
    public class Mypage_Manage_Reply_ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView circleImagView_UserPic = null;
        ImageView imageView_News = null;
        TextView textView_Title = null;
        TextView textView_Content = null;
        TextView textView_Time = null;

        public Mypage_Manage_Reply_ViewHolder(View view) {
            super(view);
            circleImagView_UserPic = view.findViewById(R.id.circleImagView_UserPic);
            imageView_News = view.findViewById(R.id.imageView_News);
            textView_Title = view.findViewById(R.id.textView_Title);
            textView_Content = view.findViewById(R.id.textView_Content);
            textView_Time = view.findViewById(R.id.textView_Time);
        }

        public void bindView(int position) {
            News_data item = news_data.get(position);

            // The placeholder in these options shows in the circular view while Glide loads the
            // bitmap.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_menu_gallery);
            // Reads the first entry of the image list; if that list is empty, get(0) throws and
            // the catch in onBindViewHolder leaves the row unbound.
            Glide.with(mContext).setDefaultRequestOptions(options).asBitmap().load(item.getNewsTongImageList().get(0).getImageUrl()).into(circleImagView_UserPic);
        }
    }

    /**
     * Row for view type 2: the item has a first image URL and that image is under 320 in height or
     * in width.
     */
    public class Mypage_Manage_Good_ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView circleImagView_UserPic = null;
        ImageView imageView_Plus = null;
        ImageView imageView_News = null;
        TextView textView_Title = null;
        TextView textView_Time = null;

        public Mypage_Manage_Good_ViewHolder(View view) {
            super(view);
            circleImagView_UserPic = view.findViewById(R.id.circleImagView_UserPic);
            imageView_Plus = view.findViewById(R.id.imageView_Plus);
            imageView_News = view.findViewById(R.id.imageView_News);
            textView_Title = view.findViewById(R.id.textView_Title);
            textView_Time = view.findViewById(R.id.textView_Time);
        }

        public void bindView(int position) {
            News_data item = news_data.get(position);

            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_menu_gallery);
            Glide.with(mContext).setDefaultRequestOptions(options).asBitmap().load(item.getNewsTongImageList().get(0).getImageUrl()).into(circleImagView_UserPic);
        }
    }

    /**
     * Row for view type 3: the first image is at least 320 in both height and width.
     */
    public class Mypage_Manage_Sub_ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView circleImagView_UserPic = null;
        LinearLayout linearLayout_Sub_add = null;
        LinearLayout linearLayout_Sub = null;
        TextView textView_Title = null;
        TextView textView_Time = null;

        public Mypage_Manage_Sub_ViewHolder(View view) {
            super(view);
            circleImagView_UserPic = view.findViewById(R.id.circleImagView_UserPic);
            linearLayout_Sub_add = view.findViewById(R.id.linearLayout_Sub_add);
            linearLayout_Sub = view.findViewById(R.id.linearLayout_Sub);
            textView_Title = view.findViewById(R.id.textView_Title);
            textView_Time = view.findViewById(R.id.textView_Time);
        }

        public void bindView(int position) {
            News_data item = news_data.get(position);

            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_menu_gallery);
            Glide.with(mContext).setDefaultRequestOptions(options).asBitmap().load(item.getNewsTongImageList().get(0).getImageUrl()).into(circleImagView_UserPic);
        }
    }

    /**
     * Row for any view type other than 0 to 3.
     */
    public class Mypage_Manage_Spon_ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView circleImagView_UserPic = null;

        public Mypage_Manage_Spon_ViewHolder(View view) {
            super(view);
            circleImagView_UserPic = view.findViewById(R.id.circleImagView_UserPic);
        }

        public void bindView(int position) {
            News_data item = news_data.get(position);

            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_menu_gallery);
            Glide.with(mContext).setDefaultRequestOptions(options).asBitmap().load(item.getNewsTongImageList().get(0).getImageUrl()).into(circleImagView_UserPic);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cells are inflated against the parent without attaching, as RecyclerView requires; every
        // type except the header gets onClickListener, so tapping the header opens nothing.
        View view = null;

        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_mypage_manage_top, parent, false);
            return new Mypage_Manage_Top_ViewHolder(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_mypage_manage_reply, parent, false);
            view.setOnClickListener(onClickListener);

            return new Mypage_Manage_Reply_ViewHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_mypage_manage_good, parent, false);
            view.setOnClickListener(onClickListener);

            return new Mypage_Manage_Good_ViewHolder(view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_mypage_manage_sub, parent, false);
            view.setOnClickListener(onClickListener);

            return new Mypage_Manage_Sub_ViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_mypage_manage_spon, parent, false);
            view.setOnClickListener(onClickListener);
            return new Mypage_Manage_Spon_ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        // Any exception from bindView is printed and swallowed, so one bad item does not stop the
        // rest of the list from drawing.
        try {
            if (viewholder instanceof Mypage_Manage_Top_ViewHolder) {
                ((Mypage_Manage_Top_ViewHolder) viewholder).bindView(position);
            } else if (viewholder instanceof Mypage_Manage_Reply_ViewHolder) {
                ((Mypage_Manage_Reply_ViewHolder) viewholder).bindView(position);
            } else if (viewholder instanceof Mypage_Manage_Good_ViewHolder) {
                ((Mypage_Manage_Good_ViewHolder) viewholder).bindView(position);
            } else if (viewholder instanceof Mypage_Manage_Sub_ViewHolder) {
                ((Mypage_Manage_Sub_ViewHolder) viewholder).bindView(position);
            } else if (viewholder instanceof Mypage_Manage_Spon_ViewHolder) {
                ((Mypage_Manage_Spon_ViewHolder) viewholder).bindView(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One listener shared by all clickable rows; it finds the tapped row through recyclerView
     * instead of keeping a position per holder.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The layout position counts the header, so the first news row below it is 1. Example:
            // tapping the third row gives itemPosition 2 and realPosition 3.
            int itemPosition = recyclerView.getChildLayoutPosition(view);
            // Puts the whole list on the application object so the opened activity can reach items
            // other than the tapped one.
            MyApplication.getApp().setApp_news_data(news_data);
            Intent intent = new Intent(mContext, News_RunningText_Single_Activity.class);
            intent.putExtra("DeskId", DeskId);
            intent.putExtra("itemPosition", itemPosition);
            intent.putExtra("realPosition", itemPosition + 1);
            // Read back from the application object just set, so it equals news_data.size().
            intent.putExtra("itemTotalsize", MyApplication.getApp_news_data().size());
            // The category seq goes out twice: as an int under "Category_seq" and as a string
            // under "Cate_seq".
            intent.putExtra("Category_seq", news_data.get(itemPosition).getCategorySeq());
            intent.putExtra("seq", Integer.toString(news_data.get(itemPosition).getSeq()));
            intent.putExtra("Cate_seq", Integer.toString(news_data.get(itemPosition).getCategorySeq()));
            intent.putExtra("AllianceSeq", Integer.toString(news_data.get(itemPosition).getAllianceSeq()));
            mContext.startActivity(intent);
        }
    };

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (news_data != null && news_data.size() > 0) return news_data.size();
        else return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With no data every position maps to 0, though no rows exist then.
        if (news_data != null && news_data.size() > 0) {
            // Position 0 is always the header, whatever its item holds.
            if (position == 0) {
                return 0;
            } else {
                // Only the first image decides: an empty URL gives 1; otherwise a side under 320
                // gives 2, else 3.
                if (TextUtils.isEmpty(news_data.get(position).getNewsTongImageList().get(0).getImageUrl()))
                    return 1;
                else {
                    // Either side below 320 is enough. Example: 480 wide by 300 high gives 2
                    // because 300 < 320; 640 by 480 gives 3.
                    if (news_data.get(position).getNewsTongImageList().get(0).getImageHeight() < 320
                            || news_data.get(position).getNewsTongImageList().get(0).getImageWidth() < 320)
                        return 2;
                    else return 3;
                }
            }
        } else
            return 0;
    }
}
