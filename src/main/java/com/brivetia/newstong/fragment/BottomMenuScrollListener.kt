/*
 * Shows or hides the left and right arrow views of MainFragment's menu each time the scroll state
 * of the attached RecyclerView changes, so each arrow appears only while there is more menu to
 * scroll in that direction.
 */
package com.brivetia.newstong.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomMenuScrollListener(
    private val finalMenuSize: Int,
    private val fragment: MainFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The arrows are only updated when the menu has more than five items; with five or fewer
        // they stay as they are.
        if (finalMenuSize > 5) {
            if (!fragment.MenuRecyclerView!!.canScrollHorizontally(-1)) {
                //scrolled to the left
                fragment.imageView_Arrow_Right!!.visibility = View.VISIBLE
                fragment.imageView_Arrow_Left!!.visibility = View.GONE
            } else if (!recyclerView.canScrollHorizontally(1)) {
                //scrolled to the right
                fragment.imageView_Arrow_Left!!.visibility = View.VISIBLE
                fragment.imageView_Arrow_Right!!.visibility = View.GONE
            } else {
                fragment.imageView_Arrow_Left!!.visibility = View.VISIBLE
                fragment.imageView_Arrow_Right!!.visibility = View.VISIBLE
            }
        }
    }
}
