/*
 * Shows a media home category list in a RecyclerView and picks one of three cell layouts for each
 * item from the item's own view type. setdata supplies the items, the RecyclerView that shows them
 * and a desk id. The RecyclerView is kept so the shared click listener can turn a tapped cell back
 * into a position. Title and subtitle cells are clickable and show their bottom divider only on
 * the last row.
 */
package com.brivetia.newstong.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.newstong.R;
import com.brivetia.newstong.dto.One_Media_Cate_data;

import java.util.ArrayList;

/**
 * 원미디어 카테고리
 */
public class One_MediaHome_Top_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = getClass().getSimpleName();
    RecyclerView recyclerView = null;
    Context mContext = null;
    private String DeskId = "";

    private ArrayList<One_Media_Cate_data> one_media_cate_data;

    /**
     * Must run before any title or subtitle cell is tapped, since the click listener reads the
     * stored RecyclerView; it does not notify the adapter.
     */
    public void setdata(ArrayList<One_Media_Cate_data> one_media_cate_data, RecyclerView recyclerView, String DeskId){
        this.one_media_cate_data = one_media_cate_data;
        this.recyclerView = recyclerView;
        this.DeskId = DeskId;
    }

    public One_MediaHome_Top_adapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 gives the header cell with no click listener, type 1 a title cell, and any other
        // value a subtitle cell; both of the latter share onClickListener.
        if(viewType == 0) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_onemedia_top, parent, false);
            RecyclerView.ViewHolder vh = new One_MediaHome_Top_ViewHolder(v1);
            return vh;
        }
        else if(viewType == 1) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_onemedia_title, parent, false);
            v1.setOnClickListener(onClickListener);
            RecyclerView.ViewHolder vh = new One_MediaHome_Top_Title_ViewHolder(v1);
            return vh;
        }
        else {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_onemedia_subtitle, parent, false);
            v1.setOnClickListener(onClickListener);
            RecyclerView.ViewHolder vh = new One_MediaHome_Top_SubTitle_ViewHolder(v1);
            return vh;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class, which matches the layout chosen in onCreateViewHolder; any
        // exception is printed, and the row keeps its old content.
        try {
            if(holder instanceof One_MediaHome_Top_ViewHolder) {
                ((One_MediaHome_Top_ViewHolder) holder).bindView(position);
            } else if(holder instanceof One_MediaHome_Top_Title_ViewHolder){
                ((One_MediaHome_Top_Title_ViewHolder) holder).bindView(position);
            } else if(holder instanceof One_MediaHome_Top_SubTitle_ViewHolder){
                ((One_MediaHome_Top_SubTitle_ViewHolder) holder).bindView(position);
            }
        } catch(Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if(one_media_cate_data != null && one_media_cate_data.size() > 0)
            return one_media_cate_data.size();
        else return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's getViewType decides the layout of its row; with no data the method falls
        // back to 0.
        if(one_media_cate_data != null && one_media_cate_data.size() > 0)
            return one_media_cate_data.get(position).getViewType();
        else return 0;
    }

    ////////////////////////////////
    // START :: HOLDER
    ////////////////////////////////
    public class One_MediaHome_Top_ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView_Title = null;

        public One_MediaHome_Top_ViewHolder(View view) {
            super(view);

            textView_Title = view.findViewById(R.id.textView_Title);

        }

        public void bindView(int position){
            One_Media_Cate_data one_media_cate_data_data = one_media_cate_data.get(position);
            // Sets a fixed underlined header text through an HTML u tag, whatever the item holds.
            textView_Title.setText(Html.fromHtml("<u>전체글 (250)</u>"));
        }

    }

    public class One_MediaHome_Top_Title_ViewHolder extends RecyclerView.ViewHolder {

        View view_Bottom = null;

        public One_MediaHome_Top_Title_ViewHolder(View view) {
            super(view);

            view_Bottom = view.findViewById(R.id.view_Bottom);

        }

        public void bindView(int position){
            One_Media_Cate_data one_media_cate_data_data = one_media_cate_data.get(position);
            // Only the final row shows the bottom divider. With 5 items, position 4 gets VISIBLE
            // and positions 0 to 3 get GONE. Setting GONE explicitly matters because holders are
            // reused across positions.
            view_Bottom.setVisibility(position == one_media_cate_data.size()-1 ? View.VISIBLE : View.GONE);
        }

    }

    public class One_MediaHome_Top_SubTitle_ViewHolder extends RecyclerView.ViewHolder {

        View view_Bottom = null;

        public One_MediaHome_Top_SubTitle_ViewHolder(View view) {
            super(view);

            view_Bottom = view.findViewById(R.id.view_Bottom);

        }

        public void bindView(int position){
            One_Media_Cate_data one_media_cate_data_data = one_media_cate_data.get(position);
            // Same last-row divider rule as the title cell, applied to subtitle rows.
            view_Bottom.setVisibility(position == one_media_cate_data.size()-1 ? View.VISIBLE : View.GONE);
        }

    }
    ////////////////////////////////
    // END ::  HOLDER
    ////////////////////////////////

    ////////////////////////////////
    /// START :: 이벤트 처리
    ////////////////////////////////
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Maps the tapped cell view back to its layout position through the RecyclerView
            // passed to setdata.
            int position = recyclerView.getChildLayoutPosition(view);
        }
    };
    ////////////////////////////////
    /// END :: 이벤트 처리
    ////////////////////////////////
}
