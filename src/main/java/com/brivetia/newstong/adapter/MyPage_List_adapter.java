/*
 * Feeds a RecyclerView with a personal page: row 0 is a profile header built from the
 * MyPage_List_data attached to the first list entry, and the remaining rows are news posts drawn
 * in one of several cell layouts. The caller hands over two lists through setdata. news_data
 * includes the header at index 0, and the code treats only_news_data as the same posts shifted
 * down by one, so post i in news_data is entry i - 1 in only_news_data. getItemViewType picks a
 * layout code, onCreateViewHolder inflates the matching cell and attaches shared click and
 * long-click listeners, and onBindViewHolder hands each holder its position. Tapping a post opens
 * a single-article screen. Delete actions call the server and, on success, remove the row from
 * both lists before a full refresh.
 */
package com.brivetia.newstong.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.News_RunningText_Single_Activity;
import com.brivetia.newstong.activity.Profile_Modify_Activity;
import com.brivetia.newstong.dialog.CustomAlertDialogSendCoin;
import com.brivetia.newstong.dto.Empty_data;
import com.brivetia.newstong.dto.MyPage_List_data;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.CircleImageView;
import com.brivetia.newstong.util.New_Utils;
import com.brivetia.newstong.util.SaveInfo;
import com.brivetia.newstong.util.WebImage_Resizing;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPage_List_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Simple class name, used as the log tag for every Log call here.
     */
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Posts without the header row, kept aligned with news_data shifted by one, so each removal at
     * i in news_data is paired with a removal at i - 1 here. It is also handed to the application
     * object before a post is opened.
     */
    private ArrayList<News_data> only_news_data;    // Only News_data
    /**
     * Every row the list shows, with the header at index 0. getItemCount, getItemViewType and all
     * bindView methods index straight into it.
     */
    private ArrayList<News_data> news_data;
    /**
     * Lets the click listeners turn a tapped view into its layout position. It stays null until
     * setdata supplies it, so a click before then cannot resolve a row.
     */
    RecyclerView recyclerView = null;
    Context mContext = null;
    /**
     * Passed unchanged to the article screen as the DeskId extra; it is empty until setdata sets
     * it.
     */
    private String DeskId;

    /**
     * Only the context is kept here. The lists and the RecyclerView arrive later through setdata,
     * and until then getItemCount reports 0.
     */
    public MyPage_List_adapter(Context context) {
        mContext = context;
        DeskId = "";
    }

    /**
     * Stores the caller's list objects by reference, not copies, so the deletions below change the
     * caller's lists too. Nothing is redrawn here; a notify call is needed afterwards for the new
     * data to show.
     */
    public void setdata(ArrayList<News_data> news_data,
                        ArrayList<News_data> only_news_data, RecyclerView recyclerView, String DeskId) {
        this.news_data = news_data;
        this.only_news_data = only_news_data;
        this.recyclerView = recyclerView;
        this.DeskId = DeskId;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or missing list yields 0, which matches getItemCount returning 0 in that case.
        if (news_data != null && news_data.size() > 0) {
            // Position 0 is always the profile header, whatever the entry holds.
            if (position == 0)
                return 0;
            else {
                // A live flag of "Y" wins over every other rule and selects the big-image cell
                // (code 8).
                if (news_data.get(position).getIsLive() != null && (news_data.get(position).getIsLive().equals("Y") || news_data.get(position).getIsLive().equals("Y"))) {
                    return 8;
                } else if (news_data.get(position).getViewType() == 1) {
                    return 4;
                } else {
                    // Otherwise the first image URL decides: empty or null gives the text-only
                    // cell (1), anything else gives the cell with an image (3). Every post that
                    // reaches this line needs at least one image entry, because get(0) on an empty
                    // image list throws here, outside any catch.
                    if (TextUtils.isEmpty(news_data.get(position).getNewsTongImageList().get(0).getImageUrl())) {  // Image
                        return 1;
                    } else {
                        return 3;
                    }
                }
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and no-data cells get no row listeners. Every news cell shares the adapter-wide
        // onClickListener and onLongClickListener, which find the row from the view itself rather
        // than from a captured position.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_mypage_top, parent, false);
            return new Mypage_Top_ViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_news_noimg, parent, false);
            view.setOnClickListener(onClickListener);
            view.setOnLongClickListener(onLongClickListener);
            return new Mypage_Noimg_ViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_news_right, parent, false);
            view.setOnClickListener(onClickListener);
            view.setOnLongClickListener(onLongClickListener);
            return new Mypage_ViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_news_left, parent, false);
            view.setOnClickListener(onClickListener);
            view.setOnLongClickListener(onLongClickListener);
            return new Mypage_ViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_nodata, parent, false);
            return new Nodata_ViewHolder(view);
        } else if (viewType == 8) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_news_bigimage, parent, false);
            view.setOnClickListener(onClickListener);
            view.setOnLongClickListener(onLongClickListener);
            return new News_BigImage_ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_news_left, parent, false);
            view.setOnClickListener(onClickListener);
            view.setOnLongClickListener(onLongClickListener);
            return new Mypage_ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type, so codes 2, 3 and the fallback all bind
        // through Mypage_ViewHolder. Any exception thrown while binding is printed and dropped,
        // and the row keeps whatever the steps before the failure had set.
        try {
            if (holder instanceof Mypage_Top_ViewHolder) {
                Mypage_Top_ViewHolder viewHolder = (Mypage_Top_ViewHolder) holder;
                viewHolder.bindView(position);
            } else if (holder instanceof Mypage_ViewHolder) {
                Mypage_ViewHolder viewHolder = (Mypage_ViewHolder) holder;
                viewHolder.bindView(position);
            } else if (holder instanceof Mypage_Noimg_ViewHolder) {
                Mypage_Noimg_ViewHolder viewHolder = (Mypage_Noimg_ViewHolder) holder;
                viewHolder.bindView(position);
            } else if (holder instanceof Nodata_ViewHolder) {
                Nodata_ViewHolder viewHolder = (Nodata_ViewHolder) holder;
                viewHolder.bindView(position);
            } else if (holder instanceof News_BigImage_ViewHolder) {
                News_BigImage_ViewHolder viewHolder = (News_BigImage_ViewHolder) holder;
                viewHolder.bindView(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the header row, so a list holding only the header shows just the
        // profile cell.
        if (news_data != null && news_data.size() > 0) {
            return news_data.size();
        } else
            return 0;
    }


    /**
     * Holder for a post with an image. It binds the title and summary, comment count, nickname,
     * time, coin amount, follower count and a delete button, and wires the coin and delete actions
     * for its row.
     */
    public class Mypage_ViewHolder extends RecyclerView.ViewHolder {
        View view_Line = null;
        LinearLayout linearLayout_Cell = null;
        LinearLayout linearLayout_Image = null;
        ImageView imageView_News = null;
        ImageView imageView_Close = null;
        ImageView imageView_Bar = null;
        ImageView imageView_Count_Plus = null;
        TextView textView_news_Title = null;
        TextView textView_news_bottom = null;
        TextView textView_news_reply = null;
        TextView textView_news_Time = null;
        LinearLayout ll_ttcoin = null;  // TTCoinCost
        TextView tv_ttcoincnt = null;   // ttcoinCost
        TextView tv_followers = null;   // followers
        TextView tv_followers_bottom = null;   // followers
        LinearLayout ll_followers = null;    // followers
        LinearLayout ll_followers_bottom = null;    // followers
        LinearLayout ll_delete = null;

        public Mypage_ViewHolder(View itemView) {
            super(itemView);
            view_Line = itemView.findViewById(R.id.view_Line);
            linearLayout_Cell = (LinearLayout) itemView.findViewById(R.id.linearLayout_Cell);
            linearLayout_Image = (LinearLayout) itemView.findViewById(R.id.linearLayout_Image);
            imageView_News = (ImageView) itemView.findViewById(R.id.imageView_News);
            imageView_Close = (ImageView) itemView.findViewById(R.id.imageView_Close);
            imageView_Bar = (ImageView) itemView.findViewById(R.id.imageView_Bar);
            imageView_Count_Plus = (ImageView) itemView.findViewById(R.id.imageView_Count_Plus);
            textView_news_Title = (TextView) itemView.findViewById(R.id.textView_news_Title);
            textView_news_bottom = (TextView) itemView.findViewById(R.id.textView_news_bottom);
            textView_news_reply = (TextView) itemView.findViewById(R.id.textView_news_reply);
            textView_news_Time = (TextView) itemView.findViewById(R.id.textView_news_Time);
            ll_ttcoin = (LinearLayout) itemView.findViewById(R.id.ll_ttcoin);
            tv_ttcoincnt = (TextView) itemView.findViewById(R.id.tv_ttcoincnt);
            tv_followers = (TextView) itemView.findViewById(R.id.tv_followers);
            tv_followers_bottom = (TextView) itemView.findViewById(R.id.tv_followers_bottom);
            ll_followers = (LinearLayout) itemView.findViewById(R.id.ll_followers);
            ll_followers_bottom = (LinearLayout) itemView.findViewById(R.id.ll_followers_bottom);
            ll_delete = (LinearLayout) itemView.findViewById(R.id.ll_delete);
        }

        public void bindView(int position) {
            // Row data is read from news_data at bind time, so bindView must only run after
            // setdata.
            News_data ObjectItem = news_data.get(position);
            if (position == 0)
                view_Line.setVisibility(View.VISIBLE);
            else
                view_Line.setVisibility(View.GONE);
            // New_Utils.News_Content joins the title and summary, with a newline after the title.
            textView_news_Title.setText(New_Utils.News_Content(mContext, ObjectItem.getTitle() + "\n", ObjectItem.getSummary()));

            // Counts above 999 are capped: 1500 shows "999" with the plus icon, while 42 shows
            // "42" with the icon hidden.
            if (ObjectItem.getCommentCnt() > 999) {
                imageView_Count_Plus.setVisibility(View.VISIBLE);
                textView_news_reply.setText("999");
            } else {
                textView_news_reply.setText("" + ObjectItem.getCommentCnt());
                imageView_Count_Plus.setVisibility(View.GONE);
            }
            // The byline is the signed-in user's nickname from SaveInfo, not a field of the post.
            textView_news_bottom.setText(SaveInfo.getUser_Nick(mContext));
            imageView_Bar.setVisibility(View.VISIBLE);
            // The publish time is converted to milliseconds and then to a relative "time ago"
            // string.
            textView_news_Time.setText(New_Utils.getTimeAgo(New_Utils.Change_Millis(ObjectItem.getPubDateTime())));

            Log.e(TAG, "[dev1] news_data.get(position).getThumbnailurl() => [" + news_data.get(position).getThumbnailurl() + "]");

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.m_news_noimg);
            // The first entry of the image list is loaded, and the placeholder shows until it
            // arrives.
            Glide.with(mContext).setDefaultRequestOptions(requestOptions).asBitmap().load(ObjectItem.getNewsTongImageList().get(0).getImageUrl()).into(imageView_News);

            // [ TTcoin Interaction
            ll_ttcoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e(TAG, "[dev1] textView_ttcoin setOnClickListener() position => " + ObjectItem.getAuthor());
                    String addr = ObjectItem.get_ttcoinAddr();

                    // The send dialog opens only when the post has a coin address and the saved
                    // user id and wallet name are both non-empty; otherwise the tap does nothing.
                    // The dialog is given an empty listener.
                    if (addr != null && !addr.equals("") && !SaveInfo.getUser_Id(mContext).equals("") &&
                            !SaveInfo.get_wallet_name(mContext).equals("")) {
                        CustomAlertDialogSendCoin cd = new CustomAlertDialogSendCoin(mContext, addr, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        cd.show();
                    }
                }
            });
            // On an empty count the text view is cleared.
            if (!ObjectItem.get_ttcoincnt().equals("")) {
                DecimalFormat df = new DecimalFormat("0.00");

                // The count is parsed, rounded to two places with a US locale so the decimal point
                // stays a dot for the re-parse, then parsed back. For example, "3.14159" becomes
                // 3.14 and shows as "3.14", and "5" shows as "5.00". A non-numeric string throws,
                // which ends binding of this row at this step.
                double base = Double.parseDouble(String.format(Locale.US, "%.2f", Double.valueOf(Double.parseDouble(ObjectItem.get_ttcoincnt()))));
                Log.e(TAG, "[dev1] base=" + df.format(base));
                tv_ttcoincnt.setText(df.format(base));
            } else {
                tv_ttcoincnt.setText("");
            }
            // ] TTcoin Interaction

            // [ 텍스트 사이즈에 따라 팔로워수가 따라오도록
            int textlen = textView_news_bottom.getText().length();
            textlen += textView_news_reply.getText().length();
            textlen += textView_news_Time.getText().length();
            String score = ObjectItem.get_followers();
            textlen += score.length();

            // An empty follower string or "0" hides both follower views.
            if ((ObjectItem.get_followers().equals("")) || ObjectItem.get_followers().equals("0")) {
                ll_followers.setVisibility(View.GONE);
                ll_followers_bottom.setVisibility(View.GONE);
            } else {
                // Example: nickname "abc" (3), reply "42" (2), a time of 5 characters and
                // followers "120" (3) sum to 13, so the count goes inline. A sum of 16 or more
                // moves it to the bottom layout. Only one of the two views is visible at a time.
                if (textlen <= 15) {
                    ll_followers_bottom.setVisibility(View.GONE);
                    ll_followers.setVisibility(View.VISIBLE);
                    tv_followers.setText(ObjectItem.get_followers() + " 명");
                } else {
                    ll_followers.setVisibility(View.GONE);
                    ll_followers_bottom.setVisibility(View.VISIBLE);
                    tv_followers_bottom.setText(ObjectItem.get_followers() + " 명");
                }
            }
            // ] 텍스트 사이즈에 따라 팔로워수가 따라오도록

            if (ObjectItem.getPbmedia().equals("1")) {
                ll_delete.setVisibility(View.VISIBLE);
            } else {
                ll_delete.setVisibility(View.GONE);
            }

            // On confirmation, the position and seq captured at this bind go to
            // Server_Delete_Butchigi. Every successful deletion calls notifyDataSetChanged, which
            // rebinds the rows and refreshes these captured positions.
            ll_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e(TAG, "[dev1]  ll_delete ");
                    new AlertDialog.Builder(mContext)
                            .setTitle("알림")
                            .setMessage("삭제하시겠습니까?")
                            .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Server_Delete_Butchigi(position, Integer.toString(ObjectItem.getSeq()));
                                }
                            })
                            .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .show();

                }
            });
        }
    }

    /**
     * Header holder: shows the saved nickname, the profile picture, the coin count and a link to
     * the profile editing screen.
     */
    public class Mypage_Top_ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView circleImagView_UserPic = null;
        TextView textView_UserNick = null;
        TextView textView_Profile_Modify = null;
        TextView textView_TTCoin_Count = null;

        public Mypage_Top_ViewHolder(View itemView) {
            super(itemView);
            circleImagView_UserPic = (CircleImageView) itemView.findViewById(R.id.circleImagView_UserPic);
            textView_UserNick = (TextView) itemView.findViewById(R.id.textView_UserNick);
            textView_Profile_Modify = (TextView) itemView.findViewById(R.id.textView_Profile_Modify);
            textView_TTCoin_Count = (TextView) itemView.findViewById(R.id.textView_TTCoin_Count);
            // Reporter_Info is an adapter field that is already set by the time any holder is
            // created, because holders are made after the adapter is constructed.
            textView_Profile_Modify.setOnClickListener(Reporter_Info);
        }

        public void bindView(int pos) {
            // Header data lives in the MyPage_List_data attached to entry 0 of news_data, not in
            // the post fields.
            MyPage_List_data ObjectItem = news_data.get(pos).getMyPage_list_data();
            textView_UserNick.setText(SaveInfo.getUser_Nick(mContext));
            // The label is underlined by rendering it through HTML.
            textView_Profile_Modify.setText(Html.fromHtml("<u>프로필 수정</u>"));

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.my_profile_noimg_s);
            Glide.with(mContext).setDefaultRequestOptions(requestOptions).asBitmap().load(ObjectItem.getImagepath()).into(circleImagView_UserPic);
            // An empty coin count leaves the text view as it was, so it keeps the layout's text or
            // the text from an earlier bind.
            if (!ObjectItem.getTTcoinCnt().equals(""))
                textView_TTCoin_Count.setText(ObjectItem.getTTcoinCnt());

        }
    }

    /**
     * Holder for a post without an image. It binds the same fields as Mypage_ViewHolder except the
     * picture, and has a single follower view whose place does not depend on text length.
     */
    public class Mypage_Noimg_ViewHolder extends RecyclerView.ViewHolder {
        View view_Line = null;
        LinearLayout linearLayout_Cell = null;
        ImageView imageView_News = null;
        ImageView imageView_Close = null;
        ImageView imageView_Bar = null;
        ImageView imageView_Count_Plus = null;
        TextView textView_news_Title = null;
        TextView textView_news_bottom = null;
        TextView textView_news_reply = null;
        TextView textView_news_Time = null;
        LinearLayout ll_ttcoin = null;  // TTCoinCost
        TextView tv_ttcoincnt = null;   // ttcoinCost
        TextView tv_followers = null;   // followers
        LinearLayout ll_followers = null;    // followers
        LinearLayout ll_delete = null;

        public Mypage_Noimg_ViewHolder(View itemView) {
            super(itemView);
            view_Line = itemView.findViewById(R.id.view_Line);

            linearLayout_Cell = (LinearLayout) itemView.findViewById(R.id.linearLayout_Cell);

            imageView_News = (ImageView) itemView.findViewById(R.id.imageView_News);
            imageView_Close = (ImageView) itemView.findViewById(R.id.imageView_Close);
            imageView_Bar = (ImageView) itemView.findViewById(R.id.imageView_Bar);
            imageView_Count_Plus = (ImageView) itemView.findViewById(R.id.imageView_Count_Plus);
            textView_news_Title = (TextView) itemView.findViewById(R.id.textView_news_Title);
            textView_news_bottom = (TextView) itemView.findViewById(R.id.textView_news_bottom);
            textView_news_reply = (TextView) itemView.findViewById(R.id.textView_news_reply);
            textView_news_Time = (TextView) itemView.findViewById(R.id.textView_news_Time);
            ll_ttcoin = (LinearLayout) itemView.findViewById(R.id.ll_ttcoin);
            tv_ttcoincnt = (TextView) itemView.findViewById(R.id.tv_ttcoincnt);
            tv_followers = (TextView) itemView.findViewById(R.id.tv_followers);
            ll_followers = (LinearLayout) itemView.findViewById(R.id.ll_followers);
            ll_delete = (LinearLayout) itemView.findViewById(R.id.ll_delete);
        }

        public void bindView(int pos) {
            News_data ObjectItem = news_data.get(pos);

            if (pos == 0)
                view_Line.setVisibility(View.VISIBLE);
            else
                view_Line.setVisibility(View.GONE);
            textView_news_Title.setText(New_Utils.News_Content(mContext, ObjectItem.getTitle() + "\n", ObjectItem.getSummary()));

            if (ObjectItem.getCommentCnt() > 999) {
                imageView_Count_Plus.setVisibility(View.VISIBLE);
                textView_news_reply.setText("999");
            } else {
                textView_news_reply.setText("" + ObjectItem.getCommentCnt());
                imageView_Count_Plus.setVisibility(View.GONE);
            }
            textView_news_bottom.setText(SaveInfo.getUser_Nick(mContext));
            imageView_Bar.setVisibility(View.VISIBLE);
            textView_news_Time.setText(New_Utils.getTimeAgo(New_Utils.Change_Millis(ObjectItem.getPubDateTime())));


            // [ TTcoin Interaction
            ll_ttcoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e(TAG, "[dev1] textView_ttcoin setOnClickListener() position => " + ObjectItem.getAuthor());
                    String addr = ObjectItem.get_ttcoinAddr();
                    // Same gate as in the image cell: the post address, saved user id and wallet
                    // name must all be non-empty before the send dialog opens.
                    if (addr != null && !addr.equals("") && !SaveInfo.getUser_Id(mContext).equals("") && !SaveInfo.get_wallet_name(mContext).equals("")) {
                        CustomAlertDialogSendCoin cd = new CustomAlertDialogSendCoin(mContext, addr, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        cd.show();
                    }
                }
            });
            // Uses the same parse, round and re-parse steps as the image cell. An empty count
            // leaves tv_ttcoincnt untouched.
            if (!ObjectItem.get_ttcoincnt().equals("")) {
                DecimalFormat df = new DecimalFormat("0.00");

                double base = Double.parseDouble(String.format("%.2f", Double.valueOf(Double.parseDouble(ObjectItem.get_ttcoincnt()))));
                Log.e(TAG, "[dev1] base=" + df.format(base));
                tv_ttcoincnt.setText(df.format(base));
            }
            // ] TTcoin Interaction

            if ((ObjectItem.get_followers().equals("")) || ObjectItem.get_followers().equals("0")) {
                ll_followers.setVisibility(View.GONE);
            } else {
                ll_followers.setVisibility(View.VISIBLE);
                tv_followers.setText(ObjectItem.get_followers() + " 명");
            }

            if (ObjectItem.getPbmedia().equals("1")) {
                ll_delete.setVisibility(View.VISIBLE);
            } else {
                ll_delete.setVisibility(View.GONE);
            }

            ll_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e(TAG, "[dev1]  ll_delete ");
                    new AlertDialog.Builder(mContext)
                            .setTitle("알림")
                            .setMessage("삭제하시겠습니까?")
                            .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Deletion uses the adapter position captured at bind time and
                                    // the post's numeric seq as a string.
                                    Server_Delete_Butchigi(pos, Integer.toString(ObjectItem.getSeq()));
                                }
                            })
                            .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .show();
                }
            });
        }
    }

    /**
     * Holder for live posts. It has the same fields as the other news cells, plus a live or video
     * icon and a second, resizing image view that is fed the same picture.
     */
    public class News_BigImage_ViewHolder extends RecyclerView.ViewHolder {
        View view_Line = null;
        LinearLayout linearLayout_Cell = null;
        LinearLayout linearLayout_Image = null;
        LinearLayout linearLayout_Close = null;

        LinearLayout linearLayout_ImageResizing = null;
        WebImage_Resizing imageView_News2 = null;

        ImageView imageView_News = null;
        ImageView imageView_Close = null;
        ImageView imageView_Bar = null;
        ImageView imageView_Count_Plus = null;
        TextView textView_news_Title = null;
        TextView textView_news_bottom = null;
        TextView textView_news_reply = null;
        TextView textView_news_Time = null;

        LinearLayout ll_ttcoin = null;  // TTCoinCost
        TextView tv_ttcoincnt = null;   // ttcoinCost
        TextView tv_followers = null;   // followers
        LinearLayout ll_followers = null;    // followers
        ImageView imageView_icon = null;
        ImageView imageView_play = null;

        LinearLayout ll_delete = null;

        public News_BigImage_ViewHolder(View itemView) {
            super(itemView);
            view_Line = itemView.findViewById(R.id.view_Line);

            linearLayout_Cell = (LinearLayout) itemView.findViewById(R.id.linearLayout_Cell);
            linearLayout_Image = (LinearLayout) itemView.findViewById(R.id.linearLayout_Image);
            imageView_News = (ImageView) itemView.findViewById(R.id.imageView_News);

            linearLayout_Close = (LinearLayout) itemView.findViewById(R.id.linearLayout_Close);
            linearLayout_ImageResizing = (LinearLayout) itemView.findViewById(R.id.linearLayout_ImageResizing);
            imageView_News2 = (WebImage_Resizing) itemView.findViewById(R.id.imageView_News2);

            imageView_Close = (ImageView) itemView.findViewById(R.id.imageView_Close);
            imageView_Bar = (ImageView) itemView.findViewById(R.id.imageView_Bar);
            imageView_Count_Plus = (ImageView) itemView.findViewById(R.id.imageView_Count_Plus);
            textView_news_Title = (TextView) itemView.findViewById(R.id.textView_news_Title);
            textView_news_bottom = (TextView) itemView.findViewById(R.id.textView_news_bottom);
            textView_news_reply = (TextView) itemView.findViewById(R.id.textView_news_reply);
            textView_news_Time = (TextView) itemView.findViewById(R.id.textView_news_Time);

            // Links the resizing image to its container layout. The link is made once per holder,
            // before any bind.
            imageView_News2.setBackLayout(linearLayout_ImageResizing);

            ll_ttcoin = (LinearLayout) itemView.findViewById(R.id.ll_ttcoin);
            tv_ttcoincnt = (TextView) itemView.findViewById(R.id.tv_ttcoincnt);
            tv_followers = (TextView) itemView.findViewById(R.id.tv_followers);
            ll_followers = (LinearLayout) itemView.findViewById(R.id.ll_followers);
            imageView_icon = (ImageView) itemView.findViewById(R.id.imageView_icon);
            imageView_play = (ImageView) itemView.findViewById(R.id.imageView_play);
            ll_delete = (LinearLayout) itemView.findViewById(R.id.ll_delete);

        }

        public void bindView(int pos) {

            News_data ObjectItem = news_data.get(pos);

            if (pos == 0)
                view_Line.setVisibility(View.VISIBLE);
            else
                view_Line.setVisibility(View.GONE);

            textView_news_Title.setText(New_Utils.News_Content(mContext, ObjectItem.getTitle() + "\n", ObjectItem.getSummary()));

            if (ObjectItem.getCommentCnt() > 999) {
                imageView_Count_Plus.setVisibility(View.VISIBLE);
                textView_news_reply.setText("999");
            } else {
                textView_news_reply.setText("" + ObjectItem.getCommentCnt());
                imageView_Count_Plus.setVisibility(View.GONE);
            }
            textView_news_bottom.setText(SaveInfo.getUser_Nick(mContext));
            imageView_Bar.setVisibility(View.VISIBLE);
            textView_news_Time.setText(New_Utils.getTimeAgo(New_Utils.Change_Millis(ObjectItem.getPubDateTime())));

            // A live flag of "Y" shows the live icon, "N" shows the video icon, and any other
            // value, null included, hides the icon.
            if (ObjectItem.getIsLive() != null && ObjectItem.getIsLive().equals("Y")) {
                imageView_icon.setBackgroundResource(R.drawable.main_live_icon);
            } else if (ObjectItem.getIsLive() != null && ObjectItem.getIsLive().equals("N")) {
                imageView_icon.setBackgroundResource(R.drawable.main_video_icon);
            } else {
                imageView_icon.setVisibility(View.GONE);
            }

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.m_news_noimg);
            Glide.with(mContext).setDefaultRequestOptions(requestOptions).asBitmap().load(ObjectItem.getNewsTongImageList().get(0).getImageUrl()).into(imageView_News);

            // The second image is loaded only when the layout provides it; both loads use the same
            // URL and placeholder.
            if (imageView_News2 != null) {
                Glide.with(mContext).setDefaultRequestOptions(requestOptions).asBitmap().load(ObjectItem.getNewsTongImageList().get(0).getImageUrl()).into(imageView_News2);
            }

            // [ TTcoin Interaction
            ll_ttcoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e(TAG, "[dev1] textView_ttcoin setOnClickListener() position => " + ObjectItem.getAuthor());
                    String addr = ObjectItem.get_ttcoinAddr();
                    if (addr != null && !addr.equals("") && !SaveInfo.getUser_Id(mContext).equals("") && !SaveInfo.get_wallet_name(mContext).equals("")) {
                        CustomAlertDialogSendCoin cd = new CustomAlertDialogSendCoin(mContext, addr, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        cd.show();
                    }
                }
            });
            // Same rounding as in the other cells; an empty count leaves the previous text in
            // place.
            if (!ObjectItem.get_ttcoincnt().equals("")) {
                DecimalFormat df = new DecimalFormat("0.00");

                double base = Double.parseDouble(String.format("%.2f", Double.valueOf(Double.parseDouble(ObjectItem.get_ttcoincnt()))));
                Log.e(TAG, "[dev1] base=" + df.format(base));
                tv_ttcoincnt.setText(df.format(base));
            }
            // ] TTcoin Interaction

            if ((ObjectItem.get_followers().equals("")) || ObjectItem.get_followers().equals("0")) {
                ll_followers.setVisibility(View.GONE);
            } else {
                ll_followers.setVisibility(View.VISIBLE);
                tv_followers.setText(ObjectItem.get_followers() + " 명");
            }

            if (ObjectItem.getPbmedia().equals("1")) {
                ll_delete.setVisibility(View.VISIBLE);
            } else {
                ll_delete.setVisibility(View.GONE);
            }

            ll_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e(TAG, "[dev1]  ll_delete ");
                    new AlertDialog.Builder(mContext)
                            .setTitle("알림")
                            .setMessage("삭제하시겠습니까?")
                            .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Server_Delete_Butchigi(pos, Integer.toString(ObjectItem.getSeq()));
                                }
                            })
                            .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .show();

                }
            });
        }
    }

    /**
     * Holder for the empty-list message. The text always comes from the write_nodata string
     * resource, not from the row's data.
     */
    public class Nodata_ViewHolder extends RecyclerView.ViewHolder {
        TextView textView_nodata = null;

        public Nodata_ViewHolder(View itemView) {
            super(itemView);
            textView_nodata = (TextView) itemView.findViewById(R.id.textView_nodata);
        }

        public void bindView(int pos) {
            News_data item = news_data.get(pos);
            textView_nodata.setText(mContext.getResources().getString(R.string.write_nodata));
        }
    }

    //클릭 리스너 정의
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Layout position 0 is the header, so subtracting one gives the index into
            // only_news_data, and adding it back gives the index into news_data. Example: a tap on
            // layout position 3 yields itemPosition 2 and realPosition 3.
            int itemPosition = recyclerView.getChildLayoutPosition(v) - 1;  // 0 -> Header
            // The post list without the header is stored on the application object before the
            // screen starts, and its size is sent as itemTotalsize, so the article screen can page
            // through the same posts.
            MyApplication.getApp().setApp_news_data(only_news_data);
            int realPosition = itemPosition + 1;
            Intent intent;
            intent = new Intent(mContext, News_RunningText_Single_Activity.class);
            // Type 3 and the DeskId identify this list as the source. The seq, category seq and
            // alliance seq are sent as strings, and the title is the signed-in user's nickname.
            intent.putExtra("Type", 3);
            intent.putExtra("DeskId", DeskId);
            intent.putExtra("itemPosition", itemPosition);
            intent.putExtra("realPosition", realPosition);
            intent.putExtra("itemTotalsize", MyApplication.getApp_news_data().size());
            intent.putExtra("seq", Integer.toString(news_data.get(realPosition).getSeq()));
            intent.putExtra("Cate_seq", Integer.toString(news_data.get(realPosition).getCategorySeq()));
            intent.putExtra("AllianceSeq", Integer.toString(news_data.get(realPosition).getAllianceSeq()));
            intent.putExtra("Title", SaveInfo.getUser_Nick(mContext));  // nick (writeNick)
            intent.putExtra("SubTitle", "");
            intent.putExtra("cate_Name", "");
            intent.putExtra("pbmedia", news_data.get(realPosition).getPbmedia());

            mContext.startActivity(intent);
        }
    };

    // 롱클릭 시 스케줄이 있는 항목은 삭제 확인 팝업을 띄움
    View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Unlike the click handler, this uses the raw layout position, because it indexes
            // news_data directly.
            final int itemPosition = recyclerView.getChildLayoutPosition(v);
            if (news_data.get(itemPosition).getScheduleid() != null && !news_data.get(itemPosition).getScheduleid().equals("")) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                dialog.setTitle("알림");
                dialog.setMessage("해당 게시글을 삭제하시겠습니까?");
                dialog.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Server_Delete_Schedule(news_data.get(itemPosition).getScheduleid());
                    }
                });
                dialog.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
            // Returning true consumes the long press even when no dialog appears, so a plain click
            // does not also fire.
            return true;
        }
    };

    /**
     * Shared listener for the header's profile link. It checks the view id, so only the profile
     * link starts Profile_Modify_Activity.
     */
    View.OnClickListener Reporter_Info = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.textView_Profile_Modify) {
                Intent intent = new Intent(mContext, Profile_Modify_Activity.class);
                mContext.startActivity(intent);
            }
        }
    };


    /**
     * Asks the server to delete the schedule for the saved user id. The request runs
     * asynchronously, and Retrofit on Android calls back on the main thread, where the toasts and
     * list edits happen.
     */
    void Server_Delete_Schedule(String scheduleid) {
        try {
            String userid = SaveInfo.getUser_Id(mContext);
            // "D" is sent as-is as the third argument of deleteLiveRoom.
            Call<Empty_data> item = RestfulAdapter.getInstance().deleteLiveRoom(userid, scheduleid, "D");
            item.enqueue(new Callback<Empty_data>() {
                @Override
                public void onResponse(Call<Empty_data> call, Response<Empty_data> response) {
                    response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    // Success is judged by the HTTP status alone; the body is not read.
                    if (response.isSuccessful()) {
                        Toast.makeText(mContext, "삭제되었습니다.", Toast.LENGTH_SHORT).show();
                        // On success the row carrying this scheduleid is removed from both lists.
                        for (int i = news_data.size() - 1; i > 0; i--) {
                            if (scheduleid.equals(news_data.get(i).getScheduleid())) {
                                news_data.remove(i);
                                only_news_data.remove(i - 1);
                            }
                        }
                        // A full refresh rebinds every row, which also updates the positions
                        // captured by the delete buttons.
                        notifyDataSetChanged();
                    } else {
                        Toast.makeText(mContext, "오류가 발생했습니다.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Empty_data> call, Throwable e) {
                    // Network or conversion failures show the throwable's message as a toast.
                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "getMessage : " + e.getMessage());
                }
            });
        } catch (Exception ex) {
            // An exception while building or queuing the call shows its message instead.
            Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
            ex.getMessage();
        }
    }

    /**
     * Deletes one post by seq and, on success, removes it at the given position in news_data and
     * at position - 1 in only_news_data. The position must be a post row, 1 or more, for the
     * paired indices to line up.
     */
    void Server_Delete_Butchigi(int position, String seq) {
        try {
            Call<Empty_data> item = RestfulAdapter.getInstance().allianceinfonewsDel(seq);
            item.enqueue(new Callback<Empty_data>() {
                @Override
                public void onResponse(Call<Empty_data> call, Response<Empty_data> response) {
                    response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    // Deletion counts as done only on an HTTP success whose body carries code 200.
                    // A success with another code shows the error toast, and a success with no
                    // body shows nothing and leaves the lists unchanged.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                Toast.makeText(mContext, "삭제되었습니다.", Toast.LENGTH_SHORT).show();
                                // Removal is by index, so the position must still point at the
                                // same post; the refresh below rebinds all rows to keep positions
                                // current.
                                news_data.remove(position);
                                only_news_data.remove(position - 1);
                                notifyDataSetChanged();
                            } else {
                                Toast.makeText(mContext, "오류가 발생했습니다.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "오류가 발생했습니다.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Empty_data> call, Throwable e) {
                    // A failed request leaves both lists unchanged and only shows the throwable's
                    // message.
                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "getMessage : " + e.getMessage());
                }
            });
        } catch (Exception ex) {
            Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_SHORT).show();
            ex.getMessage();
        }

    }


}
