/*
 * Shows the answer choices of one question, the entry at index count of the given list, as
 * single-choice radio rows. bindView draws each row and checks only the row stored in
 * lastCheckedPosition. A click stores the row and rebinds every row, and that pass keeps Qlist and
 * Alist holding the chosen row's Aseq and Qanswer. The getters hand those lists and the captured
 * answer text to the caller.
 */
package com.brivetia.newstong.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivetia.newstong.R;
import com.brivetia.newstong.dto.Answer_data;
import com.brivetia.newstong.dto.Research_MainModel;

import java.text.ParseException;
import java.util.ArrayList;

public class ResearchQuiz_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = getClass().getSimpleName();
    private ArrayList<Research_MainModel> list = new ArrayList<Research_MainModel>();
    private Context mContext;

    RecyclerView recyclerView;
    private Resources res;
    /**
     * -1 means no row is checked yet, so every row binds unchecked until the first click.
     */
    private int lastCheckedPosition = -1;
    private String answer;
    /**
     * Qlist holds Aseq values and Alist holds Qanswer values of the checked row; bindView and its
     * click listener add to and trim both lists.
     */
    ArrayList<String> Qlist = new ArrayList<>();
    ArrayList<String> Alist = new ArrayList<>();
    private int count;
    private String Multianswer, gubun;



    public ResearchQuiz_adapter(Context mContext, ArrayList<Research_MainModel> list, String gubun, String multianswer, int count) {
        this.mContext = mContext;
        this.list = list;
        this.gubun = gubun;
        this.Multianswer = multianswer;
        this.count = count;
        res = mContext.getResources();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.research_quiz_item, null);
        return new Quiz_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // An exception from bindView is only printed, so that row keeps whatever the recycled view
        // showed before.
        try {
            if (holder instanceof Quiz_AdapterHolder)
                ((Quiz_AdapterHolder) holder).bindView(position);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the field itself, so the caller sees later changes and its own edits reach the
     * adapter.
     */
    public ArrayList<String> getSelectedQlist() {

        return Qlist;
    }

    public ArrayList<String> getSelectedAlist() {
        // The placeholder "0" is stored in Alist itself, so it stays there after this call.
        if (Alist.size() == 0) {
            Alist.add("0");
        }
        return Alist;
    }

    /**
     * Null until a row whose Qanswer is "1" has been bound; after that, the answer text of the
     * last such row bound.
     */
    public String getAnswer() {
        return answer;
    }

    @Override
    public int getItemCount() {
        // count must be a valid index into list, or this throws.
        return list.get(count).getAnswerList().size();
    }


    /**
     * Answer item holder
     */
    class Quiz_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_title1)
        RelativeLayout rl_title1;

        @BindView(R.id.rb_answer)
        RadioButton rb_answer;


        public Quiz_AdapterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindView(final int position) throws ParseException {


            rb_answer.setText(list.get(count).getAnswerList().get(position).getAnswer());

            ArrayList<String> answerlist = new ArrayList<>();

            for (int j = 0; j < list.get(count).getAnswerList().size(); j++) {
                if (list.get(count).getAnswerList().get(position).getQanswer().equals("1")) {

                    answer = list.get(count).getAnswerList().get(position).getAnswer();

                }
            }

            if (position == lastCheckedPosition) {
                rb_answer.setChecked(true);

            } else {
                rb_answer.setChecked(false);
                // ArrayList.remove(Object) drops the first equal element, so an unchecked row
                // takes its own values out if they are present.
                Qlist.remove(list.get(count).getAnswerList().get(position).getAseq());
                Alist.remove(list.get(count).getAnswerList().get(position).getQanswer());
            }

            rb_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastCheckedPosition = position;
                    // The rebinding this schedules runs after the add lines below, so every other
                    // row then passes through the removal branch; with distinct Aseq values, Qlist
                    // ends up holding only this row's Aseq.
                    notifyItemRangeChanged(0, list.get(count).getAnswerList().size());

                    // Removing before adding keeps a second click on the same row from storing its
                    // values twice.
                    Qlist.remove(list.get(count).getAnswerList().get(position).getAseq());
                    Alist.remove(list.get(count).getAnswerList().get(position).getQanswer());
                    Qlist.add(list.get(count).getAnswerList().get(position).getAseq());
                    Alist.add(list.get(count).getAnswerList().get(position).getQanswer());
                }
            });


            int a = Qlist.size();
            int b = Alist.size();

        }
    }

}
