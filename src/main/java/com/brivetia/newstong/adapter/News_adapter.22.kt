package com.brivetia.newstong.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.provider.Telephony
import android.util.Log
import android.widget.Toast
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jay.widget.StickyHeaders
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.databinding.CellNewsbookPhotoNewsBinding
import com.brivetia.newstong.databinding.CellNewsbookPopularBinding
import com.brivetia.newstong.databinding.CellNewsbookSurveyBinding
import com.brivetia.newstong.dto.NewsBottomMenu
import com.brivetia.newstong.util.Utils
import com.brivetia.newstong.viewmodel.MainViewModel
import java.util.ArrayList

// This file holds one part of the News_adapter class: its view holders for the
// news sections, their binding setup and click handling, and a share task.
// Members used here but declared in other parts:
//   val mContext: Context
//   fun openNews2dpthActivity(title: String, item: NewsBottomMenu.NewsBottomMenuItem)
class News_adapter      constructor(val mainViewModel: MainViewModel?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),StickyHeaders, StickyHeaders.ViewSetup {

    private var recyclerView: RecyclerView? = null

    inner class PopularNewsViewHolder(val binding: CellNewsbookPopularBinding) : RecyclerView.ViewHolder(binding.root) {
        val title = "인기 뉴스"
        /**
         * The section title is passed on so the opened screen shows which section the item came
         * from.
         */
        private val popularNewsAdapter = PopularNewsAdapter { openNews2dpthActivity(title, it) }
        init {
            itemView.doOnAttach {
                // Must run on attach, since the view tree's lifecycle owner is not found before
                // the view is in a window.
                binding.lifecycleOwner = itemView.findViewTreeLifecycleOwner()
                // The !! requires that an owner was found; with a null mainViewModel nothing is
                // observed.
                mainViewModel?.bottomMenu?.observe(
                    binding.lifecycleOwner!!) {
                }
            }
            itemView.doOnDetach {
                // Cleared on detach so a recycled or off-screen holder keeps no reference to the
                // owner.
                binding.lifecycleOwner = null
            }
            // The inner list lays out nothing until a layout manager is set.
            val layoutManager = LinearLayoutManager(itemView.context)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter =  popularNewsAdapter
        }
        fun bind(position: Int) {
        }
        /**
         * Replaces the inner list's items and resets the section title on each call.
         */
        fun update(list: ArrayList<NewsBottomMenu.NewsBottomMenuItem>) {
            binding.tvTitle.text = title
            popularNewsAdapter.updateItems(list)
        }
    }

    inner class TopNewsViewHolder(val binding: CellNewsbookPopularBinding) : RecyclerView.ViewHolder(binding.root) {
        val title = "주요 뉴스"
        private val commentNewsAdapter = CommentNewsAdapter { openNews2dpthActivity(title, it) }
        init {
            itemView.doOnAttach {
                binding.lifecycleOwner = itemView.findViewTreeLifecycleOwner()
                mainViewModel?.bottomMenu?.observe(
                    binding.lifecycleOwner!!) {
                }
            }
            itemView.doOnDetach {
                binding.lifecycleOwner = null
            }
            val layoutManager = LinearLayoutManager(itemView.context)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter =  commentNewsAdapter
        }
        fun bind(position: Int) {
        }
        fun update(list: ArrayList<NewsBottomMenu.NewsBottomMenuItem>) {
            binding.tvTitle.text = title
            commentNewsAdapter.updateItems(list)
        }
    }

    inner class CommentNewsViewHolder(val binding: CellNewsbookPopularBinding) : RecyclerView.ViewHolder(binding.root) {
        val title = "댓글 많은 뉴스"
        private val commentNewsAdapter = CommentNewsAdapter { openNews2dpthActivity(title, it) }

        init {
            itemView.doOnAttach {
                binding.lifecycleOwner = itemView.findViewTreeLifecycleOwner()
                mainViewModel?.bottomMenu?.observe(
                    binding.lifecycleOwner!!) {
                }
            }
            itemView.doOnDetach {
                binding.lifecycleOwner = null
            }
            val layoutManager = LinearLayoutManager(itemView.context)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter =  commentNewsAdapter
        }
        fun bind(position: Int) {
        }
        fun update(list: ArrayList<NewsBottomMenu.NewsBottomMenuItem>) {
            binding.tvTitle.text = title
            commentNewsAdapter.updateItems(list)
        }
    }



    /**
     * This section has no inner list, only six fixed cards filled in update.
     */
    inner class PhotoNewsViewHolder(val binding: CellNewsbookPhotoNewsBinding) : RecyclerView.ViewHolder(binding.root) {
        val title = "포토 뉴스"
        private val photoNewsAdapter = PhotoNewsAdapter { openNews2dpthActivity(title, it) }
        init {
            itemView.doOnAttach {
                binding.lifecycleOwner = itemView.findViewTreeLifecycleOwner()
                mainViewModel?.bottomMenu?.observe(
                    binding.lifecycleOwner!!) {
                }
            }
            itemView.doOnDetach {
                binding.lifecycleOwner = null
            }
        }
        fun bind(position: Int) {
        }
        fun update(list: ArrayList<NewsBottomMenu.NewsBottomMenuItem>) {
            binding.tvTitle.text = title
            // Only the first six items have a card in the layout.
            for ((index,v) in list.withIndex()) {
                val card = when(index) {
                    0 -> binding.card0
                    1 -> binding.card1
                    2 -> binding.card2
                    3 -> binding.card3
                    4 -> binding.card4
                    5 -> binding.card5
                    else -> null
                }
                // Items past index 5 get null here and are skipped. A list shorter than six leaves
                // the remaining cards as they were.
                card?.let {
                    // Glide ties the load to the lifecycle of mContext.
                    Glide.with(mContext).load(v.ntImage).into(it.ivPhoto)
                    it.ivPhotoTitle.text = v.ntTitle
                    it.cardView.setOnClickListener {
                        // Captures this item v, so each card opens its own article.
                        openNews2dpthActivity(title, v)
                    }
                }
            }
        }
    }

    inner class LatestNewsViewHolder(val binding: CellNewsbookPopularBinding) : RecyclerView.ViewHolder(binding.root) {
        val title = "최신 뉴스"
        private val commentNewsAdapter = CommentNewsAdapter { openNews2dpthActivity(title, it) }

        init {
            itemView.doOnAttach {
                binding.lifecycleOwner = itemView.findViewTreeLifecycleOwner()
                mainViewModel?.bottomMenu?.observe(
                    binding.lifecycleOwner!!) {
                }
            }
            itemView.doOnDetach {
                binding.lifecycleOwner = null
            }
            val layoutManager = LinearLayoutManager(itemView.context)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter =  commentNewsAdapter
        }
        fun bind(position: Int) {
        }
        fun update(list: ArrayList<NewsBottomMenu.NewsBottomMenuItem>) {
            binding.tvTitle.text = title
            commentNewsAdapter.updateItems(list)
        }
    }

    inner class SurveyViewHolder(val binding: CellNewsbookSurveyBinding) : RecyclerView.ViewHolder(binding.root) {
        private val title = "서치통 바로가기"
        /**
         * Null until bind runs, so a tap before that does nothing.
         */
        private var link: String? = null
        init {
            itemView.doOnAttach {
                binding.lifecycleOwner = itemView.findViewTreeLifecycleOwner()
                mainViewModel?.bottomMenu?.observe(
                    binding.lifecycleOwner!!) {
                }
            }
            itemView.doOnDetach {
                binding.lifecycleOwner = null
            }
            binding.ivSurvey.setOnClickListener{
                link?.let {
                    // A link that no installed app can handle throws ActivityNotFoundException,
                    // which shows a toast instead of crashing.
                    try {
                        mContext.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(it)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(mContext, "유효하지 않은 URL입니다.", Toast.LENGTH_SHORT).show()
                    }
                }

            }
        }

        fun bind(item: NewsBottomMenu.SearchTongBannerItem) {
            binding.tvTitle.text = title
            binding.tvSurveyTitle.text = item.researchTitle
            Glide.with(mContext).load(item.thumbnailUrl).into(binding.ivSurvey)
            // Stored for the click listener set once in init, so a rebound holder opens the newest
            // item's URL.
            link = item.researchUrl
        }
    }

    /**
     * Inner so the share step can use the adapter's mContext. doInBackground runs off the main
     * thread and onPostExecute runs back on it, where startActivity is called.
     */
    inner class ShortTask : AsyncTask<String?, Void?, String?>() {
        var text: String? = null
        var title: String? = null
        var urlresult: String? = null
        var intent: Intent? = null
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            Telephony.Sms.getDefaultSmsPackage(mContext)
            Log.d("onPostExecute url", result!!)
            //URL 공유하기 기능 구현
            val IntentShare = Intent(Intent.ACTION_SEND)
            IntentShare.setType("text/plain")
            IntentShare.putExtra(
                Intent.EXTRA_SUBJECT,
                "공유하기".replace("^^^", "&")
            )
            // The body is the "[뉴스통]" tag, a newline, then the shortened URL.
            IntentShare.putExtra(Intent.EXTRA_TEXT, "[뉴스통]" + "\n" + result)
            // The chooser lets the user pick the target app for the plain-text share each time.
            val shareIntent =
                Intent.createChooser(IntentShare, "공유하기")
            mContext.startActivity(shareIntent)
            // Set only after the chooser has been started, never on the failure path of
            // doInBackground.
            MyApplication.Newsbook_newstong_share_resume = true
        }

        override fun doInBackground(vararg params: String?): String? {
            try {
                Log.d("ShortTask", "doInBackground : " + params[0])
                // Only params[0] is shortened; any further arguments are ignored.
                urlresult = Utils.shorten(params[0])
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return urlresult
        }
    }

}
