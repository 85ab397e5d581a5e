/*
 * Exposes loading and percent state to views as read-only LiveData, which changes only through the
 * three setters.
 */
package com.brivetia.newstong.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _percent = MutableLiveData("0")
    val percent: LiveData<String> = _percent

    /**
     * The value is assigned directly, so callers must be on the main thread.
     */
    fun showProgress() {
        _isLoading.value = true
    }

    fun hideProgress() {
        _isLoading.value = false
    }

    fun progressPercent(load: String) {
        _percent.value = load
    }
}
