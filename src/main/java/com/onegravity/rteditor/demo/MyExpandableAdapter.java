/*
 * Backs an ExpandableListView with two parallel lists: group labels in parentItems and, at the
 * same index in childtems, an ArrayList<String> of that group's child labels. getGroupView and
 * getChildView inflate a row or reuse a recycled one, then fill in its text. They also attach
 * handlers to four icons per row that add, move up, move down or delete the row, plus a long-press
 * dialog that edits the row's text. Every edit changes the shared lists in place and then calls
 * notifyDataSetChanged so the list binds its rows again. setInflater must be called before the
 * list asks for any view, because row inflation and every toast and dialog use the fields it sets.
 */
package com.onegravity.rteditor.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.onegravity.rteditor.R;

import java.util.ArrayList;

public class MyExpandableAdapter extends BaseExpandableListAdapter {
    private Activity activity;
    /**
     * Holds one ArrayList<String> per group, at the same index as that group's label in
     * parentItems; every method casts elements back to ArrayList<String>, so only such lists may
     * be stored here.
     */
    private ArrayList<Object> childtems;
    private LayoutInflater inflater;
    /**
     * child, firstChild and secondChild are scratch references that each method reassigns before
     * use; they carry no state between calls.
     */
    private ArrayList<String> parentItems, child,parentItems1,firstChild,secondChild;
    private String TAG = "MyExpandableAdapter";
    /**
     * Stores the caller's lists themselves rather than copies, so every change made here shows in
     * them; both must be non-null and have matching sizes.
     */
    public MyExpandableAdapter(ArrayList<String> parents, ArrayList<Object> childern) {
        this.parentItems = parents;
        this.childtems = childern;
    }

    /**
     * Must run before the first getGroupView or getChildView call: the inflater builds rows and
     * the activity is the context for toasts and dialogs.
     */
    public void setInflater(LayoutInflater inflater, Activity activity) {
        this.inflater = inflater;
        this.activity = activity;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        Log.e(TAG, "[dev] getChildView() childPosition "
                + childPosition);
        // Looks the group's list up on every bind, because moves and the add/delete rebuilds
        // reorder or replace these lists.
        child = (ArrayList<String>) childtems.get(groupPosition);
        if (convertView == null) {
            // Inflates only when no recycled row is offered; a recycled row still has listeners
            // bound to its old positions, and these are overwritten below with ones that capture
            // this row's positions.
            convertView = inflater.inflate(R.layout.child_view, null);
        }

        final TextView textViewChild = (TextView) convertView
                .findViewById(R.id.textViewChild);
        textViewChild.setText(child.get(childPosition));

        ImageView rankadd = (ImageView) convertView.findViewById(R.id.child_rankadd);
        ImageView rankup = (ImageView) convertView.findViewById(R.id.child_rankup);
        ImageView rankdown = (ImageView) convertView.findViewById(R.id.child_rankdown);
        ImageView rankdelete = (ImageView) convertView.findViewById(R.id.child_rankdelete);

        // Each icon handler acts on the positions captured at bind time; after it changes the
        // data, notifyDataSetChanged binds the rows again and attaches listeners with the new
        // positions.
        rankadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(activity, "child_rankadd OnClickListener()", Toast.LENGTH_SHORT).show();

                // Inserts an empty string before this child: children [a,b] with childPosition 1
                // become [a,"",b].
                addChildItem(groupPosition, childPosition,"");

            }
        });

        rankup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(activity, "child_rankup OnClickListener()", Toast.LENGTH_SHORT).show();
                moveUpChildItem(groupPosition,childPosition);

            }
        });

        rankdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(activity, "child_rankdown OnClickListener()", Toast.LENGTH_SHORT).show();
                moveDownChildItem(groupPosition,childPosition);

            }
        });

        rankdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(activity, "child_rankdelete OnClickListener()", Toast.LENGTH_SHORT).show();
                deleteChildItem(groupPosition,childPosition);
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the group's list again at click time instead of relying on the shared
                // child field, which other binds may have reassigned.
                child = (ArrayList<String>) childtems.get(groupPosition);
                Toast.makeText(activity, child.get(childPosition), Toast.LENGTH_SHORT).show();

            }
        });

        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                child = (ArrayList<String>) childtems.get(groupPosition);
                Toast.makeText(activity, child.get(childPosition) + " long " + groupPosition, Toast.LENGTH_SHORT).show();



                // Builds a one-field dialog prefilled with the row's current text; its only button
                // writes the edited text back through editChildItem.
                View alertLayout = LayoutInflater.from(activity).inflate(R.layout.alert_text_input, null);
                final EditText editText = (EditText) alertLayout.findViewById(R.id.edittext);

                editText.setText(textViewChild.getText());


                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(alertLayout); // 위에서 inflate시킨 view를 이 alert에 적용시킨다.
                builder.setCancelable(true);
                builder.setNegativeButton("확인", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        editChildItem(groupPosition,childPosition,editText.getText().toString());

                    }
                });

                AlertDialog mAlertDialog = builder.create();
                mAlertDialog.show();


                // Returns false, so the long press is not consumed; the group row's handler
                // returns true instead.
                return false;
            }
        });


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An index past the end of childtems throws IndexOutOfBoundsException, so childtems needs
        // an entry for every group in parentItems.
        return ((ArrayList<String>) childtems.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // The group count comes from parentItems alone; childtems must stay the same length, which
        // every mutator here keeps by changing both together.
        return parentItems.size();
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    /**
     * All ids are 0 and hasStableIds returns false, so rows are identified by position only.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        Log.e(TAG, "[dev] getGroupView() groupPosition =>" + groupPosition);

        // As in getChildView, a recycled row's old listeners are replaced below with ones holding
        // this group's position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.parent_view, null);
        }
        final TextView textViewParent = (TextView) convertView.findViewById(R.id.textViewParent);
        textViewParent.setText(parentItems.get(groupPosition));

        ImageView rankadd = (ImageView) convertView.findViewById(R.id.parent_rankadd);
        ImageView rankup = (ImageView) convertView.findViewById(R.id.parent_rankup);
        ImageView rankdown = (ImageView) convertView.findViewById(R.id.parent_rankdown);
        ImageView rankdelete = (ImageView) convertView.findViewById(R.id.parent_rankdelete);

        rankadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(activity, "parent_rankadd OnClickListener()", Toast.LENGTH_SHORT).show();

                // Passes the list view so that addParentItem can expand every group again after it
                // rebuilds the lists.
                addParentItem(parent,groupPosition,"");

            }
        });

        rankup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(activity, "parent_rankup OnClickListener()", Toast.LENGTH_SHORT).show();
                moveUpParentItem(groupPosition);

            }
        });

        rankdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(activity, "parent_rankdown OnClickListener()", Toast.LENGTH_SHORT).show();
                moveDownParentItem(groupPosition);

            }
        });

        rankdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(activity, "parent_rankdelete OnClickListener()", Toast.LENGTH_SHORT).show();
                deleteParentItem(parent,groupPosition);

            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(activity, parentItems.get(groupPosition), Toast.LENGTH_SHORT).show();


            }
        });

        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(activity, parentItems.get(groupPosition) + " long ", Toast.LENGTH_SHORT).show();




                View alertLayout = LayoutInflater.from(activity).inflate(R.layout.alert_text_input, null);
                final EditText editText = (EditText) alertLayout.findViewById(R.id.edittext);
                editText.setText(textViewParent.getText());


                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(alertLayout); // 위에서 inflate시킨 view를 이 alert에 적용시킨다.
                builder.setCancelable(true);
                // The dialog's only button saves the edit through editParentItem; cancelling
                // closes it and leaves the label unchanged.
                builder.setNegativeButton("확인", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        editParentItem(groupPosition,editText.getText().toString());

                    }
                });
                AlertDialog mAlertDialog = builder.create();
                mAlertDialog.show();




                // Returns true, which consumes the long press.
                return true;
            }
        });





        // Expands this group every time its header is bound, so any group the list shows stays
        // expanded; this cast requires parent to be the ExpandableListView.
        ExpandableListView eLV = (ExpandableListView) parent;
        eLV.expandGroup(groupPosition);






        return convertView;
    }

    /**
     * Swaps group groupPosition with the group above it. The labels are swapped by an
     * insert-and-remove sequence, and the two child lists swap their contents in place; position 0
     * only shows a toast.
     */
    void moveUpParentItem(int groupPosition) {
        if (groupPosition == 0) {
            Toast.makeText(activity, "더이상 위로 이동할 수 없습니다.", Toast.LENGTH_SHORT).show();
            return;
        }
        // For [A,B,C] and groupPosition 1: the first add gives [B,A,B,C], the second gives
        // [B,B,A,B,C], removing index 0 gives [B,A,B,C] and removing index 2 gives [B,A,C].
        parentItems.add(groupPosition - 1, parentItems.get(groupPosition));
        parentItems.add(groupPosition, parentItems.get(groupPosition - 1));
        parentItems.remove(groupPosition - 1);
        parentItems.remove(groupPosition + 1);

        // Both sizes are read before anything changes, so the loops below know how long each
        // original block is.
        int firstChildCount = ((ArrayList<String>) childtems.get(groupPosition - 1)).size();
        Log.e(TAG, "[dev] getGroupView() child1 =>" + firstChildCount);
        firstChild = (ArrayList<String>) childtems.get(groupPosition - 1);
        int secondChildCount = ((ArrayList<String>) childtems.get(groupPosition)).size();
        Log.e(TAG, "[dev] getGroupView() child2 =>" + secondChildCount);
        secondChild = (ArrayList<String>) childtems.get(groupPosition);

        // Appends each list's original items to the other list, then removes the originals from
        // the front. With first [x] and second [y,z]: first becomes [x,y,z], second [y,z,x], then
        // first [y,z] and second [x]. The list objects keep their indices; only their contents
        // move.
        for (int i=0;i<secondChildCount;i++) {
            firstChild.add(secondChild.get(i));

        }
        // The originals are still at the front of firstChild, since the previous loop only
        // appended.
        for (int i=0;i<firstChildCount;i++) {
            secondChild.add(firstChild.get(i));

        }
        for (int i=0;i<firstChildCount;i++) {
            firstChild.remove(0);
        }
        for (int i=0;i<secondChildCount;i++) {
            secondChild.remove(0);

        }
        notifyDataSetChanged();
    }

    /**
     * Same insert-and-remove swap as moveUpParentItem, applied to the children of one group; a
     * position of 0 or less only shows a toast.
     */
    void moveUpChildItem(int groupPosition,int childPosition)
    {
        child = (ArrayList<String>) childtems.get(groupPosition);
        Log.e(TAG, "[dev] moveUpChildItem() childPosition =>" + childPosition);

        if(childPosition<=0)
        {
            Toast.makeText(activity, "더이상 위로 이동할 수 없습니다.", Toast.LENGTH_SHORT).show();
            return;
        }
        child.add(childPosition-1, child.get(childPosition));
        child.add(childPosition, child.get(childPosition-1));
        child.remove(childPosition - 1);
        child.remove(childPosition + 1);
        notifyDataSetChanged();
    }

    /**
     * Mirror of moveUpParentItem that swaps group groupPosition with the group below it; a single
     * group, or the last position, only shows a toast.
     */
    void moveDownParentItem(int groupPosition) {
        Log.e(TAG, "[dev] moveDownParentItem() parentItems.size() =>" + parentItems.size());
        if (parentItems.size() == 1) {
            Toast.makeText(activity, "더이상 아래로 이동할 수 없습니다.", Toast.LENGTH_SHORT).show();
            return;
        }
        if(parentItems.size() >= 2) {
            if (groupPosition >= parentItems.size() - 1) {
                Toast.makeText(activity, "더이상 아래로 이동할 수 없습니다.", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // For [A,B,C] and groupPosition 0: the first add gives [A,A,B,C], inserting index 2's B at
        // 0 gives [B,A,A,B,C], removing index 1 gives [B,A,B,C] and removing index 2 gives
        // [B,A,C].
        parentItems.add(groupPosition, parentItems.get(groupPosition));
        parentItems.add(groupPosition, parentItems.get(groupPosition + 2));
        parentItems.remove(groupPosition + 1);
        parentItems.remove(groupPosition + 2);

        // Here firstChild is the group below; the same append-then-trim exchange as in
        // moveUpParentItem swaps the contents of the two lists.
        int firstChildCount = ((ArrayList<String>) childtems.get(groupPosition + 1)).size();
        Log.e(TAG, "[dev] getGroupView() child1 =>" + firstChildCount);
        firstChild = (ArrayList<String>) childtems.get(groupPosition + 1);
        int secondChildCount = ((ArrayList<String>) childtems.get(groupPosition)).size();
        Log.e(TAG, "[dev] getGroupView() child2 =>" + secondChildCount);
        secondChild = (ArrayList<String>) childtems.get(groupPosition);

        for (int i=0;i<secondChildCount;i++) {
            firstChild.add(secondChild.get(i));
        }

        for (int i=0;i<firstChildCount;i++) {
            secondChild.add(firstChild.get(i));

        }

        for (int i=0;i<firstChildCount;i++) {
            firstChild.remove(0);

        }
        for (int i=0;i<secondChildCount;i++) {
            secondChild.remove(0);

        }

        notifyDataSetChanged();
    }

    /**
     * Swaps a child with the one below it, using the same add/remove sequence as
     * moveDownParentItem; the last child, or an only child, only shows a toast.
     */
    void moveDownChildItem(int groupPosition,int childPosition) {
        child = (ArrayList<String>) childtems.get(groupPosition);
        Log.e(TAG, "[dev] moveDownChildItem() childPosition =>" + childPosition);

        if (child.size() == 1) {
            Toast.makeText(activity, "더이상 아래로 이동할 수 없습니다.", Toast.LENGTH_SHORT).show();
            return;
        }
        if(child.size()>=2)
        {
            if (childPosition >= child.size() - 1) {
                Toast.makeText(activity, "더이상 아래로 이동할 수 없습니다.", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        child.add(childPosition, child.get(childPosition));
        child.add(childPosition, child.get(childPosition + 2));
        child.remove(childPosition + 1);
        child.remove(childPosition + 2);
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Children report themselves as not selectable; taps on them are handled by the listeners that
     * getChildView sets on the row view.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Appends a group at the end with a one-item child list holding a placeholder, so the new
     * group shows one child row.
     */
    void addParentItem(String strParent)
    {
        parentItems.add(strParent);

        ArrayList<String> tempChild = new ArrayList<>();

        tempChild.add("No tiltle");

        childtems.add(tempChild);

        notifyDataSetChanged();
    }

    /**
     * Inserts strParent as a new group before groupPosition, with a child list holding one empty
     * string. It copies every label and child into arrays, clears both lists, then refills them
     * with new ArrayList objects.
     */
    void addParentItem(ViewGroup parent,int groupPosition,String strParent)
    {

        int nSaveCnt = parentItems.size();
        String[] saveParent = new String[nSaveCnt];
        String[][] saveChild = new String[parentItems.size()][];

        for(int z=0;z<parentItems.size();z++)
        {
            saveParent[z] = parentItems.get(z);

            Log.e(TAG, "[dev] addParentItem saveParent["+z+"] =>" + saveParent[z]);
        }

        for(int z=0;z<parentItems.size();z++)
        {
            firstChild = (ArrayList<String>) childtems.get(z);
            saveChild[z] = new String[firstChild.size()];
            for(int y=0;y<firstChild.size();y++)
            {
                saveChild[z][y] = firstChild.get(y);

                Log.e(TAG, "[dev] addParentItem saveChild["+z+"]["+y+"] =>" + saveChild[z][y]);
            }

        }

        Log.e(TAG, "[dev] addParentItem ==============================================================");

        // Both lists are emptied together and the list is notified of the empty state before they
        // are refilled from the arrays.
        parentItems.clear();
        childtems.clear();

        notifyDataSetChanged();

        // Groups [A,B] with children [[a],[b]] and groupPosition 1 become [A,"",B], and the child
        // loop below builds [[a],[""],[b]].
        for(int z=0;z<nSaveCnt;z++)
        {
            // The new entry is added only when z equals groupPosition, so it lands just before the
            // group that was at that position.
            if(z==groupPosition)
            {
                parentItems.add(strParent);
            }
            parentItems.add(saveParent[z]);
        }

        Log.e(TAG, "[dev] addParentItem ----------------------------------------------------------------");

        ArrayList<String> tempChild = new ArrayList<>();
        for(int z=0;z<nSaveCnt;z++)
        {
            if(z==groupPosition)
            {
                tempChild = new ArrayList<>();
                tempChild.add("");
                childtems.add(tempChild);
            }

            tempChild = new ArrayList<>();

            for(int y=0;y<saveChild[z].length;y++)
            {
                tempChild.add(saveChild[z][y]);

                Log.e(TAG, "[dev] addParentItem add child["+z+"]["+y+"] =>" + saveChild[z][y]);
            }
            childtems.add(tempChild);
        }
        notifyDataSetChanged();

        // Expands every group, including the new one.
        for(int z=0;z<parentItems.size();z++)
        {
            ((ExpandableListView) parent).expandGroup(z);
        }

    }

    /**
     * Inserts strChild before childPosition, which moves that child and every later one down by
     * one.
     */
    void addChildItem(int groupPosition, int childPosition,String strChild)
    {
        child = (ArrayList<String>) childtems.get(groupPosition);
        child.add(childPosition,strChild);
        notifyDataSetChanged();

    }

    /**
     * Removes group groupPosition and its children using the same copy, clear and rebuild steps as
     * addParentItem, skipping that index. When only one group is left it just shows a toast, so at
     * least one group always remains.
     */
    void deleteParentItem(ViewGroup parent,int groupPosition)
    {

        Log.e(TAG, "[dev] deleteParentItem groupPosition =>" + groupPosition);

        if(parentItems.size() <= 1)
        {
            Toast.makeText(activity, "1개 이상 아이템이 존재해야합니다.", Toast.LENGTH_SHORT).show();

            return ;
        }

        int nSaveCnt = parentItems.size();
        String[] saveParent = new String[nSaveCnt];
        String[][] saveChild = new String[parentItems.size()][];

        for(int z=0;z<parentItems.size();z++)
        {
            saveParent[z] = parentItems.get(z);

            Log.e(TAG, "[dev] deleteParentItem saveParent["+z+"] =>" + saveParent[z]);
        }

        for(int z=0;z<parentItems.size();z++)
        {
            firstChild = (ArrayList<String>) childtems.get(z);
            saveChild[z] = new String[firstChild.size()];
            for(int y=0;y<firstChild.size();y++)
            {
                saveChild[z][y] = firstChild.get(y);

                Log.e(TAG, "[dev] deleteParentItem saveChild["+z+"]["+y+"] =>" + saveChild[z][y]);
            }

        }

        Log.e(TAG, "[dev] deleteParentItem ==============================================================");

        parentItems.clear();
        childtems.clear();

        notifyDataSetChanged();

        for(int z=0;z<nSaveCnt;z++)
        {
            // Copies every group except the deleted one: [A,B,C] with groupPosition 1 becomes
            // [A,C], and the child lists follow the same rule below.
            if(z!=groupPosition) {
                parentItems.add(saveParent[z]);
                Log.e(TAG, "[dev] deleteParentItem add Parent["+z+"] =>" + saveParent[z]);
            }
        }

        Log.e(TAG, "[dev] deleteParentItem ----------------------------------------------------------------");

        ArrayList<String> tempChild = new ArrayList<>();
        for(int z=0;z<nSaveCnt;z++)
        {
            if(z!=groupPosition) {


                tempChild = new ArrayList<>();

                for(int y=0;y<saveChild[z].length;y++)
                {
                    tempChild.add(saveChild[z][y]);

                    Log.e(TAG, "[dev] deleteParentItem add child["+z+"]["+y+"] =>" + saveChild[z][y]);

                }
                childtems.add(tempChild);
            }
        }

        notifyDataSetChanged();

        for(int z=0;z<parentItems.size();z++)
        {
            ((ExpandableListView) parent).expandGroup(z);

        }

    }


    /**
     * Replaces the group's label in place; its child list is left unchanged.
     */
    void editParentItem(int groupPosition, String editString)
    {
        Log.e(TAG, "[dev] editChildItem ");

        parentItems.set(groupPosition,editString);

        notifyDataSetChanged();

    }

    /**
     * Removes one child unless it is the group's only child; in that case it just shows a toast,
     * so this path always leaves each group at least one child.
     */
    void deleteChildItem(int groupPosition, int childPosition)
    {
        child = (ArrayList<String>) childtems.get(groupPosition);
        if(child.size() <= 1)
        {
            Toast.makeText(activity, "1개 이상 아이템이 존재해야합니다.", Toast.LENGTH_SHORT).show();

            return ;
        }
        child.remove(childPosition);

        notifyDataSetChanged();

    }

    /**
     * Applies the same at-least-one rule to a list passed in directly instead of one looked up by
     * group position.
     */
    void deleteChildItem(ArrayList<String> mChild, int Position)
    {
        if(mChild.size() <= 1)
        {
            Toast.makeText(activity, "1개 이상 아이템이 존재해야합니다.", Toast.LENGTH_SHORT).show();

            return ;
        }
        mChild.remove(Position);

        notifyDataSetChanged();

    }

    /**
     * Replaces one child's text in place; the long-press dialog in getChildView calls it with the
     * edited text.
     */
    void editChildItem(int groupPosition, int childPosition, String editString)
    {
        Log.e(TAG, "[dev] editChildItem ");

        child = (ArrayList<String>) childtems.get(groupPosition);

        child.set(childPosition,editString);
        notifyDataSetChanged();

    }




}
