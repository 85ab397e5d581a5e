package com.brivetia.newstong.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jay.widget.StickyHeaders
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.BriefingBeforeActivity
import com.brivetia.newstong.dialog.CustomAlertDialogNewsTong
import com.brivetia.newstong.dto.Banner_data
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import java.util.Locale

/**
 * Adapter over several Newsbook and briefing row types, and also the sticky-header provider for
 * the same list, so both must agree on the same positions.
 */
class News_adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders,
    StickyHeaders.ViewSetup {
    val TAG = News_adapter::class.java.simpleName
    var news_data: ArrayList<News_data>? = null
    private lateinit var mContext: Context
    private var progress_newstong: ProgressBar? = null

    inner class Newsbook_NewsTong_Alert_ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        lateinit var textView_title: TextView
        lateinit var textView_login: TextView
        init {
            textView_title = view.findViewById<View>(R.id.textView_title) as TextView
            textView_login = view.findViewById<View>(R.id.textView_login) as TextView
            // The adapter keeps a single progress bar reference. Each new alert holder replaces
            // it, so bindView toggles the bar from whichever alert holder was created last.
            setProgress_newstong(view.findViewById<View>(R.id.progress_newstong) as ProgressBar)

        }
        fun bindView(position: Int) {
            Log.e(
                TAG, "[alden] Newsbook_NewsTong_Alert_ViewHolder()" + "  " +
                        "SaveInfo.getUser_Id(mContext) =>" + SaveInfo.getUser_Id(getMContext()))
            // An empty stored user id takes the login-prompt branch. There the progress bar is
            // hidden regardless of list size.
            if (SaveInfo.getUser_Id(getMContext()) == "") {
                textView_title.text = "나에게 딱 맞는 뉴스만 쏙쏙 골라드립니다."
                textView_login.visibility = View.VISIBLE
                getProgress_newstong()!!.visibility = View.GONE
            } else {
                textView_title.text = SaveInfo.getUser_Nick(getMContext()) + "님을 위한 뉴스입니다."
                textView_login.visibility = View.GONE

                // More than 12 items hides the bar; 12 or fewer shows it. For example, 13 items
                // gives GONE and 12 gives VISIBLE. news_data must be non-null in this branch or
                // the !! throws.
                if (news_data!!.size > 12) {
                    getProgress_newstong()!!.visibility = View.GONE
                } else {
                    getProgress_newstong()!!.visibility = View.VISIBLE
                }

            }

            // The listener is set again on every bind, replacing the previous one, so a recycled
            // holder never stacks handlers.
            textView_login.setOnClickListener {
                CustomAlertDialogNewsTong(
                    getMContext()!!,
                    getMContext()!!.getString(R.string.alter_login_request_msg),
                    null, { _: String -> Log.d(TAG, "[alden] callClose()") },
                    getMContext()!!.getString(R.string.transfer_btn_confirm)
                ).show()
            }

        }
    }

    inner class Newsbook_AINews_Alert_ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        lateinit var textView_title: TextView
        lateinit var textView_login: TextView
        init {
            textView_title = view.findViewById<View>(R.id.textView_title) as TextView
            textView_login = view.findViewById<View>(R.id.textView_login) as TextView
            // Same shared-reference rule as the NewsTong alert holder: this overwrites the
            // adapter's progress bar.
            setProgress_newstong(view.findViewById<View>(R.id.progress_newstong) as ProgressBar)

        }
        fun bindView(position: Int) {
            Log.e(
                TAG, "[alden] Newsbook_AINews_Alert_ViewHolder()" + "  " +
                        "SaveInfo.getUser_Id(mContext) =>" + SaveInfo.getUser_Id(getMContext())
            )

            if (SaveInfo.getUser_Id(getMContext()) == "") {
                textView_title.text = "뉴스북 - 나만의 공간"
                textView_login.visibility = View.VISIBLE
                getProgress_newstong()!!.visibility = View.GONE
            } else {
                textView_title.text = "뉴스북 - 나만의 공간"
                textView_login.visibility = View.GONE

                if (news_data!!.size > 12) {
                    getProgress_newstong()!!.visibility = View.GONE
                } else {
                    getProgress_newstong()!!.visibility = View.VISIBLE
                }

            }

            textView_login.setOnClickListener {
                CustomAlertDialogNewsTong(
                    getMContext()!!,
                    getMContext()!!.getString(R.string.alter_login_request_msg),
                    null, { _: String -> Log.d(TAG, "[alden] callClose()") },
                    getMContext()!!.getString(R.string.transfer_btn_confirm)
                ).show()
            }

        }
    }

    inner class Newsbook_NewsTong_Banner_ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        lateinit var imageView_Photo: ImageView
        var banner_data: Banner_data? = null
        init {
            //fill in the view from the layout resource
            imageView_Photo = view.findViewById<View>(R.id.imageView_Photo) as ImageView

        }
        fun bindView(position: Int) {
            imageView_Photo.setOnClickListener {
                if (banner_data != null && banner_data!!.getOutLink() != "") {
                    // The hidden flag is compared case-insensitively, so "t" or "T" blocks both
                    // opening the link and reporting the click.
                    if (banner_data!!.getAHidden().uppercase(Locale.getDefault()) != "T") {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(banner_data!!.getOutLink()))
                        getMContext()!!.startActivity(intent)
                        // The flag is set right after launching the external viewer and before the
                        // click report is sent.
                        MyApplication.Newsbook_newstong_share_resume = true
                        MyApplication.getApp()
                        Log.d(
                            TAG, "[alden] Start_Get_Banner()" + " " +
                                    "app.lastCalledUrl => " + MyApplication.lastCalledUrl
                        )
                        // Action "1" reports a click with the banner's own fields. The seq is
                        // passed as its decimal string, e.g. 42 becomes "42".
                        Start_Get_Banner(
                            "1",
                            banner_data!!.getCompany_code(),
                            banner_data!!.getUserid(), Integer.toString(
                                banner_data!!.getSeq()
                            ),
                            MyApplication.lastCalledUrl
                        )

                    }
                }
            }
            // While no banner is attached, every bind sends a fetch with action "0" and empty
            // strings. A bind after rebinding or scrolling can therefore send repeat requests.
            if (banner_data == null) {
                Start_Get_Banner("0", "", "", "", "")
            }
        }

        fun Start_Get_Banner(
            action: String,
            company_code: String?,
            userid: String?,
            seq: String?,
            click_url: String?
        ) {
            // Only exceptions thrown while building or enqueueing the call land here; they are
            // logged and the request is dropped. Failures after enqueue go to the callback.
            try {
                // Marked unfinished before the call is enqueued, so the flag is false while the
                // request is outstanding.
                setImagelistFinish(false)
                Log.d(TAG, "[alden] Start_Get_Banner()" + " " + "called")
                PassTong_RestfulAdapter.getInstance().getnewsTongAd(
                    action,
                    company_code,
                    userid,
                    seq,
                    click_url
                ).enqueue(NewsTongBannerCallback(action, this@News_adapter, this))
            } catch (e: java.lang.Exception) {
                Log.e(
                    TAG + "_onFailure", "Start_Get_Banner" + " " + "Exception" + " " +
                            "getMessage : " + e.message
                )
                e.message
            }
        }
    }

    inner class Newsbook_ProgressBar_ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        lateinit var progressbar: ProgressBar

        init {
            progressbar = view.findViewById<View>(R.id.progressbar) as ProgressBar
        }

        fun bindView(position: Int) {
        }
    }

    inner class News_Briefing_Top_ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var textView_date: TextView
        lateinit var textView_1: TextView
        lateinit var textView_2: TextView
        lateinit var textView_3: TextView

        init {
            textView_date = view.findViewById<View>(R.id.textView_date) as TextView
            textView_1 = view.findViewById<View>(R.id.textView_1) as TextView
            textView_2 = view.findViewById<View>(R.id.textView_2) as TextView
            textView_3 = view.findViewById<View>(R.id.textView_3) as TextView
        }

        fun bindView(position: Int) {
            // The adapter position indexes news_data directly, so news_data must hold an item at
            // every position bound with this type.
            val ObjectItem = news_data!![position]
            Log.e(
                TAG,
                "News_Briefing_Top_ViewHolder ObjectItem.getBriefingDay() => ${ObjectItem.getBriefingDay()}"
            )
            Log.e(
                TAG,
                "News_Briefing_Top_ViewHolder ObjectItem.getSubject() => ${ObjectItem.getSubject()}"
            )
            Log.e(
                TAG,
                "News_Briefing_Top_ViewHolder ObjectItem.getSubTitle() => ${ObjectItem.getSubTitle()}"
            )
            // Built as briefing day, a space, then subject. A null part is formatted as the text
            // "null".
            val text = String.format("%s %s", ObjectItem.getBriefingDay(), ObjectItem.getSubject())
            textView_date.setText(text)
            // A null or empty subtitle falls back to the fixed default line.
            if (ObjectItem.getSubTitle() != null && ObjectItem.getSubTitle() != "") {
                textView_1.setText(ObjectItem.getSubTitle())
            } else {
                textView_1.setText("하루 네 번, 전문가가 엄선한 중요뉴스")
            }
            // textView_3 is always hidden, and textView_2 is never set here.
            textView_3.visibility = View.GONE
        }
    }

    inner class News_Briefing_Bottom_ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        lateinit var linearLayout_main: LinearLayout

        init {
            linearLayout_main = view.findViewById<View>(R.id.linearLayout_main) as LinearLayout
        }

        fun bindView(position: Int) {
            // The item is captured at bind time, so a click sends the seq of the item bound then.
            val ObjectItem = news_data!![position]
            linearLayout_main.setOnClickListener {
                val intent =
                    Intent(getMContext(), BriefingBeforeActivity::class.java)
                // If BriefingBeforeActivity is already in the task, the activities above it are
                // finished instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra(
                    "seq",
                    ObjectItem.getBriefingSeq()
                )
                getMContext()!!.startActivity(intent)
            }
        }
    }

    /**
     * The view parameter is nullable, but a null view throws at the !!.
     */
    inner class News_Nodata_ViewHolder(view: View?) :
        RecyclerView.ViewHolder(view!!) {

        fun bindView(position: Int) {
        }
    }


    inner class Alliance_Block_ViewHolder(view: View?) :
        RecyclerView.ViewHolder(view!!) {


        fun bindView(position: Int) {
        }
    }


    inner class Newsbook_ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        private lateinit var cl_total_newsbook: ConstraintLayout
        private lateinit var textView_title_newsbook: TextView
        private lateinit var textView_name_newsbook: TextView
        private lateinit var textView_news_time_newsbook: TextView
        private lateinit var imageView_info_menu: ImageView
        private lateinit var imageView_Photo_newsbook: ImageView
        private lateinit var imageView_press: ImageView
        private lateinit var tv_cost: TextView

    }
}
