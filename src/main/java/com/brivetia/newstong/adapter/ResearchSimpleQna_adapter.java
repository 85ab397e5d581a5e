/*
 * Lists the answers of the first entry of list and collects the user's choice in one of two modes,
 * picked by Multianswer. With "1", the answer text acts as a single-choice control: a tap stores
 * the row in lastCheckedPosition and rebinds all rows so only that row's radio is checked. With
 * any other value, each row shows a checkbox, and checked Aseq values go into hlist under keys 0
 * to doubleA - 1. Callers read the result through getSelectedItems, selectedCount, getSelectedItem
 * and selectedPostion.
 */
package com.brivetia.newstong.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivetia.newstong.R;
import com.brivetia.newstong.dto.Answer_data;
import com.brivetia.newstong.dto.Research_MainModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

public class ResearchSimpleQna_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = getClass().getSimpleName();
    private ArrayList<Research_MainModel> list = new ArrayList<Research_MainModel>();
    private Context mContext;

    RecyclerView recyclerView;
    private Resources res;
    /**
     * -1 until the first tap in single-choice mode.
     */
    private int lastCheckedPosition = -1;
    /**
     * doubleA is the next free key in hlist; the checkbox listener raises it on each check and
     * lowers it on each uncheck.
     */
    private int count = 0, doubleA = 0;
    HashMap<Integer, String> hlist = new HashMap<>();
    private String Multianswer, gubun;

    public ResearchSimpleQna_adapter(Context mContext, ArrayList<Research_MainModel> list, String gubun, String multianswer) {
        this.mContext = mContext;
        this.list = list;
        this.gubun = gubun;
        this.Multianswer = multianswer;

        res = mContext.getResources();
    }

    public void setData(ArrayList<Research_MainModel> data) {
        // Only list is replaced; lastCheckedPosition, hlist and doubleA keep their values, so
        // earlier selections carry over to the new data.
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.research_simple_qna_item, null);
        return new SimpleQna_AdpterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // An exception from bindView is only printed, leaving that row as the recycled view last
        // showed it.
        try {
            if (holder instanceof SimpleQna_AdpterHolder)
                ((SimpleQna_AdpterHolder) holder).bindView(position);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the live map, not a copy.
     */
    public HashMap<Integer, String> getSelectedItems() {
        return hlist;
    }

    public int selectedCount() {
        return hlist.size();
    }

    /**
     * Needs a tap first: with lastCheckedPosition still at -1, get(-1) throws
     * IndexOutOfBoundsException.
     */
    public String getSelectedItem() {

        return list.get(0).getAnswerList().get(lastCheckedPosition).getAseq();
    }

    public int selectedPostion() {
        return lastCheckedPosition;
    }

    @Override
    public int getItemCount() {

        // Only list.get(0) is counted. An empty list throws at get(0), and only a null list
        // reaches the else branch.
        if (list != null) {
            if (list.get(0).getAnswerList().size() == 0) {

                // A zero count shows a short toast with the count and returns 0.
                Toast.makeText(mContext, "질문갯수" + list.get(0).getAnswerList().size(), Toast.LENGTH_SHORT).show();
                return 0;
            } else {
                return list.get(0).getAnswerList().size();
            }
        } else {

            Toast.makeText(mContext, "질문갯수가 없음", Toast.LENGTH_SHORT).show();
            return 0;
        }
    }

    /**
     * Answer item holder
     */
    class SimpleQna_AdpterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_news_answer)
        TextView textView_news_answer;

        @BindView(R.id.rb_answer)
        RadioButton rb_answer;

        @BindView(R.id.cb_answer)
        CheckBox cb_answer;

        public SimpleQna_AdpterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindView(final int position) throws ParseException {

            if (Multianswer.equals("1")) {

                textView_news_answer.setText(list.get(0).getAnswerList().get(position).getAnswer());

                // Every row rebinds after each tap, so this check leaves exactly one radio on.
                if (position == lastCheckedPosition) {
                    rb_answer.setChecked(true);

                } else {
                    rb_answer.setChecked(false);
                }

                // The tap target is the answer text, not the radio button itself.
                textView_news_answer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lastCheckedPosition = position;
                        notifyItemRangeChanged(0, list.get(0).getAnswerList().size());
                    }
                });
            } else {
                textView_news_answer.setVisibility(View.GONE);
                cb_answer.setText(list.get(0).getAnswerList().get(position).getAnswer());
                rb_answer.setVisibility(View.GONE);
                cb_answer.setVisibility(View.VISIBLE);

                cb_answer.setTag(position);
                // The old listener is cleared first because a recycled checkbox still carries its
                // previous row's listener, and setChecked would call it and add or remove that
                // row's Aseq.
                cb_answer.setOnCheckedChangeListener(null);
                // The checked state is read back from hlist, so a row scrolled out and back in
                // shows its earlier choice.
                cb_answer.setChecked(hlist.containsValue(list.get(0).getAnswerList().get(position).getAseq()));
                cb_answer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                        // Checking stores under doubleA and then increments it. Unchecking
                        // decrements first, moves the entry at that key into the unchecked answer's
                        // key and removes that key, so keys stay 0 to doubleA - 1.
                        if (isChecked) {
                            hlist.put(doubleA, list.get(0).getAnswerList().get(position).getAseq());
                            doubleA++;
                        } else {
                            // For example, checking A, B and C gives {0:A, 1:B, 2:C} with doubleA
                            // at 3. Unchecking A sets doubleA to 2, copies C into key 0 and
                            // removes key 2, leaving {0:C, 1:B}. Unchecking the last-stored entry
                            // copies it onto itself before it is removed.
                            doubleA--;
                            String aseq = list.get(0).getAnswerList().get(position).getAseq();
                            for (Integer key : hlist.keySet()) {
                                String value = hlist.get(key);
                                if (value == null ? aseq == null : value.equals(aseq)) {
                                    hlist.put(key, hlist.get(doubleA));
                                    break;
                                }
                            }
                            hlist.remove(doubleA);
                        }
                        int c = hlist.size();
                    }
                });
            }

        }
    }

}
