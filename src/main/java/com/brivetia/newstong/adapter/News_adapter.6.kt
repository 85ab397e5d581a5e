package com.brivetia.newstong.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jay.widget.StickyHeaders
import com.brivetia.newstong.R
import com.brivetia.newstong.dialog.CustomAlertDialogSubscribePay
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.event.News_EventBus
import com.brivetia.newstong.util.CircleImageView
import com.brivetia.newstong.util.SaveInfo
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

/**
 * This adapter also implements StickyHeaders. The list may be null, and listener calls go through
 * ?., so a null listener silently ignores taps.
 */
class News_adapter(news: ArrayList<News_data>?, var mContext: Context,var listener:NewsAdapterListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() , StickyHeaders, StickyHeaders.ViewSetup {

    var news_data: ArrayList<News_data>? = news

    var bus: EventBus

    /**
     * Holder for the profile header of a cafe page. Its views are looked up once here and reused
     * on every bind.
     */
    inner class Mypage_Top_ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        private var circleImagView_UserPic: CircleImageView
        private var circleImagView_Setting: CircleImageView? = null
        var tv_scrap_cnt: TextView? = null
        var textView_UserNick : TextView?= null
        var textView_Introduce : TextView? = null
        var textView_Profile_Modify: TextView? = null
        private var linearLayout_Sub_add: LinearLayout
        private var linearLayout_Sub: LinearLayout
        private var ll_sub_request: LinearLayout
        var tv_following_cnt: TextView? = null
        var tv_follower_cnt: TextView? = null
        var textView_Sort : TextView? = null
        lateinit var ll_follower: LinearLayout
        lateinit var ll_following: LinearLayout
        lateinit var ll_follower_not: LinearLayout
        lateinit var ll_follower_finish :LinearLayout
        var ll_follower_request :LinearLayout?  = null
        lateinit var ll_my_newsbook_status: LinearLayout
        lateinit var linearLayout_sub_pay_seller: LinearLayout
        lateinit var tv_sub_pay_seller: TextView
        lateinit var tv_my_newsbook_status: TextView
        lateinit var iv_my_newsbook_status: ImageView

        private var linearLayout_Sub_Pay: LinearLayout
        private var linearLayout_Sub_Paying: LinearLayout
        private var linearLayout_Sub_Pay_Cancel: LinearLayout

        init {
            ll_follower_request = itemView.findViewById(R.id.ll_follower_request)
            ll_my_newsbook_status = itemView.findViewById(R.id.ll_my_newsbook_status)
            tv_my_newsbook_status = itemView.findViewById(R.id.tv_my_newsbook_status)
            iv_my_newsbook_status = itemView.findViewById(R.id.iv_my_newsbook_status)

            textView_Sort = itemView.findViewById(R.id.textView_Sort)
            ll_follower_finish = itemView.findViewById(R.id.ll_follower_finish)
            ll_follower_not = itemView.findViewById(R.id.ll_follower_not)
            ll_follower = itemView.findViewById(R.id.ll_follower)
            ll_following = itemView.findViewById(R.id.ll_following)
            tv_follower_cnt = itemView.findViewById(R.id.tv_follower_cnt)
            tv_following_cnt = itemView.findViewById(R.id.tv_following_cnt)
            circleImagView_Setting = itemView.findViewById(R.id.circleImagView_Setting)
            tv_scrap_cnt = itemView.findViewById(R.id.tv_scrap_cnt)
            circleImagView_UserPic = itemView.findViewById(R.id.circleImagView_UserPic)
            textView_UserNick = itemView.findViewById(R.id.textView_UserNick)
            textView_Introduce = itemView.findViewById(R.id.textView_Introduce)
            textView_Profile_Modify = itemView.findViewById(R.id.textView_Profile_Modify)
            linearLayout_sub_pay_seller = itemView.findViewById(R.id.linearLayout_sub_pay_seller)
            tv_sub_pay_seller = itemView.findViewById(R.id.tv_sub_pay_seller)

            linearLayout_Sub_add = itemView.findViewById(R.id.linearLayout_Sub_add)
            linearLayout_Sub = itemView.findViewById(R.id.linearLayout_Sub)
            ll_sub_request = itemView.findViewById(R.id.ll_sub_request)

            linearLayout_Sub_Pay = itemView.findViewById(R.id.linearLayout_Sub_Pay)
            linearLayout_Sub_Paying = itemView.findViewById(R.id.linearLayout_Sub_Paying)
            linearLayout_Sub_Pay_Cancel = itemView.findViewById(R.id.linearLayout_Sub_Pay_Cancel)

            //정렬 선택
            textView_Sort!!.setOnClickListener { view ->
                val itemArray = arrayOf("최신순", "인기순")
                val builder: AlertDialog.Builder = AlertDialog.Builder(mContext)
                // Index i follows itemArray's order: 0 posts "newest" and 1 posts "popularity".
                // Reordering the labels without the branches would post the wrong sort.
                builder.setItems(itemArray, DialogInterface.OnClickListener { dialogInterface, i ->
                    when (i) {
                        0 -> {
                            textView_Sort!!.setText("최신순")
                            val sort = News_EventBus.MyNewsBookSort()
                            sort.sort = "newest"//최신순
                            bus.post(sort)
                        }
                        1 -> {
                            textView_Sort!!.setText("인기순")
                            val sort = News_EventBus.MyNewsBookSort()
                            sort.sort = "popularity"//인기순
                            bus.post(sort)
                        }
                    }
                })
                builder.show()
            }
        }

        /**
         * Same dialog as the one in init, but it reaches the adapter and holder through
         * parameters.
         */
        private fun showSortDialog(news_adapter: News_adapter ,holder: Mypage_Top_ViewHolder, view: View) {
            val itemArray = arrayOf("최신순", "인기순")
            val builder: AlertDialog.Builder = AlertDialog.Builder(news_adapter.mContext)
            builder.setItems(itemArray, DialogInterface.OnClickListener { dialogInterface, i ->
                when (i) {
                    0 -> {
                        holder.textView_Sort!!.setText("최신순")
                        val sort = News_EventBus.MyNewsBookSort()
                        sort.sort = "newest"//최신순
                        news_adapter.bus.post(sort)
                    }
                    1 -> {
                        holder.textView_Sort!!.setText("인기순")
                        val sort = News_EventBus.MyNewsBookSort()
                        sort.sort = "popularity"//인기순
                        news_adapter.bus.post(sort)
                    }
                }
            })
            builder.show()
        }

        fun bindView(position: Int) {
            // Assumes news_data is non-null and position is in range. The !! throws
            // NullPointerException on a null list.
            val newsItem = news_data!![position]

            // Only the myPage_list_data part of the item is read by this holder.
            val data = newsItem.myPage_list_data
            val cafeName = data.cafeName


            //구독하기 리스너
            linearLayout_Sub_Pay.setOnClickListener { view ->
                if (TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))) {
                    var builder = AlertDialog.Builder(mContext)
                    builder.setTitle("알림")
                    builder.setMessage(mContext.getResources().getString(R.string.loignmessage))
                    builder.setPositiveButton("로그인하러가기",  DialogInterface.OnClickListener { dialogInterface, i ->

                    })

                    builder.setNegativeButton("취소",  DialogInterface.OnClickListener { dialogInterface, i ->

                    })
                    builder.show()
                }else{

                    // Subscribing to one's own cafe is refused by comparing the saved user id with
                    // cafeID.
                    if(SaveInfo.getUser_Id(mContext) == newsItem.myPage_list_data.cafeID){
                        var builder = AlertDialog.Builder(mContext)

                        builder.setMessage(mContext.getString(R.string.self_sub_not_msg))
                        builder.show()
                    }else {
                        val newOrgan = CustomAlertDialogSubscribePay(mContext, cafeName)
                        newOrgan.show()
                    }
                }
            }


            if(SaveInfo.getUser_Nick(mContext)!= "" &&  SaveInfo.getUser_Nick(mContext)  == data.cafeName){
                textView_UserNick!!.text = SaveInfo.getUser_Nick(mContext)
            }else{
                textView_UserNick!!.text = data.cafeName
            }
            // subscribeT fills the follower count and subscribeF the following count.
            tv_follower_cnt!!.text = data.subscribeT
            tv_following_cnt!!.text = data.subscribeF
            // For example, a cafeNewsCnt of 12 shows as "(12)".
            tv_scrap_cnt!!.text = "(" + data.cafeNewsCnt + ")"
            textView_Introduce!!.text  = data.introduction

            //구독관련 설정
            if(!TextUtils.isEmpty(data.subScription)){
                if(SaveInfo.getUser_Id(mContext) == data.cafeID){
                    //본인일때
                    linearLayout_Sub_add.visibility = View.GONE
                    linearLayout_Sub.visibility = View.GONE
                    ll_sub_request.visibility = View.GONE

                    ll_follower_finish.visibility  = View.GONE
                    ll_follower_not.visibility = View.GONE
                    ll_follower_request!!.visibility = View.GONE
                    ll_my_newsbook_status.visibility = View.GONE
                }else if(data.subScription == "T"){
                    //구독중
                    linearLayout_Sub_add.visibility = View.GONE
                    linearLayout_Sub.visibility = View.VISIBLE
                    ll_sub_request.visibility = View.GONE

                    ll_follower_finish.visibility = View.VISIBLE
                    ll_follower_not.visibility = View.GONE
                    ll_follower_request!!.visibility = View.GONE
                    ll_my_newsbook_status.visibility = View.GONE

                }else if(data.subScription == "R"){
                    //승인 요청중
                    linearLayout_Sub_add.visibility = View.GONE
                    linearLayout_Sub.visibility = View.GONE
                    ll_sub_request.visibility = View.VISIBLE
                    ll_follower_finish.visibility = View.GONE
                    ll_follower_not.visibility = View.GONE
                    ll_follower_request!!.visibility = View.VISIBLE
                    ll_my_newsbook_status.visibility = View.GONE
                }else{
                    //미구독중
                    linearLayout_Sub_add.visibility = View.VISIBLE
                    linearLayout_Sub.visibility = View.GONE
                    ll_sub_request.visibility = View.GONE
                    ll_follower_finish.visibility = View.GONE
                    ll_follower_not.visibility = View.VISIBLE
                    ll_follower_request!!.visibility = View.GONE
                    ll_my_newsbook_status.visibility = View.GONE
                }
            }

            //유료 구독서비스 설정

            if(!TextUtils.isEmpty(data.payGubun)){
                // Only "T" marks a paid cafe. Any other non-empty value hides all three pay
                // buttons.
                if(data.payGubun == "T") {
                    if(!TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))){
                        // When the user is logged in but inAppPayed is empty, the three pay
                        // buttons keep their previous state.
                        if(!TextUtils.isEmpty(data.inAppPayed)) {
                            if (data.inAppPayed == "T") {
                                this.linearLayout_Sub_Pay.setVisibility(View.GONE)
                                this.linearLayout_Sub_Paying.setVisibility(View.VISIBLE)
                                this.linearLayout_Sub_Pay_Cancel.setVisibility(View.VISIBLE)
                            } else {
                                this.linearLayout_Sub_Pay.setVisibility(View.VISIBLE)
                                this.linearLayout_Sub_Paying.setVisibility(View.GONE)
                                this.linearLayout_Sub_Pay_Cancel.setVisibility(View.GONE)
                            }
                        }

                    }else{
                        // Logged-out users see the pay button; tapping it leads to the login
                        // prompt in the Sub_Pay listener.
                        this.linearLayout_Sub_Pay.setVisibility(View.VISIBLE)
                        this.linearLayout_Sub_Paying.setVisibility(View.GONE)
                        this.linearLayout_Sub_Pay_Cancel.setVisibility(View.GONE)
                    }
                }else{
                    this.linearLayout_Sub_Pay.setVisibility(View.GONE)
                    this.linearLayout_Sub_Paying.setVisibility(View.GONE)
                    this.linearLayout_Sub_Pay_Cancel.setVisibility(View.GONE)
                }
            }

            // This runs after the payGubun block and wins over it: on one's own cafe all three pay
            // buttons are hidden, whatever payGubun or inAppPayed says.
            if(SaveInfo.getUser_Id(mContext) == data.cafeID){
                this.linearLayout_Sub_Pay.setVisibility(View.GONE)
                this.linearLayout_Sub_Paying.setVisibility(View.GONE)
                this.linearLayout_Sub_Pay_Cancel.setVisibility(View.GONE)

                //본인이면 뉴스북 상태 설정 할 수 있도록
                this.linearLayout_sub_pay_seller.setVisibility(View.VISIBLE)
                this.ll_my_newsbook_status.visibility = View.VISIBLE

                // Only "T" counts as private. Null or any other value shows the public icon and
                // text.
                if(data.privateWriter == "T"){
                    iv_my_newsbook_status.setImageDrawable( ContextCompat.getDrawable(mContext, R.drawable.ic_private_my_newsbook))
                    tv_my_newsbook_status.text = "비공개"
                }else{
                    iv_my_newsbook_status.setImageDrawable( ContextCompat.getDrawable(mContext, R.drawable.ic_public_my_newsbook))
                    tv_my_newsbook_status.text = "공개"
                }


                //판매자 필진 관련 안내문구 설정
                if(data.writerGubun != null){
                    // "1" allows registration, so the row stays clickable. "2" (under review) and
                    // "3" (registered) disable it. Any other value, or null, leaves the text,
                    // colour and enabled state from the previous bind.
                    when(data.writerGubun){
                        "1" -> {
                            this.linearLayout_sub_pay_seller.isEnabled = true
                            tv_sub_pay_seller.text = "유료필진 등록하기"
                            tv_sub_pay_seller.setTextColor(mContext.getResources().getColor(R.color.News_DarkBlue))
                        }
                        "2" -> {
                            this.linearLayout_sub_pay_seller.isEnabled = false
                            tv_sub_pay_seller.text = "유료필진 심사중"
                            tv_sub_pay_seller.setTextColor(mContext.getResources().getColor(R.color.white))
                        }
                        "3" -> {
                            this.linearLayout_sub_pay_seller.isEnabled = false
                            tv_sub_pay_seller.text = "유료필진 등록완료"
                            tv_sub_pay_seller.setTextColor(mContext.getResources().getColor(R.color.white))
                        }
                    }
                }
            }else{
                this.linearLayout_sub_pay_seller.setVisibility(View.GONE)
            }


            // An empty user id means nobody is logged in. This overrides the subscription
            // visibilities set above and always shows the plain subscribe button, but it leaves
            // ll_my_newsbook_status as it was.
            if(TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))) {
                linearLayout_Sub_add.visibility = View.VISIBLE
                linearLayout_Sub.visibility = View.GONE
                ll_sub_request.visibility = View.GONE
                ll_follower_not.visibility = View.VISIBLE
                ll_follower_finish.visibility = View.GONE
                ll_follower_request!!.visibility = View.GONE
            }

            // This runs after the paid-subscription block, so the cancel button always ends up
            // hidden, even when inAppPayed is "T".
            this.linearLayout_Sub_Pay_Cancel.setVisibility(View.GONE)

            // Tapping the public/private status row opens the sort dialog.
            ll_my_newsbook_status.setOnClickListener { view -> showSortDialog(this@News_adapter ,this,view) }

            //유료구독 구매해지버튼
            this.linearLayout_Sub_Pay_Cancel.setOnClickListener {
                // Captures the cafeName and cafeID of the item bound at this time. Each bind
                // replaces the listener, so taps always use the current item.
                view -> this@News_adapter.listener?.paySubcriptionCancel(data.cafeName,data.cafeID)
            }

            //유료필진 등록하기 버튼
            this.linearLayout_sub_pay_seller.setOnClickListener{
                    view ->this@News_adapter.listener?.paySubcriptionSeller()
            }

            //구독버튼
            var listener  = View.OnClickListener {
                view ->
                val subscribe_btnListener = object : SubscribeCancel {
                    override fun OK(cafeName: String) {
                        val sub_add: SubStatus = SubStatus()
                        sub_add.cafeName = cafeName
                        bus.post(sub_add)
                    }
                }
                // Passes true together with the callback. The host calls OK to have SubStatus
                // posted.
                this@News_adapter.listener?.subscribe(newsItem.myPage_list_data.cafeName,true,subscribe_btnListener)
            }

            ll_follower_finish.setOnClickListener(listener)
            ll_follower_request!!.setOnClickListener(listener)
            ll_follower_not.setOnClickListener(listener)


            //다른 사람 프로필 정보 창
            val imagePath = if (SaveInfo.getUser_Img(mContext) == data.imagepath) SaveInfo.getUser_Img(mContext) else data.imagepath
            // The placeholder stays visible until the load finishes.
            Glide.with(mContext)
                .load(imagePath)
                .placeholder(R.drawable.my_profile_noimg_s)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide go on with its default failure handling.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    // Returning false lets Glide set the loaded drawable into the view itself.
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .into(circleImagView_UserPic)


            // The profile picture and follower/following rows get click listeners only on one's
            // own cafe. For other cafes nothing here clears listeners a reused holder already has.
            if(SaveInfo.getUser_Id(mContext) == data.cafeID){//본인카페일때만 설정창
                circleImagView_UserPic.setOnClickListener { view -> this@News_adapter.listener?.settingProfile()  }//카페설정창
                // "1" requests the follower list and "2" the following list.
                ll_follower.setOnClickListener{ view -> this@News_adapter.listener?.followerInfo("1")  }
                ll_following.setOnClickListener{ view -> this@News_adapter.listener?.followerInfo("2") }
            }else{
                circleImagView_Setting!!.visibility = View.GONE
            }
        }



    }
}
