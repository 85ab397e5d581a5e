/*
 * One-shot attach listener. When the photo news row first reaches a window, it gives the binding
 * the view tree's lifecycle owner. It then observes the view model's bottom menu with
 * PhotoNewsMenuObserver.
 */
package com.brivetia.newstong.adapter

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner

class PhotoNewsAttachListener(
    private val anchorView: View,
    private val holder: News_adapter.PhotoNewsViewHolder,
    private val adapter: News_adapter
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Unregistering first stops later reattaches of this anchor from adding another observer.
        anchorView.removeOnAttachStateChangeListener(this)
        // The owner can only be found once attached. The !! below throws if none is set on the
        // tree.
        holder.binding.lifecycleOwner = holder.itemView.findViewTreeLifecycleOwner()
        adapter.mainViewModel?.bottomMenu?.observe(
            holder.binding.lifecycleOwner!!, PhotoNewsMenuObserver(holder)
        )
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
