package com.brivetia.newstong.adapter

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.jay.widget.StickyHeaders
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.activity.News2depthActivity
import com.brivetia.newstong.activity.News_RunningText_Relate_Activity
import com.brivetia.newstong.dto.NewsBottomMenu
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.util.New_Utils
import timber.log.Timber

/**
 * Adapter for the news list. Each row's layout is derived from flags on its News_data, and
 * selected view types pin as sticky headers. TAG is used as the log tag.
 */
class News_adapter(
    private val mContext: Context,
    internal val TAG: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaders, StickyHeaders.ViewSetup {

    private val VIEW_DATA_HEADER = 0

    private val ONE_MEDIA_HEADER_TOP = 40

    private val VIEW_DATA_VIDEO = 23
    private val VIEW_DATA_VIDEO_BOTTOM = 26

    private val VIEW_DATA = 32

    private val EMPTY_ITEM = 27

    private val VIEW_DATA_HEADER_MYPAGE = 39
    private val VIEW_DATA_NEWSBOOK_NOCATE = 33
    private val VIEW_DATA_NEWSBOOK_META = 34
    private val VIEW_DATA_NEWSBOOK_NONE = 35
    private val VIEW_DATA_NEWSBOOK_NOCATE_META = 36
    private val VIEW_DATA_NEWSBOOK_META_META = 37
    private val VIEW_DATA_NEWSBOOK_NONE_META = 38
    private val VIEW_DATA_NEWSBOOK_ADINFO = 41
    private val VIEW_DATA_ALLIANCE_BLOCK = 45
    private val VIEW_DATA_NEWSBOOK_BLANK = 47

    private val VIEW_DATA_CAROUSEL       = 51
    private val VIEW_DATA_COMMENT_NEWS   = 52
    private val VIEW_DATA_TOP_NEWS       = 53
    private val VIEW_DATA_SURVEY_NEWS    = 54
    private val VIEW_DATA_LATEST_NEWS    = 55
    private val VIEW_DATA_PHOTO_NEWS     = 56

    private val VIEW_DATA_GRIDHEADER = 43

    private val VIEW_DATA_RECOMMEND_HEADER = 5
    private val VIEW_DATA_REALTIME_HEADER = 6
    private val VIEW_DATA_ECONOMY_HEADER = 7

    private val VIEW_DEFAULT = 2
    private val VIEW_META_IMAGE = 3
    private val VIEW_META_IMAGE_RIGHT = 4

    /**
     * A null or empty list shows zero rows.
     */
    internal var news_data: ArrayList<News_data>? = null
    private var SortType: String? = null
    private var Title: String? = null
    private var DeskId: String? = null
    private var cate_Name: String? = null

    /**
     * The first matching flag wins, so reordering these branches changes which layout an item gets
     * when several flags are set. The numeric literals 1, 8, 46 and 50 are view types too.
     */
    override fun getItemViewType(position: Int): Int {
        var ret_data = VIEW_DEFAULT

        // With a null or empty list getItemCount is 0, so this header fallback does not apply to
        // any real row.
        if (news_data == null || !(news_data!!.size > 0)) return VIEW_DATA_HEADER
        if (news_data!![position].popularNews) {
            ret_data = VIEW_DATA_CAROUSEL
        } else if (news_data!![position].commentNews) {
            ret_data = VIEW_DATA_COMMENT_NEWS
        } else if (news_data!![position].topNews) {
            ret_data = VIEW_DATA_TOP_NEWS
        } else if (news_data!![position].survey) {
            ret_data = VIEW_DATA_SURVEY_NEWS
        } else if (news_data!![position].latestNews) {
            ret_data = VIEW_DATA_LATEST_NEWS
        } else if (news_data!![position].photoNews) {
            ret_data = VIEW_DATA_PHOTO_NEWS
        } else if (news_data!![position].nodata) {
            ret_data = EMPTY_ITEM
        } else if (news_data!![position].allianceBlock) {
            ret_data = VIEW_DATA_ALLIANCE_BLOCK
        } else if (news_data!![position].is_Onemedia_mypage_top) {
            ret_data = ONE_MEDIA_HEADER_TOP
        } else if (news_data!![position].isBriefingTop) {
            ret_data = VIEW_DATA_VIDEO
        } else if (news_data!![position].isBriefingBottom) {
            ret_data = VIEW_DATA_VIDEO_BOTTOM
        } else if (news_data!![position].realTime_Word_data != null && news_data!![position].realTime_Word_data!!.categories.size > 0) {
            ret_data = VIEW_DATA_REALTIME_HEADER
        } else if (news_data!![position].isAINewsAlert) {
            ret_data = VIEW_DATA_GRIDHEADER
        } else if (news_data!![position].isNewsbookAlert) {
            ret_data = VIEW_DATA_HEADER_MYPAGE
        } else if (news_data!![position].isNewsbookBanner) {
            ret_data = VIEW_DATA_NEWSBOOK_ADINFO
        } else if (news_data!![position].isBlank) {
            ret_data = VIEW_DATA_NEWSBOOK_BLANK
        } else if (news_data!![position].getisNewsbookTOP() > 0) {
            // With no newsbookTop, codes 11-13 (and 21-23 only for the "영상" category) return here
            // without reading newsbookTop.
            if (news_data!![position].newsbookTop == null) {
                if (cate_Name == "영상") {
                    if (news_data!![position].getisNewsbookTOP() == 21) {
                        return VIEW_DATA_NEWSBOOK_NOCATE_META
                    } else if (news_data!![position].getisNewsbookTOP() == 11) {
                        return VIEW_DATA_NEWSBOOK_NOCATE_META
                    } else if (news_data!![position].getisNewsbookTOP() == 22) {
                        return VIEW_DATA_NEWSBOOK_META_META
                    } else if (news_data!![position].getisNewsbookTOP() == 12) {
                        return VIEW_DATA_NEWSBOOK_META_META
                    } else if (news_data!![position].getisNewsbookTOP() == 23) {
                        return VIEW_DATA_NEWSBOOK_NONE_META
                    } else if (news_data!![position].getisNewsbookTOP() == 13) {
                        return VIEW_DATA_NEWSBOOK_NONE_META
                    }
                } else {
                    if (news_data!![position].getisNewsbookTOP() == 11) {
                        return VIEW_DATA_NEWSBOOK_NOCATE
                    } else if (news_data!![position].getisNewsbookTOP() == 12) {
                        return VIEW_DATA_NEWSBOOK_META
                    } else if (news_data!![position].getisNewsbookTOP() == 13) {
                        return VIEW_DATA_NEWSBOOK_NONE
                    }
                }
            }

            // Reached when newsbookTop is set or the code was not matched above. A non-empty murl
            // is handled like the "영상" category, so codes 11/21, 12/22 and 13/23 each collapse
            // onto the same _META view type.
            if (cate_Name == "영상" || (news_data!![position].newsbookTop!!.murl != null && news_data!![position].newsbookTop!!.murl != "")) {
                if (news_data!![position].getisNewsbookTOP() == 21) {
                    return VIEW_DATA_NEWSBOOK_NOCATE_META
                } else if (news_data!![position].getisNewsbookTOP() == 11) {
                    return VIEW_DATA_NEWSBOOK_NOCATE_META
                } else if (news_data!![position].getisNewsbookTOP() == 22) {
                    return VIEW_DATA_NEWSBOOK_META_META
                } else if (news_data!![position].getisNewsbookTOP() == 12) {
                    return VIEW_DATA_NEWSBOOK_META_META
                } else if (news_data!![position].getisNewsbookTOP() == 23) {
                    return VIEW_DATA_NEWSBOOK_NONE_META
                } else if (news_data!![position].getisNewsbookTOP() == 13) {
                    return VIEW_DATA_NEWSBOOK_NONE_META
                }
            } else {
                if (news_data!![position].getisNewsbookTOP() == 11) {
                    return VIEW_DATA_NEWSBOOK_NOCATE
                } else if (news_data!![position].getisNewsbookTOP() == 12) {
                    return VIEW_DATA_NEWSBOOK_META
                } else if (news_data!![position].getisNewsbookTOP() == 13) {
                    return VIEW_DATA_NEWSBOOK_NONE
                }
            }

            // Only items with a positive newsbook-top code not matched above reach this branch. In
            // "photo" sort the layout depends on desking mode and whether the first image has a
            // URL.
            if (!TextUtils.isEmpty(SortType) && SortType == "photo") {
                if (news_data!![position].realTime_Word_data != null && news_data!![position].realTime_Word_data!!.categories.size > 0) {
                    ret_data = VIEW_DATA_REALTIME_HEADER
                } else {
                    if (MyApplication.isStartDesking) {
                        if (news_data!![position].newsTongImageList != null && news_data!![position].newsTongImageList!!.size != 0) {
                            if (!TextUtils.isEmpty((news_data!![position].newsTongImageList!![0] as News_data.NewsTongImageList).imageUrl)) {
                                ret_data = VIEW_META_IMAGE
                            } else {
                                ret_data = 1
                            }
                        } else {
                            ret_data = 1
                        }
                    } else {
                        ret_data = VIEW_META_IMAGE_RIGHT
                    }
                }
            } else {
                if (news_data!![position].recommend_data != null && news_data!![position].recommend_data!!.size > 0) {
                    ret_data = VIEW_DATA_RECOMMEND_HEADER
                } else if (news_data!![position].realTime_Word_data != null && news_data!![position].realTime_Word_data!!.categories.size > 0) {
                    ret_data = VIEW_DATA_REALTIME_HEADER
                } else if (news_data!![position].economy_data != null && news_data!![position].economy_data!!.size > 0) {
                    ret_data = VIEW_DATA_ECONOMY_HEADER
                } else if (news_data!![position].isLive != null && news_data!![position].isLive != "") {
                    ret_data = 8
                } else if (news_data!![position].viewType == 1) {
                    if (!MyApplication.isStartDesking) {
                        ret_data = 8
                    } else {
                        ret_data = VIEW_META_IMAGE
                    }
                } else {
                    if (news_data!![position].newsTongImageList != null && news_data!![position].newsTongImageList!!.size != 0) {
                        if (!TextUtils.isEmpty((news_data!![position].newsTongImageList!![0] as News_data.NewsTongImageList).imageUrl)) {
                            // Only an image of at least 320 by 320 counts as large; a smaller side
                            // in either direction takes the branch below.
                            if ((news_data!![position].newsTongImageList!![0] as News_data.NewsTongImageList).imageHeight >= 320
                                && (news_data!![position].newsTongImageList!![0] as News_data.NewsTongImageList).imageWidth >= 320
                            ) {
                                // In these three "뉴스통" categories, or when desking, a large image
                                // always gets VIEW_META_IMAGE. Elsewhere positions divisible by 3
                                // or 4 get type 8. For example, 0, 3, 4, 6, 8, 9 and 12 get 8,
                                // while 1, 2, 5, 7, 10 and 11 get VIEW_META_IMAGE.
                                if ((Title == "뉴스통"
                                            && (cate_Name == "시사" || cate_Name == "경제" || cate_Name == "엔터"))
                                    || !(position % 3 == 0 || position % 4 == 0)
                                    || MyApplication.isStartDesking
                                ) {
                                    ret_data = VIEW_META_IMAGE
                                } else {
                                    ret_data = 8
                                }
                            } else {
                                if (Title == "뉴스통" && cate_Name == "뉴스북") {
                                    if (position % 3 == 0 || position % 4 == 0) {
                                        if (!MyApplication.isStartDesking) {
                                            ret_data = 8
                                        } else {
                                            ret_data = VIEW_META_IMAGE
                                        }
                                    } else {
                                        ret_data = VIEW_META_IMAGE
                                    }
                                } else {
                                    ret_data = VIEW_DEFAULT
                                }
                            }
                        } else {
                            ret_data = 1
                        }
                    } else {
                        ret_data = 1
                    }
                }
            }
        } else {
            // Rows without a positive newsbook-top code use a single layout chosen by these flags.
            if (news_data!![position].isNewsHeadline) {
                ret_data = 50
            } else if (news_data!![position].isNewsbook) {
                ret_data = 46
            } else {
                ret_data = VIEW_DATA
            }
        }

        return ret_data
    }

    override fun getItemCount(): Int {
        return if (news_data != null && news_data!!.size > 0) {
            news_data!!.size
        } else {
            0
        }
    }

    /**
     * Stickiness follows the view type from getItemViewType, so any change to the type rules also
     * changes which rows pin.
     */
    override fun isStickyHeader(position: Int): Boolean {
        var sticky_type: Boolean
        Timber.i("isStickyHeader position -> $position viewType -> ${getItemViewType(position)}")
        sticky_type = false
        when (getItemViewType(position)) {
            VIEW_DATA_VIDEO,
            VIEW_DATA,
            VIEW_DATA_NEWSBOOK_META -> sticky_type = true
            VIEW_DATA_HEADER_MYPAGE,
            50 -> sticky_type = true
            42, VIEW_DATA_GRIDHEADER -> sticky_type = true
            46,
            VIEW_DATA_NEWSBOOK_BLANK,
            48,
            VIEW_DATA_NEWSBOOK_META_META -> sticky_type = true
        }

        return sticky_type
    }

    /**
     * The raised elevation draws a shadow only while the view is pinned.
     */
    override fun setupStickyHeaderView(stickyHeader: View) {
        ViewCompat.setElevation(stickyHeader, 10f)
    }

    /**
     * Elevation is reset to 0 so the view does not keep its pinned shadow after it is released.
     */
    override fun teardownStickyHeaderView(stickyHeader: View) {
        ViewCompat.setElevation(stickyHeader, 0f)
    }

    internal fun openNews2dpthActivity(title: String?, item: NewsBottomMenu.NewsBottomMenuItem?) {
        val intent = Intent(mContext, News2depthActivity::class.java)
        intent.putExtra("title", title)
        // The cast picks the Parcelable overload of putExtra; a null item is passed as a null
        // extra.
        intent.putExtra("item", item as Parcelable?)
        mContext.startActivity(intent)
    }

    var onClickListener2: View.OnClickListener = View.OnClickListener { v: View ->
        var itemPosition = 0
        val pagerPosition: Int
        val itemTotalsize: Int
        var realPosition = 0
        Log.e(TAG, "[dana] onClickListener2 v.getTag()=>" + v.tag)
        // The view tag holds "itemPosition-pagerPosition"
        pagerPosition =
            v.tag.toString().substring(v.tag.toString().indexOf("-") + 1).toInt()
        // The list must be stored before reading itemTotalsize below, because that size comes from
        // this same stored list.
        MyApplication.getApp().setApp_news_data(this.news_data)
        itemPosition =
            v.tag.toString().substring(0, v.tag.toString().indexOf("-")).toInt()

        itemTotalsize = MyApplication.getApp_news_data().size
        var itemTotalsizeNEW = itemTotalsize

        Log.e(
            TAG,
            "[dana] onClickListener2  itemPosition(list)=>" + itemPosition + ", pagerPosition=>" + pagerPosition
        )
        // The next screen receives a total reduced by the number of non-article rows for these
        // categories. For example, 20 rows under "브리핑" pass 18. Other categories keep the total
        // and shift realPosition by one instead.
        if (Title == "뉴스통" && (cate_Name == "AI뉴스" || cate_Name == "속보")) {
            realPosition = itemPosition
            itemTotalsizeNEW--
        } else if (Title == "뉴스통" && cate_Name == "브리핑") {
            realPosition = itemPosition
            itemTotalsizeNEW -= 2
        } else if (Title == "뉴스통" && cate_Name == "지난 브리핑") {
            realPosition = itemPosition
            itemTotalsizeNEW--
        } else {
            realPosition = itemPosition + 1
        }
        val intent = Intent(mContext, News_RunningText_Relate_Activity::class.java)
        intent.putExtra("Type", 1)
        intent.putExtra("DeskId", DeskId)
        intent.putExtra("itemPosition", itemPosition)
        intent.putExtra("realPosition", realPosition)
        intent.putExtra("itemTotalsize", itemTotalsizeNEW)
        val news_data = news_data!!
        // A row with no related list opens its own article. Otherwise the article on the tapped
        // pager page is opened, so pagerPosition must be within that list.
        if (news_data[itemPosition].relatedNewsList == null) {
            // Category_seq is sent in its own type while Cate_seq carries the same value as a
            // string; both extras are set.
            intent.putExtra("Category_seq", news_data[itemPosition].categorySeq)
            intent.putExtra("seq", news_data[itemPosition].seq.toString())
            intent.putExtra("Cate_seq", news_data[itemPosition].categorySeq.toString())
            intent.putExtra("AllianceSeq", news_data[itemPosition].allianceSeq.toString())
        } else {
            intent.putExtra(
                "Category_seq",
                news_data[itemPosition].relatedNewsList!!.get(pagerPosition).categorySeq
            )
            intent.putExtra(
                "seq",
                news_data[itemPosition].relatedNewsList!!.get(pagerPosition).seq.toString()
            )
            intent.putExtra(
                "Cate_seq",
                news_data[itemPosition].relatedNewsList!!.get(pagerPosition).categorySeq.toString()
            )
            intent.putExtra(
                "AllianceSeq",
                news_data[itemPosition].relatedNewsList!!.get(pagerPosition).allianceSeq.toString()
            )
        }
        intent.putExtra("Title", Title)
        intent.putExtra("SubTitle", New_Utils.set_SubTitle(SortType))
        intent.putExtra("cate_Name", cate_Name)
        mContext.startActivity(intent)
    }
}
