/*
 * Holds the news screen's state: the visibility of the bottom menu and back button, YouTube
 * playback, the bottom-menu payload, and fetches of news lists per category. Each fetch method
 * returns a new LiveData that a coroutine fills from a use-case flow. The first-page category
 * lists and the briefing list are cached in in-memory maps, so a repeat call replays the cached
 * list without calling the use case again until removeNewsList evicts the entry. Paging only runs
 * for categories that are already cached. Flow lifecycle events go to a caller-supplied
 * APICallBack, while paging and bottom-menu failures are silently dropped.
 */
package com.brivetia.newstong.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.brivetia.newstong.base.BaseViewModel
import com.brivetia.newstong.dto.Briefing_List_data
import com.brivetia.newstong.dto.NewsAdResponse
import com.brivetia.newstong.dto.NewsBottomMenu
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.usecase.news.FetchBriefingNewsUseCase
import com.brivetia.newstong.usecase.news.FetchNewsBottomMenuUseCase
import com.brivetia.newstong.usecase.news.FetchNewsRhythmUseCase
import com.brivetia.newstong.usecase.news.FetchNewsUseCase
import com.brivetia.newstong.usecase.news.FetchPagingNewsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@HiltViewModel
class MainViewModel @Inject constructor(
    private val fetchNewsUseCase: FetchNewsUseCase,
    private val fetchPagingNewsUseCase: FetchPagingNewsUseCase,
    private val fetchBriefingNewsUseCase: FetchBriefingNewsUseCase,
    private val fetchNewsRhythmUseCase: FetchNewsRhythmUseCase,
    private val fetchNewsBottomMenuUseCase: FetchNewsBottomMenuUseCase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val _newsList = MutableLiveData<List<News_data>>()
    private val _adResponse = MutableLiveData<List<NewsAdResponse>>()
    private val _isShowBottomMenu = MutableLiveData(true)
    private val _isShowBackBtn = MutableLiveData(false)
    private val _isPlayingYoutube = MutableLiveData(false)

    /**
     * Property delegation to the mutable backing field exposes a read-only view, so observers
     * cannot post values themselves.
     */
    val newsList: LiveData<List<News_data>> by this::_newsList
    val adResponse: LiveData<List<NewsAdResponse>> by this::_adResponse
    val isShowBottomMenu: LiveData<Boolean> by this::_isShowBottomMenu
    val isShowBackBtn: LiveData<Boolean> by this::_isShowBackBtn
    private val _bottomMenu = MutableLiveData<NewsBottomMenu>()
    val bottomMenu: LiveData<NewsBottomMenu> by this::_bottomMenu
    val isPlayingYoutube: LiveData<Boolean> by this::_isPlayingYoutube


    /**
     * Keyed by cateName and holding the last list emitted by that category's first fetch; entries
     * stay until removeNewsList removes them.
     */
    private val mapNewsList = HashMap<String, ArrayList<News_data>>()
    private val mapBriefingNews = HashMap<String, ArrayList<Briefing_List_data>>()
    /**
     * This is a plain field rather than an entry in savedStateHandle, so it lives only as long as
     * this ViewModel instance.
     */
    private var backStateBundle: Bundle? = null

    fun fetchNewsByCategory(
        page: String,
        perPageCount: String,
        cId: String,
        cateName: String,
        order: String,
        deskId: String,
        userId: String,
        isDeskingAdmin: String,
        aVersion: String,
        callBack: APICallBack
    ): LiveData<List<News_data>> =
        MutableLiveData<List<News_data>>().also { data ->
            if (mapNewsList.containsKey(cateName)) {
                // On a cache hit the value is set synchronously and no APICallBack method is
                // called.
                data.value = mapNewsList.get(cateName)
            } else {
                // This runs in viewModelScope, so it is cancelled when the ViewModel is cleared,
                // and the returned LiveData stays empty until the first emission.
                viewModelScope.launch {
                    fetchNewsUseCase(
                        page,
                        perPageCount,
                        cId,
                        cateName,
                        order,
                        deskId,
                        userId,
                        isDeskingAdmin,
                        aVersion
                    )
                        .onStart { callBack.onStart() }
                        .onCompletion { callBack.onCompletion() }
                        .catch { e -> callBack.catch(e.message) }
                        .collect {
                            // Every emission overwrites both the returned LiveData and the cache,
                            // so if the flow emits twice the cache holds the second list.
                            data.value = it
                            mapNewsList[cateName] = it
                        }
                }
            }
        }

    // Further pages are only requested once the category's first page is cached.
    fun fetchPagingNewsByCategory(
        page: String,
        perPageCount: String,
        cId: String,
        cateName: String,
        order: String,
        deskId: String,
        userId: String,
        isDeskingAdmin: String,
        aVersion: String,
    ): LiveData<List<News_data>> =
        MutableLiveData<List<News_data>>().also { data ->
            if (mapNewsList.containsKey(cateName)) {
                // For a category with no cached first page, the returned LiveData never receives a
                // value; for example, paging category X before fetchNewsByCategory has cached X
                // yields nothing.
                viewModelScope.launch {
                    fetchPagingNewsUseCase(
                        page,
                        perPageCount,
                        cId,
                        cateName,
                        order,
                        deskId,
                        userId,
                        isDeskingAdmin,
                        aVersion
                    )
                        .onStart { }
                        .onCompletion { }
                        .catch { }
                        .collect {
                            // Paged results are not merged into mapNewsList, so the cache keeps
                            // only the first page.
                            data.value = it
                        }
                }
            }
        }

    fun fetchBriefingNews(
        seq: String, aVersion: String,callBack: APICallBack
    ): LiveData<List<Briefing_List_data>> =
        MutableLiveData<List<Briefing_List_data>>().also { data ->
            if (mapBriefingNews.containsKey("브리핑")) {
                // The briefing cache uses a fixed key regardless of seq, so a later call with a
                // different seq still returns the first cached list.
                data.value = mapBriefingNews.get("브리핑")
            } else {
                viewModelScope.launch {
                    fetchBriefingNewsUseCase(seq, aVersion)
                        .onStart { callBack.onStart() }
                        .onCompletion { callBack.onCompletion() }
                        .catch { e -> callBack.catch(e.message) }
                        .collect{
                            data.value = it
                            mapBriefingNews["브리핑"] = it
                        }
                }
            }
        }

    fun fetchNewsBottomMenu(
    ) {
        viewModelScope.launch {
            fetchNewsBottomMenuUseCase()
                .onStart { }
                .onCompletion { }
                .catch { }
                .collect() {
                    // The empty catch swallows failures, so _bottomMenu keeps its previous value
                    // when a fetch fails.
                    _bottomMenu.value=it
                }
        }
    }

    fun fetchNewsRhythmIds(
        cateName: String, type: String, callBack: APICallBack
    ): LiveData<List<News_data>> = MutableLiveData<List<News_data>>().also { data ->
        viewModelScope.launch {
            // No caching here: every call starts a new fetch with only type passed to the use
            // case.
            fetchNewsRhythmUseCase(type)
                .onStart { callBack.onStart() }
                .onCompletion { callBack.onCompletion() }
                .catch { e -> callBack.catch(e.message) }
                .collect { data.value = it }
        }
    }

    fun removeNewsList(
        cateName: String?
    ) {
        // This is the same fixed key the briefing cache uses, so only that value evicts from
        // mapBriefingNews; any other value, including null, targets mapNewsList.
        if (cateName == "브리핑") {
            mapBriefingNews.remove(cateName)
        } else mapNewsList.remove(cateName)
    }

    fun getBackStateBundle() = backStateBundle

    fun setBackStateBundle(backStateBundle: Bundle?) {
        this.backStateBundle = backStateBundle
    }

    fun updateBackState(
        show: Boolean, bundle: Bundle?
    ) {
        // The bundle is stored only when the flag actually changes; with the button already shown,
        // updateBackState(true, b) leaves backStateBundle untouched, and a null bundle keeps the
        // old one.
        if (_isShowBackBtn.value != show) {
            _isShowBackBtn.value = show
            bundle?.let { backStateBundle = it }
        }
    }

    fun updateBottomMenu(
        show: Boolean
    ) {
        // Assigned unconditionally, so observers are notified even when the value is unchanged.
        _isShowBottomMenu.value = show
    }

    fun updateYoutubePlay(
        play: Boolean
    ) {
        _isPlayingYoutube.value = play
    }

    /**
     * Because onCompletion sits upstream of catch in each chain, on failure onCompletion is called
     * first and then catch, with an exception message that may be null.
     */
    interface APICallBack {
        fun onStart()
        fun onCompletion()
        fun catch(cause: String?)
    }
}
