/*
 * Shows one day's live schedule in a RecyclerView. Row 0 is a header showing the date string, and
 * every later row is the list entry at the same index. setdata must run before rows are bound or
 * clicked, because it supplies the list, the RecyclerView used to map a clicked view back to its
 * position, and the date. A tap by a logged-in user on someone else's entry asks the server for
 * that schedule's live room. A long press on one's own entry offers deletion, which on server
 * success removes the entry and redraws every row, and both server calls report problems with
 * toasts.
 */
package com.brivetia.newstong.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.newstong.R;
import com.brivetia.newstong.dto.Empty_data;
import com.brivetia.newstong.dto.LiveSchedule_List_data;
import com.brivetia.newstong.dto.LiveSchedule_Room_data;
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter;
import com.brivetia.newstong.util.CircleImageView;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Live_Schedule_New_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Shared by binding, both click listeners and the delete callback. It stays null until
     * setdata, and then getItemCount reports 0 so nothing binds. setdata stores the caller's
     * reference rather than a copy, so a successful delete also removes the entry from the
     * caller's list.
     */
    private ArrayList<LiveSchedule_List_data> liveSchedule_list_data = null;
    /**
     * Used only to turn a clicked row view into its layout position, so it must be supplied
     * through setdata before any row can be clicked.
     */
    RecyclerView recyclerView = null;
    Send_ClickEvent send_ClickEvent = null;
    public void send_ClickEvent(Send_ClickEvent send_ClickEvent )
    {
        this.send_ClickEvent = send_ClickEvent;
    }

    /**
     * Used for the saved user id lookups, the alert dialogs and the toasts, so it has to be a
     * context that can show dialogs.
     */
    Context mContext = null;
    public Live_Schedule_New_adapter (Context mContext)
    {
        this.mContext = mContext;
    }

    private String menucate = "";
    /**
     * Replaces the list, RecyclerView and header date in one call but does not notify the adapter,
     * so the caller must trigger a refresh for new data to appear.
     */
    public void setdata(ArrayList<LiveSchedule_List_data> liveSchedule_list_data, RecyclerView recyclerView, String date)
    {
        this.liveSchedule_list_data = liveSchedule_list_data;
        this.recyclerView = recyclerView;
        this.date = date;
    }

    /**
     * Read only by the header row, which shows it in textView_today.
     */
    String date = "";
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Type 1 is the header and gets no click listeners. Schedule rows get one shared click and
        // one shared long-click listener at creation, and each resolves its position when the
        // event fires, so a recycled view never acts on a stale position.
        if(viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_live_schedule_top, parent, false);
            holder = new NewsCafe_Sub_Top_ViewHolder(view);
        }

        else
        {
            View view  =  LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_live_schedule_bottom, parent, false);
            view.setOnClickListener(onClickListener);
            view.setOnLongClickListener(onLongClickListener);
            holder =  new NewsCafe_Sub_Bottm_ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {

        // An exception while binding is printed and swallowed, so that row keeps whatever its
        // recycled view last showed.
        try {
            if (holder instanceof NewsCafe_Sub_Top_ViewHolder) {
                NewsCafe_Sub_Top_ViewHolder newsCafe_sub_top_viewHolder = (NewsCafe_Sub_Top_ViewHolder) holder;
                newsCafe_sub_top_viewHolder.bindView(position);
            } else if (holder instanceof NewsCafe_Sub_Bottm_ViewHolder) {
                NewsCafe_Sub_Bottm_ViewHolder bottm_holder = (NewsCafe_Sub_Bottm_ViewHolder) holder;
                bottm_holder.bindView(position);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows. A list of 5 gives 5 rows: position 0 is the header
        // and positions 1 to 4 show elements 1 to 4, so element 0 is never drawn as a schedule
        // row.
        if (liveSchedule_list_data == null || liveSchedule_list_data.size() <= 0 )  {
            return 0;
        } else if (liveSchedule_list_data != null)
        {
            return liveSchedule_list_data.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 becomes the header, and only when a list is set. With a null list the
        // count is 0, so no positions are asked for.
        if (liveSchedule_list_data != null) {
            if(position == 0){
                return 1;
            }
            else return 0;
        }
        return 0;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Layout position equals the list index because rows map one-to-one onto list
            // elements, with the header taking index 0.
            int itemPosition = recyclerView.getChildLayoutPosition(v);
            // An empty saved user id means no one is logged in. The dialog cannot be cancelled,
            // and the early return stops any server call.
            if(SaveInfo.getUser_Id(mContext).equals("")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("알림")
                        .setMessage("로그인후 이용해 주세요.")
                        .setCancelable(false)
                        .setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }})
                        .setCancelable(false)
                        .create().show();
                return;
            }
            // Ownership is a string comparison of the entry's creator id with the saved user id.
            // Tapping one's own entry does nothing here.
            if (!liveSchedule_list_data.get(itemPosition).getCreateUserid().equals(SaveInfo.getUser_Id(mContext))) {
                Server_Live_Schedule(liveSchedule_list_data.get(itemPosition).getScheduleid());
            }
        }
    };

    View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            // Declared final so the confirm button's callback can read it later.
            final int itemPosition = recyclerView.getChildLayoutPosition(v);

            // Non-owners get a dialog saying they lack delete permission. There is no login check
            // here, so an empty saved id matches only entries whose creator id is also empty.
            if(liveSchedule_list_data.get(itemPosition).getCreateUserid().equals(SaveInfo.getUser_Id(mContext))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("알림")
                        .setMessage("일정을 삭제하시겠습니까?")
                        .setPositiveButton("확인", new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // itemPosition was captured when the long press happened, not when
                                // the dialog is confirmed. The entry at that index when the dialog is
                                // confirmed is later removed from the list on success.
                                Server_Delete_Schedule(liveSchedule_list_data.get(itemPosition).getScheduleid(), itemPosition);
                            }})
                        .setNegativeButton("취소", new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }}).show();
            }
            else
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("알림")
                        .setMessage("삭제 권한이 없습니다.")
                        .setNegativeButton("확인", new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }}).show();
            }
            return true;
        }
    };

    /**
     * 상단 날짜 표시 ViewHolder
     */
    public class NewsCafe_Sub_Top_ViewHolder  extends RecyclerView.ViewHolder {

        LinearLayout linearLayout_All = null;
        LinearLayout linearLayout_Media = null;
        LinearLayout linearLayout_NewsCafe = null;

        LinearLayout linearLayout_Category = null;

        LinearLayout linearLayout_Big_Category = null;

        ImageView imageView_Del = null;
        ImageView imageView_All = null;
        ImageView imageView_Media = null;
        ImageView imageView_NewsCafe = null;

        TextView textView_All = null;
        TextView textView_Media = null;
        TextView textView_NewsCafe = null;

        EditText editText_Search = null;

        TextView textView_today = null;

        /**
         * findViewById returns null for any id missing from the inflated layout. Only
         * linearLayout_Big_Category is null-checked, and the header always hides it.
         */
        public NewsCafe_Sub_Top_ViewHolder(View itemView) {
            super(itemView);

            linearLayout_All = (LinearLayout) itemView.findViewById(R.id.linearLayout_All);
            linearLayout_Media = (LinearLayout) itemView.findViewById(R.id.linearLayout_Media);
            linearLayout_NewsCafe = (LinearLayout) itemView.findViewById(R.id.linearLayout_NewsCafe);

            linearLayout_Category = (LinearLayout) itemView.findViewById(R.id.linearLayout_Category);
            linearLayout_Big_Category = (LinearLayout) itemView.findViewById(R.id.linearLayout_Big_Category);

            imageView_Del = (ImageView) itemView.findViewById(R.id.imageView_Del);
            imageView_All = (ImageView) itemView.findViewById(R.id.imageView_All);
            imageView_Media = (ImageView) itemView.findViewById(R.id.imageView_Media);
            imageView_NewsCafe = (ImageView) itemView.findViewById(R.id.imageView_NewsCafe);

            textView_All = (TextView) itemView.findViewById(R.id.textView_All);
            textView_Media = (TextView) itemView.findViewById(R.id.textView_Media);
            textView_NewsCafe = (TextView) itemView.findViewById(R.id.textView_NewsCafe);

            editText_Search = (EditText) itemView.findViewById(R.id.editText_Search);
            textView_today = (TextView) itemView.findViewById(R.id.textView_today);

            if(linearLayout_Big_Category!= null) {
                linearLayout_Big_Category.setVisibility(View.GONE);
            }
        }

        public void bindView(int position) {

            Log.e(TAG, "[jdoe] NewsCafe_Sub_Top_ViewHolder() position="+position);

            // Position is ignored, and binding writes only the date from setdata. The other
            // looked-up views keep their layout state.
            textView_today.setText(date);


        }


    }

    /**
     * 일정 항목 ViewHolder
     */
    public class NewsCafe_Sub_Bottm_ViewHolder  extends RecyclerView.ViewHolder {
        CircleImageView circleImagView_UserPic = null;

        LinearLayout linearLayout_Sub_add = null;

        LinearLayout linearLayout_Sub = null;

        TextView textView_Title = null;
        TextView textView_Content = null;
        TextView textView_Info = null;
        TextView textView_Info2 = null;
        TextView tv_time = null;
        ImageView imageView_live = null;

        LinearLayout linearLayout_Sub_alarm = null;
        ImageView iv_Sub_alarm = null;


        /**
         * Only four views are looked up, so fields such as textView_Content and
         * circleImagView_UserPic stay null.
         */
        public NewsCafe_Sub_Bottm_ViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            imageView_live = (ImageView) itemView.findViewById(R.id.imageView_live);
            textView_Title = (TextView) itemView.findViewById(R.id.textView_Title);
            textView_Info = (TextView) itemView.findViewById(R.id.textView_Info);
            linearLayout_Sub_alarm = (LinearLayout) itemView.findViewById(R.id.linearLayout_Sub_alarm);
            iv_Sub_alarm = (ImageView) itemView.findViewById(R.id.iv_Sub_alarm);
        }

        public void bindView(int position) {

            // Position is used directly as the list index, so row 3 shows element 3.
            LiveSchedule_List_data liveSchedule_list_inst = liveSchedule_list_data.get(position);

            tv_time.setText(liveSchedule_list_inst.getTime());
            textView_Title.setText(liveSchedule_list_inst.getTitle());
            textView_Info.setText(liveSchedule_list_inst.getAlliance());
            // Only the exact value "Y" shows the live badge, and any other value hides it. A null
            // flag throws a NullPointerException, which onBindViewHolder's catch swallows.
            if(liveSchedule_list_inst.getIsLive().equals("Y")) {
                imageView_live.setVisibility(View.VISIBLE);
            }
            else {
                imageView_live.setVisibility(View.GONE);
            }

            // Both branches set the icon, so a recycled view never keeps the previous row's alarm
            // state.
            if(liveSchedule_list_inst.getIsAlarm().equals("Y")) {
                iv_Sub_alarm.setBackgroundResource(R.drawable.schedule_btn_alarm_on);
            }
            else {
                iv_Sub_alarm.setBackgroundResource(R.drawable.schedule_btn_alarm_off);
            }
        }
    }



    /**
     * Sends the saved user id, the schedule id and "O". enqueue returns at once, and Retrofit on
     * Android delivers the callbacks on the main thread by default, which the toasts and dialogs
     * rely on.
     */
    void Server_Live_Schedule(String ScheduleId)
    {
        try {
            final String UseId = SaveInfo.getUser_Id(mContext);
            PassTong_RestfulAdapter.getInstance().getLiveRoomInfo(UseId, ScheduleId, "O").enqueue(new Callback<LiveSchedule_Room_data>() {
                @Override
                public void onResponse(Call<LiveSchedule_Room_data> call, Response<LiveSchedule_Room_data> response) {
                    String message = response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {
                        // An empty live room id gets the "not broadcasting yet" toast. Only a
                        // non-empty room is then checked against the login state, which shows the
                        // same login dialog as a tap.
                        if (response.body().getLiveRoomid().equals("")) {
                            Toast.makeText(mContext, "아직 방송중이 아닙니다.", Toast.LENGTH_SHORT).show();
                        }
                        else if(SaveInfo.getUser_Id(mContext).equals("")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("알림")
                                    .setMessage("로그인후 이용해 주세요.")
                                    .setCancelable(false)
                                    .setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener(){
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }})
                                    .setCancelable(false)
                                    .create().show();
                        }
                    }
                    else {
                        // A non-2xx status gets a generic error toast.
                        Toast.makeText(mContext, "오류가 발생했습니다.", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<LiveSchedule_Room_data> call, Throwable t) {
                    // Network or conversion failures land here, and the throwable's message is
                    // shown as is.
                    Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "getMessage : " + t.getMessage());
                }
            });
        }
        catch (Exception e) {
            // Catches only exceptions thrown while building or enqueuing the request, not those
            // raised inside the callbacks.
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            String message = e.getMessage();
        }
    }

    void Server_Delete_Schedule(String ScheduleId, final int itemPosition)
    {
        try {
            String UseId = SaveInfo.getUser_Id(mContext);
            // The entry is captured before the request, so the success callback removes that
            // object rather than whatever sits at itemPosition by then. remove(Object) matches by
            // equals and simply returns false if the entry is already gone.
            final LiveSchedule_List_data deleted_inst = liveSchedule_list_data.get(itemPosition);
            // "D" is the third argument here, where the room lookup sends "O".
            PassTong_RestfulAdapter.getInstance().deleteLiveRoom(UseId, ScheduleId, "D").enqueue(new Callback<Empty_data>() {
                @Override
                public void onResponse(Call<Empty_data> call, Response<Empty_data> response) {
                    String message = response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {
                        Toast.makeText(mContext, "삭제되었습니다.", Toast.LENGTH_SHORT).show();
                        liveSchedule_list_data.remove(deleted_inst);
                        // Every row is redrawn because every later position shifts down. For
                        // example, deleting element 2 of 5 moves elements 3 and 4 to positions 2
                        // and 3.
                        notifyDataSetChanged();

                    }
                    else {
                        Toast.makeText(mContext, "오류가 발생했습니다.", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<Empty_data> call, Throwable t) {
                    Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "getMessage : " + t.getMessage());
                }
            });
        }
        catch (Exception e) {
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            String message = e.getMessage();
        }
    }

    /**
     * Callback type passed to send_ClickEvent, which receives a row position.
     */
    public interface Send_ClickEvent
    {
        public void onClick(int position);
    }
}
