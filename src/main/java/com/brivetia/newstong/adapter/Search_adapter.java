/*
 * Feeds a RecyclerView with news search results, one text-only cell per item, and opens the
 * single-article screen when a row is tapped. setdata must run before the list is shown or
 * clicked. It supplies the item list, the RecyclerView used to turn a tapped view back into a
 * position, and the search text used both to mark titles and as the searchKey extra. When the
 * app-wide isStartDesking flag is set, each row also shows eight editor buttons. Most of them send
 * the article seq and an action number through RequestDeskingNewsConfigsNew, then copy the flags
 * in the first object of the returned JSON array into the buttons and into the shared News_data
 * entry.
 */
package com.brivetia.newstong.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.News_RunningText_Single_Activity;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.util.New_Utils;
import com.brivetia.newstong.util.RequestDeskingNewsConfigs;
import com.brivetia.newstong.util.RequestDeskingNewsConfigsNew;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every row uses the same view type and layout, so one ViewHolder class serves all positions.
 */
public class Search_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    String TAG = "Search_adapter";
    /**
     * Set only by setdata; the click and long-click listeners call getChildLayoutPosition on it,
     * so it must be non-null before any row is tapped.
     */
    RecyclerView recyclerView = null;
    Context mContext = null;
    /**
     * Held by reference, not copied, so flag changes made by the editor buttons land in the
     * caller's list as well.
     */
    private ArrayList<News_data> news_data;
    /**
     * Raw search text. bindView splits it on spaces into the words passed for title marking, and
     * clicks forward it unchanged as searchKey.
     */
    String Search_Data = "";

    public Search_adapter(Context context) {
        mContext = context;
    }

    /**
     * Stores all three values without calling notifyDataSetChanged, so the caller must refresh the
     * adapter after changing data.
     */
    public void setdata(ArrayList<News_data> newsData, RecyclerView m_recyclerView, String Search_Data) {
        news_data = newsData;
        recyclerView = m_recyclerView;
        this.Search_Data = Search_Data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_news_noimg, parent, false);

        // One shared listener pair serves every row; the row position is worked out from the view
        // at click time rather than captured here.
        v.setOnClickListener(onClickListener);
        v.setOnLongClickListener(onLongClickListener);
        return new Search_ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, so a bad item leaves the recycled
        // row showing whatever it held before.
        try {
            if(holder instanceof Search_ViewHolder)
                ((Search_ViewHolder)holder).bindView(position) ;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows.
        int cnt = 0;
        if(news_data != null && news_data.size() > 0)
            cnt = news_data.size();
        return cnt;
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The layout position of the tapped row is the index into news_data, e.g. the third
            // visible result gives 2.
            int itemPosition = recyclerView.getChildLayoutPosition(v);
            // The list is published to MyApplication first, so the itemTotalsize read a few lines
            // down is the size of this same list.
            MyApplication.getApp().setApp_news_data(news_data);
            Intent intent = new Intent(mContext, News_RunningText_Single_Activity.class);
            intent.putExtra("Type", 2);
            intent.putExtra("DeskId", "");
            intent.putExtra("seq", Integer.toString(news_data.get(itemPosition).getSeq()) );
            intent.putExtra("Cate_seq", Integer.toString(news_data.get(itemPosition).getCategorySeq()) );
            intent.putExtra("AllianceSeq", Integer.toString(news_data.get(itemPosition).getAllianceSeq()) );
            intent.putExtra("itemPosition", itemPosition);
            // realPosition is one-based, e.g. itemPosition 2 sends realPosition 3.
            intent.putExtra("realPosition", itemPosition+1);
            intent.putExtra("itemTotalsize", MyApplication.getApp_news_data().size());
            intent.putExtra("searchKey", Search_Data);
            mContext.startActivity(intent);
        }
    };

    // Long click is consumed only when the server reports admin rights
    View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Same position lookup as the tap listener, so it also needs setdata to have supplied
            // the RecyclerView.
            int itemPosition = recyclerView.getChildLayoutPosition(v);
            boolean isAdmin = false;
            String ret = "";
            try {
                // Sends only the article seq; the string from get() is expected to be a JSON array
                // whose first element carries AdminInfo.
                ret = new RequestDeskingNewsConfigs(mContext).execute(news_data.get(itemPosition).getSeq()).get();
                Log.e(TAG, "[marco] onLongClickListener ret=>"+ret);
                JSONArray array = new JSONArray(ret);
                JSONObject result = (JSONObject) array.get(0);
                // Only the exact string Y grants rights; a missing key, a non-array reply or any
                // other exception falls through the empty catch with isAdmin still false.
                if(result.getString("AdminInfo").equals("Y")) isAdmin = true;
            }catch (Exception e){

            }
            // Returning false leaves the long press unconsumed, so the system may treat it as an
            // ordinary press.
            return isAdmin;
        }
    };

    /**
     * Inner, non-static class: it reads the adapter's news_data, Search_Data and mContext
     * directly.
     */
    public class Search_ViewHolder extends RecyclerView.ViewHolder {
        View view_Line = null;
        LinearLayout linearLayout_Cell = null;
        ImageView imageView_News = null;
        ImageView imageView_Close = null;
        ImageView imageView_Bar = null;
        ImageView imageView_Count_Plus = null;
        ImageView imageView_reply = null;
        TextView textView_news_Title = null;
        TextView textView_news_bottom = null;
        TextView textView_news_reply = null;
        TextView textView_news_Time = null;

        LinearLayout ll_desking = null;
        Button button1 = null;
        Button button2 = null;
        Button button3 = null;
        Button button4 = null;
        Button button5 = null;
        Button button6 = null;
        Button button7 = null;
        Button button8 = null;

        /**
         * Looks up every child view once per inflated row so bindView can reuse the references
         * across recycles.
         */
        public Search_ViewHolder(View itemView) {
            super(itemView);
            view_Line = itemView.findViewById(R.id.view_Line);
            linearLayout_Cell = itemView.findViewById(R.id.linearLayout_Cell);
            imageView_News = itemView.findViewById(R.id.imageView_News);
            imageView_Close = itemView.findViewById(R.id.imageView_Close);
            imageView_Bar = itemView.findViewById(R.id.imageView_Bar);
            imageView_Count_Plus = itemView.findViewById(R.id.imageView_Count_Plus);
            imageView_reply = itemView.findViewById(R.id.imageView_reply);
            textView_news_Title = itemView.findViewById(R.id.textView_news_Title);
            textView_news_bottom = itemView.findViewById(R.id.textView_news_bottom);
            textView_news_reply = itemView.findViewById(R.id.textView_news_reply);
            textView_news_Time = itemView.findViewById(R.id.textView_news_Time);
            // Close, bar, reply count and reply icon start hidden; bindView may show the
            // count-plus icon again, and it re-hides the bar.
            imageView_Close.setVisibility(View.GONE);
            imageView_Count_Plus.setVisibility(View.GONE);
            imageView_Bar.setVisibility(View.GONE);
            textView_news_reply.setVisibility(View.GONE);
            imageView_reply.setVisibility(View.GONE);

            ll_desking = itemView.findViewById(R.id.ll_desking);
            button1 = itemView.findViewById(R.id.button1);
            button2 = itemView.findViewById(R.id.button2);
            button3 = itemView.findViewById(R.id.button3);
            button4 = itemView.findViewById(R.id.button4);
            button5 = itemView.findViewById(R.id.button5);
            button6 = itemView.findViewById(R.id.button6);
            button7 = itemView.findViewById(R.id.button7);
            button8 = itemView.findViewById(R.id.button8);

            // Set at creation and again on every bind in init_DeskingButton, so a change to
            // isStartDesking shows up once rows are rebound.
            if(MyApplication.isStartDesking) ll_desking.setVisibility(View.VISIBLE);
            else ll_desking.setVisibility(View.GONE);
        }

        /**
         * Desking controls are set up first so that the buttons always carry this position's tag
         * and state.
         */
        public void bindView(int pos) {
            final int position = pos;

            init_DeskingButton(position, ll_desking, button1, button2, button3, button4, button5, button6, button7, button8);

            News_data data = news_data.get(position);
            // The divider line shows only above the first result.
            view_Line.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // Search words come from splitting on single spaces, e.g. "seoul rain" gives the two
            // words seoul and rain.
            String[] key = Search_Data.split(" ");
            // Title and summary go in as one block with a newline between them, together with the
            // search words.
            textView_news_Title.setText(New_Utils.Search_News_Content(mContext, data.getTitle()+"\n", data.getSummary(), key));
            int cmtCnt = data.getCommentCnt();
            // Counts above 999 are capped for display: 1500 shows "999" with the plus icon
            // visible, while 42 shows "42" with the icon hidden.
            if (cmtCnt > 999) {
                imageView_Count_Plus.setVisibility(View.VISIBLE);
                textView_news_reply.setText("999");
            }else{
                textView_news_reply.setText(cmtCnt+"");
                imageView_Count_Plus.setVisibility(View.GONE);
            }
            textView_news_bottom.setText(data.getAlliance());
            imageView_Bar.setVisibility(View.GONE);
            // Publish time goes through Change_Millis to milliseconds, and getTimeAgo turns that
            // into relative text.
            textView_news_Time.setText(New_Utils.getTimeAgo(New_Utils.Change_Millis(data.getPubDateTime())));
        }
    }

    /**
     * Always 0: the adapter has a single cell type.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    // Sets up the desking (editor) controls for the item at the given position
    public void init_DeskingButton(final int position, LinearLayout ll_desking, Button button1, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, Button button8) {
        // Runs on each bind, so every listener below is replaced with one for the current row
        // rather than added to the old one.
        Log.e(TAG, "[marco] News_ViewHolder isStartDesking =>"+MyApplication.isStartDesking);
        if(MyApplication.isStartDesking) ll_desking.setVisibility(View.VISIBLE);
        else ll_desking.setVisibility(View.GONE);

        // Each button is tagged with its row index, and every handler reads the index back from
        // v.getTag().
        button1.setTag(position);
        button2.setTag(position);
        button3.setTag(position);
        button4.setTag(position);
        button5.setTag(position);
        button6.setTag(position);
        button7.setTag(position);
        button8.setTag(position);

        // Button 1 shows the selected style when newsView is F and the unselected style otherwise,
        // so any value other than F is shown like T.
        if(news_data.get(position).getNewsView().equals("F")) {
            button1.setBackgroundResource(R.drawable.desking_selected_button);
            button1.setText("노출");
        } else {
            button1.setBackgroundResource(R.drawable.desking_no_selected_button);
            button1.setText("비노출");
        }

        // Primary and headline use the opposite sense to button 1: T means the selected style.
        if(news_data.get(position).getPrimaryNews().equals("T")) {
            button2.setBackgroundResource(R.drawable.desking_selected_button);
            button2.setText("주요");
        } else {
            button2.setBackgroundResource(R.drawable.desking_no_selected_button);
            button2.setText("비주요");
        }

        if(news_data.get(position).getHeadline().equals("T")) {
            button3.setBackgroundResource(R.drawable.desking_selected_button);
            button3.setText("헤드라인");
        } else {
            button3.setBackgroundResource(R.drawable.desking_no_selected_button);
            button3.setText("비헤드라인");
        }

        Log.e(TAG, "[marco] mClickListener getOverlap["+position+"] =>["+news_data.get(position).getOverlap()+"], getGroupCnt=>["+news_data.get(position).getGroupCnt()+"]");
        // A positive group count puts the count in the button label, e.g. 3 gives "그룹(3)"; zero or
        // less shows the plain label.
        if(news_data.get(position).getGroupCnt() > 0) {
            button7.setBackgroundResource(R.drawable.desking_selected_button);
            button7.setText("그룹("+news_data.get(position).getGroupCnt()+")");
        } else {
            button7.setBackgroundResource(R.drawable.desking_no_selected_button);
            button7.setText("그룹");
        }

        // Action 1 switches the article's view flag on the server; the reply's newsView decides
        // the new button state.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemPosition = (Integer) v.getTag();
                Log.e(TAG, "[marco] mClickListener itemPosition =>"+itemPosition);
                try{
                    // The string from get() must be a JSON array; a parse failure, a missing key
                    // or a server error all end in the generic error toast.
                    String retstr = new RequestDeskingNewsConfigsNew(mContext).execute(news_data.get(itemPosition).getSeq(), 1).get();
                    Log.e(TAG, "[marco] mClickListener retstr =>"+retstr);
                    JSONArray array = new JSONArray(retstr);
                    JSONObject result = (JSONObject) array.get(0);
                    String primaryNews = result.getString("PrimaryNews");
                    String newsView = result.getString("newsView");
                    String headline = result.getString("Headline");

                    // The T and F mapping matches the one used at bind time. Any other value
                    // leaves the button as it was, but is still stored on the item below.
                    if(newsView.equals("T")) {
                        button1.setBackgroundResource(R.drawable.desking_no_selected_button);
                        button1.setText("비노출");
                        Toast.makeText(mContext, "비노출로 변경되었습니다.", Toast.LENGTH_SHORT).show();
                    } else if(newsView.equals("F")) {
                        button1.setBackgroundResource(R.drawable.desking_selected_button);
                        button1.setText("노출");
                        Toast.makeText(mContext, "노출로 변경되었습니다.", Toast.LENGTH_SHORT).show();
                    }
                    // Stored on the shared item so that a later rebind draws the same state the
                    // server reported.
                    news_data.get(itemPosition).setNewsView(newsView);

                }catch(Exception e){
                    Toast.makeText(mContext, "오류가 발생했습니다. 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemPosition = (Integer) v.getTag();
                Log.e(TAG, "[marco] mClickListener itemPosition =>"+itemPosition);
                try{
                    // Action 2 switches the primary flag. The reply carries newsView too, so
                    // button 1 is redrawn below as well.
                    String retstr = new RequestDeskingNewsConfigsNew(mContext).execute(news_data.get(itemPosition).getSeq(), 2).get();
                    Log.e(TAG, "[marco] mClickListener retstr =>"+retstr);
                    JSONArray array = new JSONArray(retstr);
                    JSONObject result = (JSONObject) array.get(0);
                    String primaryNews = result.getString("PrimaryNews");
                    String newsView = result.getString("newsView");
                    String headline = result.getString("Headline");

                    // T gives the selected style, F the unselected one; other values leave button
                    // 2 unchanged.
                    if(primaryNews.equals("T")) {
                        button2.setBackgroundResource(R.drawable.desking_selected_button);
                        button2.setText("주요");
                        Toast.makeText(mContext, "주요로 변경되었습니다.", Toast.LENGTH_SHORT).show();
                    } else if(primaryNews.equals("F")) {
                        button2.setBackgroundResource(R.drawable.desking_no_selected_button);
                        button2.setText("비주요");
                        Toast.makeText(mContext, "비주요로 변경되었습니다.", Toast.LENGTH_SHORT).show();
                    }
                    // Both primary and view flags are written back because the server may change
                    // the view flag as a side effect.
                    news_data.get(itemPosition).setPrimaryNews(primaryNews);
                    news_data.get(itemPosition).setNewsView(newsView);

                    // Button 1 is refreshed using the same mapping as its own handler, keeping the
                    // two buttons in step with the reply.
                    if(newsView.equals("T")) {
                        button1.setBackgroundResource(R.drawable.desking_no_selected_button);
                        button1.setText("비노출");
                    } else if(newsView.equals("F")) {
                        button1.setBackgroundResource(R.drawable.desking_selected_button);
                        button1.setText("노출");
                    }

                }catch(Exception e){
                    Toast.makeText(mContext, "오류가 발생했습니다. 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemPosition = (Integer) v.getTag();
                Log.e(TAG, "[marco] mClickListener itemPosition =>"+itemPosition);
                try{
                    // Action 3 switches the headline flag and, like action 2, also returns
                    // newsView for button 1.
                    String retstr = new RequestDeskingNewsConfigsNew(mContext).execute(news_data.get(itemPosition).getSeq(), 3).get();
                    Log.e(TAG, "[marco] mClickListener retstr =>"+retstr);
                    JSONArray array = new JSONArray(retstr);
                    JSONObject result = (JSONObject) array.get(0);
                    String primaryNews = result.getString("PrimaryNews");
                    String newsView = result.getString("newsView");
                    String headline = result.getString("Headline");

                    // Only F counts as not-headline here; any other reply value, not just T, is
                    // shown as headline.
                    if(headline.equals("F")) {
                        button3.setBackgroundResource(R.drawable.desking_no_selected_button);
                        button3.setText("비헤드라인");
                        Toast.makeText(mContext, "비헤드라인으로 변경되었습니다.", Toast.LENGTH_SHORT).show();
                    } else {
                        button3.setBackgroundResource(R.drawable.desking_selected_button);
                        button3.setText("헤드라인");
                        Toast.makeText(mContext, "헤드라인으로 변경되었습니다.", Toast.LENGTH_SHORT).show();
                    }
                    // Headline and view flags go back into the shared item, in the same way as in
                    // the primary handler.
                    news_data.get(itemPosition).setHeadline(headline);
                    news_data.get(itemPosition).setNewsView(newsView);

                    if(newsView.equals("T")) {
                        button1.setBackgroundResource(R.drawable.desking_no_selected_button);
                        button1.setText("비노출");
                    } else if(newsView.equals("F")) {
                        button1.setBackgroundResource(R.drawable.desking_selected_button);
                        button1.setText("노출");
                    }

                }catch(Exception e){
                    Toast.makeText(mContext, "오류가 발생했습니다. 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the article with the same extras as a row tap, but takes the position from the
        // button tag rather than from the RecyclerView.
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemPosition = (Integer) v.getTag();
                MyApplication.getApp().setApp_news_data(news_data);
                Intent intent = new Intent(mContext, News_RunningText_Single_Activity.class);
                intent.putExtra("Type", 2);
                intent.putExtra("DeskId", "");
                intent.putExtra("seq", Integer.toString(news_data.get(itemPosition).getSeq()) );
                intent.putExtra("Cate_seq", Integer.toString(news_data.get(itemPosition).getCategorySeq()) );
                intent.putExtra("AllianceSeq", Integer.toString(news_data.get(itemPosition).getAllianceSeq()) );
                intent.putExtra("itemPosition", itemPosition);
                intent.putExtra("realPosition", itemPosition+1);
                intent.putExtra("itemTotalsize", MyApplication.getApp_news_data().size());
                intent.putExtra("searchKey", Search_Data);
                mContext.startActivity(intent);
            }
        });

        // Copies this row's seq into app-wide state as the source for a later paste from any row's
        // button 6.
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemPosition = (Integer) v.getTag();
                // ntSeq_saved is static on MyApplication, so the copied seq outlives this adapter
                // and these rows.
                MyApplication.ntSeq_saved = news_data.get(itemPosition).getSeq();
                Log.e(TAG, "[marco] mClickListener ntSeq_saved =>"+MyApplication.ntSeq_saved);
                Toast.makeText(mContext, "G복사가 실행되었습니다.", Toast.LENGTH_SHORT).show();
                // Arms the paste; button 6 refuses to run until this flag is true.
                MyApplication.isGpaste = true;
            }
        });

        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a prior copy, a toast is shown and no request is sent.
                if(!MyApplication.isGpaste) {
                    Toast.makeText(mContext, "G복사가 실행되지 않았습니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                int itemPosition = (Integer) v.getTag();
                Log.e(TAG, "[marco] mClickListener itemPosition =>"+itemPosition);
                try{
                    // Action 6 sends the target row's seq together with the copied seq.
                    String retstr = new RequestDeskingNewsConfigsNew(mContext).execute(news_data.get(itemPosition).getSeq(), 6, MyApplication.ntSeq_saved).get();
                    Log.e(TAG, "[marco] mClickListener retstr =>"+retstr);
                    JSONArray array = new JSONArray(retstr);
                    JSONObject result = (JSONObject) array.get(0);
                    String overlapSeq = result.getString("overlapSeq");
                    String newstitle = result.getString("newstitle");
                    Log.e("RequestDeskingGroupNews", "[marco] overlapSeq = "+overlapSeq);
                    Log.e("RequestDeskingGroupNews", "[marco] newstitle = "+newstitle);

                    // The flag is cleared only after a reply that parses, so a failed paste can be
                    // retried without copying again.
                    MyApplication.isGpaste = false;
                    Toast.makeText(mContext, "G붙이기가 실행되었습니다.", Toast.LENGTH_SHORT).show();
                }catch(Exception e){
                    Toast.makeText(mContext, "오류가 발생했습니다. 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Action 7 acts on the row's group, identified by the overlap value.
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemPosition = (Integer) v.getTag();
                // First guard: a group count of zero or less ends with a toast and no request.
                if(news_data.get(itemPosition).getGroupCnt() <= 0) {
                    Toast.makeText(mContext, "그룹이 존재하지 않습니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // overlap is stored as a string and parsed here; a parsed value of zero or less
                // also stops with a toast.
                int overlap = Integer.parseInt(news_data.get(itemPosition).getOverlap());
                if(overlap <= 0) {
                    Toast.makeText(mContext, "그룹이 존재하지 않습니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                try{
                    // The reply is only logged; no button or item state changes after this
                    // request.
                    String retstr = new RequestDeskingNewsConfigsNew(mContext).execute(news_data.get(itemPosition).getSeq(), 7, overlap).get();
                    Log.e(TAG, "[marco] mClickListener retstr =>"+retstr);
                }catch(Exception e){
                    Toast.makeText(mContext, "오류가 발생했습니다. 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Button 8 sends no request; it only shows a toast.
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, "현재 개발중 입니다.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
