/*
 * Handles a OneLogin_Model reply by storing three coin balances, showing them in MainFragment's
 * text views and writing them into shared holders. It then asks the content provider at
 * MainFragment.CONTENT_URI_WALLET for wallet user info. If that info's user key matches the stored
 * one, it saves the wallet name and password, encrypts the key with a time string and starts the
 * coin address request; a mismatch shows a dialog and stops there. Otherwise the flow ends by
 * opening a deep link. Every outcome first hides the progress dialog.
 */
package com.brivetia.newstong.fragment

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.evmetix.alarmtong.AESException.InternalException
import com.evmetix.alarmtong.AESTemplate.AES256
import com.brivetia.newstong.R
import com.brivetia.newstong.dialog.CustomAlertDialogNewsTong
import com.brivetia.newstong.dto.OneLogin_Model
import com.brivetia.newstong.util.SaveInfo
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The three Ref.ObjectRef holders come from the caller, so code that created them can read the
 * balances written in onResponse.
 */
class NavigationTopWalletCallback(
    private val fragment: MainFragment,
    private val adapter: MainFragment.Navigation_adapter,
    private val ttcBalance: Ref.ObjectRef<String?>,
    private val ttmBalance: Ref.ObjectRef<String?>,
    private val ttmiBalance: Ref.ObjectRef<String?>,
    private val activity: FragmentActivity
) : Callback<OneLogin_Model> {
    override fun onResponse(call: Call<OneLogin_Model>, response: Response<OneLogin_Model>) {
        // Hidden before the body is checked, so the dialog closes on every response, including
        // error ones.
        fragment.setProgressDialog(false)
        if(response.body() != null) {
            if (response.body()!!.result == "true") {

                // A missing coin_info or coin field stores an empty string for that coin.
                SaveInfo.set_wallet_ttmile_balance(
                    adapter.mContext,
                    response.body()?.value?.coin_info?.TTMI ?: ""
                )
                SaveInfo.set_wallet_ttcoin_balance(
                    adapter.mContext,
                    response.body()?.value?.coin_info?.TTCOIN ?: ""
                )

                SaveInfo.set_wallet_ttmoney_balance(
                    adapter.mContext,
                    response.body()?.value?.coin_info?.TTM ?: ""
                )


                // Balances are read back through SaveInfo rather than from the body, and each text
                // view is only updated for a non-empty value, so a blank balance leaves the
                // previous text on screen.
                ttcBalance.element = SaveInfo.get_wallet_ttcoin_balance(adapter.mContext)
                if ((ttcBalance.element != null && ttcBalance.element!!.isNotEmpty())) {
                    fragment.tv_wallet_balance?.text = ttcBalance.element

                }

                ttmBalance.element = SaveInfo.get_wallet_ttmoney_balance(adapter.mContext)
                if ((ttmBalance.element != null && ttmBalance.element!!.isNotEmpty())) {
                    fragment.tv_tongmoneycost?.text = ttmBalance.element

                }

                ttmiBalance.element = SaveInfo.get_wallet_ttmile_balance(adapter.mContext)
                if ((ttmiBalance.element != null && ttmiBalance.element!!.isNotEmpty())) {
                    fragment.tv_tongmilecost?.text = ttmiBalance.element

                }

                // The catch below covers IllegalArgumentException from the provider call and still
                // lets the flow go on to the deep link.
                val mProvider: ContentResolver =
                    activity.contentResolver
                var bundle: Bundle?
                try {
                    bundle = mProvider.call(
                        MainFragment.CONTENT_URI_WALLET,
                        "getUserInfo",
                        null,
                        null
                    )
                    // A null bundle skips the key check and goes straight to the deep link.
                    if (bundle != null) {
                        val tempWalletName = bundle.getString("walletName")
                        val tempWalletPassword = bundle.getString("walletPassword")
                        val tempOneLoginKey = bundle.getString("userKey")
                        // The provider's userKey must equal SaveInfo.getOneUserKey; a null only
                        // matches another null.
                        if (tempOneLoginKey == SaveInfo.getOneUserKey(adapter.mContext)) {
                            SaveInfo.set_wallet_name(adapter.mContext, tempWalletName)
                            SaveInfo.set_wallet_password(adapter.mContext, tempWalletPassword)
                            //	userKey 값 서버에 전달
                            val keyTime = (System.currentTimeMillis() / 1000).toString()
                            var enc_userKey = ""
                            try {
                                enc_userKey =
                                    AES256.AES_Encode(tempOneLoginKey, keyTime)
                                // Runs only when encryption succeeds; on InternalException neither
                                // the address request nor the success dialog happens, but the deep
                                // link still opens.
                                fragment.getData_coin_address(enc_userKey)
                                CustomAlertDialogNewsTong(
                                    adapter.mContext,
                                    activity.getString(R.string.tongtong_wallet_success),
                                    null,
                                    NavigationTopSuccessDismiss,
                                    activity.getString(
                                        R.string.transfer_btn_confirm
                                    )
                                ).show()
                            } catch (e: InternalException) {
                                e.printStackTrace()
                            }
                        } else {
                            CustomAlertDialogNewsTong(
                                adapter.mContext,
                                activity.getString(
                                    R.string.tongtong_wallet_match_fail
                                ),
                                null,
                                NavigationTopMismatchDismiss,
                                activity.getString(
                                    R.string.transfer_btn_confirm
                                )
                            ).show()
                            // Returning here skips the deep link, so a mismatched key never leaves
                            // the app.
                            return
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }

                // Reached after a match, a null bundle or a provider error; if no app handles the
                // URI, ActivityNotFoundException is only printed.
                val uri =
                    Uri.parse("tongtongwallet://m.wallet.example?from=5")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            } else {
                // Any result other than "true" shows the server's message.
                Toast.makeText(adapter.mContext, response.body()!!.message, Toast.LENGTH_SHORT)
                    .show()

            }
        }else{
            // A null body, which Retrofit gives for non-2xx responses, shows a fixed network-delay
            // message.
            Toast.makeText(adapter.mContext, "네트워크 지연중입니다.잠시후 시도해주시기바랍니다.", Toast.LENGTH_SHORT)
                .show()
        }

    }

    override fun onFailure(call: Call<OneLogin_Model>, t: Throwable) {
        fragment.setProgressDialog(false)
        // Transport or conversion failures show the throwable's message.
        Toast.makeText(adapter.mContext, t.message, Toast.LENGTH_SHORT).show()

    }
}
