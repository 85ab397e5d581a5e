/*
 * One-shot attach listener. When the popular news row first reaches a window, it binds the view
 * tree's lifecycle owner. It then observes the view model's bottom menu with
 * PopularNewsMenuObserver.
 */
package com.brivetia.newstong.adapter

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner

class PopularNewsAttachListener(
    private val anchorView: View,
    private val holder: News_adapter.PopularNewsViewHolder,
    private val adapter: News_adapter
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Removing itself first means a reattach of this anchor does not register a second
        // observer.
        anchorView.removeOnAttachStateChangeListener(this)
        // The lookup only succeeds after attachment, and the !! below throws if no owner is found.
        holder.binding.lifecycleOwner = holder.itemView.findViewTreeLifecycleOwner()
        adapter.mainViewModel?.bottomMenu?.observe(
            holder.binding.lifecycleOwner!!, PopularNewsMenuObserver(holder)
        )
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
