/*
 * Shows the answer choices of one question, picked from the model list by count, as a column of
 * checkboxes and records which choices are ticked. Each row's bindView restores its tick from
 * MultList and installs a listener that adds or removes that answer's Aseq. MultList is the shared
 * selection state read by getSelectedMultList and selectedMultAnswer. lastCheckedPosition records
 * the last toggled row for getSelectedItem and selectedPostion.
 */
package com.brivetia.newstong.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivetia.newstong.R;
import com.brivetia.newstong.dto.Answer_data;
import com.brivetia.newstong.dto.Research_MainModel;

import java.text.ParseException;
import java.util.ArrayList;

public class ResearchLongQna_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    RecyclerView recyclerView;
    private final String TAG = this.getClass().getSimpleName();
    private ArrayList<Research_MainModel> list = new ArrayList();
    private Context mContext;
    /**
     * Stays -1 until some row is toggled, and is set on unticks as well as ticks.
     */
    private int lastCheckedPosition = -1;
    private int count;
    private String gubun;
    private String MultAnswer;
    private Resources res;
    /**
     * Kept equal to MultList.size(): it rises on each add and falls only when a remove actually
     * finds the Aseq.
     */
    private int MultCount = 0;


    private ArrayList<String> MultList = new ArrayList<>();

    public ArrayList<String> getSelectedMultList() {
        return MultList;
    }

    public ResearchLongQna_adapter(Context context, ArrayList<Research_MainModel> list, String gubun, int count, String answer) {
        this.mContext = context;
        this.list = list;
        this.gubun = gubun;
        this.count = count;
        this.MultAnswer = answer;

        res = context.getResources();

    }

    /**
     * Only the list is swapped, so MultList and lastCheckedPosition survive, and ticks stored by
     * Aseq are restored on rows of the new data that carry the same Aseq.
     */
    public void setData(ArrayList<Research_MainModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.research_simple_long_item, null);
        return new SimpleLong_AdpterHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // bindView can throw; the exception is printed and binding of that row stops.
        try {

            if (holder instanceof SimpleLong_AdpterHolder) {
                ((SimpleLong_AdpterHolder) holder).bindView(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int selectedMultAnswer() {

        return MultList.size();
    }


    public String getSelectedItem() {

        // With no row toggled yet, lastCheckedPosition is -1 and the lookup throws
        // IndexOutOfBoundsException.
        String ASeq = list.get(count).getAnswerList().get(lastCheckedPosition).getAseq();

        return ASeq;
    }

    public int selectedPostion() {
        return lastCheckedPosition;
    }

    @Override
    public int getItemCount() {

        int cnt = 0;
        // A null list, or a question with no answers, shows a toast and yields 0 rows.
        if (list != null) {

            if (list.get(count).getAnswerList().size() == 0) {
                Toast.makeText(mContext, "질문갯수" + list.get(count).getAnswerList().size(), Toast.LENGTH_SHORT).show();
            } else
                cnt = list.get(count).getAnswerList().size();
        } else {
            Toast.makeText(mContext, "질문갯수가 없음", Toast.LENGTH_SHORT).show();
        }


        return cnt;
    }

    class SimpleLong_AdpterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_answer)
        CheckBox cb_answer;


        public SimpleLong_AdpterHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) throws ParseException {
            cb_answer.setText(list.get(count).getAnswerList().get(position).getAnswer());
            // Detach the old listener first, because a recycled holder still carries the previous
            // row's listener, and setChecked would otherwise fire it and change MultList.
            cb_answer.setOnCheckedChangeListener(null);
            cb_answer.setChecked(MultList.contains(list.get(count).getAnswerList().get(position).getAseq()));

            cb_answer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    lastCheckedPosition = position;

                    if (isChecked) {

                        // Inserting at MultCount appends. For example, ticking A then B gives [A,
                        // B] and 2, unticking A gives [B] and 1, and ticking C inserts at index 1,
                        // giving [B, C].
                        MultList.add(MultCount, list.get(count).getAnswerList().get(position).getAseq());
                        MultCount++;


                    } else {
                        // remove the unchecked answer itself, not whichever was added last
                        if (MultList.remove(list.get(count).getAnswerList().get(position).getAseq())) {
                            MultCount--;
                        }
                    }
                    int cnt = MultList.size();
                }
            });

        }
    }
}
