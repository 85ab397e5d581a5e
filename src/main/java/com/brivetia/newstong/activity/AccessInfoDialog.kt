/*
 * Shows a full-screen, translucent notice dialog with a title and either one OK button or a
 * deny/allow pair. The constructor used decides the layout: a non-null OK listener hides the pair,
 * and otherwise OK is hidden. Each button dismisses the dialog first and then forwards the click
 * to its listener, so callbacks run after the dialog has closed. A null listener makes its button
 * only close the dialog.
 */
package com.brivetia.newstong.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.brivetia.newstong.databinding.FragmentDlgAccessNoticeBinding

class AccessInfoDialog : Dialog {
    /**
     * Assigned only in onCreate, so reading it before the dialog is first shown throws.
     */
    lateinit var binding: FragmentDlgAccessNoticeBinding
    var title: String? = null
    var mOkClickListener: View.OnClickListener? = null
    var mLeftListener: View.OnClickListener? = null
    var mRightListener: View.OnClickListener? = null

    constructor(context: Context, title: String, okClickListener: View.OnClickListener?) : super(
        context,
        android.R.style.Theme_Translucent_NoTitleBar
    ) {
        mOkClickListener = okClickListener
        this.title = title
        // Back and outside taps cannot close it, so the dialog closes only through one of its
        // buttons.
        setCancelable(false)
    }

    constructor(
        context: Context,
        title: String,
        leftListener: View.OnClickListener?,
        rightListener: View.OnClickListener?
    ) : super(context, android.R.style.Theme_Translucent_NoTitleBar) {
        // This constructor leaves mOkClickListener null, which is what selects the deny/allow
        // layout in onCreate.
        mLeftListener = leftListener
        mRightListener = rightListener
        this.title = title
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fresh LayoutParams replaces the window's attributes entirely, with everything behind
        // the dialog dimmed by 0.8.
        val lpWindow = WindowManager.LayoutParams()
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lpWindow.dimAmount = 0.8f
        window?.attributes = lpWindow

        binding = FragmentDlgAccessNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.tvTitle.text = title

        // A single OK listener shows only the OK button; otherwise the allow/deny pair is shown
        if (mOkClickListener != null) {
            binding.btnDenial.visibility = View.GONE
            binding.btnAllow.visibility = View.GONE
        } else {
            binding.btnOk.visibility = View.GONE
        }

        binding.btnDenial.setOnClickListener {
            dismiss()
            mLeftListener?.onClick(it)
        }

        binding.btnAllow.setOnClickListener {
            dismiss()
            mRightListener?.onClick(it)
        }

        binding.btnOk.setOnClickListener {
            dismiss()
            mOkClickListener?.onClick(it)
        }
    }
}
