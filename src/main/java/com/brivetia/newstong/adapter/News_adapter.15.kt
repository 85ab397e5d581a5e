package com.brivetia.newstong.adapter

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import com.jay.widget.StickyHeaders
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.NewsLetterSubscribeActivity
import com.brivetia.newstong.activity.NewsTongSingleWebActivity
import com.brivetia.newstong.activity.SingleWebviewActivity
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.dialog.CustomAlertDialogNewsTong
import com.brivetia.newstong.dialog.CustomAlertDialogSubscribePay
import com.brivetia.newstong.dto.ConsumersData
import com.brivetia.newstong.dto.NewsBottomMenu
import com.brivetia.newstong.fragment.MainFragment
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import java.util.Locale

import org.apache.commons.lang3.StringUtils

import retrofit2.Call
import retrofit2.Callback

internal class News_adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, StickyHeaders, StickyHeaders.ViewSetup {

    inner class Newsbook_Top_ViewHolder3(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        inner class MyWebChromeClient : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                Log.d(TAG, "MyWebChromeClient onJsAlert url: $url")
                Log.d(TAG, "MyWebChromeClient onJsAlert message: $message")
                Log.d(TAG, "MyWebChromeClient onJsAlert result: $result")
                return super.onJsAlert(view, url, message, result)
            }
        }

        private inner class WebViewClientClass : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Log.d(TAG, "WebViewClientClass shouldOverrideUrlLoading url: $url")
                if (url == null) return true
                try {
                    when {
                        url.startsWith("newstong://") ->
                            when (Uri.parse(url).host.toString()) {
                                "webnews_login" -> {
                                    val loginYN = Uri.parse(url).getQueryParameter("login")?.uppercase(Locale.getDefault()) ?: ""
                                    if (loginYN == "N"){
                                        CustomAlertDialogNewsTong(
                                            this@News_adapter.mContext,
                                            this@News_adapter.mContext.getString(R.string.alter_login_request_msg),
                                            null,
                                            { goLogin() },
                                            this@News_adapter.mContext.getString(R.string.transfer_btn_confirm)
                                        ).show()
                                    }
                                    return true
                                }
                                "webnews_vote" -> {
                                    var yn: String =
                                        Uri.parse(url).getQueryParameter("vote")!!.uppercase(
                                                Locale.getDefault()
                                        ) ?: ""
                                    if (yn == "Y") {
                                        AlertDialog.Builder(mContext)
                                            .setTitle("알림")
                                            .setMessage("이미 참여하셨습니다.")
                                            .setNegativeButton("확인") { dialog, _ ->
                                                dialog.dismiss()
                                            }
                                            .show()
                                    }
                                    return true
                                }
                                "inAppPurchase" -> {
                                    if (SaveInfo.getUser_Id(this@News_adapter.mContext) != null && SaveInfo.getUser_Id(this@News_adapter.mContext) != "") {
                                        val deskId = Uri.parse(url)
                                            .getQueryParameter("deskId")!!.uppercase(
                                                Locale.getDefault()
                                            )
                                        val inAppId = Uri.parse(url)
                                            .getQueryParameter("inAppId")!!.uppercase(Locale.getDefault())
                                        val inAppPrice = Uri.parse(url)
                                            .getQueryParameter("inAppPrice")!!.uppercase(
                                                Locale.getDefault()
                                            )
                                        val deskName = Uri.parse(url)
                                            .getQueryParameter("deskName")!!.uppercase(
                                                Locale.getDefault()
                                            )
                                        CustomAlertDialogSubscribePay(
                                            this@News_adapter.mContext,
                                            deskName,
                                            deskId
                                        ).show()
                                    } else {
                                        CustomAlertDialogNewsTong(
                                            this@News_adapter.mContext,
                                            this@News_adapter.mContext.getString(R.string.alter_login_request_msg),
                                            null,
                                            { goLogin() },
                                            this@News_adapter.mContext.getString(R.string.transfer_btn_confirm)
                                        ).show()
                                    }
                                    return true
                                }
                                "ntlink" -> {
                                    val link: String? = Uri.parse(url).getQueryParameter("link")
                                    if (link != "") {
                                        //URL이 올바른지 검사 후(http://나 https://로 시작하지 않으면 오류 발생) 브라우저로 연결
                                        try {
                                            val intent = Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(link)
                                            )
                                            this@News_adapter.mContext.startActivity(intent)
                                        } catch (e: ActivityNotFoundException) {
                                            //URL이 올바르지 않은 경우 예외처리
                                            Toast.makeText(
                                                this@News_adapter.mContext,
                                                "유효하지 않은 URL입니다.",
                                                Toast.LENGTH_SHORT
                                            )
                                                .show()
                                        }
                                    } else {
                                        //빈 URL
                                        Toast.makeText(
                                            this@News_adapter.mContext,
                                            "잘못된Url 입니다",
                                            Toast.LENGTH_SHORT
                                        ).show();
                                    }
                                    return true
                                }
                                "webnews_ad" -> {
                                    val advetise: String = Uri.parse(url).getQueryParameter("advetise") ?: return true
                                    when (advetise) {
                                        "Y" -> {
                                            try {
                                                val apiService: Call<ConsumersData> =
                                                    PassTong_RestfulAdapter.getInstance()
                                                        .setConsumers(
                                                            SaveInfo.getUser_Id(this@News_adapter.mContext),
                                                            "true"
                                                        )

                                                apiService.enqueue(object : Callback<ConsumersData> {

                                                    override fun onResponse(
                                                        call: Call<ConsumersData>,
                                                        response: retrofit2.Response<ConsumersData>
                                                    ) {
                                                        // 통신이 성공적으로 되었을 때 이벤트 처리
                                                        (response.body() as ConsumersData).let {
                                                            PassTong_RestfulAdapter.getInstance().Log(
                                                                "response : $it"
                                                            )
                                                        }
                                                        MainFragment.ad_agree = "true"
                                                        Toast.makeText(this@News_adapter.mContext,"맞춤형광고 수신에 동의하셨습니다.",
                                                            Toast.LENGTH_SHORT).show()
                                                    }

                                                    override fun onFailure(call: Call<ConsumersData>, t: Throwable) {
                                                        // 통신 실패 (인터넷 끊킴, 예외 발생 등 시스템적인 이유)
                                                        PassTong_RestfulAdapter.getInstance().Log(
                                                            "onFailure $t"
                                                        )
                                                        Toast.makeText(this@News_adapter.mContext,"변경을 실패하였습니다.",
                                                            Toast.LENGTH_SHORT).show()
                                                    }
                                                })




                                            } catch (e: Exception) {
                                                Toast.makeText(this@News_adapter.mContext,"변경을 실패하였습니다.",
                                                    Toast.LENGTH_SHORT).show()
                                            }
                                        }
                                        "N" -> {
                                            try {
                                                val apiService: Call<ConsumersData> =
                                                    PassTong_RestfulAdapter.getInstance()
                                                        .setConsumers(
                                                            SaveInfo.getUser_Id(this@News_adapter.mContext),
                                                            "false"
                                                        )

                                                apiService.enqueue(object : Callback<ConsumersData> {

                                                    override fun onResponse(
                                                        call: Call<ConsumersData>,
                                                        response: retrofit2.Response<ConsumersData>
                                                    ) {


                                                        // 통신이 성공적으로 되었을 때 이벤트 처리
                                                        (response.body() as ConsumersData).let {
                                                            PassTong_RestfulAdapter.getInstance().Log(
                                                                "response : $it"
                                                            )
                                                        }
                                                        MainFragment.ad_agree = "false"
                                                    }

                                                    override fun onFailure(call: Call<ConsumersData>, t: Throwable) {
                                                        // 통신 실패 (인터넷 끊킴, 예외 발생 등 시스템적인 이유)
                                                        PassTong_RestfulAdapter.getInstance().Log(
                                                            "onFailure $t"
                                                        )
                                                    }
                                                })
                                            } catch (e: Exception) {
                                                Toast.makeText(this@News_adapter.mContext,"변경을 실패하였습니다.",
                                                    Toast.LENGTH_SHORT).show()
                                            }
                                        }
                                    }
                                    return true
                                }
                                "newsDetail" -> {
                                    val ntSeq = Uri.parse(url).getQueryParameter("ntSeq")

                                    val intent = Intent(this@News_adapter.mContext, SingleWebviewActivity::class.java)
                                    intent.putExtra("seq", ntSeq)
                                    intent.putExtra("title", "기사원문 보기")
                                    intent.putExtra("type", "newpost")
                                    this@News_adapter.mContext.startActivity(intent)

                                    return true
                                }
                                "nftBuy", "nftSell" -> {
                                    val action = Uri.parse(url).getQueryParameter("action")
                                    val urlData: String = url!!.substring(url.indexOf("&link=") + 6)
                                    when (action) {
                                        "start" -> {
                                            if (SaveInfo.get_wallet_name(this@News_adapter.mContext) == "") {
                                                Toast.makeText(
                                                    this@News_adapter.mContext,
                                                    "통통지갑 연동후 이용해주세요.",
                                                    Toast.LENGTH_LONG
                                                ).show()
                                            } else {
                                                if (urlData != "") {
                                                    val intent = Intent(
                                                        this@News_adapter.mContext,
                                                        SingleWebviewActivity::class.java
                                                    )
                                                    intent.putExtra(
                                                        "targetUrl",
                                                        Urls.NFT_SALE_BASIC_URL + urlData
                                                    )
                                                    intent.putExtra("type", "newpost")
                                                    intent.putExtra(
                                                        "title",
                                                        if (Uri.parse(url).host.toString() == "nftBuy") {
                                                            "구매하기"
                                                        } else {
                                                            "판매하기"
                                                        }
                                                    )

                                                    (this@News_adapter.mContext as Activity).startActivityForResult(
                                                        intent,
                                                        0
                                                    )
                                                } else {
                                                    //빈 URL
                                                    Toast.makeText(
                                                        this@News_adapter.mContext,
                                                        "잘못된Url 입니다",
                                                        Toast.LENGTH_SHORT
                                                    ).show();
                                                }
                                            }
                                        }
                                    }
                                    return true
                                }

                                "newsletter" -> {
                                    val subscribeAction = Uri.parse(url).getQueryParameter("subscribeAction")
                                    val seq = Uri.parse(url).getQueryParameter("seq")
                                    val nlSeq = Uri.parse(url).getQueryParameter("nlseq")

                                    if (StringUtils.isNotEmpty(subscribeAction)) {
                                        if (subscribeAction == "apply") {
                                            val userId = SaveInfo.getUser_Id(this@News_adapter.mContext)

                                            val targeturl = Uri.parse(Urls.SUBSCRIBE_URL).buildUpon()
                                                .appendQueryParameter("userid", userId)
                                                .appendQueryParameter("os", "AOS")
                                                .build().toString()

                                            val intent = Intent(this@News_adapter.mContext, NewsTongSingleWebActivity::class.java)
                                            intent.putExtra("targetUrl", targeturl)
                                            intent.putExtra("title", "뉴스레터 구독")
                                            MainFragment.newsletterLauncher?.launch(intent)
                                        } else if (subscribeAction == "recommend") {
                                            val smsIntent = Intent(Intent.ACTION_SEND)
                                            smsIntent.putExtra(Intent.EXTRA_TEXT, this@News_adapter.mContext.getString(R.string.recommend_sms_msg))
                                            smsIntent.type = "text/plain"
                                            this@News_adapter.mContext.startActivity(Intent.createChooser(smsIntent, null))
                                        }
                                        return true
                                    } else if (StringUtils.isNotEmpty(seq)) {
                                        val targeturl = Uri.parse(Urls.CONTENT_NEW_URL).buildUpon()
                                            .appendQueryParameter("ntSeq", seq)
                                            .appendQueryParameter("AllianceSeq", "")
                                            .appendQueryParameter("userid", "")
                                            .build().toString()

                                        val intent = Intent(this@News_adapter.mContext, NewsTongSingleWebActivity::class.java)
                                        intent.putExtra("targetUrl", targeturl)
                                        intent.putExtra("title", "관련 뉴스")
                                        this@News_adapter.mContext.startActivity(intent)
                                        return true
                                    } else if (StringUtils.isNotEmpty(nlSeq)) {
                                        val intent = Intent(this@News_adapter.mContext, NewsLetterSubscribeActivity::class.java)
                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        intent.putExtra("ntseq", Uri.parse(url).getQueryParameter("ntseq"))
                                        intent.putExtra("nlseq", nlSeq)
                                        intent.putExtra("link", Uri.parse(url).getQueryParameter("link"))
                                        this@News_adapter.mContext.startActivity(intent)
                                        return true
                                    }
                                    return true
                                }

                                "bnewslist" -> {
                                    val bnewslist = NewsBottomMenu.NewsBottomMenuItem().apply {
                                        ntSeq = Uri.parse(url).getQueryParameter("ntseq")?.toInt() ?: 0
                                        allianceSeq = Uri.parse(url).getQueryParameter("allianceseq")?.toInt() ?: 0
                                        alliance = Uri.parse(url).getQueryParameter("alliance")
                                        ntPubDate = Uri.parse(url).getQueryParameter("ntpubdate")
                                        ntTitle = Uri.parse(url).getQueryParameter("nttitle")
                                        ntImage = Uri.parse(url).getQueryParameter("ntimage")
                                        ntMurl = Uri.parse(url).getQueryParameter("ntmurl")
                                    }
                                    this@News_adapter.openNews2dpthActivity("관련기사", bnewslist)
                                    return true
                                }
                            }
                        else -> {
                            if (url.startsWith("intent://")) {
                                return startSchemeIntent(url)
                            }
                        }
                    }


                } catch (e: Exception) {
                    Log.e("", "[webdev] reply error => ${e.message}")
                    return super.shouldOverrideUrlLoading(view, url)
                }

                return true
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Log.d(TAG, "WebViewClientClass onPageStarted url: $url")
                super.onPageStarted(view, url, favicon)
                webView_FrameLayout.visibility = View.VISIBLE
                webView_news_Description!!.visibility = View.INVISIBLE
                webView_ProgressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d(TAG, "WebViewClientClass onPageFinished url: $url")
                super.onPageFinished(view, url)
                CookieManager.getInstance().flush()
                view?.visibility = View.VISIBLE
                webView_ProgressBar.visibility = View.GONE
            }
        }
    }


}
