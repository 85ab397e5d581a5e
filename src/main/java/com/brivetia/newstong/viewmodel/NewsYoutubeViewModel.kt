/*
 * Fetches news data for one type as soon as the view model is created and exposes it as read-only
 * LiveData. The init block launches a coroutine in viewModelScope that calls the repository and
 * stores a successful value in the private mutable state. Errors are ignored, so the LiveData
 * stays unset. The nested Factory supplies the type and repository, since the constructor takes
 * arguments.
 */
package com.brivetia.newstong.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.brivetia.newstong.common.Result
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.repository.NewsYoutubeRepo
import kotlinx.coroutines.launch

class NewsYoutubeViewModel(val type: String, val newsYoutubeRepo: NewsYoutubeRepo) : ViewModel() {

    private val newsDataState = MutableLiveData<News_data?>()
    val newsData: LiveData<News_data?> = newsDataState

    init{
        serverYoutubeData(type)
    }

    private fun serverYoutubeData(type: String){
        viewModelScope.launch{
            when(val youtubeData = newsYoutubeRepo.getYoutubeNewsDataByType(type)){
                is Result.Value -> {
                    newsDataState.value = youtubeData.value}
                is Result.Error -> {}
            }
        }
    }

    /**
     * Factory for NewsYoutubeViewModel that takes the type and NewsYoutubeRepo as dependencies
     */
    class Factory(val type: String, val youtubeRepo: NewsYoutubeRepo) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class fails with IllegalArgumentException instead of an
            // unchecked wrong cast.
            if (modelClass.isAssignableFrom(NewsYoutubeViewModel::class.java))
                return NewsYoutubeViewModel(type, youtubeRepo) as T
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }

}
