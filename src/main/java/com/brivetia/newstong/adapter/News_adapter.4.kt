package com.brivetia.newstong.adapter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jay.widget.StickyHeaders
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.activity.News_RunningText_Relate_Activity
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.event.News_EventBus
import com.brivetia.newstong.util.New_Utils
import com.brivetia.newstong.util.RequestDeskingNewsConfigs
import com.brivetia.newstong.viewmodel.MainViewModel
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray

class News_adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders,
    StickyHeaders.ViewSetup {
    private var imagelistFinish: Boolean = false
    private var recyclerView: RecyclerView? = null
    private lateinit var mContext: Context
    internal lateinit var TAG: String
    private var DeskId: String? = null
    private var cate_Name: String? = null
    private var SortType: String? = null
    private var Title: String? = null
    private var showNewsBottomMenu: Boolean = false

    internal var news_data: ArrayList<News_data>? = ArrayList()
    private var news_data_saved: ArrayList<News_data>? = null
    private var mainViewModel: MainViewModel? = null
    private var firstRelated = false

    fun removeNewsTop() {
        // This is the number of header rows the click listeners put in front: 3 newsbook top rows,
        // plus 5 bottom-menu rows when showNewsBottomMenu is set.
        val removeCount = if (showNewsBottomMenu) 8 else 3
        // With fewer rows than the header count, nothing is removed and no state is reset.
        if (news_data!!.size >= removeCount) {
            for (i in 0..<removeCount) {
                news_data!!.removeAt(0)
            }
            // The saved list minus what is left gives the rows cut off above the clicked item. For
            // example, 20 saved rows opened at position 4 leave 3 + 15 = 18 rows, 15 after the
            // removal, so 5 rows come back.
            val add_newsbook_num = news_data_saved!!.size - news_data!!.size
            Log.e(
                TAG,
                "[dana] firstVisibleItem news_data=>" + news_data!!.size + ", news_data_saved=>" + news_data_saved!!.size
            )
            Log.e(
                TAG,
                "[dana] firstVisibleItem end =>" + add_newsbook_num
            )
            // Restored rows go back in their saved order at the front, ahead of the tail that
            // stayed in place.
            for (i in 0..<add_newsbook_num) {
                news_data!!.add(i, news_data_saved!![i])
            }
            // Removal is reported before insertion so the positions match the list at each step.
            notifyItemRangeRemoved(0, removeCount)
            notifyItemRangeInserted(0, add_newsbook_num)
            notifyItemRangeChanged(add_newsbook_num, news_data!!.size)
            // This resets the open-news state set by the click listeners, restores the bottom menu
            // and tells listeners the news view collapsed.
            MyApplication.isOpenNews = false
            mainViewModel?.updateBottomMenu(true)
            mainViewModel?.updateBackState(false, null)

            // NewsExpandEvent 발송
            val evt = News_EventBus.NewsExpandEvent()
            evt.setExpand(false)
            bus.post(evt)
        }
    }

    lateinit var onClickListener: View.OnClickListener
    lateinit var newsbook_onClickListener: View.OnClickListener
    lateinit var newsbook_oneMedia_onClickListener: View.OnClickListener
    lateinit var headline_onClickListener: View.OnClickListener
    lateinit var onLongClickListener: View.OnLongClickListener

    private lateinit var bus: EventBus

    init {
        newsbook_oneMedia_onClickListener = View.OnClickListener { v ->
            pause()
            imagelistFinish = false
            // This reads isOpenNews before the next lines set it, so the back button sees the
            // state from before this click.
            updateNewsBackBtn(!MyApplication.isOpenNews, true)
            MyApplication.isShwowVideaArea = true
            MyApplication.isShowNewsbookShare = false
            MyApplication.isOpenNews = true
            firstRelated = true
            MyApplication.getApp().setApp_news_data(news_data)
            // This is the layout position, so v must be a direct child of recyclerView.
            val element_pos = recyclerView!!.getChildLayoutPosition(v)
            var temp_news_data = ArrayList<News_data>()
            // temp_news_data keeps the old list, because news_data is replaced with a new list on
            // the next line. The loops below read from the old list.
            temp_news_data = news_data!!
            news_data = ArrayList<News_data>()
            var item = News_data()
            // Each click builds three header rows with codes 11–13, or 21–23 for the "영상"
            // category. Each row carries the clicked item's newsbook.
            for (i in 0..2) {
                item = News_data()
                item.setNewsbookTop(temp_news_data[element_pos].newsbook)
                if (cate_Name == "영상") {
                    item.setisNewsbookTOP(i + 21)
                } else {
                    item.setisNewsbookTOP(i + 11)
                }
                item.setIsShowTopPicVideo(true)
                item.setIsShowDescription(true)
                news_data!!.add(item)
            }
            Log.d("디버그카테고리", cate_Name + element_pos)
            if ((element_pos == 0 || (element_pos == 2 && cate_Name == "브리핑")) || (element_pos == 1 && cate_Name == "영상")
            ) {
                // At these positions the row after the clicked one is skipped as well, so the tail
                // starts two rows later.
                for (i in element_pos + 2..<temp_news_data.size) {
                    item = temp_news_data[i]
                    // Rows taken over from the old list are changed in place to show as plain
                    // entries without a description.
                    item.setisNewsbookTOP(0)
                    item.setIsShowTopPicVideo(true)
                    item.setIsShowDescription(false)
                    news_data!!.add(item)
                }
            } else {
                for (i in element_pos + 1..<temp_news_data.size) {
                    item = temp_news_data[i]
                    item.setisNewsbookTOP(0)
                    item.setIsShowTopPicVideo(true)
                    item.setIsShowDescription(false)
                    news_data!!.add(item)
                }
            }
            notifyDataSetChanged()
            recyclerView!!.scrollToPosition(0)
            recyclerView!!.requestFocus()
        }
        headline_onClickListener = View.OnClickListener { v ->
            pause()
            imagelistFinish = false
            updateNewsBackBtn(!MyApplication.isOpenNews, true) // 본 헤드라인 사용자 액션.
            MyApplication.isShwowVideaArea = true
            MyApplication.isShowNewsbookShare = false
            MyApplication.isOpenNews = true
            firstRelated = true
            MyApplication.getApp().setApp_news_data(news_data)

            val element_pos = recyclerView!!.getChildLayoutPosition(v)
            var temp_news_data = ArrayList<News_data>()
            temp_news_data = news_data!!
            news_data = ArrayList<News_data>()
            var item = News_data()
            for (i in 0..2) {
                item = News_data()
                item.setNewsbookTop(temp_news_data[element_pos].newsbookHeadline)
                if (cate_Name == "영상") {
                    item.setisNewsbookTOP(i + 21)
                } else {
                    item.setisNewsbookTOP(i + 11)
                }
                item.setIsShowTopPicVideo(true)
                item.setIsShowDescription(true)
                news_data!!.add(item)
            }
            // These five menu rows are what make the header 8 rows long in removeNewsTop.
            if (showNewsBottomMenu) {
                mainViewModel?.fetchNewsBottomMenu()
                news_data!!.add(News_data().apply { setPopularNews(true) })
                news_data!!.add(News_data().apply { setTopNews(true) })
                news_data!!.add(News_data().apply { setSurvey(true) })
                news_data!!.add(News_data().apply { setLatestNews(true) })
                news_data!!.add(News_data().apply { setPhotoNews(true) })
            }

            for (i in element_pos + 1..<temp_news_data.size) {
                item = temp_news_data[i]
                item.setisNewsbookTOP(0)
                item.setIsShowTopPicVideo(true)
                item.setIsShowDescription(false)
                news_data!!.add(item)
            }
            notifyDataSetChanged()
            recyclerView!!.scrollToPosition(0)
            recyclerView!!.requestFocus()

            mainViewModel?.updateBottomMenu(false)
        }

        newsbook_onClickListener = View.OnClickListener { v ->
            // tag format: "<position>-<0 for left, otherwise right>"
            val leftOrRightPos = v.tag.toString()
                .substring(v.tag.toString().indexOf("-") + 1)
                .toInt()
            val element_pos = v.tag.toString()
                .substring(0, v.tag.toString().indexOf("-"))
                .toInt()
            // This bounds check runs before any shared state is changed, so a stale tag leaves
            // everything untouched.
            if (element_pos > news_data!!.size - 1) return@OnClickListener
            pause()
            imagelistFinish = false
            updateNewsBackBtn(!MyApplication.isOpenNews, true)
            MyApplication.isShwowVideaArea = true
            MyApplication.isShowNewsbookShare = false
            MyApplication.isOpenNews = true
            val handler = Handler()
            firstRelated = true
            MyApplication.getApp().setApp_news_data(news_data)
            val testsize = MyApplication.getApp_news_data().size
            var temp_news_data = ArrayList<News_data>()
            temp_news_data = news_data!!
            news_data = ArrayList<News_data>()
            var item = News_data()
            if (element_pos > (temp_news_data.size) - 1) return@OnClickListener
            for (i in 0..2) {
                item = News_data()
                if (leftOrRightPos == 0) {
                    item.setNewsbookTop(temp_news_data[element_pos].newsbookLeft)
                } else {
                    item.setNewsbookTop(temp_news_data[element_pos].newsbookRight)
                }
                if (cate_Name == "영상") {
                    item.setisNewsbookTOP(i + 21)
                } else {
                    item.setisNewsbookTOP(i + 11)
                }
                item.setIsShowTopPicVideo(true)
                item.setIsShowDescription(true)
                news_data!!.add(item)
            }
            if (showNewsBottomMenu) {
                mainViewModel?.fetchNewsBottomMenu()
                news_data!!.add(News_data().apply { setPopularNews(true) })
                news_data!!.add(News_data().apply { setTopNews(true) })
                news_data!!.add(News_data().apply { setSurvey(true) })
                news_data!!.add(News_data().apply { setLatestNews(true) })
                news_data!!.add(News_data().apply { setPhotoNews(true) })
            }

            // Unlike the other listeners, the tail starts at the clicked row itself.
            for (i in element_pos..<temp_news_data.size) {
                item = temp_news_data[i]
                item.setisNewsbookTOP(0)
                item.setIsShowTopPicVideo(true)
                item.setIsShowDescription(false)
                news_data!!.add(item)
            }

            notifyDataSetChanged()
            recyclerView!!.scrollToPosition(0)
            mainViewModel?.updateBottomMenu(false)
        }

        onClickListener = View.OnClickListener { v ->
            MyApplication.getApp().setApp_news_data(news_data)
            val element_pos = recyclerView!!.getChildLayoutPosition(v)
            val newsbookNum = MyApplication.getApp_news_data().size
            // By default the position is 1-based. Under the "뉴스통" title, the listed categories
            // keep it 0-based and shrink the total. For example, with 20 rows and position 4, the
            // default gives 5 of 20, while "브리핑" gives 4 of 18.
            var realPostion = element_pos + 1
            var pnewsbookNum = newsbookNum

            if (Title == "뉴스통" && (cate_Name == "AI뉴스" || cate_Name == "피드" || cate_Name == "속보" || cate_Name == "댓글")) {
                realPostion = element_pos
                pnewsbookNum = newsbookNum - 1
            } else if (Title == "뉴스통" && cate_Name == "브리핑") {
                realPostion = element_pos
                pnewsbookNum = newsbookNum - 2
            } else if (Title == "뉴스통" && cate_Name == "지난 브리핑") {
                realPostion = element_pos
                pnewsbookNum = newsbookNum - 1
            }

            val i = Intent(mContext, News_RunningText_Relate_Activity::class.java)
            i.putExtra("Type", 1)
            i.putExtra("DeskId", DeskId)
            i.putExtra("itemPosition", element_pos)
            i.putExtra("realPosition", realPostion)
            i.putExtra("itemTotalsize", pnewsbookNum)
            i.putExtra("Category_seq", news_data!![element_pos].categorySeq)
            i.putExtra("seq", Integer.toString(news_data!![element_pos].seq))
            i.putExtra("status", Integer.toString(news_data!![element_pos].status))
            i.putExtra("Cate_seq", Integer.toString(news_data!![element_pos].categorySeq))
            i.putExtra("AllianceSeq", Integer.toString(news_data!![element_pos].allianceSeq))
            i.putExtra("Title", Title)
            i.putExtra("SubTitle", New_Utils.set_SubTitle(SortType))
            i.putExtra("cate_Name", cate_Name)
            mContext.startActivity(i)
        }

        onLongClickListener = View.OnLongClickListener { v ->
            if (DeskId == "0") {
                val element_pos = recyclerView!!.getChildLayoutPosition(v)
                try {
                    // 간사 정보를 맨처음 받아 옴
                    val requestDeskingNewsConfigs = RequestDeskingNewsConfigs(mContext)
                    // get() waits for the request's result before the listener returns.
                    val ret = requestDeskingNewsConfigs.execute(news_data!![element_pos].seq).get() as String
                    Log.e(TAG, "[dana] onLongClickListener ret=>$ret")
                    val jsonArray = JSONArray(ret)
                    val obj = jsonArray.getJSONObject(0)
                    val show = obj.getString("AdminInfo")
                    // The long click is consumed only when AdminInfo is "Y". Any failure,
                    // including an empty array or a missing key, returns false.
                    return@OnLongClickListener ("Y" == show)
                } catch (e: Exception) {
                    return@OnLongClickListener false
                }
            }
            false
        }
    }
}
