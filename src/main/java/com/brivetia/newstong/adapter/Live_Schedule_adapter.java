/*
 * Feeds a RecyclerView from a list of MediaList_data, drawing an item whose view type is 1 as a
 * top cell and every other item as a subscription row with a title, post count, avatar and
 * subscribe controls. The owner passes the list, the RecyclerView and a category string through
 * setdata. That call must come before rows are tapped, because the row click listener asks the
 * stored RecyclerView for the tapped position. Tapping a row whose alliType is "4" opens
 * OneMediaHomeActivity. Tapping a subscribe control either asks a logged-out user to log in or
 * sends a toggle request to the server, and the reply updates the item in place and redraws only
 * that row.
 */
package com.brivetia.newstong.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.OneLoginMainActivity;
import com.brivetia.newstong.activity.OneMediaHomeActivity;
import com.brivetia.newstong.activity.SettingNewsCafeActivity;
import com.brivetia.newstong.dto.MediaList_data;
import com.brivetia.newstong.dto.NewsCafe_Result_data;
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter;
import com.brivetia.newstong.util.CircleImageView;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Live_Schedule_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Log tag taken from the runtime class name, used by the subscription request logs.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Backing list assigned by setdata and held by reference, so a subscription reply changes the
     * same MediaList_data objects the caller holds.
     */
    private ArrayList<MediaList_data> mediaList_data;

    /**
     * Needed to turn a clicked row view back into an adapter position; it stays null until setdata
     * is called.
     */
    RecyclerView recyclerView = null;
    Send_ClickEvent send_ClickEvent = null;
    /**
     * Used to start activities, build dialogs and read saved login data; the login dialog casts it
     * to Activity, so the adapter has to be created with an Activity context.
     */
    Context mContext = null;
    private String menucate = "";


    //----------------------------------------------------------------------------------------------
    public Live_Schedule_adapter(Context context) {
        this.mContext = context;
    }

    //----------------------------------------------------------------------------------------------
    public interface Send_ClickEvent {
        public void onClick(int pos);
    }

    public void send_ClickEvent(Send_ClickEvent send_ClickEvent) {
        this.send_ClickEvent = send_ClickEvent;
    }

    //----------------------------------------------------------------------------------------------

    public void setdata(ArrayList<MediaList_data> mediaList_data, RecyclerView recyclerView, String menucate) {
        // Only stores the references and notifies no observers, so a list swapped in after the
        // first layout is not redrawn by this call alone.
        this.mediaList_data = mediaList_data;
        this.recyclerView = recyclerView;
        this.menucate = menucate;
    }

    //----------------------------------------------------------------------------------------------
    /* 뷰타입에 따라 상단셀 또는 일반셀 뷰 홀더 생성 */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 inflates the top cell with no click handling; every other type inflates a row and
        // attaches the shared listener that may open the media home screen.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_live_schedule_top, parent, false);
            return new NewsCafe_Sub_Top_ViewHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_live_schedule_bottom, parent, false);
            view.setOnClickListener(onClickListener);
            return new NewsCafe_Sub_Bottm_ViewHolder(view);
        }
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Dispatches on the holder class rather than the view type; any exception while
            // binding is printed and not rethrown, leaving that row partly updated or not updated
            // at all.
            if (holder instanceof NewsCafe_Sub_Top_ViewHolder) {
                ((NewsCafe_Sub_Top_ViewHolder) holder).bindView(position);
            } else if (holder instanceof NewsCafe_Sub_Bottm_ViewHolder) {
                ((NewsCafe_Sub_Bottm_ViewHolder) holder).bindView(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so the adapter can be attached before setdata
        // runs.
        if (mediaList_data != null && mediaList_data.size() > 0) {
            return mediaList_data.size();
        }
        return 0;
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }


    //----------------------------------------------------------------------------------------------
    /* 아이템(데이터)의 뷰타입 정의 */
    @Override
    public int getItemViewType(int position) {
        // The null and size checks keep an unset list from being indexed; only an item reporting
        // view type 1 becomes a top cell, and any other value is drawn as a normal row.
        if (mediaList_data != null && mediaList_data.size() > 0 && mediaList_data.get(position).getViewType() == 1) {
            return 1;  //상단셀
        } else {
            return 0;    //일반셀
        }
    }

    //----------------------------------------------------------------------------------------------
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Maps the tapped item view to its layout position in the RecyclerView stored by
            // setdata, and that position then indexes the backing list.
            int pos = recyclerView.getChildLayoutPosition(v);

            // Only items with alliType "4" react to a tap, and for any other value the click does
            // nothing; the item's alliance name and its seq, as a string, go into the Title and
            // deskid extras.
            if (mediaList_data.get(pos).getAlliType().equals("4")) {
                Intent intent = new Intent(mContext, OneMediaHomeActivity.class);
                intent.putExtra("Title", mediaList_data.get(pos).getAllince());
                intent.putExtra("deskid", String.valueOf(mediaList_data.get(pos).getSeq()));
                mContext.startActivity(intent);
                return;
            }
        }
    };


    //----------------------------------------------------------------------------------------------
    public class NewsCafe_Sub_Top_ViewHolder extends RecyclerView.ViewHolder {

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
            // The big category strip is hidden each time a top cell is created, provided the
            // layout contains it.
            if (linearLayout_Big_Category != null) {
                linearLayout_Big_Category.setVisibility(View.GONE);
            }
        }

        public void bindView(int pos) {
            // Only reads the item; the top cell fills in no per-item data.
            MediaList_data ObjectItem = mediaList_data.get(pos);


        }
    }

    //----------------------------------------------------------------------------------------------
    public class NewsCafe_Sub_Bottm_ViewHolder extends RecyclerView.ViewHolder {
        //circled 이미지뷰
        CircleImageView circleImagView_UserPic = null;
        LinearLayout linearLayout_Sub_add = null;
        LinearLayout linearLayout_Sub = null;
        TextView textView_Title = null;
        TextView textView_Content = null;
        TextView textView_Info = null;
        TextView textView_Info2 = null;

        public NewsCafe_Sub_Bottm_ViewHolder(View itemView) {
            super(itemView);
            circleImagView_UserPic = (CircleImageView) itemView.findViewById(R.id.circleImagView_UserPic);
            linearLayout_Sub_add = (LinearLayout) itemView.findViewById(R.id.linearLayout_Sub_add);
            linearLayout_Sub = (LinearLayout) itemView.findViewById(R.id.linearLayout_Sub);
            textView_Title = (TextView) itemView.findViewById(R.id.textView_Title);
            textView_Content = (TextView) itemView.findViewById(R.id.textView_Content);
            textView_Info = (TextView) itemView.findViewById(R.id.textView_Info);
            textView_Info2 = (TextView) itemView.findViewById(R.id.textView_Info2);
        }

        public void bindView(int pos) {

            // ObjectItem and position are final so the click listeners and the server callback can
            // capture them; position is the value seen at bind time and is later used to redraw
            // this row.
            final MediaList_data ObjectItem = mediaList_data.get(pos);
            final int position = pos;
            textView_Title.setText(ObjectItem.getAllince());
            // The post count is shown after a fixed text label.
            textView_Info.setText("글 " + ObjectItem.getNewscnt());

            // A subscription value of "T" shows the subscribed control and hides the add control;
            // any other value, such as "F", shows the add control instead.
            if (ObjectItem.getSubscription().equals("T")) {  //구독중
                linearLayout_Sub_add.setVisibility(View.GONE);
                linearLayout_Sub.setVisibility(View.VISIBLE);
            } else {
                linearLayout_Sub_add.setVisibility(View.VISIBLE);
                linearLayout_Sub.setVisibility(View.GONE);
            }

            // Without a saved user id, a dialog offers to open the login screen; otherwise the
            // server is asked to flip the current subscription.
            linearLayout_Sub_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))) {
                        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(mContext);
                        alert_confirm.setTitle("알림");
                        alert_confirm.setMessage(mContext.getResources().getString(R.string.loignmessage));
                        // The login screen is started for a result through the hosting Activity,
                        // using SettingNewsCafeActivity's request code; the cancel button only
                        // dismisses the dialog.
                        alert_confirm.setPositiveButton("로그인하러가기", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                /**로그인 액티비티로 이동*/
                                ((Activity) mContext).startActivityForResult(new Intent(mContext, OneLoginMainActivity.class), SettingNewsCafeActivity.REQUEST_LOGIN);
                            }
                        });
                        alert_confirm.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        alert_confirm.show();
                    } else {
                        Server_NewsCafe_NewsCafe(ObjectItem, position);
                    }
                }
            });

            // The subscribed control runs the same login check and toggle as the add control, so
            // tapping it unsubscribes.
            linearLayout_Sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))) {
                        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(mContext);
                        alert_confirm.setTitle("알림");
                        alert_confirm.setMessage(mContext.getResources().getString(R.string.loignmessage));
                        alert_confirm.setPositiveButton("로그인하러가기", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                /**로그인 액티비티로 이동*/
                                ((Activity) mContext).startActivityForResult(new Intent(mContext, OneLoginMainActivity.class), SettingNewsCafeActivity.REQUEST_LOGIN);
                            }
                        });
                        alert_confirm.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        alert_confirm.show();
                    } else {
                        Server_NewsCafe_NewsCafe(ObjectItem, position);
                    }
                }
            });
            // The placeholder image is shown while the avatar loads into the circular view.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.set_profile_noimg);

            Glide.with(mContext).setDefaultRequestOptions(options).asBitmap().load(ObjectItem.getImgs()).into(circleImagView_UserPic);
        }
    }

    //----------------------------------------------------------------------------------------------
    void Server_NewsCafe_NewsCafe(final MediaList_data ObjectItem, final int position) {
        try {
            String UserId = SaveInfo.getUser_Id(mContext);
            String Action = "F";
            // The action is the opposite of the current state: a current value of "F" sends "T",
            // and any other value, including "T", sends "F".
            if (ObjectItem.getSubscription().equals("F")) {
                Action = "T";
            }
            Log.d(TAG, "구독하기 로그82 UserId= " + UserId);
            Log.d(TAG, "구독하기 로그82 ObjectItem.getUserid()= " + ObjectItem.getUserid());
            Log.d(TAG, "구독하기 로그82 Action= " + Action);
            Log.d(TAG, "구독하기 로그82 ObjectItem.getSeq()= " + ObjectItem.getSeq());

            //서버로부터 받기-----------------------------------------------------------------------------------------
            Call<NewsCafe_Result_data> getData = PassTong_RestfulAdapter.getInstance().getNewsCafe_Add_Del(UserId, ObjectItem.getUserid(),
                    Action, "" + ObjectItem.getSeq(), SaveInfo.getUser_Nick(mContext));
            // The request runs asynchronously; the method returns at once and the row changes only
            // when the reply callback runs.
            getData.enqueue(new Callback<NewsCafe_Result_data>() {

                @Override
                public void onResponse(Call<NewsCafe_Result_data> call, Response<NewsCafe_Result_data> response) {
                    response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    // A reply counts only when the HTTP status is successful and the body parsed
                    // to a non-null object; otherwise nothing changes.
                    if (response.isSuccessful()) {
                        //성공시
                        NewsCafe_Result_data mresult_data = response.body();
                        // Any parsed body, whatever its code, raises the application-wide
                        // All_Setting_Init flag after the code check.
                        if (mresult_data != null) {
                            // On code "200" the item takes the subscription value the server
                            // returned, not the requested action, and only the row at the captured
                            // position is rebound, which swaps the add and subscribed controls.
                            if (mresult_data.getCode().equals("200")) {
                                ObjectItem.setSubscription(mresult_data.getSubscription());
                                notifyItemChanged(position);
                            }
                            /**뉴스카페 구독설정이 변경되었으므로 전체 설정 새로고침 표시*/
                            MyApplication.All_Setting_Init = true;
                        }
                    }
                }

                @Override
                public void onFailure(Call<NewsCafe_Result_data> call, Throwable t) {
                    // A network or parsing failure is only logged; the item and its row stay as
                    // they were.
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                }
            });

        } catch (Exception e) {
            // Exceptions while building or sending the request are swallowed, so a tap that fails
            // here gives the user no feedback.
            e.getMessage();
        }
    }
    //----------------------------------------------------------------------------------------------
}
