package com.brivetia.newstong.fragment

import android.os.Bundle

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.brivetia.newstong.R
import com.brivetia.newstong.adapter.News_adapter
import com.brivetia.newstong.base.BaseFragment
import com.brivetia.newstong.databinding.FragmentNews2depthBinding
import com.brivetia.newstong.dto.NewsBottomMenu
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.viewmodel.MainViewModel

/**
 * One level of News2depthActivity: the news opened from a bottom-menu item, listed with
 * News_adapter in recyclerView above the bottom menu's rows, whose items open the next level.
 * title is what the activity's toolbar shows for this level. The ViewModel comes from the
 * activity's (Hilt) factory and is shared by the levels.
 */
class News2depthFragment : BaseFragment<FragmentNews2depthBinding>(R.layout.fragment_news2depth) {
    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_ITEM = "item"

        fun newInstance(title: String?, item: NewsBottomMenu.NewsBottomMenuItem) =
            News2depthFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putParcelable(ARG_ITEM, item)
                }
            }
    }

    val title: String?
        get() = arguments?.getString(ARG_TITLE)

    private val item: NewsBottomMenu.NewsBottomMenuItem?
        get() = arguments?.getParcelable(ARG_ITEM)

    private var newsAdapter: News_adapter? = null
    val mainViewModel: MainViewModel by activityViewModels()

    override fun initView() {
        val recyclerView = binding!!.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        newsAdapter = News_adapter(requireContext(), mainViewModel)
        recyclerView.adapter = newsAdapter

        // The item is shown as News_adapter shows an opened headline: three top rows (11 to 13)
        // holding the same article, then the five bottom-menu rows filled from fetchNewsBottomMenu.
        val newsList = ArrayList<News_data>()
        item?.let { menuItem ->
            val news = News_data().apply {
                seq = menuItem.ntSeq
                allianceSeq = menuItem.allianceSeq
                alliance = menuItem.alliance
                title = menuItem.ntTitle
                imgUrl = menuItem.ntImage
                murl = menuItem.ntMurl
                pubDateTime = menuItem.ntPubDate
                author = menuItem.ntAuthor
            }
            for (i in 0..2) {
                newsList.add(News_data().apply {
                    setNewsbookTop(news)
                    setisNewsbookTOP(i + 11)
                    setIsShowTopPicVideo(true)
                    setIsShowDescription(true)
                })
            }
            mainViewModel.fetchNewsBottomMenu()
            newsList.add(News_data().apply { setPopularNews(true) })
            newsList.add(News_data().apply { setTopNews(true) })
            newsList.add(News_data().apply { setSurvey(true) })
            newsList.add(News_data().apply { setLatestNews(true) })
            newsList.add(News_data().apply { setPhotoNews(true) })
        }
        newsAdapter!!.setdata(newsList, recyclerView, true)
        newsAdapter!!.notifyDataSetChanged()
    }
}
