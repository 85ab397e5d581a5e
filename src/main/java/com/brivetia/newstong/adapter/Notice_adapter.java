/*
 * Lists notices by title and relative publish time and opens a notice's detail screen when one is
 * tapped. The notice list is a static field, so setdata on any instance replaces the data every
 * instance reads; the RecyclerView passed along with it is kept per instance and used to find the
 * tapped row. Counting rows also stores the first notice's seq in default shared preferences.
 */
package com.brivetia.newstong.adapter;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.Notice_Detatil_Activity;
import com.brivetia.newstong.dto.Notice_data;
import com.brivetia.newstong.util.New_Utils;

import java.util.ArrayList;

public class Notice_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = getClass().getSimpleName();
    /**
     * Static, so one list is shared by all Notice_adapter instances and outlives any single
     * adapter.
     */
    public static ArrayList<Notice_data> notice_data;
    Context mContext = null;
    RecyclerView recyclerView = null;
    public static int last_seq;


    public Notice_adapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setdata(ArrayList<Notice_data> notice_data, RecyclerView recyclerView) {
        Notice_adapter.notice_data = notice_data;
        this.recyclerView = recyclerView;
    }

    public class Notice_ViewHolder extends RecyclerView.ViewHolder {

        TextView textView_Title = null;
        TextView textView_Time = null;

        public Notice_ViewHolder(View view) {
            super(view);
            textView_Title = view.findViewById(R.id.textView_Title);
            textView_Time = view.findViewById(R.id.textView_Time);
        }

        public void bindView(int position) {
            final Notice_data item = notice_data.get(position);

            textView_Title.setText(item.getTitle());
            // New_Utils.Change_Millis turns the pub date into milliseconds, and getTimeAgo turns
            // that into a relative label.
            textView_Time.setText((New_Utils.getTimeAgo(New_Utils.Change_Millis(item.getPubDateTime()))));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_notice, parent, false);
        view.setOnClickListener(onClickListener);
        return new Notice_ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        // Any exception during binding is printed, and the row keeps its inflated text.
        try {
            if (viewholder instanceof Notice_ViewHolder) {
                ((Notice_ViewHolder) viewholder).bindView(position);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tapped row index comes from the RecyclerView given to setdata; that notice's seq
            // is sent as a string under "ntSeq".
            int itemPosition = recyclerView.getChildLayoutPosition(view);

            Intent intent = new Intent(mContext, Notice_Detatil_Activity.class);
            intent.putExtra("ntSeq", String.valueOf(notice_data.get(itemPosition).getSeq()));
            mContext.startActivity(intent);

        }
    };

    @Override
    public int getItemCount() {
        // Each call with data writes the first notice's seq under "last_seq" using a synchronous
        // commit; RecyclerView calls getItemCount often, so this write repeats. Index 0 is taken
        // as the newest notice.
        if (notice_data != null && notice_data.size() > 0) {
            // Remember the newest notice seq
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt("last_seq", notice_data.get(0).getSeq()).commit();
            return notice_data.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each position its own holder type;
        // onCreateViewHolder ignores it and inflates the same cell for all.
        return position;
    }


}
