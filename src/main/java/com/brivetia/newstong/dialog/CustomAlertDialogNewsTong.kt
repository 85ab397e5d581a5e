/*
 * Builds a non-cancelable alert with a message, an optional detail line and up to two buttons
 * whose callbacks receive "right" or "left" before the dialog closes. The constructor chosen
 * decides which buttons get text and callbacks. The chained setters change gravity, bolding and
 * wrapping, and they must be called before the dialog is first created, because init reads them
 * only once in onCreate. dismiss releases the binding.
 */
package com.brivetia.newstong.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.brivetia.newstong.R
import com.brivetia.newstong.databinding.AlertNewstongBinding

class CustomAlertDialogNewsTong : Dialog {

    constructor(context: Context, msg : String, detailMsg: String?) : super(context, R.style.CustomAlertDialog) {
        this.msg = msg
        this.detailMsg = detailMsg
    }

    constructor(context: Context, msg : String, detailMsg: String?,  rightCallback: (String) -> Unit, textRightBtn: String) : this(context, msg, detailMsg) {
        this.rightCallback = rightCallback
        this.textRightBtn = textRightBtn
    }

    constructor(context: Context, msg : String, detailMsg: String?, rightCallback: (String) -> Unit, textRightBtn: String, leftCallback: (String) -> Unit, textLeftBtn: String) : this(context, msg, detailMsg) {
        this.rightCallback = rightCallback
        this.textRightBtn = textRightBtn
        this.leftCallback = leftCallback
        this.textLeftBtn = textLeftBtn
    }

    private var _binding : AlertNewstongBinding? = null
    private val binding get() = _binding!!

    private val msg: String
    private val detailMsg : String?
    private var leftCallback: ((String) -> Unit)? = null
    /**
     * Only the two longer constructors assign this. init invokes it only when textRightBtn is
     * non-null, and those same constructors are the only place that sets textRightBtn.
     */
    private lateinit var rightCallback: (String) -> Unit
    private var textLeftBtn: String? = null
    private var textRightBtn : String? = null
    private var useNotWordWrap : Boolean = false
    private var gravityValue :Int =  Gravity.CENTER
    private var isBoldMsg : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        _binding = AlertNewstongBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside touches do not close it, so only a button listener or an
        // explicit dismiss call by the caller closes the dialog.
        setCancelable(false)

        init()
    }

    fun init() = with(binding){

        tvAlertMsg.text = msg
        // Non-breaking spaces keep the message from wrapping between words
        if(useNotWordWrap) tvAlertMsg.text = msg.replace(" ","\u00A0")

        if(isBoldMsg) { tvAlertMsg.setTypeface(null, Typeface.BOLD) }

        tvAlertMsg.gravity = gravityValue
        if(detailMsg != null){
            tvAlertMsgDetail.text = detailMsg
            tvAlertMsgDetail.visibility = View.VISIBLE
        }
        if(textRightBtn != null){
            btnAlertRight.text = textRightBtn
            // The callback runs before dismiss. With the three-argument constructor no listener is
            // attached here, so tapping this button does nothing.
            btnAlertRight.setOnClickListener { rightCallback("right"); dismiss() }
        }
        if(textLeftBtn != null){
            btnAlertLeft.text = textLeftBtn
            // Unlike the right button, the left one is made visible only here, so it appears only
            // when left text was given.
            btnAlertLeft.visibility = View.VISIBLE
            btnAlertLeft.setOnClickListener { leftCallback?.invoke("left"); dismiss() }
        }

    }

    fun setMsgGravity(gravity: Int) : CustomAlertDialogNewsTong{
        gravityValue = gravity
        return this
    }

    /**
     * Bolding is one-way, because no setter clears isBoldMsg.
     */
    fun setMsgBold(): CustomAlertDialogNewsTong{
        isBoldMsg = true
        return this
    }

    fun setWordWrap(useNotWordWrap: Boolean) : CustomAlertDialogNewsTong{
        this.useNotWordWrap = useNotWordWrap
        return this
    }

    override fun dismiss() {
        super.dismiss()
        _binding = null
    }

}
