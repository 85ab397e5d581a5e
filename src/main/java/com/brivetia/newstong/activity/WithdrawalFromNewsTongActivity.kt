/*
 * Runs the membership withdrawal screen: a back button closes it, and tapping the withdrawal row
 * opens a confirmation dialog. Confirming sends the stored user id and key to WithdrawalViewModel
 * and observes the response it returns. A shared callback shows a progress dialog while the
 * request runs and hides it when the request completes or fails. A second dialog shows the
 * server's message, and only on a "true" result does confirming it clear saved user data and
 * return to MainActivity.
 */
package com.brivetia.newstong.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.orhanobut.logger.Logger
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.databinding.ActivityWithdrawalFromNewstongBinding
import com.brivetia.newstong.dialog.CustomAlertDialogNewsTong
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.viewmodel.WithdrawalViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt makes this class extend the generated Hilt_ class, which extends BaseActivity and performs
 * injection during onCreate.
 */
@AndroidEntryPoint(BaseActivity::class)
class WithdrawalFromNewsTongActivity : Hilt_WithdrawalFromNewsTongActivity() {

    private val withdrawalViewModel: WithdrawalViewModel by viewModels()
    lateinit var activityContext: Activity
    lateinit var binding: ActivityWithdrawalFromNewstongBinding
    private lateinit var callback: WithdrawalViewModel.APICallBack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawalFromNewstongBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initView must run before the listeners are set, because the click handlers read the
        // lateinit activityContext and callback it assigns.
        initView()
        setUpClickListener()
    }

    private fun initView() {
        activityContext = this@WithdrawalFromNewsTongActivity
        binding.vm = withdrawalViewModel

        // A failed request only hides the progress dialog and logs the message, so the user sees
        // no error dialog.
        callback = object : WithdrawalViewModel.APICallBack {
            override fun onStart() {
                setProgressDialog(true)
            }

            override fun onCompletion() {
                setProgressDialog(false)
            }

            override fun `catch`(str: String?) {
                setProgressDialog(false)
                Logger.d("WithdrawalViewModel.APICallBack: $str")
            }
        }
    }

    private fun setUpClickListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // The cancel button's callback is empty, so choosing it starts no request.
        binding.rlWithdrawal.setOnClickListener {
            CustomAlertDialogNewsTong(
                context = activityContext,
                msg = getString(R.string.withdrawal_from_membership),
                detailMsg = getString(R.string.withdrawal_dialog_text),
                rightCallback = { _ ->
                    withdrawFromMembership()
                },
                textRightBtn = getString(R.string.transfer_btn_confirm),
                leftCallback = { _ ->

                },
                textLeftBtn = getString(R.string.cancelButton)
            ).setMsgBold().show()
        }
    }

    fun withdrawFromMembership() {
        // The id and key are read from SaveInfo on each call, so they reflect whatever is stored
        // when the user confirms.
        var lUserId = SaveInfo.getUser_Id(activityContext)
        var lUserKey = SaveInfo.getOneUserKey(activityContext)

        // Each confirmation registers a new observer, bound to this activity's lifecycle.
        withdrawalViewModel.withdrawMembership(lUserId, lUserKey, callback).observe(this) {
            if (it != null) {
                Logger.d("withdrawMembership response : $it")
                val message = it.get(0).message
                // Only the exact string "true" counts as success; for any other value the dialog
                // still shows the message, but confirming it does nothing.
                val flag = it.get(0).result == "true"
                CustomAlertDialogNewsTong(
                    context = activityContext,
                    msg = getString(R.string.withdrawal_from_membership),
                    detailMsg = message,
                    rightCallback = { _ ->
                        if (flag) {
                            SaveInfo.Clear_Info(activityContext)
                            setResult(RESULT_OK)
                            MyApplication.All_Setting_Init = true
                            MyApplication.isStartDesking = false
                            // If MainActivity is already in the task, CLEAR_TOP finishes the
                            // activities above it, including this one. SINGLE_TOP then passes the
                            // intent to that existing instance instead of creating a new one.
                            var intent = Intent(activityContext, MainActivity::class.java)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        }
                    },
                    textRightBtn = getString(R.string.transfer_btn_confirm)
                ).setMsgBold().show()
            }
        }
    }
}
