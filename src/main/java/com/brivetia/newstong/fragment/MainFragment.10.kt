package com.brivetia.newstong.fragment

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.android.billingclient.api.PurchasesUpdatedListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.LoginActivity
import com.brivetia.newstong.activity.MyNewsbookActivity
import com.brivetia.newstong.activity.OneMediaHomeActivity
import com.brivetia.newstong.activity.SettingCommunityListActivity
import com.brivetia.newstong.activity.SettingNewsCafeActivity
import com.brivetia.newstong.activity.WalletActivity
import com.brivetia.newstong.activity.WebViewActivity
import com.brivetia.newstong.base.BaseFragment
import com.brivetia.newstong.databinding.FragmentMainBinding
import com.brivetia.newstong.dialog.BillingInterface
import com.brivetia.newstong.dialog.CustomAlertDialogNewsTong
import com.brivetia.newstong.dialog.DeskingServiceSelectDialog
import com.brivetia.newstong.dto.News_Category
import com.brivetia.newstong.util.ArticleManager
import com.brivetia.newstong.util.CircleImageView
import com.brivetia.newstong.util.KeyManager
import com.brivetia.newstong.util.ManageHBoxValues
import com.brivetia.newstong.util.NetworkScriptContainer
import com.brivetia.newstong.util.SaveInfo

/**
 * Hosts the navigation drawer list, taking purchase updates and billing callbacks through the two
 * listener interfaces.
 */
class MainFragment  : BaseFragment<FragmentMainBinding>(),
    PurchasesUpdatedListener, BillingInterface {

    var recyclerView: RecyclerView? = null
    private var list: News_Category? = null

    var tv_wallet_balance: TextView? = null
    var tv_tongmoneycost: TextView? = null
    var tv_tongmilecost: TextView? = null

    var textView_desking: TextView? = null

    /**
     * Row layout: position 0 is the header (home and search), position 1 the global menu, and
     * every later position a desk. Positions map one to one onto News_category, so entries 0 and 1
     * of the saved list are never shown as desks.
     */
    inner class Navigation_adapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var News_category: ArrayList<News_Category>? = null

        private val TYPE_HEADER = 0
        private val TYPE_TOP = 1
        private val TYPE_ITEM = 2

        init {
            // The saved category list is read once here; later changes appear only when a new
            // adapter is built.
            News_category = SaveInfo.get_News_Category(mContext)
        }

        /**
         * View type depends only on position, so the header and menu rows are never recycled into
         * desk rows.
         */
        override fun getItemViewType(position : Int) : Int {
            return if (position == 0) TYPE_HEADER
            else if (position == 1) TYPE_TOP
            else TYPE_ITEM
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val mLayoutInflater = LayoutInflater.from(mContext) //context 대신 getContext() 도 가능합니다.
            return if (viewType == TYPE_HEADER) {
                Navigation_Title_ViewHolder(mLayoutInflater.inflate(R.layout.navigation_list_title_cell, parent, false))
            } else if (viewType == TYPE_TOP) {
                Navigation_Top_ViewHolder(mLayoutInflater.inflate(R.layout.navigation_list_top_cell, parent, false))
            } else {
                Navigation_Reporter_ViewHolder(mLayoutInflater.inflate(R.layout.navigation_cell, parent, false))
            }
        }

        override fun onBindViewHolder(holder : ViewHolder, position: Int) {
            // Position 1 is never bound: the menu row does all its setup in its init block, so its
            // wallet balances and desking label are read only when the holder is created.
            if (position == 0) {
                (holder as Navigation_Title_ViewHolder?)!!.bindView(position)
            } else if (position != 1) {
                (holder as Navigation_Reporter_ViewHolder?)!!.bindView(position)
            }
        }

        override fun getItemCount(): Int {
            // Fails on a null list. An empty list gives no rows at all, and a one-entry list shows
            // only the header.
            return News_category!!.size
        }

        /**
         * One desk row; its adapter position is also its index into News_category.
         */
        inner class Navigation_Reporter_ViewHolder(view: View) : ViewHolder(view) {
            var linearLayout_Cell: LinearLayout?
            var imageView_icon: CircleImageView? //데스크아이콘
            var textView_name: TextView? //데스크이름

            init {
                linearLayout_Cell = view.findViewById(R.id.linearLayout_Cell)
                imageView_icon = view.findViewById(R.id.imageView_icon)
                textView_name = view.findViewById(R.id.textView_name)

                // Set once per holder, so the clicked desk is worked out from the view's current
                // position, not from a captured one.
                view.setOnClickListener { v: View ->
                    currentTab = 0   //데스크 전환한다고 저장..
                    close_navigation()
                    val targetposition: Int =
                        recyclerView!!.getChildLayoutPosition(v)

                    // alliType "4" opens the desk in its own screen, passing the desk name as
                    // "Title" and the id as "deskid"; every other type switches the current desk
                    // in place.
                    if(News_category!![targetposition].alliType == "4"){//일보레터
                        activity?.let { activity ->

                            val mIntent = Intent(
                                Intent(
                                    activity,
                                    OneMediaHomeActivity::class.java
                                )
                            )
                            mIntent.putExtra("Title", News_category!![targetposition].deskName)
                            mIntent.putExtra("deskid", News_category!![targetposition].deskId)
                            startActivity(mIntent)
                        }
                    }else{
                        now_DeskId = News_category!![targetposition].deskId
                        setMaintitle(News_category!![targetposition].deskName)

                        // Handler() takes the looper of the thread handling the click, here the
                        // main thread.
                        val handler = Handler()
                        // The title and pager refresh run 250 ms after close_navigation() has been
                        // called, not straight away.
                        handler.postDelayed({
                            setActionbarTitle()
                            viewPagerSet(true)
                        }, 250) // 0.25초 뒤에
                    }

                }
            }

            fun bindView(position: Int) {
                val category = News_category!![position]
                // Desks with an empty name or named "뉴스통" are hidden rather than removed, so
                // positions still match the list.
                if (category.deskName == "" || category.deskName == "뉴스통") {
                    linearLayout_Cell!!.visibility = View.GONE
                }
                textView_name!!.text = category.deskName
                val options = RequestOptions()
                // The placeholder shows while the icon loads and also when deskIcon is null.
                options.placeholder(R.drawable.profile_noimg)
                options.fitCenter()
                Glide.with(mContext)
                    .setDefaultRequestOptions(options)
                    .asBitmap()
                    .load(category.deskIcon)
                    .into(imageView_icon!!)
            }
        }

        /** Global 섹션 */
        inner class Navigation_Top_ViewHolder(view: View) : ViewHolder(view) {
            private lateinit var cl_my_newsbook: ConstraintLayout
            private lateinit var cl_service_center: ConstraintLayout
            private lateinit var linearLayout_Left_Tts: LinearLayout
            private lateinit var textView_Tts: TextView
            private lateinit var linearLayout_Left_desking: LinearLayout

            var linearLayout_Left_Wallet: LinearLayout
            var linearLayout_Left_Search: LinearLayout
            var linearLayout_Left_Set: LinearLayout
            private lateinit var linearLayout_Left_Research: LinearLayout
            private lateinit var cl_news_letter: ConstraintLayout
            private lateinit var cl_nft: ConstraintLayout

            init {
                /** 지갑 VIEW */
                linearLayout_Left_Wallet = view.findViewById(R.id.linearLayout_Left_Wallet)
                // These three and textView_desking are fragment fields, so the fragment can update
                // them later; the most recently created menu holder replaces them.
                tv_wallet_balance = view.findViewById(R.id.tv_wallet_balance)
                tv_tongmoneycost = view.findViewById(R.id.tv_tongmoneycost)
                tv_tongmilecost = view.findViewById(R.id.tv_tongmilecost)

                /** top VIEW */
                linearLayout_Left_Search = view.findViewById(R.id.linearLayout_Left_Search)
                linearLayout_Left_Set = view.findViewById(R.id.linearLayout_Left_Set)

                /** Global VIEW */
                cl_my_newsbook = view.findViewById(R.id.cl_my_newsbook)
                cl_news_letter = view.findViewById(R.id.cl_news_letter)
                cl_service_center = view.findViewById(R.id.cl_service_center)
                linearLayout_Left_Tts = view.findViewById(R.id.linearLayout_Left_Tts)
                linearLayout_Left_desking = view.findViewById(R.id.linearLayout_Left_desking)
                textView_Tts = view.findViewById(R.id.textView_Tts)
                textView_desking = view.findViewById(R.id.textView_desking)
                cl_nft = view.findViewById(R.id.cl_nft)

                activity?.let { activity ->
                    var wallet_ttcoin = SaveInfo.get_wallet_ttcoin_balance(activity)
                    // Only a non-null, non-empty balance replaces the layout's default text.
                    if (wallet_ttcoin != null && wallet_ttcoin != "") { //null인 경우도 있지만 ''공백으로 저장된 경우가 있다!!!
                        tv_wallet_balance?.text = wallet_ttcoin
                    }

                    var wallet_ttmoney = SaveInfo.get_wallet_ttmoney_balance(activity)
                    if (wallet_ttmoney != null && wallet_ttmoney != "") { //null인 경우도 있지만 ''공백으로 저장된 경우가 있다!!!
                        tv_tongmoneycost?.text = wallet_ttmoney
                    }

                    var wallet_ttmile = SaveInfo.get_wallet_ttmile_balance(activity)
                    if (wallet_ttmile != null && wallet_ttmile != "") { //null인 경우도 있지만 ''공백으로 저장된 경우가 있다!!!
                        tv_tongmilecost?.text = wallet_ttmile
                    }

                    // The TTS entry is always hidden.
                    linearLayout_Left_Tts.visibility = View.GONE

                    linearLayout_Left_Wallet.setOnClickListener { view: View ->
                        if(TextUtils.isEmpty(SaveInfo.getUser_Id(activity))){
                            val request_msg = getString(R.string.alter_login_request_msg)
                            CustomAlertDialogNewsTong(activity, request_msg, null, { _: String ->
                                startActivity(Intent(activity, LoginActivity::class.java))
                            }, getString(
                                R.string.transfer_btn_confirm)).show()
                        }else{
                            val mIntent = Intent(activity, WalletActivity::class.java)
                            // The balances sent are the ones read when this holder was created,
                            // and may be null or empty.
                            mIntent.putExtra("coinBalance", wallet_ttcoin)
                            mIntent.putExtra("tongmoneyCost", wallet_ttmoney)
                            mIntent.putExtra("tongmileCost", wallet_ttmile)
                            startActivity(mIntent)
                        }
                    }

                    // 뉴스통 검색 이동
                    linearLayout_Left_Search.setOnClickListener { view ->
                        val msg = getString(R.string.alter_under_construction_msg)
                        // Search only ever shows the under-construction message, whether or not
                        // the user is logged in.
                        CustomAlertDialogNewsTong(requireContext(), msg, null, null, getString(
                            R.string.transfer_btn_confirm)).show()
                    }

                    // 뉴스통 설정 이동
                    linearLayout_Left_Set.setOnClickListener { view: View ->
                        if(TextUtils.isEmpty(SaveInfo.getUser_Id(activity))){
                            val request_msg = getString(R.string.alter_login_request_msg)
                            CustomAlertDialogNewsTong(activity, request_msg, null, { _: String ->
                                startActivity(Intent(activity, LoginActivity::class.java))
                            }, getString(
                                R.string.transfer_btn_confirm)).show()
                        }
                        else{
                            val mIntent = Intent(mContext, SettingNewsCafeActivity::class.java)
                            // Same target and "Type" value as the header's edit button.
                            mIntent.putExtra("Type", 2)
                            startActivity(mIntent)
                        }
                    }

                    // 나의 뉴스북 이동
                    cl_my_newsbook.setOnClickListener { view: View ->
                        val request_msg = getString(R.string.no_wish_list)
                        if (TextUtils.isEmpty(SaveInfo.getUser_Id(activity))) {
                            CustomAlertDialogNewsTong(activity, request_msg, null, { _: String ->
                                startActivity(Intent(activity, LoginActivity::class.java))
                            }, getString(
                                R.string.transfer_btn_confirm)).show()
                        } else {
                            val mIntent = Intent(mContext, MyNewsbookActivity::class.java)
                            mIntent.putExtra(KeyManager.ENTER_ALBUM_TYPE, 3)
                            startActivity(mIntent)
                        }
                    }
                    // 뉴스통 NEWS LETTER 이동
                    cl_news_letter.setOnClickListener { view: View ->
                        if (TextUtils.isEmpty(SaveInfo.getUser_Id(activity))) {
                            val request_msg = getString(R.string.alter_login_request_msg)
                            CustomAlertDialogNewsTong(activity, request_msg, null, { _: String ->
                                startActivity(Intent(activity, LoginActivity::class.java))
                            }, getString(
                                R.string.transfer_btn_confirm)).show()
                        } else {
                            val intent = Intent(activity, WebViewActivity::class.java)
                            intent.putExtra(ManageHBoxValues.WEB_URL, NetworkScriptContainer.NEWS_LETTER_URL)
                            startActivity(intent)
                        }
                    }
                    // 고객센터 이동
                    cl_service_center.setOnClickListener { view: View ->
                        val mIntent = Intent(context, SettingCommunityListActivity::class.java)
                        // Customer service opens without a login check.
                        mIntent.putExtra(ArticleManager.Action.ENTER_FRAGMENT, 3)
                        startActivity(mIntent)
                    }
                    cl_nft.setOnClickListener { view: View ->
                        val msg = getString(R.string.alter_under_construction_msg)
                        CustomAlertDialogNewsTong(activity, msg, null, null, getString(
                            R.string.transfer_btn_confirm)).show()
                    }


                    //데스킹 권한 확인
                    if("Y" ==  SaveInfo.get_deskingAdmin(mContext)){
                        linearLayout_Left_desking.visibility = View.VISIBLE
                    }else{
                        linearLayout_Left_desking.visibility = View.GONE
                    }

                    activity.application as MyApplication
                    // The label reflects the desking state at holder creation and does not change
                    // while the row stays bound.
                    if(MyApplication.isStartDesking){
                        textView_desking?.text = activity.getString(R.string.description_desking_off)
                    }else{
                        textView_desking?.text = activity.getString(R.string.description_desking_on)
                    }


                    //데스킹 플로팅 띄우기
                    linearLayout_Left_desking.setOnClickListener {view: View ->

                        if(!MyApplication.isStartDesking){
                            DeskingServiceSelectDialog(mContext).show()
                        }
                    }
                }
            }
        }

        /** 홈&검색 */
        inner class Navigation_Title_ViewHolder(view: View) : ViewHolder(view) {
            var linearLayout_Cell: LinearLayout?
            var textView_name: TextView
            var textView_Edit: TextView?
            var tv_search: TextView

            init {
                linearLayout_Cell = view.findViewById(R.id.linearLayout_Cell)
                textView_name = view.findViewById(R.id.textView_name)
                textView_Edit = view.findViewById(R.id.textView_Edit)
                tv_search = view.findViewById(R.id.tv_search)

                textView_Edit!!.setOnClickListener { view: View ->
                    activity?.let { activity ->
                        if(TextUtils.isEmpty(SaveInfo.getUser_Id(activity))){
                            val request_msg = getString(R.string.alter_login_request_msg)
                            CustomAlertDialogNewsTong(activity, request_msg, null, { _: String ->
                                startActivity(Intent(activity, LoginActivity::class.java))
                            }, getString(
                                R.string.transfer_btn_confirm)).show()
                        } else{
                            val mIntent1 = Intent(activity, SettingNewsCafeActivity::class.java)
                            mIntent1.putExtra("Type", 2)
                            startActivity(mIntent1)
                        }
                    }
                }

                tv_search.setOnClickListener { view: View ->
                    searchAction("0") //뉴스통 검색
                }

            }

            fun bindView(position: Int) {
                val category = News_category!![position]
            }
        }
    }

}
