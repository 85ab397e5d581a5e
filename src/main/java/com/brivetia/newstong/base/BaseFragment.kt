/*
 * Base for fragments that inflate a data-binding layout from layoutId, tie it to the view
 * lifecycle, then hand off to the subclass's initView. Each fragment creates its own progress
 * overlay against the host activity, and setProgressDialog toggles it on the UI thread.
 */
package com.brivetia.newstong.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.kaopiz.kprogresshud.KProgressHUD

abstract class BaseFragment<B : ViewDataBinding>(@LayoutRes val layoutId: Int) : Fragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView; outside that window subclasses
     * see null.
     */
    var binding: B? = null
    private var progress: KProgressHUD? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // The overlay stays null if no activity is attached during onCreate, so later show and
            // dismiss calls do nothing.
            progress =
                KProgressHUD.create(it)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(false)
                    .setLabel("Please wait")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is set before initView so that LiveData bound in the layout follows the view
        // lifecycle.
        binding?.lifecycleOwner = viewLifecycleOwner
        initView()
        super.onViewCreated(view, savedInstanceState)
    }

    fun setProgressDialog(flag: Boolean) {
        activity?.run {
            runOnUiThread {
                if (isDestroyed.not()) {
                    if (flag) {
                        progress?.show()
                    } else {
                        progress?.dismiss()
                    }
                }
            }
        }
    }

    abstract fun initView()

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
