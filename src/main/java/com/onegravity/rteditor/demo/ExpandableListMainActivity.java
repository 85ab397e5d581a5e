/*
 * Shows a two-level list of sample categories and their items under a custom action-bar view.
 * parentItems holds the group titles, and childItems holds the list of item strings for the group
 * at the same index. onCreate fills both, passes them to the adapter and wires the click handlers.
 * Group and child taps show a short toast with the position and leave the list's default handling
 * in place.
 */
package com.onegravity.rteditor.demo;

import android.app.ActionBar;
import android.app.ExpandableListActivity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.onegravity.rteditor.R;

import java.util.ArrayList;

public class ExpandableListMainActivity extends ExpandableListActivity {
	private String TAG = "ExpandableList";
	private ArrayList<String> parentItems = new ArrayList<String>();
	/**
	 * Each entry is an ArrayList<String> of items for the group at the same index in parentItems,
	 * so the two lists must grow together.
	 */
	private ArrayList<Object> childItems = new ArrayList<Object>();
	TextView tv_save;

	MyExpandableAdapter adapter;
	ExpandableListView expandableList;

	private View.OnClickListener mButtonClicked = new View.OnClickListener() {

		public void onClick(View v) {
			if (v.getId() == R.id.backbtn ||
				v.getId() == R.id.tv_save ||
				v.getId() == R.id.tv_register) {
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View actionBarCustomView =  inflater.inflate(R.layout.action_tree_title, null);
		ActionBar actionBar = getActionBar();
		// Home, up and title are all turned off, so only the inflated custom view shows in the
		// action bar.
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setHomeButtonEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setCustomView(actionBarCustomView);

	 
	    expandableList = getExpandableListView();
	    expandableList.setDividerHeight(2);
	    // A null indicator removes the default expand/collapse arrow from group rows.
	    expandableList.setGroupIndicator(null);
	    expandableList.setClickable(true);

	    // Both fill calls run before the adapter is built, and each adds four entries, so the
	    // group and child lists stay the same length.
	    setGroupParents();
	    setChildData();

	    adapter = new MyExpandableAdapter(parentItems, childItems);

		adapter.setInflater((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE), this);
	    expandableList.setAdapter(adapter);
	    expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {		
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
					int childPosition, long id) {
					Toast.makeText(getApplicationContext(), "c click = "+ childPosition, Toast.LENGTH_SHORT).show();

				// Returning false marks the click as not handled, so the list goes on with its
				// default handling.
				return false;
			}
		});

	    expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {	
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
					long id) {
					Toast.makeText(getApplicationContext(), "g click = "+ groupPosition, Toast.LENGTH_SHORT).show();
				int groupCount = parent.getExpandableListAdapter().getGroupCount();
				int childCount = parent.getExpandableListAdapter().getChildrenCount(groupPosition);

				// False lets the list expand or collapse the group as usual after the toast.
				return false;
			}
		});

		// The save label lives in the custom action-bar view, so it is looked up there and not in
		// the activity's content.
		tv_save = (TextView) actionBarCustomView.findViewById(R.id.tv_save);

		tv_save.setOnClickListener(mButtonClicked);

	}

	public void setGroupParents() {
        parentItems.add("Fruits");
        parentItems.add("Flowers");
        parentItems.add("Animals");
        parentItems.add("Birds");
	}
	/**
	 * Adds three titles, to be paired with setChildData2, which adds three matching child lists.
	 * Both append to the current lists and do not replace them.
	 */
	public void setGroupParents2() {
        parentItems.add("Fruits");
        parentItems.add("Flowers");
        parentItems.add("Birds");
	}

	public void setChildData() {
        ArrayList<String> child = new ArrayList<String>();
        child.add("Apple");
        child.add("Mango");
        child.add("Banana");
        child.add("Orange");
		childItems.add(child);

        child = new ArrayList<String>();
        child.add("Rose");
        child.add("Lotus");
        child.add("Jasmine");
        child.add("Lily");
        child.add("Sunflower");
        childItems.add(child);

        child = new ArrayList<String>();
        child.add("Lion");
        child.add("Tiger");
        child.add("Horse");
        child.add("Elephant");
		childItems.add(child);

        child = new ArrayList<String>();
        child.add("Parrot");
        child.add("Sparrow");
        child.add("Peacock");
        child.add("Pigeon");
		childItems.add(child);

	}
	public void setChildData2() {
        ArrayList<String> child = new ArrayList<String>();
        child.add("Apple2");
        child.add("Mango2");
        child.add("Orange2");
		childItems.add(child);

        child = new ArrayList<String>();
        child.add("Rose2");
        child.add("Lotus2");
        child.add("Jasmine2");
        child.add("Lily2");
        child.add("Sunflower2");
        childItems.add(child);

        child = new ArrayList<String>();
        child.add("Parrot2");
        child.add("Sparrow2");
        child.add("Peacock2");
        child.add("Pigeon2");
		childItems.add(child);

	}

	/*just to add some data to shown in the list*/
		void addParentItem(String title)
		{
		  // A title and a one-item child list are added together so the indices stay aligned.
		  // adapter is assigned only in onCreate, so this must run after it.
		  parentItems.add(title);
		  ArrayList<String> child =  new ArrayList<String>();
			   child.add("No tiltle");
			   childItems.add(child);
			  
		  adapter.notifyDataSetChanged();
		}
	
}
