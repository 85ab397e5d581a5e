/*
 * Processes the server's news category list for the main screen. On success it reorders the list
 * through the fragment, shows it in the left menu, stores it on the application object, sets up
 * the ViewPager and, when the static istomaindesk flag is set, moves to the main desk. An
 * unsuccessful HTTP status calls Configs SetIsTestServer and exits the app. The full-screen logo
 * is hidden on every outcome, but push handling runs only after a response arrives.
 */
package com.brivetia.newstong.fragment

import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.dto.News_Category
import com.brivetia.newstong.util.Configs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

internal class NewsCategoryCallback(private val activity: FragmentActivity, private val fragment: MainFragment) :
        Callback<ArrayList<News_Category>> {

    /*----- response 수신 성공한 경우 -----*/
    override fun onResponse(call: Call<ArrayList<News_Category>>, response: Response<ArrayList<News_Category>>) {
        Timber.d("serverNewsCategory() isSuccessful : " + response.isSuccessful())

        if (response.isSuccessful) {
            if (response.body() != null) {
                // If changeOrder returns null, the next line keeps the server's list in its
                // original order.
                fragment.news_Category = fragment.changeOrder(response.body()!!)
                if (fragment.news_Category == null) fragment.news_Category = response.body()
                fragment.set_Navigation_List(fragment.news_Category) // left menu 에 category list 표시
                (activity.application as MyApplication).setApp_news_Category(fragment.news_Category)
                fragment.viewPagerSet(true)
                // Runs after viewPagerSet(true) so the pager exists before the desk step uses it.
                if (MainFragment.istomaindesk) {
                    Timber.d("Server_News_Category() + ViewPager_process_tomaindesk()")
                    fragment.viewPagerProcessTomaindesk()
                }
            }
        } else {
            // This branch still falls through to hide the logo and process push after appExit.
            Configs(activity).SetIsTestServer()
            fragment.appExit()
        }
        fragment.iv_full_log?.visibility = View.GONE
        fragment.processPush() // server response 후 push 관련 처리

    }

    /*----- response 수신 실패한 경우 -----*/
    override fun onFailure(call: Call<ArrayList<News_Category>>, t: Throwable) {
        Log.e(MainFragment.TAG + "_onFailure", "getMessage : " + t.message)
        // Unlike onResponse, a network failure skips processPush.
        fragment.iv_full_log?.visibility = View.GONE
    }
}
