/*
 * Saves the userKey from a OneLogin_DTO reply through SaveInfo when result is "true" and value is
 * present; in every other case nothing is stored, and a failure is only logged.
 */
package com.brivetia.newstong.fragment

import android.content.Context
import android.util.Log
import com.brivetia.newstong.dto.OneLogin_DTO
import com.brivetia.newstong.util.SaveInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserKeyCallback(
    private val context: Context
) : Callback<OneLogin_DTO> {
    override fun onResponse(call: Call<OneLogin_DTO>, response: Response<OneLogin_DTO>) {
        if (response.body()?.result == "true") {

            // A missing value leaves any previously stored key untouched.
            if (response.body()!!.value != null) {

                val userKey = response.body()!!.value!!.userKey
                SaveInfo.setOneUserKey(context, userKey)
            }
        }
    }

    override fun onFailure(call: Call<OneLogin_DTO>, t: Throwable) {
        Log.d("Auto_Login", "유저키 저장 실패")
    }
}
