/*
 * A full-screen translucent dialog that dims the screen behind it and shows a title, a message and
 * one OK button, with the title, message and optional click listener passed through the
 * constructor.
 */
package com.brivetia.newstong.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import com.brivetia.newstong.R

class CustomAlertDialog(context: Context, var title: String, var content: String,
                        var mOkClickListener: View.OnClickListener?
) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
    var mTitle: TextView? = null
    var mContent: TextView? = null
    var okButtonText: String? = null
    var mOk: Button? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //윈도우 매니저가 관리하는 화면을 어둡게 해서 별도의 화면같은 효과를 줌.
        val params = WindowManager.LayoutParams()
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = 0.8f // 정도를 표현, 1에 가까울 수록 완전 검정색이 됨.
        // Assigning a fresh LayoutParams replaces all the window attributes, so only the dim flag
        // and amount set here apply.
        window!!.attributes = params
        setContentView(R.layout.dialog_alert)
        mTitle = findViewById(R.id.title)
        mContent = findViewById(R.id.content)
        mOk = findViewById(R.id.btn_ok)
        mTitle!!.text = title
        mContent!!.text = content
        // okButtonText is read only in onCreate, so it must be set before the dialog is first
        // shown to have any effect.
        if (okButtonText != null) {
            mOk!!.text = okButtonText
        }
        // Without a listener no handler is attached, so tapping OK neither dismisses the dialog
        // nor does anything else.
        if (mOkClickListener != null) {
            mOk!!.setOnClickListener { v ->
                this@CustomAlertDialog.dismiss()
                // The dialog is already dismissed by the time the caller's listener runs.
                mOkClickListener!!.onClick(v)
            }
        }
    }

}
