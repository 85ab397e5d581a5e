package com.brivetia.newstong.adapter

import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jay.widget.StickyHeaders
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.OneMediaHomeActivity
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.util.CircleImageView
import com.brivetia.newstong.util.New_Utils
import com.brivetia.newstong.util.SaveInfo
import java.text.DecimalFormat

// Members used here and declared elsewhere in the class:
//   val mContext: Context
//   val cate_Name: String
//   fun changeView(view: View?, visible: Boolean, vodtype: String)
//   fun bindViewLambda1(view: View)
//   fun bindViewLambda2(news_adapter: News_adapter, view: View)
//   fun bindViewLambda3(news_adapter: News_adapter, news_data: News_data, view: View)
//   fun bindViewLambda4(news_adapter: News_adapter, news_data: News_data, view: View)
//   fun bindViewLambda5(news_adapter: News_adapter, news_data: News_data, view: View)
//   fun bindViewLambda7(news_adapter: News_adapter, news_data: News_data, view: View)
//   fun bindViewLambda8(news_adapter: News_adapter, news_data: News_data, view: View)
//   fun bindViewLambda12(news_data: News_data, news_adapter: News_adapter, view: View)
class News_adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders, StickyHeaders.ViewSetup {
    internal var news_data: ArrayList<News_data>? = null
    internal val TAG: String

    /* picture 용 ViewHolder */
    inner class Newsbook_Top_ViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var ll_top_total: LinearLayout? = null
        private var view_Line: View? = null
        private var textView_news_Title: TextView? = null
        private var circleImagView_UserPic: CircleImageView? = null
        private var textView_news_bottom: TextView? = null
        private var textView_news_reply: TextView? = null
        private var tv_followers: TextView? = null
        private var ll_followers: LinearLayout? = null
        private var textView_news_Time: TextView? = null
        private var iv_info_menu: ImageView? = null
        private var imageView_Bar: ImageView? = null
        private var tv_cost: TextView? = null
        private var iv_info_scrap: ImageView? = null
        private var tv_ttcoincnt: TextView? = null
        private var iv_info_share: ImageView? = null
        private var ll_video_total: LinearLayout? = null
        private var ll_video_inner: LinearLayout? = null
        private var ll_nft_ttcoin: LinearLayout? = null
        private var tv_nft_ttcoincnt: TextView? = null

        fun bindView(position: Int) {
            // news_data must be set and position in range before binding.
            val newsbookTop = news_data!![position].newsbookTop
            val vodtype = newsbookTop.vodtype
            val payCheck = newsbookTop.payCheck

            // The cost label shows only when payCheck is exactly "1"; null or any other value
            // hides it.
            if (payCheck != null) {
                if (payCheck == "1") {
                    tv_cost!!.visibility = View.VISIBLE
                } else {
                    tv_cost!!.visibility = View.GONE
                }
            } else {
                tv_cost!!.visibility = View.GONE
            }

            // Photo/video items (vodtype "1" or "2") hide the owner, time and action icons and
            // drop the padding.
            if (vodtype != null && (vodtype == "1" || vodtype == "2")) {
                iv_info_scrap!!.visibility = View.GONE //스크랩
                iv_info_share!!.visibility = View.GONE //공유
                iv_info_menu!!.visibility = View.GONE //메뉴

                ll_followers!!.visibility = View.GONE
                textView_news_Time!!.visibility = View.GONE
                circleImagView_UserPic!!.visibility = View.GONE
                imageView_Bar!!.visibility = View.GONE

                //--동영상경우 패딩값 0으로 조정-------------------//
                textView_news_Title!!.minHeight = 0
                textView_news_Title!!.gravity = Gravity.BOTTOM
                if (ll_video_inner != null) {
                    ll_video_inner!!.gravity = Gravity.TOP
                }
                if (ll_video_total != null) {
                    ll_video_total!!.setPadding(0, 0, 0, 0)
                }

                textView_news_bottom!!.setPadding(5, 0, 0, 10)


                //--- 상위 포지션 아이템 변경 부분 체크
                changeView(ll_top_total, news_data!![position].isShowTopPicVideo, vodtype)
            }

            //영상 카테고리에서 사진 동영상이 아닌 경우 title에 패딩을 준다.
            if (cate_Name == "영상") {
                // vodtype "1" and "2" keep the padding set above; every other type gets extra top
                // padding in this category.
                if (vodtype == "1" || vodtype == "2") {
                } else {
                    textView_news_Title!!.setPadding(20, 50, 0, 0)
                }
            }


            //위아래 라인 처리 부분
            view_Line!!.visibility = if (position == 0) View.VISIBLE else View.GONE

            //제목
            textView_news_Title!!.text = New_Utils.News_Content(
                mContext, newsbookTop.title + "\n", "")


            // Counts above 999 are capped in the label, e.g. 1500 shows "999".
            if (newsbookTop.commentCnt > 999) {
                textView_news_reply!!.text = "999"
            } else {
                textView_news_reply!!.text = "" + newsbookTop.commentCnt
            }

            //뉴스 소유자 profile_img
            try {
                // With no owner image the picture view is hidden instead of showing the
                // placeholder.
                if (newsbookTop.alliance_img == null || newsbookTop.alliance_img.isEmpty()) {
                    circleImagView_UserPic!!.visibility = View.GONE
                } else {
                    Glide.with(mContext).load(newsbookTop.alliance_img)
                        .placeholder(R.drawable.my_profile_noimg_s).listener(
                            object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning true tells Glide the failure is handled, so the
                                    // target's own failure handling is not run and no error
                                    // drawable is set. The placeholder stays in the view.
                                    return true
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning false lets Glide put the loaded drawable into
                                    // circleImagView_UserPic as usual.
                                    return false
                                }
                            }).into(circleImagView_UserPic!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            //뉴스 소유자 클릭시
            if (cate_Name == "뉴스북" || cate_Name == "뉴스북 검색") {
                textView_news_bottom!!.setOnClickListener {
                    val intentDeskPort = Intent(mContext, OneMediaHomeActivity::class.java)
                    val d_intent = Intent(intentDeskPort)

                    d_intent.putExtra("Title",
                        newsbookTop.alliance)
                    // allianceSeq is passed as a String extra.
                    d_intent.putExtra("deskid",
                        "" + newsbookTop.allianceSeq)

                    mContext.startActivity(d_intent)
                }
            }

            //기사 소유자
            if (newsbookTop.alliance != "" && newsbookTop.alliance != null) {
                textView_news_bottom!!.text = newsbookTop.alliance
            } else {
                textView_news_bottom!!.text = SaveInfo.getUser_Nick(mContext)
            }


            //작성시간
            val Time_Mil = New_Utils.Change_Millis(
                newsbookTop.pubDateTime)
            textView_news_Time!!.text = New_Utils.getTimeAgo(Time_Mil)

            if (newsbookTop._ttcoincnt != null && newsbookTop._ttcoincnt != "") {
                val df = DecimalFormat("0.00")
                // The value is rounded to two decimals, then formatted again, e.g. "3.14159" ->
                // 3.14 -> "3.14", and "7" -> "7.00". Text that is not a number throws
                // NumberFormatException here, outside the try below.
                val base = String.format("%.2f", java.lang.Double.parseDouble(newsbookTop._ttcoincnt)).toDouble()
                Log.e(TAG, "[dev] base=" + df.format(base))
                tv_ttcoincnt!!.text = df.format(base)
            }

            if (newsbookTop._followers != null) {
                // A followers value of "" or "0" hides the row, the same as null.
                if (newsbookTop._followers == "" || newsbookTop._followers == "0" ||
                    newsbookTop._followers == null) {
                    ll_followers!!.visibility = View.GONE
                } else {
                    ll_followers!!.visibility = View.VISIBLE
                    // E.g. "12" is shown as "12 명".
                    tv_followers!!.text = newsbookTop._followers + " 명"
                }
            } else {
                ll_followers!!.visibility = View.GONE
            }


            //클릭이벤트 (기사상세 보기)
            if (vodtype != null && vodtype == "1" || vodtype == "2") {
                textView_news_Title!!.setOnClickListener { bindViewLambda1(it) }
            } else {
                textView_news_Title!!.setOnClickListener { bindViewLambda2(this@News_adapter, it) }
            }


            //뉴스기사 공유하기 버튼 클릭 이벤트
            iv_info_share!!.setOnClickListener { bindViewLambda3(this@News_adapter, newsbookTop, it) }

            // This listener is replaced by the later setOnClickListener calls on iv_info_scrap in
            // most branches. It only stays in effect when myWriting is "Y" in the alliance-differs
            // branch.
            iv_info_scrap!!.setOnClickListener { bindViewLambda4(this@News_adapter, newsbookTop, it) }

            //들어오는 메뉴에 따라 즐겨찾기(스크랩) 처리.
            if (cate_Name == "MyPageFragment" || cate_Name == "One_MediaHome_Activity") {

                if (newsbookTop.alliance == newsbookTop.author) {
                    iv_info_menu!!.visibility = View.VISIBLE
                    val mynews = newsbookTop.writerName
                    if (mynews != null) {
                        // "MY 뉴스북" shows scrap; a writerName equal to the user's own nickname
                        // hides both menu and scrap.
                        if (mynews == SaveInfo.getUser_Nick(mContext) || mynews == "MY 뉴스북") {
                            if (mynews == "MY 뉴스북") {
                                iv_info_scrap!!.visibility = View.VISIBLE
                            } else if (mynews == SaveInfo.getUser_Nick(mContext)) {
                                iv_info_menu!!.visibility = View.GONE
                                iv_info_scrap!!.visibility = View.GONE
                            }

                        } else {
                            iv_info_menu!!.visibility = View.GONE
                        }
                    }

                    iv_info_scrap!!.setOnClickListener { bindViewLambda5(this@News_adapter, newsbookTop, it) }

                } else {
                    iv_info_menu!!.visibility = View.VISIBLE
                    val mynews = newsbookTop.writerName
                    if (mynews != null) {
                        if (mynews == SaveInfo.getUser_Nick(mContext) || mynews == "MY 뉴스북") {
                            if (mynews == SaveInfo.getUser_Nick(mContext)) {
                                iv_info_menu!!.visibility = View.GONE
                                iv_info_scrap!!.visibility = View.GONE
                                if (newsbookTop.author != null &&
                                    newsbookTop.author == SaveInfo.getUser_Nick(mContext)) {
                                    iv_info_menu!!.visibility = View.GONE
                                    iv_info_scrap!!.visibility = View.GONE
                                }
                            }

                        } else {
                            iv_info_menu!!.visibility = View.GONE
                            iv_info_scrap!!.visibility = View.VISIBLE
                        }
                    }

                    // A murl containing "pbmedia" overrides the writerName checks above: scrap is
                    // hidden and menu shown. The myWriting check below can still change scrap
                    // again.
                    if (newsbookTop.murl.contains("pbmedia")) {
                        iv_info_scrap!!.visibility = View.GONE
                        iv_info_menu!!.visibility = View.VISIBLE
                    }

                    // This runs after the pbmedia check, so scrap visibility is finally decided by
                    // myWriting here, except that the own-nickname case stays hidden.
                    if (newsbookTop.myWriting == "Y") {
                        iv_info_scrap!!.visibility = View.GONE
                    } else {
                        iv_info_scrap!!.visibility = View.VISIBLE
                        if (mynews != null && mynews == SaveInfo.getUser_Nick(mContext)) {
                            iv_info_scrap!!.visibility = View.GONE
                        }
                        iv_info_scrap!!.setImageResource(R.drawable.icon_scrap)
                        iv_info_scrap!!.setOnClickListener { bindViewLambda7(this@News_adapter, newsbookTop, it) }
                    }
                }

            } else {

                iv_info_menu!!.visibility = View.GONE

                // Own articles hide scrap here, but vodtype "3" below decides it again from
                // author.
                if (newsbookTop.author != null &&
                    newsbookTop.author == SaveInfo.getUser_Nick(mContext)) {
                    iv_info_scrap!!.visibility = View.GONE
                }

                iv_info_scrap!!.setImageResource(R.drawable.icon_scrap)


                if (vodtype != null) {
                    if (vodtype == "3") {

                        if (newsbookTop.author != null) {
                            if (newsbookTop.author == SaveInfo.getUser_Nick(mContext)) {
                                iv_info_scrap!!.visibility = View.GONE
                            } else {
                                iv_info_scrap!!.visibility = View.VISIBLE
                            }
                        }
                        iv_info_share!!.visibility = View.VISIBLE
                    } else {
                        // Any vodtype other than "3" hides scrap and share; a null vodtype leaves
                        // them as set above.
                        iv_info_scrap!!.visibility = View.GONE
                        iv_info_share!!.visibility = View.GONE
                    }
                }

                //즐겨찾기 클릭시
                iv_info_scrap!!.setOnClickListener { bindViewLambda8(this@News_adapter, newsbookTop, it) }
            }

            //뉴스작성자 컨트롤러 버튼 클릭 이벤트
            iv_info_menu!!.setOnClickListener { bindViewLambda12(newsbookTop, this@News_adapter, it) }

            // nft 부분
            if (newsbookTop.isNFTNews) {
                iv_info_menu?.visibility = View.GONE
                iv_info_scrap?.visibility = View.GONE
                iv_info_share?.visibility = View.GONE

                ll_nft_ttcoin?.visibility = View.VISIBLE
                tv_nft_ttcoincnt?.text = newsbookTop.nftMoney
            }
        }
    }

}
