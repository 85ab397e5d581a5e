package com.brivetia.newstong.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.R;
import com.brivetia.newstong.dto.Answer_data;
import com.brivetia.newstong.dto.Research_MainModel;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * Adapter showing the result percentages of each answer.
 */
public class ResearchResult_adpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = getClass().getSimpleName();
    private ArrayList<Research_MainModel> list = new ArrayList<Research_MainModel>();
    private Context mContext;

    private Resources res;
    RecyclerView recyclerView;
    private KProgressHUD progress;


    public ResearchResult_adpter(Context mContext, ArrayList<Research_MainModel> list, RecyclerView recyclerView) {
        this.mContext = mContext;
        this.list = list;
        this.recyclerView = recyclerView;


    }

    /**
     * Return the ViewHolder of RecyclerView with inflate XML.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the item's layout params and leaves
        // attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.research_result_item, parent, false);
        return new ResearchResult_AdpterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {
            if (holder instanceof ResearchResult_AdpterHolder)
                ((ResearchResult_AdpterHolder) holder).bindView(position);


        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    @Override
    public int getItemCount() {

        // The count is the first entry's answers, which bindView reads; an empty list gives 0.
        if (!list.isEmpty()) {
            return list.get(0).getAnswerList().size();

        } else {
            int count = 0;

            for (int i = 0; i < list.size(); i++) {
                count += list.get(i).getAnswerList().size();


            }
            return count;

        }
    }

    class ResearchResult_AdpterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_per)
        TextView tv_per;

        @BindView(R.id.progressbar)
        ProgressBar progressbar;

        @BindView(R.id.tv_per_count)
        TextView tv_per_count;

        public ResearchResult_AdpterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        /**
         * Title, percent and count text are set before parsing. getPer must be an integer string such as
         * "37", which shows "37%" and sets progress to 37. A non-integer throws
         * NumberFormatException, which onBindViewHolder catches, so the bar stays empty.
         */
        public void bindView(final int position) throws ParseException {

            tv_title.setText(list.get(0).getAnswerList().get(position).getAnswer());
            tv_per.setText(list.get(0).getAnswerList().get(position).getPer() + "%");
            tv_per_count.setText(list.get(0).getAnswerList().get(position).getAnswercnt());
            progressbar.setProgress(0);

            int per = Integer.parseInt(list.get(0).getAnswerList().get(position).getPer());
            progressbar.setProgress(per);

        }


    }
}
