/*
 * Shows a list of MediaList_data rows in one of three layouts: a header row with a count and a
 * sort picker, a request row with approve and delete buttons, and a regular row with subscribe and
 * block toggles. The host must call setdata before the list is laid out, because menucate and
 * isBlock pick the row type, the sort options and which buttons show, and the stored RecyclerView
 * turns a clicked row back into a position. Row buttons check for a saved user id, offer the login
 * screen when it is empty, and otherwise send a Retrofit request. Replies either update the row's
 * item in place and redraw that row, or, for approvals, notify the host through
 * Send_ClickEvent.onClickSub. Sort choices reach the host as string codes through
 * Send_ClickEvent.onClick(String).
 */
package com.brivetia.newstong.adapter;

import android.app.Activity;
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
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.OneLoginMainActivity;
import com.brivetia.newstong.activity.OneMediaHomeActivity;
import com.brivetia.newstong.activity.SettingNewsCafeActivity;
import com.brivetia.newstong.databinding.CellNewscafeSubRequestBottomBinding;
import com.brivetia.newstong.dto.MediaList_data;
import com.brivetia.newstong.dto.NewsCafe_Result_data;
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter;
import com.brivetia.newstong.util.CircleImageView;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsCafe_Subscriber_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Log tag taken from the runtime class name and used by every request's debug and failure
     * logs.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Callback the host registers through send_ClickEvent. The String overload carries sort codes
     * from the header dialog, and onClickSub fires after an approve or reject request succeeds.
     */
    public interface Send_ClickEvent {
        void onClick(int position);

        void onClick(String position);

        void onClickSub();
    }

    /**
     * Backing list shared with the host. The adapter reads it by position and changes items in
     * place after server replies, but never adds or removes rows.
     */
    private ArrayList<MediaList_data> mediaList_data;
    /**
     * Needed by the shared row click listener to map a clicked view to its layout position. It
     * stays null until setdata runs.
     */
    RecyclerView recyclerView = null;
    /**
     * Host listener. It stays null until send_ClickEvent is called, so sort choices and approval
     * replies need it registered first.
     */
    Send_ClickEvent send_ClickEvent = null;

    /**
     * Used for inflating dialogs, loading images and starting screens. Login prompts cast it to
     * Activity, so it must be an Activity.
     */
    Context mContext = null;
    /**
     * Screen mode code. "4" switches non-header rows to the request layout and changes the header
     * text and sort options; "2" changes only the header text.
     */
    private String menucate = "";
    /**
     * Compared against the string "true". That value shows block buttons instead of subscribe
     * buttons and changes the sort options.
     */
    private String isBlock = "false";

    public NewsCafe_Subscriber_adapter(Context context) {
        mContext = context;
    }

    public void send_ClickEvent(Send_ClickEvent _send_ClickEvent) {
        send_ClickEvent = _send_ClickEvent;
    }

    /**
     * Replaces all display state at once but does not notify the adapter, so the caller must
     * trigger the redraw. Header sort labels are fixed when a header holder is built, so the mode
     * values must be set before the first layout.
     */
    public void setdata(ArrayList<MediaList_data> mediaList_data, RecyclerView recyclerView, String menucate, String isBlock) {
        this.mediaList_data = mediaList_data;
        this.recyclerView = recyclerView;
        this.menucate = menucate;
        this.isBlock = isBlock;
    }


    /**
     * The view type comes from getItemViewType, so the same item can get a different layout when
     * menucate changes.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 1 is the header, type 2 is the request row used when menucate is "4", and any other
        // type is the regular row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_newscafe_all_top, parent, false);
            return new NewsCafe_Sub_Top_ViewHolder(view);
        } else if (viewType == 2) {
            CellNewscafeSubRequestBottomBinding binding = CellNewscafeSubRequestBottomBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
            );
            // Request and regular rows share the adapter-wide click listener, which opens a media
            // home screen for some items. The header row gets no row click.
            binding.getRoot().setOnClickListener(onClickListener);
            return new NewsCafeSubReqBottm_ViewHolder(binding);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_newscafe_sub_bottom, parent, false);
            view.setOnClickListener(onClickListener);
            return new NewsCafe_Sub_Bottm_ViewHolder(view);
        }
    }

    /**
     * Dispatches on the holder's class rather than the view type, so each holder binds itself from
     * the same shared list.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Any exception during binding is printed and swallowed. The row then keeps whatever
        // values the recycled view already had.
        try {
            if (holder instanceof NewsCafe_Sub_Top_ViewHolder) {
                ((NewsCafe_Sub_Top_ViewHolder) holder).bindView(position);
            } else if (holder instanceof NewsCafeSubReqBottm_ViewHolder) {
                ((NewsCafeSubReqBottm_ViewHolder) holder).bindView(position);
            } else if (holder instanceof NewsCafe_Sub_Bottm_ViewHolder) {
                ((NewsCafe_Sub_Bottm_ViewHolder) holder).bindView(position);
            }
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
    }

    /**
     * Row for a pending subscription request. Its approve and delete buttons both post to
     * Server_NewsCafe_Apply.
     */
    public class NewsCafeSubReqBottm_ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Reassigned on every bind so the listener captures the current item and position.
         */
        private View.OnClickListener onClickListener;
        private CellNewscafeSubRequestBottomBinding binding;

        public NewsCafeSubReqBottm_ViewHolder(@NonNull CellNewscafeSubRequestBottomBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        /**
         * Sets the title and post count, wires both buttons, then loads the profile image.
         */
        public void bindView(int position) {
            MediaList_data ObjectItem = mediaList_data.get(position);
            binding.textViewTitle.setText(ObjectItem.getAllince());
            // The post count follows a fixed prefix. For example, a count of 12 is shown as that
            // prefix plus 12.
            binding.textViewInfo.setText("글 " + ObjectItem.getNewscnt());
            // One listener serves both buttons, and the clicked view's tag decides the action.
            onClickListener = v -> {
                // An empty saved user id means no login, so a dialog offers the login screen
                // instead of sending the request.
                if (TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
                    builder.setTitle("알림");
                    builder.setMessage(mContext.getResources().getString(R.string.loignmessage));
                    builder.setPositiveButton("로그인하러가기", (dialog, which) -> {
                        ((Activity) mContext).startActivityForResult(new Intent(mContext, OneLoginMainActivity.class), SettingNewsCafeActivity.REQUEST_LOGIN);
                    });
                    builder.setNegativeButton("취소", (dialog, which) -> {

                    });
                    builder.show();
                } else {
                    // Approves when the clicked view's tag equals the approve string resource and
                    // rejects otherwise, so the tag on each button selects "T" or "F".
                    Server_NewsCafe_Apply(ObjectItem, position, v.getTag().equals(mContext.getString(R.string.approve)));
                }
            };
            binding.linearLayoutApprove.setOnClickListener(onClickListener);
            binding.linearLayoutDelete.setOnClickListener(onClickListener);

            // 서버에서 이미지 정보 가져오기
            RequestOptions options = new RequestOptions();
            // The placeholder image shows while the profile image loads.
            options.placeholder(R.drawable.set_profile_noimg);
            // The image is decoded as a bitmap into the round image view, and the item's image
            // value is passed to Glide as given.
            Glide.with(mContext)
                    .setDefaultRequestOptions(options)
                    .asBitmap()
                    .load(ObjectItem.getImgs())
                    .into(binding.circleImagViewUserPic);
        }
    }

    /**
     * Header row, used at the position whose item has view type 1. It shows the row count and the
     * sort picker, and hides the big category bar.
     */
    public class NewsCafe_Sub_Top_ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayout_All = null;
        LinearLayout linearLayout_Media = null;
        LinearLayout linearLayout_NewsCafe = null;
        LinearLayout linearLayout_Category = null;
        LinearLayout linearLayout_Big_Category = null;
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

        /**
         * Sort labels chosen once in the constructor from isBlock and menucate. The index the user
         * picks in the dialog maps to a sort code.
         */
        CharSequence[] items = null;

        public NewsCafe_Sub_Top_ViewHolder(View itemView) {
            super(itemView);

            this.linearLayout_All = itemView.findViewById(R.id.linearLayout_All);
            this.linearLayout_Media = itemView.findViewById(R.id.linearLayout_Media);
            this.linearLayout_NewsCafe = itemView.findViewById(R.id.linearLayout_NewsCafe);
            this.linearLayout_Category = itemView.findViewById(R.id.linearLayout_Category);
            this.linearLayout_Big_Category = itemView.findViewById(R.id.linearLayout_Big_Category);
            this.linearLayout_Sort = itemView.findViewById(R.id.linearLayout_Sort);

            this.imageView_Del = itemView.findViewById(R.id.imageView_Del);
            this.imageView_All = itemView.findViewById(R.id.imageView_All);
            this.imageView_Media = itemView.findViewById(R.id.imageView_Media);
            this.imageView_NewsCafe = itemView.findViewById(R.id.imageView_NewsCafe);

            this.textView_Sort = itemView.findViewById(R.id.textView_Sort);
            this.textView_All = itemView.findViewById(R.id.textView_All);
            this.textView_Media = itemView.findViewById(R.id.textView_Media);
            this.textView_NewsCafe = itemView.findViewById(R.id.textView_NewsCafe);

            this.textView_Subscriber_Count = itemView.findViewById(R.id.textView_Subscriber_Count);

            this.editText_Search = itemView.findViewById(R.id.editText_Search);

            // The null check allows layouts that lack this bar.
            if (linearLayout_Big_Category != null)
                linearLayout_Big_Category.setVisibility(View.GONE);

            // The sort picker is wired once per holder, not on each bind, so it reads isBlock and
            // menucate at tap time.
            linearLayout_Sort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Built on every tap, so the dialog always lists this holder's items array.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The chosen label replaces the shown label before the host is told.
                            textView_Sort.setText(items[which]);

                            // Maps the index to a code. Block mode sends 6, 4 and 5; request mode
                            // (menucate "4") sends 0, 4 and 5; any other mode has two labels that
                            // send 4 and 5. For example, the second label in request mode sends
                            // "4".
                            if (isBlock.equals("true")) {
                                if (which == 0) {
                                    send_ClickEvent.onClick("6");
                                } else if (which == 1) {
                                    send_ClickEvent.onClick("4");
                                } else if (which == 2) {
                                    send_ClickEvent.onClick("5");
                                }
                            } else {

                                if (menucate.equals("4")) {
                                    if (which == 0) {
                                        send_ClickEvent.onClick("0");
                                    } else if (which == 1) {
                                        send_ClickEvent.onClick("4");
                                    } else if (which == 2) {
                                        send_ClickEvent.onClick("5");
                                    }
                                } else {
                                    if (which == 0) {
                                        send_ClickEvent.onClick("4");
                                    } else if (which == 1) {
                                        send_ClickEvent.onClick("5");
                                    }
                                }
                            }
                        }
                    });
                    builder.show();
                }
            });

            // items is always null here because the field starts null, so the labels follow the
            // mode when this holder is created. Changing menucate or isBlock later does not change
            // an existing header.
            if (items == null) {
                if (isBlock.equals("true")) {
                    items = new String[]{"차단순", "게시물순", "이름순"};
                } else {
                    if (menucate.equals("4")) {
                        items = new String[]{"구독요청순", "게시물순", "이름순"};
                    } else {
                        items = new String[]{"게시물순", "이름순"};
                    }
                }
            }

            // The first label is shown as the default before the user picks.
            textView_Sort.setText(items[0]);
        }

        /**
         * Only the list size is used. The item is fetched but its fields are not read.
         */
        public void bindView(int Pos) {
            MediaList_data ObjectItem = mediaList_data.get(Pos);

            int Media_count = 0;

            // Subtracts the header row, so a 6-item list shows 5. The else branch only covers an
            // empty list, which never reaches a bind because getItemCount returns 0.
            if (mediaList_data.size() > 0)
                Media_count = mediaList_data.size() - (1);
            else
                Media_count = mediaList_data.size();

            // Header wording depends only on menucate: "2" and "4" each have their own text, and
            // any other value uses the default text.
            if (menucate.equals("2"))//게시물 구독
                textView_Subscriber_Count.setText("내 글을 구독하는 친구 (" + Media_count + ")");
            else if (menucate.equals("4"))//구독 요청
                textView_Subscriber_Count.setText("구독을 요청한 친구 (" + Media_count + ")");
            else
                textView_Subscriber_Count.setText("내가 구독하는 친구 (" + Media_count + ")");
        }
    }

    /**
     * Regular row with title, post count, profile image, and either the subscribe buttons or the
     * block buttons depending on isBlock.
     */
    public class NewsCafe_Sub_Bottm_ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView circleImagView_UserPic = null;
        LinearLayout linearLayout_Sub_add = null;
        LinearLayout linearLayout_Sub = null;
        LinearLayout linearLayout_Block_add = null;
        LinearLayout linearLayout_Block = null;
        LinearLayout ll_sub_request = null;

        TextView textView_Title = null;
        TextView textView_Content = null;
        TextView textView_Info = null;
        TextView textView_Info2 = null;

        /**
         * View lookups happen once here. The listeners are attached in bindView, so they always
         * capture the item currently shown.
         */
        public NewsCafe_Sub_Bottm_ViewHolder(View itemView) {
            super(itemView);

            this.circleImagView_UserPic = itemView.findViewById(R.id.circleImagView_UserPic);
            this.linearLayout_Sub_add = itemView.findViewById(R.id.linearLayout_Sub_add);
            this.linearLayout_Sub = itemView.findViewById(R.id.linearLayout_Sub);
            this.linearLayout_Block_add = itemView.findViewById(R.id.linearLayout_Block_add);
            this.linearLayout_Block = itemView.findViewById(R.id.linearLayout_Block);
            ll_sub_request = itemView.findViewById(R.id.ll_sub_request);

            this.textView_Title = itemView.findViewById(R.id.textView_Title);
            this.textView_Content = itemView.findViewById(R.id.textView_Content);
            this.textView_Info = itemView.findViewById(R.id.textView_Info);
            this.textView_Info2 = itemView.findViewById(R.id.textView_Info2);
        }

        /**
         * Visibility is set on each bind because holders are recycled and would otherwise keep
         * another row's buttons.
         */
        public void bindView(int Pos) {
            MediaList_data ObjectItem = mediaList_data.get(Pos);

            textView_Title.setText(ObjectItem.getAllince());
            textView_Info.setText("글 " + ObjectItem.getNewscnt());
            // Block mode shows exactly one of the two block buttons and hides the subscribe
            // buttons. A FllowerBlock value of "T" shows the blocked button; any other value shows
            // the add-block button.
            if (isBlock.equals("true")) {
                if (ObjectItem.getFllowerBlock().equals("T")) {
                    linearLayout_Sub_add.setVisibility(View.GONE);
                    linearLayout_Sub.setVisibility(View.GONE);
                    linearLayout_Block_add.setVisibility(View.GONE);
                    linearLayout_Block.setVisibility(View.VISIBLE);
                } else {
                    linearLayout_Sub_add.setVisibility(View.GONE);
                    linearLayout_Sub.setVisibility(View.GONE);
                    ll_sub_request.setVisibility(View.GONE);
                    linearLayout_Block_add.setVisibility(View.VISIBLE);
                    linearLayout_Block.setVisibility(View.GONE);
                }
            } else {
                // Subscription "T" shows the subscribed button, "R" shows the pending-request
                // button, and any other value shows the subscribe button. Both block buttons are
                // hidden.
                if (ObjectItem.getSubscription().equals("T")) {
                    linearLayout_Sub.setVisibility(View.VISIBLE);
                    linearLayout_Sub_add.setVisibility(View.GONE);
                    ll_sub_request.setVisibility(View.GONE);
                } else if (ObjectItem.getSubscription().equals("R")) {
                    ll_sub_request.setVisibility(View.VISIBLE);
                    linearLayout_Sub.setVisibility(View.GONE);
                    linearLayout_Sub_add.setVisibility(View.GONE);
                } else {
                    linearLayout_Sub_add.setVisibility(View.VISIBLE);
                    ll_sub_request.setVisibility(View.GONE);
                    linearLayout_Sub.setVisibility(View.GONE);
                }

                linearLayout_Block_add.setVisibility(View.GONE);
                linearLayout_Block.setVisibility(View.GONE);
            }

            // All three subscribe-side buttons run the same login check and call
            // Server_NewsCafe_NewsCafe. That method chooses subscribe or unsubscribe from the
            // item's current value.
            linearLayout_Sub_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
                        builder.setTitle("알림");
                        builder.setMessage(mContext.getResources().getString(R.string.loignmessage));
                        builder.setPositiveButton("로그인하러가기", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((Activity) mContext).startActivityForResult(new Intent(mContext, OneLoginMainActivity.class), SettingNewsCafeActivity.REQUEST_LOGIN);
                            }
                        });
                        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.show();
                    } else {
                        Server_NewsCafe_NewsCafe(ObjectItem, Pos);
                    }
                }
            });

            linearLayout_Sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
                        builder.setTitle("알림");
                        builder.setMessage(mContext.getResources().getString(R.string.loignmessage));
                        builder.setPositiveButton("로그인하러가기", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((Activity) mContext).startActivityForResult(new Intent(mContext, OneLoginMainActivity.class), SettingNewsCafeActivity.REQUEST_LOGIN);
                            }
                        });
                        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.show();
                    } else {
                        Server_NewsCafe_NewsCafe(ObjectItem, Pos);
                    }
                }
            });

            // The pending-request button goes through the same toggle, so tapping it sends the
            // action chosen for a non-"F" value.
            ll_sub_request.setOnClickListener(v -> {
                if (TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
                    builder.setTitle("알림");
                    builder.setMessage(mContext.getResources().getString(R.string.loignmessage));
                    builder.setPositiveButton("로그인하러가기", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((Activity) mContext).startActivityForResult(new Intent(mContext, OneLoginMainActivity.class), SettingNewsCafeActivity.REQUEST_LOGIN);
                        }
                    });
                    builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                } else {
                    Server_NewsCafe_NewsCafe(ObjectItem, Pos);
                }
            });

            // Both block buttons call Server_NewsCafe_Block, which chooses block or unblock from
            // the item's current flag.
            linearLayout_Block_add.setOnClickListener(v -> {
                Server_NewsCafe_Block(ObjectItem, Pos);
            });

            linearLayout_Block.setOnClickListener(v -> {
                Server_NewsCafe_Block(ObjectItem, Pos);
            });

            // 서버에서 이미지 정보 가져오기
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
     * Sends a subscribe or unsubscribe request for one item. On a "200" code it stores the
     * server's subscription value in the item and redraws that row.
     */
    void Server_NewsCafe_NewsCafe(MediaList_data ObjectItem, int pos) {
        try {
            String UserId = "";
            // Defaults to "F" (unsubscribe) unless the item is currently unsubscribed.
            String Action = "F";

            UserId = SaveInfo.getUser_Id(mContext);

            // Only "F" becomes "T". The values "T", "R" and any other send "F", so tapping a
            // pending request also sends "F".
            if (ObjectItem.getSubscription().equals("F")) {
                Action = "T";
            }

            Log.d(TAG, "구독하기 로그램 UserId= " + UserId);
            Log.d(TAG, "구독하기 로그램 ObjectItem.getUserid()= " + ObjectItem.getUserid());
            Log.d(TAG, "구독하기 로그램 Action= " + Action);
            Log.d(TAG, "구독하기 로그램 ObjectItem.getSeq()= " + ObjectItem.getSeq());

            // The request carries the logged-in user, the item's user id, the action, the sequence
            // number as a string, and the saved nickname. Retrofit delivers the callback on the
            // Android main thread, so notifyItemChanged runs there.
            PassTong_RestfulAdapter.getInstance().getNewsCafe_Add_Del(UserId, ObjectItem.getUserid(), Action, ObjectItem.getSeq() + "", SaveInfo.getUser_Nick(mContext)).enqueue(new Callback<NewsCafe_Result_data>() {
                @Override
                public void onResponse(Call<NewsCafe_Result_data> call, Response<NewsCafe_Result_data> response) {
                    String errString = response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {
                        NewsCafe_Result_data Result = response.body();
                        if (Result != null) {

                            // The item changes only on code "200", but the shared application flag
                            // is set whenever a body arrives.
                            if (Result.getCode().equals("200")) {
                                // Stores the server's value rather than flipping it locally, so
                                // the row shows what the server recorded.
                                ObjectItem.setSubscription(Result.getSubscription());
                                notifyItemChanged(pos);
                            }
                            // Sets a static application flag read elsewhere in the app; it is set
                            // after each of the three kinds of request here.
                            MyApplication.All_Setting_Init = true;
                        }
                    }
                }

                // 비동기 처리가 실패한 경우 실행
                public void onFailure(Call<NewsCafe_Result_data> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                }
            });
        } catch (Exception e) {
            // Any exception while building the request is discarded without logging.
            e.getMessage();
        }
    }

    // 구독 요청 수락, 거절
    void Server_NewsCafe_Apply(MediaList_data ObjectItem, int pos, boolean isApprove) {
        // Answers a pending request. isApprove true sends "T" and false sends "F", along with the
        // item's user id and its sequence number.
        try {
            String user_id = SaveInfo.getUser_Id(mContext);
            String user_nick = SaveInfo.getUser_Nick(mContext);
            String fusr_id = ObjectItem.getUserid();
            String newscafeSEQ = String.valueOf(ObjectItem.getSeq());
            String allowYN = isApprove ? "T" : "F";

            // The reply type is a list, but its body is not read.
            PassTong_RestfulAdapter.getInstance().setAllowSubscription(user_id, user_nick, allowYN, newscafeSEQ, fusr_id).enqueue(new Callback<ArrayList<NewsCafe_Result_data>>() {
                @Override
                public void onResponse(Call<ArrayList<NewsCafe_Result_data>> call, Response<ArrayList<NewsCafe_Result_data>> response) {
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {
                        // Any successful HTTP status notifies the host through onClickSub and
                        // leaves the row itself unchanged, so the host's listener must be
                        // registered.
                        send_ClickEvent.onClickSub();
                        MyApplication.All_Setting_Init = true;
                    }
                }

                // 비동기 처리가 실패한 경우 실행
                public void onFailure(Call<ArrayList<NewsCafe_Result_data>> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Sends block or unblock for one item and flips the local flag when the server answers with a
     * non-empty list.
     */
    void Server_NewsCafe_Block(MediaList_data ObjectItem, int pos) {
        try {
            String UserId = "";
            // "T" blocks. An item already blocked ("T") sends "F" to unblock.
            String Action = "T";

            UserId = SaveInfo.getUser_Id(mContext);

            if (ObjectItem.getFllowerBlock().equals("T")) {
                Action = "F";
            }

            // Uses the same argument order as the subscribe request: user, item user id, action,
            // sequence number, nickname.
            PassTong_RestfulAdapter.getInstance().allianceBlock_Add_Del(UserId, ObjectItem.getUserid(), Action, ObjectItem.getSeq() + "", SaveInfo.getUser_Nick(mContext)).enqueue(new Callback<ArrayList<MediaList_data>>() {
                @Override
                public void onResponse(Call<ArrayList<MediaList_data>> call, Response<ArrayList<MediaList_data>> response) {
                    String errString = response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {
                        // This local list shadows the adapter field. The reply is only checked for
                        // size and never replaces the displayed list.
                        ArrayList<MediaList_data> mediaList_data = response.body();
                        if (mediaList_data != null && mediaList_data.size() > 0) {
                            // Flips between "T" and "F" locally, and any value other than "T"
                            // becomes "T".
                            if (ObjectItem.getFllowerBlock().equals("T"))
                                ObjectItem.setFllowerBlock("F");
                            else
                                ObjectItem.setFllowerBlock("T");
                            // Redraws only this row, which reruns bindView and swaps the visible
                            // block button.
                            notifyItemChanged(pos);
                            MyApplication.All_Setting_Init = true;
                        }
                    }
                }

                // 비동기 처리가 실패한 경우 실행
                public void onFailure(Call<ArrayList<MediaList_data>> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {

        // Returning 0 for a null list keeps RecyclerView from requesting rows before setdata.
        if (mediaList_data != null && mediaList_data.size() > 0)
            return mediaList_data.size();

        return 0;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Decides the layout per position from the item's own type first, then from the screen mode.
     */
    @Override
    public int getItemViewType(int position) {

        if (mediaList_data != null && mediaList_data.size() > 0) {
            // An item with view type 1 always gets the header layout, even in request mode. For
            // example, with menucate "4" an item of type 0 gives 2, and with menucate "2" it gives
            // 0.
            if (mediaList_data.get(position).getViewType() == 1) {
                return 1;
            }
            if (this.menucate.equals("4")) {
                return 2;
            }
        }

        return 0;
    }

    /**
     * Shared by request and regular rows. For items whose AlliType is "4", it opens the media home
     * screen with the item's title and sequence number.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Depends on the RecyclerView passed to setdata. The position comes from the clicked
            // child view, not from a stored index.
            int itemPosition = recyclerView.getChildLayoutPosition(v);

            // Items with any other AlliType ignore the row tap.
            if (mediaList_data.get(itemPosition).getAlliType().equals("4")) {

                Intent intent = new Intent(mContext, OneMediaHomeActivity.class);
                intent.putExtra("Title", mediaList_data.get(itemPosition).getAllince());
                // The sequence number is sent as a string under the deskid key.
                intent.putExtra("deskid", String.valueOf(mediaList_data.get(itemPosition).getSeq()));

                mContext.startActivity(intent);
            }
        }
    };
}
