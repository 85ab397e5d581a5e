/*
 * Animation listener that, once an animation on a Newsbook_Top_ViewHolder3 ends, hides the
 * description layout and shows the description WebView in its place.
 */
package com.brivetia.newstong.adapter

import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener

class NewsbookTopViewHolder3CollapseListener(
    private val holder: News_adapter.Newsbook_Top_ViewHolder3
) : AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        // Both views are force-unwrapped, so they must be bound before the animation ends.
        holder.ll_news_Description!!.visibility = View.GONE
        holder.webView_news_Description!!.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
