/*
 * Handles a WalletAddressModel reply. On HTTP success with body code "200", it stores the wallet
 * address and balance, shows the balance, starts two MainFragment requests with the address and
 * shows a success dialog. All other outcomes only hide the progress dialog.
 */
package com.brivetia.newstong.fragment

import com.brivetia.newstong.R
import com.brivetia.newstong.dialog.CustomAlertDialogNewsTong
import com.brivetia.newstong.dto.WalletAddressModel
import com.brivetia.newstong.util.SaveInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class UsableCoinListCallback(
    private val fragment: MainFragment
) : Callback<WalletAddressModel> {
    override fun onResponse(call: Call<WalletAddressModel>, response: Response<WalletAddressModel>) {
        if (response.isSuccessful) {
            Timber.d("usable_coin_list: " + response.body()?.message)
            // This code is a string field in the body, separate from the HTTP status checked
            // above.
            if ((response.body()!!.code == "200")) {
                val data = response.body()!!.data

                val coin_token = data.getBalance()
                val wallet_addr = data.getAddr()

                // When the fragment is detached, activity is null and the whole block is skipped,
                // including the storing and the follow-up calls.
                fragment.activity?.apply {
                    SaveInfo.set_wallet_ttcoin_addr(this, wallet_addr)
                    SaveInfo.set_wallet_ttcoin_balance(this, coin_token)
                    fragment.tv_wallet_balance?.text = coin_token
                    fragment.serverGetUserinfoAddress(wallet_addr)
                    fragment.getResearch_BeforeGive(wallet_addr)

                    // The dialog is skipped while the activity is finishing, since it needs a live
                    // window.
                    if (!isFinishing) {
                        CustomAlertDialogNewsTong(
                            this,
                            fragment.getString(R.string.tongtong_wallet_success),
                            null,
                            CoinListSuccessDismiss,
                            fragment.getString(R.string.transfer_btn_confirm)
                        ).show()
                    }
                }
            } else fragment.setProgressDialog(false)
        } else fragment.setProgressDialog(false)
    }

    override fun onFailure(call: Call<WalletAddressModel>, t: Throwable) {
        Timber.d("usable_coin_list onFailure: " + t.message)
        fragment.setProgressDialog(false)
    }
}
