/*
 * Shows one check box per Research_MainModel subject and records which are ticked in plist as
 * subject seq strings, not positions. This keeps the ticks correct when rows are recycled. Each
 * bind restores a box's state from plist before attaching the listener that updates it. The owning
 * screen reads the result through selectedCount and getPlist.
 */
package com.brivetia.newstong.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.R;
import com.brivetia.newstong.dto.Research_MainModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

public class ResearchPreference_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private Resources res;
    private ArrayList<Research_MainModel> list = new ArrayList<Research_MainModel>();
    private KProgressHUD progress;
    RecyclerView recyclerView;
    HashMap<Integer ,String> pmap = new HashMap<>();
    /**
     * Seqs of the ticked subjects. Keeping ids and not positions lets a recycled box restore its
     * own state.
     */
    ArrayList<String> plist = new ArrayList<>();

    public ResearchPreference_adapter(Context context, ArrayList<Research_MainModel>list){
        this.mContext = context;
        this.list = list;
        this.res = mContext.getResources();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // A null root drops the item layout's root layout_* attributes, and the RecyclerView
        // supplies default params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.research_preference_item,null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {

            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder)holder).bindView(position);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Number of ticked subjects, which is the size of plist.
     */
    public int selectedCount() {
        return plist.size();
    }

    /**
     * Returns the live list, not a copy, so later ticks change what the caller holds.
     */
    public ArrayList<String> getPlist(){
        return plist;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cb_answer)
        CheckBox cb_answer;

        public ItemViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

        public void bindView(int position) throws ParseException {

            // Positions map one-to-one to list indexes because this adapter has no header row.
            final Research_MainModel data = list.get(position);

            cb_answer.setText(data.getSubject());
            cb_answer.setTag(position);
            // Removes the listener left by the holder's previous item before setChecked. Otherwise
            // restoring the state would fire that old listener and add or remove the wrong seq.
            cb_answer.setOnCheckedChangeListener(null);
            cb_answer.setChecked(plist.contains(data.getSubjectSeq()));

            cb_answer.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                  if(b == true){
                      plist.add(data.getSubjectSeq());
                  }else{
                      // The seq is a String, so this calls remove(Object), which drops the first
                      // equal entry and not an index.
                      plist.remove(data.getSubjectSeq());
                  }
                  plist.size();

                }
            });
        }
    }
}
