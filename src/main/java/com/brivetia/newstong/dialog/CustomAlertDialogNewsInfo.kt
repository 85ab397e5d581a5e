/*
 * Shows a dialog whose two text views hold the top and bottom messages passed to the constructor.
 * onCreate inflates the binding and calls init to fill it, and dismiss releases the binding again.
 */
package com.brivetia.newstong.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.brivetia.newstong.databinding.DialogAlertNewsInfoBinding

class CustomAlertDialogNewsInfo(context: Context, private val messageTop: String, private val messageBot: String) : Dialog(context) {

    private var _binding : DialogAlertNewsInfoBinding? = null
    /**
     * Throws if read before onCreate or after dismiss, because _binding is null at those times.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        _binding = DialogAlertNewsInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun init(){
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvTopMsg.text = messageTop
        binding.tvBottomMsg.text = messageBot

    }

    override fun dismiss() {
        super.dismiss()
        _binding = null
    }

}
