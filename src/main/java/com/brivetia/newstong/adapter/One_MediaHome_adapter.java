/*
 * A RecyclerView adapter that shows a profile header at position 0 followed by news rows drawn in
 * one of four layouts. setdata must run before the list binds or is clicked, because it supplies
 * the item list, the RecyclerView used to map clicks to positions, the list handed on to the
 * detail screen, and DeskId. getItemViewType picks a layout code from each item's live flag and
 * first image. onCreateViewHolder inflates the matching layout, and onBindViewHolder hands each
 * holder to its own bindView. Row taps go through the shared onClickListener, which opens the
 * detail activity, while the header holder toggles the subscription on the server and rebinds
 * itself when the server agrees.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.News_RunningText_Single_Activity;
import com.brivetia.newstong.activity.OneLoginMainActivity;
import com.brivetia.newstong.activity.One_MediaHome_Activity;
import com.brivetia.newstong.activity.Profile_Modify_Activity;
import com.brivetia.newstong.dialog.CustomAlertDialogSendCoin;
import com.brivetia.newstong.dto.MyPage_List_data;
import com.brivetia.newstong.dto.NewsCafe_Result_data;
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

public class One_MediaHome_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final String TAG = this.getClass().getSimpleName();
	
	/**
	 * Used only by onClickListener to turn a tapped view into its adapter position, so setdata
	 * must have run before any row can be clicked.
	 */
	RecyclerView recyclerView = null;
	Context mContext = null;
	/**
	 * Holds the full list; index 0 is the header item, whose MyPage_List_data fills the top cell,
	 * and indices 1 and up are news rows.
	 */
	private ArrayList<News_data> news_data;
	/**
	 * Stored in MyApplication on every row tap; its size is sent as itemTotalsize to the detail
	 * screen.
	 */
	private ArrayList<News_data> only_news_data;
	private String DeskId = "";
	
	public One_MediaHome_adapter(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * Only stores references and does not call any notify method, so the shown rows change only
	 * when the caller refreshes the adapter.
	 */
	public void setdata(ArrayList<News_data> news_data, ArrayList<News_data> only_news_data, RecyclerView recyclerView, String DeskId) {
		this.news_data = news_data;
		this.only_news_data = only_news_data;
		this.recyclerView = recyclerView;
		this.DeskId = DeskId;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Maps the codes from getItemViewType to layouts: 0 header, 1 no image, 2 right image, 3
		// left image, 8 big image. Every non-header row gets the same shared onClickListener, and
		// any other code falls back to the left-image layout.
		if (viewType == 0) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_mypage_top, parent, false);
			return new Mypage_Top_ViewHolder(view);
		} else if (viewType == 1) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_news_noimg, parent, false);
			view.setOnClickListener(onClickListener);
			return new Mypage_Noimg_ViewHolder(view);
		} else if (viewType == 2) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_news_right, parent, false);
			view.setOnClickListener(onClickListener);
			return new Mypage_ViewHolder(view);
		} else if (viewType == 3) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_news_left, parent, false);
			view.setOnClickListener(onClickListener);
			return new Mypage_ViewHolder(view);
		} else if (viewType == 8) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_news_bigimage, parent, false);
            view.setOnClickListener(onClickListener);
            return new News_BigImage_ViewHolder(view);
        } else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_news_left, parent, false);
			view.setOnClickListener(onClickListener);
			return new Mypage_ViewHolder(view);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		try {
			// Mypage_ViewHolder serves both the right-image and left-image layouts, so one branch
			// covers codes 2 and 3.
			if (holder instanceof Mypage_Top_ViewHolder) {
				((Mypage_Top_ViewHolder) holder).bindView(position);
			} else if (holder instanceof Mypage_ViewHolder) {
				((Mypage_ViewHolder) holder).bindView(position);
			} else if (holder instanceof Mypage_Noimg_ViewHolder) {
				((Mypage_Noimg_ViewHolder) holder).bindView(position);
			} else if (holder instanceof News_BigImage_ViewHolder) {
				((News_BigImage_ViewHolder) holder).bindView(position);
			}
		} catch (Exception e) {
			// A failure part way through binding is only printed, so the cell keeps whatever a
			// recycled holder showed before for the fields not yet set.
			e.printStackTrace();
		}
	}
	
	@Override
	public int getItemCount() {
		// A null or empty list yields zero rows, so nothing binds until setdata supplies items.
		if(news_data != null && news_data.size() > 0){
			return  news_data.size();
		}else{
			return 0;
		}
	}
	
	// 0: top, 1: no image, 2: right image, 3: left image, 8: big image
	@Override
	public int getItemViewType(int position) {
		// The checks run in order: position 0 is always the header; a live flag of "Y" or "N"
		// forces the big layout; an empty first image URL gives the no-image layout; otherwise
		// image size and position decide. Every non-live row needs at least one entry in
		// getNewsTongImageList, because get(0) is read here.
		if(news_data != null && news_data.size() > 0){
			if (position == 0) {
				return 0;
	        }else{
	        	if(news_data.get(position).getIsLive() != null&&(news_data.get(position).getIsLive().equals("Y")||news_data.get(position).getIsLive().equals("N"))) {
					return 8;
	        	}else{
	        		if (TextUtils.isEmpty(news_data.get(position).getNewsTongImageList().get(0).getImageUrl())) {
						return 1;
					}else{
						if (news_data.get(position).getNewsTongImageList().get(0).getImageHeight() >= 320 && news_data.get(position).getNewsTongImageList().get(0).getImageWidth() >= 320) {
							// Images at least 320 by 320 alternate between big and left layouts by
							// position. For example, position 6 (6%3==0) and position 8 (8%4==0)
							// are big, while positions 5 and 7 use the left layout. Smaller images
							// always use the right layout.
							if(position%3 == 0 || position%4 == 0 )
								return 8;
							else
								return 3;
						} else {
							return 2;
						}
					}
	        	}
			}
		}else{
			return 0;
		}
	}

	
	/**
	 * Starts Profile_Modify_Activity when the tapped view has the id textView_Profile_Modify and
	 * ignores every other id.
	 */
	View.OnClickListener Reporter_Info = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.textView_Profile_Modify://정보수정
					Intent activity = new Intent(mContext, Profile_Modify_Activity.class);
					mContext.startActivity(activity);
					break;
			}
		}
	};
	
	/**
	 * Binds a row that has no picture. It fills the title with summary, comment count, source
	 * text, relative time, coin amount and follower count.
	 */
	public class Mypage_Noimg_ViewHolder extends RecyclerView.ViewHolder {
		View view_Line = null;
		LinearLayout linearLayout_Cell = null;
		ImageView imageView_News = null, imageView_Close = null, imageView_Bar = null, imageView_Count_Plus = null;
		TextView textView_news_Title = null, textView_news_bottom = null, textView_news_reply = null, textView_news_Time = null;
		LinearLayout ll_ttcoin = null;
		TextView tv_ttcoincnt = null;
		TextView tv_followers = null;
		LinearLayout ll_followers = null;
		
		public Mypage_Noimg_ViewHolder(View v) {
			super(v);
			view_Line = (View) v.findViewById(R.id.view_Line);
			linearLayout_Cell = (LinearLayout) v.findViewById(R.id.linearLayout_Cell);
			imageView_News = (ImageView) v.findViewById(R.id.imageView_News);
			imageView_Close = (ImageView) v.findViewById(R.id.imageView_Close);
			imageView_Bar = (ImageView) v.findViewById(R.id.imageView_Bar);
			imageView_Count_Plus = (ImageView) v.findViewById(R.id.imageView_Count_Plus);
			textView_news_Title = (TextView) v.findViewById(R.id.textView_news_Title);
			textView_news_bottom = (TextView) v.findViewById(R.id.textView_news_bottom);
			textView_news_reply = (TextView) v.findViewById(R.id.textView_news_reply);
			textView_news_Time = (TextView) v.findViewById(R.id.textView_news_Time);
			
			ll_ttcoin = (LinearLayout)v.findViewById(R.id.ll_ttcoin);
			tv_ttcoincnt = (TextView) v.findViewById(R.id.tv_ttcoincnt);
			tv_followers = (TextView) v.findViewById(R.id.tv_followers);
			ll_followers = (LinearLayout) v.findViewById(R.id.ll_followers);
		}

		public void bindView(int position) {
			final News_data ObjectItem = news_data.get(position);
			// The divider shows only for position 0, and the header normally occupies that
			// position.
			view_Line.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

			// New_Utils.News_Content builds one styled text from the title, a line break and the
			// summary.
			textView_news_Title.setText(New_Utils.News_Content(mContext, ObjectItem.getTitle() + "\n" , ObjectItem.getSummary()));
			// Counts above 999 are capped. For example, 1500 shows "999" with the plus icon, and
			// 42 shows "42" with the icon hidden. The else branch must hide the icon because
			// recycled holders may still show it.
			if (ObjectItem.getCommentCnt() > 999) {
				imageView_Count_Plus.setVisibility(View.VISIBLE);
				textView_news_reply.setText("999");
			} else {
				textView_news_reply.setText("" + ObjectItem.getCommentCnt());
				imageView_Count_Plus.setVisibility(View.GONE);
			}
			textView_news_bottom.setText(ObjectItem.getAlliance());

			imageView_Bar.setVisibility(View.VISIBLE);
			// The publication time is first converted to milliseconds, then to a relative "time
			// ago" string.
			textView_news_Time.setText(New_Utils.getTimeAgo(New_Utils.Change_Millis(ObjectItem.getPubDateTime())));
			
			// The listener is rebuilt on each bind so it captures the item now shown. The
			// send-coin dialog opens only when the item has a non-empty wallet address, a user id
			// is saved and a wallet name is saved; otherwise the tap does nothing. The dialog's
			// own callback is empty.
			ll_ttcoin.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					Log.e(TAG, "[jdoe] textView_ttcoin setOnClickListener() position => " + ObjectItem.getAuthor());
					
					String peerAddr = ObjectItem.get_ttcoinAddr();//기자의 지갑
					if(peerAddr!=null&&!peerAddr.equals("")){//기자의 지갑 있으면, ...
		        		if(!SaveInfo.getUser_Id(mContext).equals("")){//로그인 했으며, ...

		        			if(!SaveInfo.get_wallet_name(mContext).equals("")){//이름있는 지갑생성해야지 전송가능
		        				new CustomAlertDialogSendCoin(mContext, peerAddr, new View.OnClickListener() {
			        				@Override
			        				public void onClick(View v) {
			        				}
			        			}).show();
		        			}
		        		}
					}
				}
			});
			// Rounds the coin amount to two decimals. For example, "3.14159" becomes "3.14"
			// through the Locale.US format, which keeps a dot for parseDouble, and "5" shows as
			// "5.00". Non-numeric text throws, and onBindViewHolder catches it. An empty value
			// clears the field so a recycled row shows no stale amount.
			if(!ObjectItem.get_ttcoincnt().equals("")){
				DecimalFormat base = new DecimalFormat("0.00");
				
				double cnt = (double)Double.parseDouble(String.format(Locale.US, "%.2f", Double.parseDouble(ObjectItem.get_ttcoincnt())));
				Log.e(TAG, "[jdoe] base=" + base.format(cnt));
				tv_ttcoincnt.setText(base.format(cnt));
			}else{
				tv_ttcoincnt.setText("");
			}
			// Both "" and "0" hide the follower block; any other value is shown with the count
			// suffix.
			if(!ObjectItem.get_followers().equals("") && !ObjectItem.get_followers().equals("0")){
				ll_followers.setVisibility(View.VISIBLE);
				tv_followers.setText(ObjectItem.get_followers()+" 명");
			}else{
				ll_followers.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Binds the big-image layout, used for live or video items and for some large pictures. The
	 * first image URL loads into two views, and a badge marks live or video content.
	 */
	public class News_BigImage_ViewHolder extends RecyclerView.ViewHolder {
		View view_Line = null;
		LinearLayout linearLayout_Cell = null, linearLayout_Image = null, linearLayout_Close = null;
		LinearLayout linearLayout_ImageResizing = null;
		WebImage_Resizing imageView_News2 = null;
		ImageView imageView_News = null, imageView_Close = null, imageView_Bar = null, imageView_Count_Plus = null;
		TextView textView_news_Title = null, textView_news_bottom = null, textView_news_reply = null, textView_news_Time = null;
		LinearLayout ll_ttcoin = null;
		TextView tv_ttcoincnt = null;
		TextView tv_followers = null;
		LinearLayout ll_followers = null;
		
		ImageView imageView_icon = null;
		ImageView imageView_play = null;

		public News_BigImage_ViewHolder(View v) {
			super(v);
			view_Line = (View) v.findViewById(R.id.view_Line);
			linearLayout_Cell = (LinearLayout) v.findViewById(R.id.linearLayout_Cell);
			linearLayout_Image = (LinearLayout) v.findViewById(R.id.linearLayout_Image);
			linearLayout_Close = (LinearLayout) v.findViewById(R.id.linearLayout_Close);

			linearLayout_ImageResizing = (LinearLayout) v.findViewById(R.id.linearLayout_ImageResizing);
			imageView_News2 = (WebImage_Resizing) v.findViewById(R.id.imageView_News2);
			imageView_News = (ImageView) v.findViewById(R.id.imageView_News);
			imageView_Close = (ImageView) v.findViewById(R.id.imageView_Close);
			imageView_Bar = (ImageView) v.findViewById(R.id.imageView_Bar);
			imageView_Count_Plus = (ImageView) v.findViewById(R.id.imageView_Count_Plus);
			textView_news_Title = (TextView) v.findViewById(R.id.textView_news_Title);
			textView_news_bottom = (TextView) v.findViewById(R.id.textView_news_bottom);
			textView_news_reply = (TextView) v.findViewById(R.id.textView_news_reply);
			textView_news_Time = (TextView) v.findViewById(R.id.textView_news_Time);

			// Hands the container layout to the resizing image view before any image is loaded
			// into it.
			imageView_News2.setBackLayout(linearLayout_ImageResizing);
			
			ll_ttcoin = (LinearLayout)v.findViewById(R.id.ll_ttcoin);
			tv_ttcoincnt = (TextView) v.findViewById(R.id.tv_ttcoincnt);
			tv_followers = (TextView) v.findViewById(R.id.tv_followers);
			ll_followers = (LinearLayout) v.findViewById(R.id.ll_followers);
			
			imageView_icon = (ImageView) v.findViewById(R.id.imageView_icon);
			imageView_play = (ImageView) v.findViewById(R.id.imageView_play);
		}

		public void bindView(final int position) {
			final News_data ObjectItem = news_data.get(position);
			view_Line.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

			textView_news_Title.setText(New_Utils.News_Content(mContext, ObjectItem.getTitle() + "\n" , ObjectItem.getSummary()));

			if (ObjectItem.getCommentCnt() > 999) {
				imageView_Count_Plus.setVisibility(View.VISIBLE);
				textView_news_reply.setText("999");
			} else {
				textView_news_reply.setText("" + ObjectItem.getCommentCnt());
				imageView_Count_Plus.setVisibility(View.GONE);
			}
			textView_news_bottom.setText(ObjectItem.getAlliance());
			imageView_Bar.setVisibility(View.VISIBLE);
			textView_news_Time.setText(New_Utils.getTimeAgo(New_Utils.Change_Millis(ObjectItem.getPubDateTime())));

			// The badge starts visible and is then set to the live icon for "Y", the video icon
			// for "N", or hidden for any other value. This covers large-picture rows that reach
			// this layout without a live flag.
			imageView_icon.setVisibility(View.VISIBLE);
			if (ObjectItem.getIsLive() != null && ObjectItem.getIsLive().equals("Y")) {
				imageView_icon.setBackgroundResource(R.drawable.main_live_icon);
			}else if (ObjectItem.getIsLive() != null && ObjectItem.getIsLive().equals("N")) {
				imageView_icon.setBackgroundResource(R.drawable.main_video_icon);
			}else {
				imageView_icon.setVisibility(View.GONE);
			}

			// The placeholder shows until Glide finishes loading. Both image views load the same
			// first URL, and the second load is skipped when the resizing view is missing from the
			// layout.
			RequestOptions options = new RequestOptions();
			options.placeholder(R.drawable.m_news_noimg);
			Glide.with(mContext).setDefaultRequestOptions(options).asBitmap().load(ObjectItem.getNewsTongImageList().get(0).getImageUrl()).into(imageView_News);
			if (imageView_News2 != null)
				Glide.with(mContext).setDefaultRequestOptions(options).asBitmap().load(ObjectItem.getNewsTongImageList().get(0).getImageUrl()).into(imageView_News2);

						
			// Follows the same wallet, login and wallet-name checks as the no-image row before it
			// opens the send-coin dialog.
			ll_ttcoin.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					Log.e(TAG, "[jdoe] textView_ttcoin setOnClickListener() position => " + ObjectItem.getAuthor());
					
					String peerAddr = ObjectItem.get_ttcoinAddr();//기자의 지갑
					if(peerAddr!=null&&!peerAddr.equals("")){//기자의 지갑 있으면, ...
		        		if(!SaveInfo.getUser_Id(mContext).equals("")){//로그인 했으며, ...

		        			if(!SaveInfo.get_wallet_name(mContext).equals("")){//이름있는 지갑생성해야지 전송가능
		        				new CustomAlertDialogSendCoin(mContext, peerAddr, new View.OnClickListener() {
			        				@Override
			        				public void onClick(View v) {
			        				}
			        			}).show();
		        			}
		        		}
					}
				}
			});
			// Uses the same two-decimal rounding as the no-image row, for example "2.005" formats
			// and is parsed back before DecimalFormat renders it with exactly two decimals.
			if(!ObjectItem.get_ttcoincnt().equals("")){
				DecimalFormat base = new DecimalFormat("0.00");
				
				double cnt = (double)Double.parseDouble(String.format("%.2f", Double.parseDouble(ObjectItem.get_ttcoincnt())));
				Log.e(TAG, "[jdoe] base=" + base.format(cnt));
				tv_ttcoincnt.setText(base.format(cnt));
			}
			if(!ObjectItem.get_followers().equals("") && !ObjectItem.get_followers().equals("0")){
				ll_followers.setVisibility(View.VISIBLE);
				tv_followers.setText(ObjectItem.get_followers()+" 명");
			}else{
				ll_followers.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Binds both side-image layouts, right and left, and decides where the follower count appears
	 * from how much text the meta line already holds.
	 */
	public class Mypage_ViewHolder extends RecyclerView.ViewHolder {
		View view_Line = null;
		LinearLayout linearLayout_Cell = null, linearLayout_Image = null;
		ImageView imageView_News = null, imageView_Close = null, imageView_Bar = null, imageView_Count_Plus = null;
		TextView textView_news_Title = null, textView_news_bottom = null, textView_news_reply = null, textView_news_Time =  null;
		LinearLayout ll_ttcoin = null;
		TextView tv_ttcoincnt = null;
		TextView tv_followers = null;
		TextView tv_followers_bottom = null;
		LinearLayout ll_followers = null;
		LinearLayout ll_followers_bottom = null;

		public Mypage_ViewHolder(View v) {
			super(v);
			view_Line = (View) v.findViewById(R.id.view_Line);
			linearLayout_Cell = (LinearLayout) v.findViewById(R.id.linearLayout_Cell);
			linearLayout_Image = (LinearLayout) v.findViewById(R.id.linearLayout_Image);
			imageView_News = (ImageView) v.findViewById(R.id.imageView_News);
			imageView_Close = (ImageView) v.findViewById(R.id.imageView_Close);
			imageView_Bar = (ImageView) v.findViewById(R.id.imageView_Bar);
			imageView_Count_Plus = (ImageView) v.findViewById(R.id.imageView_Count_Plus);
			textView_news_Title = (TextView) v.findViewById(R.id.textView_news_Title);
			textView_news_bottom = (TextView) v.findViewById(R.id.textView_news_bottom);
			textView_news_reply = (TextView) v.findViewById(R.id.textView_news_reply);
			textView_news_Time = (TextView) v.findViewById(R.id.textView_news_Time);
			
			ll_ttcoin = (LinearLayout)v.findViewById(R.id.ll_ttcoin);
			tv_ttcoincnt = (TextView) v.findViewById(R.id.tv_ttcoincnt);
			tv_followers = (TextView) v.findViewById(R.id.tv_followers);
			tv_followers_bottom = (TextView) v.findViewById(R.id.tv_followers_bottom);
			ll_followers = (LinearLayout) v.findViewById(R.id.ll_followers);
			ll_followers_bottom = (LinearLayout) v.findViewById(R.id.ll_followers_bottom);
		}

		public void bindView(int position) {
			final News_data ObjectItem = news_data.get(position);
			view_Line.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

			textView_news_Title.setText(New_Utils.News_Content(mContext, ObjectItem.getTitle() + "\n" , ObjectItem.getSummary()));
			if (ObjectItem.getCommentCnt() > 999) {
				imageView_Count_Plus.setVisibility(View.VISIBLE);
				textView_news_reply.setText("999");
			} else {
				textView_news_reply.setText("" + ObjectItem.getCommentCnt());
				imageView_Count_Plus.setVisibility(View.GONE);
			}
			textView_news_bottom.setText(ObjectItem.getAlliance());
			imageView_Bar.setVisibility(View.VISIBLE);
			textView_news_Time.setText(New_Utils.getTimeAgo(New_Utils.Change_Millis(ObjectItem.getPubDateTime())));

			RequestOptions options = new RequestOptions();
			options.placeholder(R.drawable.m_news_noimg);
			// The left and right layouts differ only in their XML, so one Glide load into
			// imageView_News serves both.
			Glide.with(mContext).setDefaultRequestOptions(options).asBitmap().load(ObjectItem.getNewsTongImageList().get(0).getImageUrl()).into(imageView_News);

			// Follows the same wallet, login and wallet-name checks as the other rows before it
			// opens the send-coin dialog.
			ll_ttcoin.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					Log.e(TAG, "[jdoe] textView_ttcoin setOnClickListener() position => " + ObjectItem.getAuthor());
					
					String peerAddr = ObjectItem.get_ttcoinAddr();//기자의 지갑
					if(peerAddr!=null&&!peerAddr.equals("")){//기자의 지갑 있으면, ...
		        		if(!SaveInfo.getUser_Id(mContext).equals("")){//로그인 했으며, ...

		        			if(!SaveInfo.get_wallet_name(mContext).equals("")){//이름있는 지갑생성해야지 전송가능
		        				new CustomAlertDialogSendCoin(mContext, peerAddr, new View.OnClickListener() {
			        				@Override
			        				public void onClick(View v) {
			        				}
			        			}).show();
		        			}
		        		}
					}
				}
			});
			if(!ObjectItem.get_ttcoincnt().equals("")){
				DecimalFormat base = new DecimalFormat("0.00");
				
				double cnt = (double)Double.parseDouble(String.format("%.2f", Double.parseDouble(ObjectItem.get_ttcoincnt())));
				Log.e(TAG, "[jdoe] base=" + base.format(cnt));
				tv_ttcoincnt.setText(base.format(cnt));
			}
			
			// Sums the characters of the source, reply count, time text and follower string to
			// estimate whether the followers fit on the meta line. For example, 6 + 3 + 4 + 2 = 15
			// keeps them inline, while a total of 16 moves them to the bottom row.
			int length = textView_news_bottom.getText().length();
			length += textView_news_reply.getText().length();
			length += textView_news_Time.getText().length();
			length += ObjectItem.get_followers().length();
			// Exactly one of the two follower blocks is shown when there are followers, and both
			// are hidden for "" or "0", so a recycled holder never shows both.
			if(!ObjectItem.get_followers().equals("") && !ObjectItem.get_followers().equals("0")){
				if(length <= 15){//구독자수가 자리가 있을경우엔
					ll_followers_bottom.setVisibility(View.GONE);
					ll_followers.setVisibility(View.VISIBLE);
					tv_followers.setText(ObjectItem.get_followers()+" 명");
				}else{
					ll_followers.setVisibility(View.GONE);
					ll_followers_bottom.setVisibility(View.VISIBLE);
					tv_followers_bottom.setText(ObjectItem.get_followers()+" 명");
				}
			}else{
				ll_followers.setVisibility(View.GONE);
				ll_followers_bottom.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Binds the top profile cell: name, introduction, picture, coin count and the subscribe or
	 * subscribed button, plus a sort picker.
	 */
	public class Mypage_Top_ViewHolder extends RecyclerView.ViewHolder {
		CircleImageView circleImagView_UserPic = null;
		LinearLayout linearLayout_One_Midea, linearLayout_Sort, linearLayout_Sub_add, linearLayout_Sub = null;
		TextView textView_Sort = null, textView_UserNick = null, textView_Profile_Modify = null, tv_follower_cnt = null, textView_TTCoin_Count = null,  textView_Introduce = null;

		public Mypage_Top_ViewHolder(View v) {
			super(v);
			circleImagView_UserPic = (CircleImageView) v.findViewById(R.id.circleImagView_UserPic);

			linearLayout_One_Midea = (LinearLayout) v.findViewById(R.id.linearLayout_One_Midea);
			linearLayout_Sort = (LinearLayout) v.findViewById(R.id.linearLayout_Sort);
			linearLayout_Sub_add = (LinearLayout) v.findViewById(R.id.linearLayout_Sub_add);
			linearLayout_Sub = (LinearLayout) v.findViewById(R.id.linearLayout_Sub);

			textView_Sort = (TextView) v.findViewById(R.id.textView_Sort);
			textView_UserNick = (TextView) v.findViewById(R.id.textView_UserNick);
			textView_Profile_Modify = (TextView) v.findViewById(R.id.textView_Profile_Modify);
			tv_follower_cnt = (TextView) v.findViewById(R.id.tv_follower_cnt);
			textView_TTCoin_Count = (TextView) v.findViewById(R.id.textView_TTCoin_Count);
			textView_Introduce = (TextView) v.findViewById(R.id.textView_Introduce);
			
			// The profile-edit button is hidden as soon as the holder is built, so Reporter_Info
			// has no visible button to react to here.
			textView_Profile_Modify.setVisibility(View.GONE);
	
			// Choosing an entry only changes the label text to the chosen name; the list itself is
			// not reordered here.
			linearLayout_Sort.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					final String[] SORT_NAMES = {"최신순","인기순"};
					
					AlertDialog.Builder builder = new  AlertDialog.Builder(mContext);
					builder.setItems(SORT_NAMES, new DialogInterface.OnClickListener() {
					    public void onClick(DialogInterface dialog, int which) {
							if(which == 0){
								textView_Sort.setText(SORT_NAMES[0]);
							}else if(which == 1){
								textView_Sort.setText(SORT_NAMES[1]);
							}
					    }
					});
					builder.show();
				}
			});

		}

		/**
		 * The position passed in is reused by Server_NewsCafe_NewsCafe so that notifyItemChanged
		 * rebinds this same header after a toggle.
		 */
		public void bindView(final int position) {
			final News_data ObjectItem = news_data.get(position);
			textView_UserNick.setText(ObjectItem.getMyPage_list_data().getCafeName());
			textView_Introduce.setText(ObjectItem.getMyPage_list_data().getIntroduction());

			// "T" shows the subscribed view and anything else shows the add view. The login check
			// that follows overrides this, so a logged-out user always sees the add view.
			if (ObjectItem.getMyPage_list_data().getSubScription().equals("T")) {
				linearLayout_Sub_add.setVisibility(View.GONE);
				linearLayout_Sub.setVisibility(View.VISIBLE);
			} else {
				linearLayout_Sub_add.setVisibility(View.VISIBLE);
				linearLayout_Sub.setVisibility(View.GONE);
			}

			if (TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))) {
				linearLayout_Sub_add.setVisibility(View.VISIBLE);
				linearLayout_Sub.setVisibility(View.GONE);
			}
			// Both buttons behave the same way. A logged-out user gets a dialog whose positive
			// button starts the login screen for a result with REQUEST_LOGIN, which requires
			// mContext to be an Activity. A logged-in user triggers the server toggle.
			linearLayout_Sub_add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))) {
						android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
				        builder.setTitle("알림");
				        builder.setMessage(mContext.getResources().getString(R.string.loignmessage));
				        builder.setPositiveButton("로그인하러가기",
				                new DialogInterface.OnClickListener() {
				                    public void onClick(DialogInterface dialog, int which) {
										((Activity) mContext).startActivityForResult(new Intent(mContext, OneLoginMainActivity.class), One_MediaHome_Activity.REQUEST_LOGIN);
				                    }
				                });
				        builder.setNegativeButton("취소",
				                new DialogInterface.OnClickListener() {
				                    public void onClick(DialogInterface dialog, int which) {

				                    }
				                });
				        builder.show();
					} else {
						Server_NewsCafe_NewsCafe(ObjectItem.getMyPage_list_data(), position);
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
				        builder.setPositiveButton("로그인하러가기",
				                new DialogInterface.OnClickListener() {
				                    public void onClick(DialogInterface dialog, int which) {
										((Activity) mContext).startActivityForResult(new Intent(mContext, OneLoginMainActivity.class), One_MediaHome_Activity.REQUEST_LOGIN);
				                    }
				                });
				        builder.setNegativeButton("취소",
				                new DialogInterface.OnClickListener() {
				                    public void onClick(DialogInterface dialog, int which) {

				                    }
				                });
				        builder.show();
					} else {
						Server_NewsCafe_NewsCafe(ObjectItem.getMyPage_list_data(), position);
					}
				}
			});

			RequestOptions options = new RequestOptions();
			options.placeholder(R.drawable.my_profile_noimg_s);
			// Loads the profile picture into the round view and shows the small no-image drawable
			// while it loads.
			Glide.with(mContext).setDefaultRequestOptions(options).asBitmap().load(ObjectItem.getMyPage_list_data().getImagepath()).into(circleImagView_UserPic);

			// The coin count is written only when it is non-empty, so an empty value leaves the
			// text as it was.
			if(!ObjectItem.getMyPage_list_data().getTTcoinCnt().equals(""))
				textView_TTCoin_Count.setText(ObjectItem.getMyPage_list_data().getTTcoinCnt());
		}

		/**
		 * Sends the opposite of the current flag: a current "T" sends "F", and anything else sends
		 * "T". The local flag changes only after the server answers.
		 */
		void Server_NewsCafe_NewsCafe(MyPage_List_data ObjectItem, final int position) {
			try {
				String mYnY = "T";
				String getUser_Id = SaveInfo.getUser_Id(mContext);

				if (ObjectItem.getSubScription().equals("T")) {
					mYnY = "F";
				}

				// Sends the user id, cafe id, target flag, cafe sequence as a string and user
				// nickname, and enqueue runs the callback asynchronously.
				RestfulAdapter.getInstance().getNewsCafe_Add_Del(getUser_Id, ObjectItem.getCafeID(), mYnY, ObjectItem.getCafeSeq() + "", SaveInfo.getUser_Nick(mContext)).enqueue(new Callback<ArrayList<NewsCafe_Result_data>>() {
					@Override
					public void onResponse(Call<ArrayList<NewsCafe_Result_data>> call, Response<ArrayList<NewsCafe_Result_data>> response) {
						String message = response.message();
						boolean issuccess = response.isSuccessful();
						Log.d(TAG, "isSuccessful : " + issuccess);
						if (response.isSuccessful()) {
							ArrayList<NewsCafe_Result_data> result = response.body();
							if (result != null && result.size() > 0) {
								// Only an RCode of "T" flips the local flag and rebinds the
								// header. MyApplication.All_Setting_Init is still set for any
								// non-empty successful body, even when the server refused the
								// change.
								if (result.get(0).getRCode().equals("T")) {
									if (ObjectItem.getSubScription().equals("T")) {
										ObjectItem.setSubScription("F");
									} else {
										ObjectItem.setSubScription("T");
									}
									notifyItemChanged(position);
								}
								MyApplication.All_Setting_Init = true;
							}
						}
					}
					@Override
					public void onFailure(Call<ArrayList<NewsCafe_Result_data>> call, Throwable t) {
						// On failure the error is only logged, and the button keeps its previous
						// state.
						Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
					}
				});
			} catch (Exception e) {
				// Errors thrown while building or queuing the request are discarded, so the tap
				// has no visible effect.
				e.getMessage();
			}
		}
	}
	
	/**
	 * Opens the detail screen for a tapped row. The row position becomes a zero-based index into
	 * the list without the header. For example, a tap at adapter position 3 sends itemPosition 2
	 * and realPosition 3, and reads seq, category and alliance from news_data[3].
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int position = recyclerView.getChildLayoutPosition(v);

			// The screen title always comes from the header item's cafe name, so index 0 must hold
			// MyPage_List_data.
			String Title = news_data.get(0).getMyPage_list_data().getCafeName();

			int itemPosition = position - 1;//탑이있어서 -1
			// This must happen before itemTotalsize is read below, because that size comes from
			// the list stored here.
			MyApplication.getApp().setApp_news_data(only_news_data);

			Intent intent;
			intent = new Intent(mContext, News_RunningText_Single_Activity.class);
			intent.putExtra("Type", 4);
			intent.putExtra("DeskId", DeskId);
			intent.putExtra("itemPosition", itemPosition);
			intent.putExtra("realPosition", itemPosition + 1);
			intent.putExtra("itemTotalsize", MyApplication.getApp_news_data().size());
			intent.putExtra("seq", Integer.toString(news_data.get(itemPosition + 1).getSeq()));
			intent.putExtra("Cate_seq", Integer.toString(news_data.get(itemPosition + 1).getCategorySeq()));
			intent.putExtra("AllianceSeq", Integer.toString(news_data.get(itemPosition + 1).getAllianceSeq()));
			intent.putExtra("Title", Title);
			intent.putExtra("SubTitle", "");
			intent.putExtra("cate_Name", "");
			mContext.startActivity(intent);
		}
	};
}
