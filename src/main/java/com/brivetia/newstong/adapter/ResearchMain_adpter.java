/*
 * Feeds a RecyclerView of research surveys: position 0 is a header that opens the preference
 * screen, and each later position shows one Research_MainModel from list, shifted by one. Each
 * item decides which of its Cell, Cell_T, Cell_L and Cell_F layouts is visible from its completed,
 * gubun and survey-status values. Tapping an item's input view needs a stored user id, then chains
 * two Retrofit calls, a profile check and a question fetch. Their answers lead to a
 * residence-registration popup, a toast, or the long-answer, simple-answer or quiz screen. The HUD
 * in the shared progress field is shown and dismissed around each call.
 */
package com.brivetia.newstong.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.OneLoginMainActivity;
import com.brivetia.newstong.activity.ResearchAgreeProfileActivity;
import com.brivetia.newstong.activity.ResearchLongQnaActivity;
import com.brivetia.newstong.activity.ResearchPreferenceActivity;
import com.brivetia.newstong.activity.ResearchQuizActivity;
import com.brivetia.newstong.activity.ResearchResultActivity;
import com.brivetia.newstong.activity.ResearchSimpleQnaActivity;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.Research_MainModel;
import com.brivetia.newstong.retrofit_server.Research_RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResearchMain_adpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private Resources res;
    /**
     * Holds the caller's list by reference, replaced by the constructor or setData. Row count and
     * position mapping both derive from it.
     */
    private ArrayList<Research_MainModel> list = new ArrayList<Research_MainModel>();
    /**
     * Reassigned on every onCreateViewHolder, so click callbacks from any holder show and dismiss
     * whichever HUD was built last.
     */
    private KProgressHUD progress;
    RecyclerView recyclerView;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;

    public ResearchMain_adpter(Context context,ArrayList<Research_MainModel> list,RecyclerView recyclerView){
        this.mContext = context;
        this.list = list;
        this.recyclerView = recyclerView;
    }

    /**
     * Replaces the backing list and redraws every row. There is no finer-grained change notice, so
     * the header is rebound too.
     */
    public void setData(ArrayList<Research_MainModel> list,RecyclerView recyclerView) {
        this.list = list;
        this.recyclerView = recyclerView;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The HUD cannot be cancelled by the user, so only the network callbacks below dismiss it.
        progress = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == TYPE_HEADER) {
            // Inflating with a null root means the layout's own root layout_* attributes are
            // ignored and the RecyclerView supplies default params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.research_header,null);
            viewHolder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.research_main_item,null);
            viewHolder = new ItemViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception from binding is printed and swallowed so one bad row does not stop the
        // list from binding others. The header needs no per-position binding because its listener
        // is set once in its constructor.
        try {

            if (holder instanceof HeaderViewHolder) {

            } else if(holder instanceof ItemViewHolder) {
                ((ItemViewHolder)holder).bindView(position);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header. For example, a list of 3 gives 4 rows, and positions 1 to
        // 3 show list indexes 0 to 2.
        return list.size() +1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, which matches the minus-one offset used in bindView.
        if (position == 0) {
            return TYPE_HEADER;
        }
        else {
            return TYPE_ITEM;
        }
    }

    /**
     * Holds one survey row. Its fields are filled by the generated view binding when
     * ButterKnife.bind runs in the constructor.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.textView_news_Title)
        TextView textView_news_Title;
        @BindView(R.id.textView_news_SubTitle)
        TextView textView_news_SubTitle;
        @BindView(R.id.tv_category)
        TextView tv_category;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_humans)
        TextView tv_humans;
        @BindView(R.id.tv_ttcoin)
        TextView tv_ttcoin;
        @BindView(R.id.textView_input)
        TextView textView_input;
        @BindView(R.id.linearLayout_Cell)
        LinearLayout linearLayout_Cell;
        @BindView(R.id.linearLayout_Cell_T)
        LinearLayout linearLayout_Cell_T;
        @BindView(R.id.linearLayout_Cell_R)
        LinearLayout linearLayout_Cell_R;
        @BindView(R.id.linearLayout_Cell_F)
        LinearLayout linearLayout_Cell_F;
        @BindView(R.id.linearLayout_Cell_L)
        LinearLayout linearLayout_Cell_L;
        @BindView(R.id.textView_date)
        TextView textView_date;
        @BindView(R.id.advertising)
        LinearLayout advertising;

        public ItemViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

        /**
         * Sets visibility, texts and click listeners from the model at position minus one. Holders
         * are recycled, so every view state it touches is set on each call.
         */
        public void bindView(int position) throws ParseException {

            // the header takes position 0, so the first item carries the advertising banner
            if(position == 1){
                advertising.setVisibility(View.VISIBLE);
            }else{
                advertising.setVisibility(View.GONE);
            }

            // Position 1 reads index 0. Position 0 never reaches here because it is always a
            // HeaderViewHolder.
            final Research_MainModel data = list.get(position-1);

            // Resets to the default cell before the flag checks. Without this a recycled holder
            // would keep the layout chosen for its previous item.
            linearLayout_Cell.setVisibility(View.VISIBLE);
            linearLayout_Cell_T.setVisibility(View.GONE);
            linearLayout_Cell_F.setVisibility(View.GONE);
            linearLayout_Cell_L.setVisibility(View.GONE);

            // Completed rows switch layouts: gubun "S" shows Cell_T, whose Cell_R part opens the
            // result screen for this Seq, and any other gubun shows Cell_L.
            if("T".equals(data.getCompleted())){
                if("S".equals(data.getGubun())){
                    linearLayout_Cell.setVisibility(View.GONE);
                    linearLayout_Cell_T.setVisibility(View.VISIBLE);
                    linearLayout_Cell_R.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, ResearchResultActivity.class);
                            intent.putExtra("Seq",data.getSeq());
                            mContext.startActivity(intent);
                        }
                    });
                }else{
                    linearLayout_Cell.setVisibility(View.GONE);
                    linearLayout_Cell_F.setVisibility(View.GONE);
                    linearLayout_Cell_L.setVisibility(View.VISIBLE);
                }
            }
            // Checked after the completed branch so a survey status of "F" overrides it. For
            // example, completed "T" with gubun "S" and status "F" ends with only Cell_F visible.
            if("F".equals(data.getSurvayStatus())){
                linearLayout_Cell.setVisibility(View.GONE);
                linearLayout_Cell_T.setVisibility(View.GONE);
                linearLayout_Cell_L.setVisibility(View.GONE);
                linearLayout_Cell_F.setVisibility(View.VISIBLE);
            }

            // Shows the period as start and end joined by a tilde. The time and head-count lines
            // below append a unit suffix to the raw values.
            textView_date.setText(data.getStartdate()+"~"+data.getEnddate());
            textView_news_Title.setText(data.getTitle());
            textView_news_SubTitle.setText(data.getSubtitle());
            tv_category.setText(data.getCategory());
            tv_time.setText(data.getTime()+"분");
            tv_humans.setText(data.getHumans()+"명");
            tv_ttcoin.setText(data.getCoins());

            // The banner opens a fixed web page in an external app through ACTION_VIEW. The
            // listener is attached on every row, though only position 1 shows the banner.
            advertising.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://m.survey-site.example/"));
                    mContext.startActivity(intent);
                }
            });

            // Entry point to a survey: the login check first, then profile check, then question
            // fetch, each step gating the next.
            textView_input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty stored user id is treated as logged out. The confirm button sets
                    // the global Research_Login flag and starts the login screen for result with
                    // request code 1. The cast requires the adapter's context to be an Activity.
                    if(TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))){
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle("로그인후 이용이 가능합니다.");
                        builder.setMessage("");
                        builder.setPositiveButton("확인",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                MyApplication.Research_Login = true;

                                ((Activity)mContext).startActivityForResult(
                                        new Intent(mContext, OneLoginMainActivity.class), 1);
                            }
                        });
                        builder.show();
                    }else {
                        // Shown before the profile request. Both callbacks dismiss it first, so it
                        // closes on success, on an empty reply and on failure.
                        progress.show();
                        String user_id = SaveInfo.getUser_Id(mContext);
                        // The profile check returns a list whose first element carries the result
                        // code: "T" continues to the question fetch, "F" opens the registration
                        // popup, and anything else shows that element's message.
                        Research_RestfulAdapter.getInstance(Urls.RESEACH_URL).getResearch_Profile(user_id).enqueue(new Callback<ArrayList<Research_MainModel>>() {
                            @Override
                            public void onResponse(Call<ArrayList<Research_MainModel>> call, Response<ArrayList<Research_MainModel>> response) {
                                progress.dismiss();
                                // A null or empty reply stops here with the HUD already dismissed
                                // and nothing shown to the user.
                                if(response.body() == null || response.body().isEmpty()){
                                    return;
                                }
                                if(response.body().get(0).getResult().equals("T")){
                                    String user_id = SaveInfo.getUser_Id(mContext);
                                    progress.show();
                                    // Fetches the questions for this row's Seq and gubun for the
                                    // user. The captured data decides which screen the reply
                                    // opens.
                                    Research_RestfulAdapter.getInstance(Urls.RESEACH_URL).getResearch_SurveyList(user_id, data.getSeq(), data.getGubun()).enqueue(new Callback<ArrayList<Research_MainModel>>() {
                                        @Override
                                        public void onResponse(Call<ArrayList<Research_MainModel>> call, Response<ArrayList<Research_MainModel>> response) {
                                            progress.dismiss();
                                            // Only a null body stops here. An empty list still
                                            // reaches the gubun branches, where "D" proceeds but
                                            // "S" and "Q" require at least one element.
                                            if(response.body() == null){
                                                return;
                                            }

                                            if(data.getGubun().equals("P")){

                                            }else if(data.getGubun().equals("D")){
                                                // Maps each returned row's index to its multi-answer
                                                // text, so 3 rows give keys 0, 1 and 2. The HashMap
                                                // goes into the intent as a Serializable extra named
                                                // MultA.
                                                HashMap<Integer ,String> amap = new HashMap<>();

                                                for(int i=0; i<response.body().size(); i++){
                                                    amap.put(i, response.body().get(i).getMultianswer());
                                                }
                                                Intent intent = new Intent(mContext, ResearchLongQnaActivity.class);
                                                intent.putExtra("Title",data.getTitle());
                                                intent.putExtra("Subtitle",data.getSubtitle());
                                                intent.putExtra("Category",data.getCategory());
                                                intent.putExtra("Seq",data.getSeq());
                                                intent.putExtra("Gubun",data.getGubun());
                                                intent.putExtra("MultA",amap);
                                                intent.putExtra("Coin", data.getCoins());
                                                intent.putExtra("Qtype", data.getQtype());
                                                mContext.startActivity(intent);
                                            }else if(data.getGubun().equals("S") && !response.body().isEmpty()){
                                                // Simple-answer and quiz screens get the same row
                                                // details as the long form, but only the first
                                                // returned element's multi-answer text instead of a
                                                // map.
                                                Intent intent = new Intent(mContext, ResearchSimpleQnaActivity.class);
                                                intent.putExtra("Title",data.getTitle());
                                                intent.putExtra("Subtitle",data.getSubtitle());
                                                intent.putExtra("Category",data.getCategory());
                                                intent.putExtra("Seq",data.getSeq());
                                                intent.putExtra("Gubun",data.getGubun());
                                                intent.putExtra("Coin", data.getCoins());
                                                intent.putExtra("Multianswer",response.body().get(0).getMultianswer());
                                                intent.putExtra("Qtype", data.getQtype());
                                                mContext.startActivity(intent);
                                            }else if(data.getGubun().equals("Q") && !response.body().isEmpty()){
                                                // Same extras as the simple-answer branch, sent to
                                                // the quiz screen for gubun "Q".
                                                Intent intent = new Intent(mContext, ResearchQuizActivity.class);
                                                intent.putExtra("Title",data.getTitle());
                                                intent.putExtra("Subtitle",data.getSubtitle());
                                                intent.putExtra("Category",data.getCategory());
                                                intent.putExtra("Seq",data.getSeq());
                                                intent.putExtra("Gubun",data.getGubun());
                                                intent.putExtra("Coin", data.getCoins());
                                                intent.putExtra("Qtype", data.getQtype());
                                                intent.putExtra("Multianswer",response.body().get(0).getMultianswer());
                                                mContext.startActivity(intent);
                                            }
                                        }
                                        @Override
                                        public void onFailure(Call<ArrayList<Research_MainModel>> call, Throwable t) {
                                            // Network or conversion failure on the second call:
                                            // the HUD closes and the throwable's message is
                                            // toasted.
                                            progress.dismiss();
                                            Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }else if(response.body().get(0).getResult().equals("F")){
                                    // A fresh popup is built on each "F" reply. It has no title
                                    // bar and cannot be dismissed by back or outside touch, so one
                                    // of its two buttons must close it.
                                    Dialog HousePopUp = new Dialog(mContext);
                                    HousePopUp.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    HousePopUp.setContentView(R.layout.popup_research_two);
                                    HousePopUp.setCancelable(false);

                                    TextView txTitle = (TextView) HousePopUp.findViewById(R.id.tv_Title);
                                    TextView txSubTitle = (TextView) HousePopUp.findViewById(R.id.tv_SubTitle);
                                    txTitle.setText("거주지등록");
                                    txSubTitle.setText("리서치 참여를 위해서 본인인증 및 거주지 등록이 1회 필요합니다");

                                    Button btn_popup = (Button) HousePopUp.findViewById(R.id.bt_popup);
                                    btn_popup.setText("확인");
                                    btn_popup.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // CLEAR_TOP finishes any activities above an existing
                                            // instance of the profile-agreement screen in the task
                                            // and brings it forward instead of stacking a second
                                            // one.
                                            Intent intent = new Intent(mContext, ResearchAgreeProfileActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            mContext.startActivity(intent);
                                            HousePopUp.dismiss();
                                        }
                                    });

                                    Button btn_cancel = (Button) HousePopUp.findViewById(R.id.bt_support);
                                    btn_cancel.setText("나중에");
                                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            HousePopUp.dismiss();
                                        }
                                    });

                                    HousePopUp.show();
                                }else {
                                    // Any result other than "T" or "F" shows the server's message
                                    // from the first element.
                                    Toast.makeText(mContext, response.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ArrayList<Research_MainModel>> call, Throwable t) {
                                // Failure of the profile request leaves the user on the list with
                                // a toast of the error message.
                                progress.dismiss();
                                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * The header has no data, so its click listener is attached once when the holder is created,
     * and onBindViewHolder does nothing for it.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.btn_setting)
        LinearLayout btn_setting;
        @BindView(R.id.tv_setting)
        TextView tv_setting;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Opens the preference screen, whose subject checklist is backed by
            // ResearchPreference_adapter.
            btn_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext,ResearchPreferenceActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
