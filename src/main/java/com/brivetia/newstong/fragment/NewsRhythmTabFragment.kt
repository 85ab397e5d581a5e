/*
 * Shows a video news tab with a YouTube player above a two-row, sideways-scrolling grid of further
 * videos. initView reads the tab's arguments and builds the progress callback and the player
 * listener. It then wires the grid and click handlers and starts two view-model fetches, in that
 * order, because the fetch code reads both lateinit fields. When the id fetch emits, its first
 * item's URL is stored and the player is initialized, and the player's onReady turns that URL into
 * a cued playlist. The category fetch fills the grid, and tapping a grid item loads that video
 * into the same player.
 */
package com.brivetia.newstong.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.orhanobut.logger.Logger
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.NewsRhythmSearchActivity
import com.brivetia.newstong.adapter.CustomPlayerUIController
import com.brivetia.newstong.adapter.NewsRhythmGridAdapter
import com.brivetia.newstong.base.BaseFragment
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.FragmentNewsRhythmTabBinding
import com.brivetia.newstong.util.New_Utils
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.Utils
import com.brivetia.newstong.util.isNotNullOrEmpty
import com.brivetia.newstong.viewmodel.MainViewModel
import timber.log.Timber

class NewsRhythmTabFragment :
    BaseFragment<FragmentNewsRhythmTabBinding>(R.layout.fragment_news_rhythm_tab) {

    companion object {
        /**
         * Each value goes into the Bundle under the exact key initView reads back, so renaming a
         * key here or there alone drops that argument; note the category name is stored as
         * "cate_Name".
         */
        fun newInstance(position: Int, Cate_seq: String?, DeskId: String?, SortType: String?, Title: String?, cateName: String?): NewsRhythmTabFragment {
            val frag = NewsRhythmTabFragment()
            val b = Bundle()
            b.putInt("position", position)
            b.putString("Cate_seq", Cate_seq)
            b.putString("DeskId", DeskId)
            b.putString("SortType", SortType)
            b.putString("Title", Title)
            b.putString("cate_Name", cateName)
            frag.arguments = b
            return frag
        }
        const val NEWS_RHYTHM = "\uc601\uc0c1"
    }

    /**
     * These defaults hold only when the fragment has no arguments; once a Bundle exists, initView
     * overwrites them, so a missing key gives null (or 0 for position) rather than the default.
     */
    var position = 0
    var deskId: String? = "0"
    var cateSeq: String? = "0"
    var sortType: String? = "default"
    var a_version = Urls.a_version
    var title: String? = ""
    var cateName: String? = ""
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Written by the id fetch just before settingYoutube runs and read in onReady, so it must be
     * set before the player becomes ready.
     */
    var youtubeUrl: String? = ""
    lateinit var searchLauncher: ActivityResultLauncher<Intent>
    /**
     * Stays null until the player is ready; every use goes through ?., so taps or pause requests
     * before then do nothing.
     */
    var customPlayerUIController: CustomPlayerUIController? = null
    private var newsRhythmGridAdapter: NewsRhythmGridAdapter? = null
    lateinit var apiCallback: MainViewModel.APICallBack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {

        arguments?.let {
            position = it.getInt("position")
            deskId = it.getString("DeskId")
            cateSeq = it.getString("Cate_seq")
            sortType = it.getString("SortType")
            title = it.getString("Title")
            cateName = it.getString("cate_Name")
        }

        binding?.apply {
            vm = mainViewModel
            // Shows the progress bar while a fetch runs and hides it on completion; failures are
            // only logged, so the bar's state after an error depends on whether the view model
            // also calls onCompletion.
            apiCallback = object : MainViewModel.APICallBack {
                override fun onStart() {
                    progressBar.visibility = View.VISIBLE
                }

                override fun onCompletion() {
                    progressBar.visibility = View.GONE
                }

                override fun catch(cause: String?) {
                    Timber.d(cause)
                }

            }

            // The custom UI is inflated once here and handed to the controller built in onReady.
            val playerUi = youtubeView.inflateCustomPlayerUi(R.layout.custom_player_ui)

            viewLifecycleOwner.lifecycle.addObserver(youtubeView)

            // Assigned here but only passed to the player in settingYoutube, which runs after the
            // id fetch emits; initializing earlier would hit an uninitialized lateinit.
            abstractYouTubePlayerListener = object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    viewLifecycleOwnerLiveData.value?.lifecycle?.addObserver(youtubeView)
                    val controller = CustomPlayerUIController(
                        context,
                        playerUi,
                        youTubePlayer,
                        youtubeView,
                        "3"
                    )
                    youTubePlayer.addListener(controller)
                    youtubeView.addFullScreenListener(controller)
                    controller.onReady(youTubePlayer)
                    customPlayerUIController = controller

                    // The extracted ids arrive as one comma-separated string, which is split and
                    // rejoined through Utils into the form the playlist call takes.
                    val ids = Utils.getYouTubeIds(youtubeUrl)
                    val split = ids.split(",").toTypedArray()
                    val youtubeIds = Utils.StringArrayToString(split)

                    customPlayerUIController?.getYouTubePlayer()?.cuePlaylist_video_ids(youtubeIds)

                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                    super.onError(youTubePlayer, error)
                }
            }
        }

        // The search screen's result is ignored; the launcher exists only so the search icon can
        // start that screen.
        searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

        setUpRecyclerView()
        setUpClickListener()
        fetchNewsRhythm()
        
        // Any false value from the shared flag pauses the player; true leaves it as it is.
        mainViewModel.isPlayingYoutube.observe(viewLifecycleOwner) {
            if (!it) customPlayerUIController?.pause()
        }
    }

    private fun setUpRecyclerView() {
        // On a tap, the current video is paused, the title block is filled from the tapped item,
        // and that item's video starts at 0 seconds in the same player.
        newsRhythmGridAdapter = NewsRhythmGridAdapter { news ->
            customPlayerUIController?.pause()
            binding?.includeTitle?.apply {
                tvTitle.text = news.title
                tvFrom.text = news.alliance
                // pubDateTime is first converted to milliseconds, then rendered as relative time
                // text.
                tvTime.text = New_Utils.getTimeAgo(New_Utils.Change_Millis(news.pubDateTime))
            }
            val youtubeId = Utils.getYouTubeId(news.murl)
            customPlayerUIController?.getYouTubePlayer()?.loadVideo(youtubeId, 0f)
        }

        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            // With span count 2 and horizontal orientation, items fill two rows and the grid
            // scrolls sideways.
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            adapter = newsRhythmGridAdapter
        }
    }

    private fun setUpClickListener() {
        binding?.ivSearch?.setOnClickListener {
            val intent = Intent(context, NewsRhythmSearchActivity::class.java)
            intent.putExtra("title", "\ub274\uc2a4\ub808\ud130 \uad6c\ub3c5")
            searchLauncher.launch(intent)
        }

        binding?.includeTitle?.ivCommentDot?.setOnClickListener {
            // Visibility is set before the slide-up starts so the animation is drawn on a visible
            // view.
            binding?.flComment?.visibility = View.VISIBLE
            binding?.flComment?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up_in))
        }

        binding?.ivCommentCancel?.setOnClickListener {
            // The slide-down starts and the view is set GONE right after, in the same click
            // handler.
            binding?.flComment?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down_in))
            binding?.flComment?.visibility = View.GONE
        }

    }

    lateinit var abstractYouTubePlayerListener: AbstractYouTubePlayerListener
    private fun settingYoutube() {
        // controls(0) turns off the player's built-in controls, leaving the custom UI as the only
        // controls.
        val iFramePlayerOptions = IFramePlayerOptions.Builder()
            .controls(0)
            .build()
        binding?.youtubeView?.initialize(abstractYouTubePlayerListener, iFramePlayerOptions)
    }

    private fun fetchNewsRhythm() {
        try {
            // If no category name was passed, the !! throws a NullPointerException, which the
            // catch below logs, so neither fetch is registered; this fetch shares apiCallback with
            // the progress bar.
            mainViewModel.fetchNewsRhythmIds(cateName!!, "3", apiCallback).observe(viewLifecycleOwner) { list ->
                youtubeUrl = list?.firstOrNull()?.murl
                settingYoutube()
            }
            // This call passes the NEWS_RHYTHM constant, the saved user id, and "Y" or "N"
            // depending on MyApplication.isStartDesking, and gives it its own progress callback.
            mainViewModel.fetchNewsByCategory(
                "1",
                "20",
                cateSeq ?: "",
                NEWS_RHYTHM,
                sortType ?: "",
                deskId ?: "",
                SaveInfo.getUser_Id(context),
                if (MyApplication.isStartDesking) "Y" else "N",
                a_version,
                object : MainViewModel.APICallBack {
                    override fun onStart() {
                        binding?.progressBar?.visibility = View.VISIBLE
                    }

                    override fun onCompletion() {
                        binding?.progressBar?.visibility = View.GONE
                    }

                    override fun catch(cause: String?) {
                        Timber.d(cause)
                    }
                }).observe(viewLifecycleOwner) { list ->
                if (list.isNotNullOrEmpty()) {
                    // the first item is shown in the player, the grid gets the rest
                    val newList = list!!.toMutableList()
                    // For example, 20 returned items put 1 in the player and 19 in the grid; a
                    // single item leaves the grid with an empty list.
                    newList.removeFirst()
                    newsRhythmGridAdapter?.submitList(newList)
                }
            }
        } catch (e: java.lang.Exception) {
            // Only exceptions thrown while the two calls are being set up reach here; nothing is
            // retried.
            Logger.d(e)
        }
    }

}
