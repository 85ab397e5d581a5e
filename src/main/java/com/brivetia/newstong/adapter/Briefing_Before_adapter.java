/*
 * RecyclerView adapter that lists briefings grouped under date headings. setdata supplies the row
 * list and the RecyclerView the adapter is attached to. getItemViewType marks rows with an empty
 * sequence value as date headings (type 2) and all others as briefing entries (type 1), and
 * onCreateViewHolder inflates the matching cell. onBindViewHolder then hands the position to that
 * holder's bindView. Tapping an entry cell finds its row through the stored RecyclerView and opens
 * BriefingActivity with that row's sequence value.
 */
package com.brivetia.newstong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.BriefingActivity;
import com.brivetia.newstong.dto.Briefing_More_data;

import java.util.ArrayList;

public class Briefing_Before_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG=this.getClass().getSimpleName();

    /**
     * Set only by setdata; the click listener needs it to turn a tapped view back into a list
     * position.
     */
    RecyclerView recyclerView=null;
    Context mContext=null;

    private ArrayList<Briefing_More_data> briefing_more_data; // 데이터 리스트


    public Briefing_Before_adapter(Context context){
        mContext=context;
    }

    /**
     * Stores the list by reference and notifies no observers, so the caller must call a notify
     * method afterwards for the rows to redraw. It must also run before any cell is tapped, since
     * the listener reads recyclerView.
     */
    public void setdata(ArrayList<Briefing_More_data> data,RecyclerView recyclerView) {
        briefing_more_data = data;
        this.recyclerView=recyclerView;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_briefing_more, parent, false);
            // Only entry cells get the click listener, so tapping a heading cell does nothing.
            view.setOnClickListener(onClickListener);
            return new Briefing_Noimg_ViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_briefing_more_title, parent, false);
            return new Title_data_ViewHolder(view);
        }else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_nodata, parent, false);
            return new Nodata_ViewHolder(view);
        }else  {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_briefing_more, parent, false);
            view.setOnClickListener(onClickListener);
            return new Briefing_Noimg_ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception thrown while binding, for example from a null field in a row, is printed
        // and swallowed so the list keeps working. The cell is left showing whatever it held
        // before.
        try {
            if (holder instanceof Briefing_Noimg_ViewHolder) {
                ((Briefing_Noimg_ViewHolder) holder).bindView(position);
            }else if(holder instanceof Nodata_ViewHolder){
                ((Briefing_Before_adapter.Nodata_ViewHolder) holder).bindView(position);
            }else if(holder instanceof Title_data_ViewHolder){
                ((Briefing_Before_adapter.Title_data_ViewHolder) holder).bindView(position);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so no cell of any type is created.
        if (briefing_more_data != null && briefing_more_data.size() > 0)
            return briefing_more_data.size();
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (briefing_more_data != null && briefing_more_data.size() > 0) {
            if (briefing_more_data.size()==0) {
                return 4;
            } else if(briefing_more_data.get(position).getSeq().equals("")){
                return 2;
            }else{
                return 1;
            }
        } else {
            return 4;
        }
    }


    //날짜 뿌려주기.
    public class Title_data_ViewHolder extends RecyclerView.ViewHolder {
        View view_Line=null;
        LinearLayout linearLayout_Cell=null;
        TextView textView_briefing_date=null;

        public Title_data_ViewHolder(@NonNull View itemView) {
            super(itemView);
            view_Line=itemView.findViewById(R.id.view_Line);
            linearLayout_Cell=(LinearLayout) itemView.findViewById(R.id.linearLayout_Cell);
            textView_briefing_date=(TextView) itemView.findViewById(R.id.textView_briefing_date);

        }

        public void bindView(int index) {

            Briefing_More_data item = briefing_more_data.get(index);
            String Date=item.getPubDateTime();
            // Each hyphen in the publication date becomes a dot and the weekday is appended in
            // parentheses, so a value shaped A-B-C with weekday W shows as "A.B.C (W)".
            Date=Date.replace("-",".");
            textView_briefing_date.setText(Date+" ("+item.getWeekdays()+")");

        }
    }
    public class Nodata_ViewHolder extends RecyclerView.ViewHolder {
        TextView textView_nodata=null;
        public Nodata_ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_nodata=(TextView) itemView.findViewById(R.id.textView_nodata);

        }

        public void bindView(int index) {

            Briefing_More_data item = briefing_more_data.get(index);
            textView_nodata.setText(mContext.getResources().getString(R.string.write_nodata));

        }
    }

    public class Briefing_Noimg_ViewHolder extends RecyclerView.ViewHolder {
        View view_Line=null;
        LinearLayout linearLayout_Cell=null;
        TextView textView_briefing_time=null;
        TextView textView_briefing_title=null;

        public Briefing_Noimg_ViewHolder(@NonNull View itemView) {
            super(itemView);
            view_Line=itemView.findViewById(R.id.view_Line);
            linearLayout_Cell=(LinearLayout) itemView.findViewById(R.id.linearLayout_Cell);
            textView_briefing_time=(TextView) itemView.findViewById(R.id.textView_briefing_time);
            textView_briefing_title=(TextView) itemView.findViewById(R.id.textView_briefing_title);
        }

        public void bindView(int index) {

            Briefing_More_data item = briefing_more_data.get(index);
            // Only position 0 shows the divider line. The visibility is set in both branches
            // because a recycled holder keeps the state of its earlier row.
            if(index==0){
                view_Line.setVisibility(View.VISIBLE);
            }else{
                view_Line.setVisibility(View.GONE);
            }
            String StrTime=item.getBriefingTime();
            // A seven-character time gets a leading zero so single-digit hours line up, e.g.
            // "9:05:00" becomes "09:05:00"; any other length is shown unchanged.
            if(StrTime.length()==7){
                StrTime="0"+StrTime;
            }
            textView_briefing_time.setText(StrTime);
            textView_briefing_title.setText(item.getTitle());
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // getChildLayoutPosition gives the tapped view's position, which indexes straight into
            // briefing_more_data because each row, heading or entry, is one list element.
            int pos = recyclerView.getChildLayoutPosition(v);
            Briefing_More_data item = briefing_more_data.get(pos);
            Intent intent = new Intent(mContext, BriefingActivity.class);
            // BriefingActivity receives the row's sequence value under the extra key "Seq".
            intent.putExtra("Seq", item.getSeq());
            mContext.startActivity(intent);
        }
    };

}
