/*
 * Runs a membership withdrawal through the repository's flow and reports its progress to a
 * callback supplied by the caller. Each call to withdrawMembership creates a new LiveData, starts
 * collecting in viewModelScope and returns the LiveData at once, so it is filled later as the flow
 * emits.
 */
package com.brivetia.newstong.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivetia.newstong.base.BaseViewModel
import com.brivetia.newstong.dto.OneLogin_NewsModel
import com.brivetia.newstong.repository.WithdrawalRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class WithdrawalViewModel @Inject constructor(private val withdrawalRepo: WithdrawalRepo) :
    BaseViewModel(){

    fun withdrawMembership(userId: String, userKey: String, callBack: APICallBack)
            : LiveData<List<OneLogin_NewsModel>>  {

        val data: MutableLiveData<List<OneLogin_NewsModel>> = MutableLiveData()
        viewModelScope.launch {
            withdrawalRepo.withdrawMembership(userId, userKey)
                .onStart { callBack.onStart() }
                .onCompletion { callBack.onCompletion() }
                .catch { callBack.`catch`(it.message) }
                .collect { data.value = it }
        }
        return data
    }

    interface APICallBack {
        fun `catch`(cause: String?)
        fun onCompletion()
        fun onStart()
    }
}
