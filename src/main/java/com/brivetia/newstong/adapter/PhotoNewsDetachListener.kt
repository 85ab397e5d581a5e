/*
 * One-shot detach listener that clears the photo news binding's lifecycle owner when the anchor
 * view leaves its window, then unregisters itself.
 */
package com.brivetia.newstong.adapter

import android.view.View

class PhotoNewsDetachListener(
    private val anchorView: View,
    private val holder: News_adapter.PhotoNewsViewHolder
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        anchorView.removeOnAttachStateChangeListener(this)
        holder.binding.lifecycleOwner = null
    }
}
