/*
 * Shows a list of MediaList_data entries in a RecyclerView. An entry whose view type is 1 becomes
 * a header row with three filter tabs, a sort picker and a total count. Every other entry becomes
 * a row with an image, title, intro, post count and a subscription check. setdata must supply the
 * list and the RecyclerView before rows can appear or be clicked. Header taps are passed on as
 * string codes to the registered Send_ClickEvent. Row taps either open OneMediaHomeActivity or
 * toggle the subscription on the server through Server_NewsCafe_NewsCafe, which then updates the
 * entry and redraws its row.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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

public class NewsCafe_All_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Log tag taken from the runtime class's simple name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Set by setdata; onClickListener uses it to turn a clicked row view back into its layout
     * position.
     */
    RecyclerView recyclerView = null;

    private ArrayList<MediaList_data> mediaList_data;
    /**
     * Receives the tab and sort codes from the header row; it must be registered through
     * send_ClickEvent before the header is tapped, because the header listeners call it directly.
     */
    Send_ClickEvent send_ClickEvent = null;
    Context mContext = null;

    private String DeskId = "";

    /**
     * Codes sent through onClick: "1", "2" and "3" for the all, media and news cafe tabs, and "4"
     * and "5" for the first and second sort options.
     */
    public interface Send_ClickEvent {
        void onClick(String Type);
    }

    public void send_ClickEvent(Send_ClickEvent send_ClickEvent) {
        this.send_ClickEvent = send_ClickEvent;
    }

    /**
     * One shared listener is attached to every non-header row in onCreateViewHolder. It finds the
     * entry by layout position, and only entries whose getAlliType is "4" navigate, passing
     * getAllince as "Title" and getSeq as the string extra "deskid". Taps on any other row do
     * nothing.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = recyclerView.getChildLayoutPosition(v);
            if (mediaList_data.get(position).getAlliType().equals("4")) {
                Intent intent = new Intent(mContext, OneMediaHomeActivity.class);
                intent.putExtra("Title", mediaList_data.get(position).getAllince());
                intent.putExtra("deskid", String.valueOf(mediaList_data.get(position).getSeq()));
                mContext.startActivity(intent);
            }
        }
    };

    public NewsCafe_All_adapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the caller's list reference and does not notify the adapter, so the caller must
     * trigger the refresh after calling this.
     */
    public void setdata(ArrayList<MediaList_data> mediaList_data, RecyclerView recyclerView, String DeskId) {
        this.mediaList_data = mediaList_data;
        this.recyclerView = recyclerView;
        this.DeskId = DeskId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder viewHolder;
        // viewType 1 comes from getItemViewType and selects the header layout. Only the other
        // branch attaches onClickListener, so header taps never reach row navigation.
        if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_newscafe_all_top, parent, false);
            viewHolder = new NewsCafe_All_Top_ViewHolder(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_newscafe_all_bottom, parent, false);
            v.setOnClickListener(onClickListener);
            viewHolder = new NewsCafe_Bottm_ViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception thrown while binding is caught and printed. A bad entry, for example one
        // with a null subscription value, leaves its row partly bound instead of crashing the
        // list.
        try {
            if (holder instanceof NewsCafe_All_Top_ViewHolder) {
                ((NewsCafe_All_Top_ViewHolder) holder).bindView(position);
            } else if (holder instanceof NewsCafe_Bottm_ViewHolder) {
                ((NewsCafe_Bottm_ViewHolder) holder).bindView(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class NewsCafe_All_Top_ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout_All = null;
        LinearLayout linearLayout_Media = null;
        LinearLayout linearLayout_NewsCafe = null;
        LinearLayout linearLayout_Sort = null;

        ImageView imageView_Del = null;
        ImageView imageView_All = null;
        ImageView imageView_Media = null;
        ImageView imageView_NewsCafe = null;

        TextView textView_Sort = null;
        TextView textView_All = null;
        TextView textView_Media = null;
        TextView textView_NewsCafe = null;
        TextView textView_Subscriber_Count = null;
        EditText editText_Search = null;

        public NewsCafe_All_Top_ViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout_All = itemView.findViewById(R.id.linearLayout_All);
            linearLayout_Media = itemView.findViewById(R.id.linearLayout_Media);
            linearLayout_NewsCafe = itemView.findViewById(R.id.linearLayout_NewsCafe);
            linearLayout_Sort = itemView.findViewById(R.id.linearLayout_Sort);

            imageView_Del = itemView.findViewById(R.id.imageView_Del);
            imageView_All = itemView.findViewById(R.id.imageView_All);
            imageView_Media = itemView.findViewById(R.id.imageView_Media);
            imageView_NewsCafe = itemView.findViewById(R.id.imageView_NewsCafe);

            textView_Sort = itemView.findViewById(R.id.textView_Sort);
            textView_All = itemView.findViewById(R.id.textView_All);
            textView_Media = itemView.findViewById(R.id.textView_Media);
            textView_NewsCafe = itemView.findViewById(R.id.textView_NewsCafe);
            textView_Subscriber_Count = itemView.findViewById(R.id.textView_Subscriber_Count);
            editText_Search = itemView.findViewById(R.id.editText_Search);

            // Each tab highlights itself through setColor and then reports its code. Tab index 0,
            // 1 and 2 pairs with code "1", "2" and "3".
            linearLayout_All.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setColor(0);
                    send_ClickEvent.onClick("1");
                }
            });
            linearLayout_Media.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setColor(1);
                    send_ClickEvent.onClick("2");
                }
            });
            linearLayout_NewsCafe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setColor(2);
                    send_ClickEvent.onClick("3");
                }
            });

            linearLayout_Sort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The two labels appear in the dialog in this order. Choosing which 0 shows
                    // the first label and sends "4", and choosing which 1 shows the second label
                    // and sends "5". The header label changes here before the receiver acts on the
                    // code.
                    final String[] data = {"게시물순", "이름순"};
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
                    builder.setItems(data, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            if (which == 0) {
                                textView_Sort.setText("게시물순");
                                send_ClickEvent.onClick("4");
                            } else if (which == 1) {
                                textView_Sort.setText("이름순");
                                send_ClickEvent.onClick("5");
                            }
                        }
                    });
                    builder.show() ;
                }
            });
        }

        public void bindView(int position) {
            MediaList_data ObjectItem = mediaList_data.get(position);
            // The header row is itself one entry of the list, so it is left out of the total. For
            // example, with 6 entries the label shows the number 5. The else branch covers an
            // empty list, though no row is bound when the list is empty because getItemCount
            // returns 0.
            if (mediaList_data.size() > 0) {
                textView_Subscriber_Count.setText("전체" + " (" + (mediaList_data.size() - 1) + ")");
            } else {
                textView_Subscriber_Count.setText("전체" + " (" + mediaList_data.size() + ")");
            }
        }

        /**
         * All three tabs are first reset to the unselected color and icon, then one tab is
         * highlighted. Any value other than 0 or 1 falls to the last branch, so 2 highlights the
         * news cafe tab.
         */
        void setColor(int tab) {
            textView_All.setTextColor(ContextCompat.getColor(mContext, R.color.mypage_system));
            imageView_All.setImageResource(R.drawable.set_select_checkg);

            textView_Media.setTextColor(ContextCompat.getColor(mContext, R.color.mypage_system));
            imageView_Media.setImageResource(R.drawable.set_select_checkg);

            textView_NewsCafe.setTextColor(ContextCompat.getColor(mContext, R.color.mypage_system));
            imageView_NewsCafe.setImageResource(R.drawable.set_select_checkg);

            if (tab == 0) {
                textView_All.setTextColor(ContextCompat.getColor(mContext, R.color.News_BottomText));
                imageView_All.setImageResource(R.drawable.set_select_checkb);
            } else if (tab == 1) {
                textView_Media.setTextColor(ContextCompat.getColor(mContext, R.color.News_BottomText));
                imageView_Media.setImageResource(R.drawable.set_select_checkb);
            } else {
                textView_NewsCafe.setTextColor(ContextCompat.getColor(mContext, R.color.News_BottomText));
                imageView_NewsCafe.setImageResource(R.drawable.set_select_checkb);
            }
        }

        void setSubText() {

        }
    }

    public class NewsCafe_Bottm_ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView circleImagView_UserPic = null;
        LinearLayout linearLayout_Check = null;
        TextView textView_Title = null;
        TextView textView_Count = null;
        TextView textView_Content = null;
        TextView textView_Info = null;
        ImageView imageView_Check = null;

        public NewsCafe_Bottm_ViewHolder(@NonNull View itemView) {
            super(itemView);
            circleImagView_UserPic = itemView.findViewById(R.id.circleImagView_UserPic);
            linearLayout_Check = itemView.findViewById(R.id.linearLayout_Check);
            textView_Title = itemView.findViewById(R.id.textView_Title);
            textView_Count = itemView.findViewById(R.id.textView_Count);
            textView_Content = itemView.findViewById(R.id.textView_Content);
            textView_Info = itemView.findViewById(R.id.textView_Info);
            imageView_Check = itemView.findViewById(R.id.imageView_Check);
        }

        /**
         * Binds one entry's title, intro, post count, subscription icon and image. It also
         * replaces the check area's click listener for this entry.
         */
        public void bindView(int position) {
            final MediaList_data ObjectItem = mediaList_data.get(position);
            textView_Title.setText(ObjectItem.getAllince());
            // Only the exact value "T" shows the checked icon. "F" or any other value shows the
            // unchecked icon.
            if (ObjectItem.getSubscription().equals("T")) {
                imageView_Check.setImageResource(R.drawable.set_list_checked);
            } else {
                imageView_Check.setImageResource(R.drawable.set_list_unchecked);
            }

            textView_Content.setText(ObjectItem.getIntro());
            // For example, a getNewscnt of 12 shows "글 12".
            textView_Count.setText("글" + " " + ObjectItem.getNewscnt());

            // The listener captures this bind's entry and position. If the saved user id is empty
            // it asks the user to log in. Otherwise it sends the toggle request to the server.
            linearLayout_Check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle("알림") ;
                        builder.setMessage(mContext.getResources().getString(R.string.loignmessage)) ;
                        // The positive button casts mContext to Activity so it can start the login
                        // screen for a result, tagged with SettingNewsCafeActivity.REQUEST_LOGIN.
                        // The adapter therefore has to be built with an Activity context.
                        builder.setPositiveButton("로그인하러가기",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((Activity) mContext).startActivityForResult(new Intent(mContext, OneLoginMainActivity.class), SettingNewsCafeActivity.REQUEST_LOGIN);
                                    }
                                });
                        builder.setNegativeButton("취소",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                        builder.show() ;
                    }else {
                        Server_NewsCafe_NewsCafe(ObjectItem, position);
                    }

                }
            });

            // The placeholder is shown until Glide finishes loading getImgs as a bitmap into the
            // circular view.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.set_profile_noimg);
            Glide.with(mContext)
                    .setDefaultRequestOptions(options)
                    .asBitmap()
                    .load(ObjectItem.getImgs())
                    .into(circleImagView_UserPic);
        }

    }


    /**
     * The requested state is the opposite of the entry's current one: "F" becomes "T", and any
     * other value becomes "F". The request sends the logged-in user id, the entry owner's id, that
     * action, the seq as a string and the saved nickname. It runs asynchronously through
     * Retrofit's enqueue.
     */
    void Server_NewsCafe_NewsCafe(MediaList_data ObjectItem, int position) {
        String Subscription = "F";
        try {
            String UserId = SaveInfo.getUser_Id(mContext);

            // toggle the current subscription state
            if (ObjectItem.getSubscription().equals("F")) {
                Subscription = "T";
            } else {
                Subscription = "F";
            }

            Log.d(TAG, "구독하기 로그1 UserId= " + UserId);
            Log.d(TAG, "구독하기 로그1 ObjectItem.getUserid()= " + ObjectItem.getUserid());
            Log.d(TAG, "구독하기 로그1 Action= " + Subscription);
            Log.d(TAG, "구독하기 로그1 ObjectItem.getSeq()= " + ObjectItem.getSeq());


            // getSeq() + "" converts the sequence to a string, so a seq of 42 is sent as "42".
            Call<NewsCafe_Result_data> result = PassTong_RestfulAdapter.getInstance()
                    .getNewsCafe_Add_Del(
                            UserId,
                            ObjectItem.getUserid(),
                            Subscription,
                            ObjectItem.getSeq() + "",
                            SaveInfo.getUser_Nick(mContext)
                    );

            result.enqueue(new Callback<NewsCafe_Result_data>() {
                @Override
                public void onResponse(Call<NewsCafe_Result_data> call, Response<NewsCafe_Result_data> response) {
                    Log.d(TAG, "[jordan] isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {
                        NewsCafe_Result_data Result_data = response.body();
                        if (Result_data != null) {
                            // On code "200" the entry takes the subscription value the server
                            // returns rather than the one requested, then only this row is
                            // redrawn. With any other code, or on failure, the entry keeps its old
                            // value.
                            if (Result_data.getCode().equals("200")) {
                                ObjectItem.setSubscription(Result_data.getSubscription());
                                notifyItemChanged(position);
                            }
                            // This is set whenever a body arrives, even when the code is not
                            // "200". It is a shared flag on MyApplication that other screens can
                            // read.
                            MyApplication.All_Setting_Init = true;
                        }
                    }
                }

                @Override
                public void onFailure(Call<NewsCafe_Result_data> call, Throwable t) {
                    // A network failure is only logged, so the check icon stays as it was.
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());

                }
            });

        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are swallowed here, so the
            // tap simply has no effect.
            e.getMessage();
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 both before setdata is called, when the list is null, and when the list is
        // empty.
        if (mediaList_data != null && mediaList_data.size() > 0) {
            return mediaList_data.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the framework default, so no stable ids are supplied.
        return super.getItemId(position);
    }



    @Override
    public int getItemViewType(int position) {
        // Only an entry whose getViewType is exactly 1 becomes a header. Every other value maps to
        // the row type 0, and a null or empty list also returns 0.
        if (mediaList_data != null && mediaList_data.size() > 0) {
            if (mediaList_data.get(position).getViewType() == 1) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }



}
