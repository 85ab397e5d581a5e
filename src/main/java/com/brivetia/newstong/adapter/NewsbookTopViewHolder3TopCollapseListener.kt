/*
 * Animation listener whose start, end and repeat callbacks are all empty, so attaching it adds no
 * side effects.
 */
package com.brivetia.newstong.adapter

import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener

class NewsbookTopViewHolder3TopCollapseListener : AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {

    }
}
