package com.brivetia.newstong.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jay.widget.StickyHeaders
import com.brivetia.newstong.R
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.util.KeyboardVisibilityUtils
import com.brivetia.newstong.util.New_Utils
import com.brivetia.newstong.util.SaveInfo
import java.util.ArrayList

class News_adapter(var mContext: Context, private var news_data: ArrayList<News_data>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders,
    StickyHeaders.ViewSetup {

    inner class Newsbook_Top_ViewHolder3(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var textView_news_Description: TextView? = null
        private var webView_news_Description: WebView? = null
        private var webView_FrameLayout: FrameLayout
        private var webView_ProgressBar: ProgressBar
        private lateinit var keyboardVisibilityUtils: KeyboardVisibilityUtils

        var collapseListener: Animation.AnimationListener
        var topcollapseListener: Animation.AnimationListener
        init {
            textView_news_Description = itemView.findViewById(R.id.textView_news_Description)
            webView_news_Description = itemView.findViewById(R.id.webView_news_Description)
            webView_FrameLayout = itemView.findViewById(R.id.webView_FrameLayout)
            webView_ProgressBar = itemView.findViewById(R.id.webView_ProgressBar)
            keyboardVisibilityUtils = KeyboardVisibilityUtils(mContext as Activity, Urls.Filter_Array)

            collapseListener = object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
            }
            topcollapseListener = object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
            }
        }

        @SuppressLint("SetJavaScriptEnabled")
        fun bindView(position: Int){
            keyboardVisibilityUtils.attachKeyboardListeners()

            // newsbookTop item
            val item_3: News_data = news_data!![position].newsbookTop
            //Describe Text
            var NewsbookDescriptionUrl: String = Urls.NEWSBOOK_DESCRIPTION_URL + item_3.seq + "&AllianceSeq=" + item_3.allianceSeq + "&userid=" + SaveInfo.getUser_Id(mContext) + "&ttCoinAddr=" + SaveInfo.get_wallet_ttcoin_addr(mContext)+ "&a_version=" + Urls.a_version +"&usernick=" + SaveInfo.getUser_Nick(mContext)
            //NFT Url
            if(item_3.isNFTNews){
                NewsbookDescriptionUrl = Urls.NFT_DETAIL_URL + item_3.seq + "&AllianceSeq=" + item_3.allianceSeq + "&userid=" + SaveInfo.getUser_Id(mContext) + "&ttCoinAddr=" + SaveInfo.get_wallet_ttcoin_addr(mContext)+ "&a_version=" + Urls.a_version +"&usernick=" + SaveInfo.getUser_Nick(mContext) + "&uWalletName=" + SaveInfo.get_wallet_name(mContext) + "&uWalletPW=" + SaveInfo.get_wallet_password(mContext)
            }

            if( NewsbookDescriptionUrl != webView_news_Description!!.url){//Newsbook Position 의 Webview Url 이 다를 경우에만 Loading 하라.
                //웹뷰 열기.
                if(news_data!![position].isShowDescription)
                {

                    webView_FrameLayout.visibility = View.VISIBLE
                    webView_news_Description!!.visibility = View.INVISIBLE
                    webView_ProgressBar.visibility = View.VISIBLE
                    webView_news_Description!!.loadUrl(NewsbookDescriptionUrl)
                }else{

                    webView_FrameLayout.visibility = View.GONE
                    webView_ProgressBar.visibility = View.GONE
                    webView_news_Description!!.visibility = View.GONE
                }

                textView_news_Description!!.setText(New_Utils.News_Content_description(mContext,"", item_3.description))

            }

        }

        //keyboard 리스너를 해제한다.
        fun unbind(){
            keyboardVisibilityUtils.detachKeyboardListeners()
        }

        inner class WebViewClientClass : WebViewClient()
    }

}
