package com.brivetia.newstong.fragment

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.brivetia.newstong.activity.NewsYoutubeActivity
import com.brivetia.newstong.activity.SettingMenu_Activity
import com.brivetia.newstong.adapter.BottomMenuAdapter
import com.brivetia.newstong.base.BaseFragment
import com.brivetia.newstong.databinding.FragmentMainBinding
import com.brivetia.newstong.dialog.BillingInterface
import com.brivetia.newstong.dto.MenuList
import com.brivetia.newstong.dto.News_Category
import com.brivetia.newstong.fcm.GCMServerUtil
import com.brivetia.newstong.util.SaveInfo
import java.util.ArrayList

// Bottom menu setup: builds the menu list from the launching intent, inserts
// the menu entry, wires the adapter and its click handling. Also holds the
// callbacks for FCM token and dynamic link results.
class MainFragment : BaseFragment<FragmentMainBinding>(), PurchasesUpdatedListener, BillingInterface {

    private val gson = Gson()
    private var list: News_Category? = null
    private var categories: ArrayList<News_Category.Categories>? = null
    private var bottomMenu_adapter: BottomMenuAdapter? = null
    private var MenuRecyclerView: RecyclerView? = null
    private var imageView_Arrow_Left: ImageView? = null
    private var imageView_Arrow_Right: ImageView? = null
    private var menuDataArrayList =  ArrayList<MenuList.Categories>()
    private var bottomMenuJson : String? = null

    companion object {
        private val TAG = MainFragment::class.java.simpleName
        private var isChangeBottomMenu = false
        private var onLoginByStocktong = false


    }

    fun bottomMenuSet() {
        bottomMenuJson = gson!!.toJson(SaveInfo.BottomMenu.get_BottomMenuList(context))
         val fromApp = activity?.intent?.getStringExtra("from")
         val phone = activity?.intent?.getStringExtra("phone")
        menuDataArrayList = SaveInfo.BottomMenu.get_BottomMenuList(context)
         if (fromApp != null) {
             // move the launching app's icon to the front of the menu
             when (fromApp) {
                 "tomato.solution.tongtong" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "통통") {
                             selectLocation = k
                             break
                         }
                     }
                     menuDataArrayList.removeAt(selectLocation)
                     val tongtongItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/tongtong.png", "통통")
                     menuDataArrayList.add(0, tongtongItem)
                 }
                 "com.evmetix.tomatopass" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "합격통") {
                             selectLocation = k
                             break
                         }
                     }
                     menuDataArrayList.removeAt(selectLocation)
                     val tonatoTicketItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/tomatopass.png", "합격통")
                     menuDataArrayList.add(0, tonatoTicketItem)
                 }
                 "com.tongtong.chatong" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "차통") {
                             selectLocation = k
                             break
                         }
                     }
                     menuDataArrayList.removeAt(selectLocation)
                     val chatongItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/chatong.png", "차통")
                     menuDataArrayList.add(0, chatongItem)
                 }
                 "com.tongtong.mastong" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "맛통") {
                             selectLocation = k
                             break
                         }
                     }
                     menuDataArrayList.removeAt(selectLocation)
                     val masMasItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/mastong.png", "맛통")
                     menuDataArrayList.add(0, masMasItem)
                 }
                 "semaphore.stockclient" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "증권통") {
                             selectLocation = k
                             break
                         }
                     }
                     menuDataArrayList.removeAt(selectLocation)
                     val stocktongItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/stocktong.png", "증권통")
                     menuDataArrayList.add(0, stocktongItem)
                     onLoginByStocktong = true
                 }
                 "com.evmetix.ttticket" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "티켓통") {
                             selectLocation = k
                             break
                         }
                     }
                     menuDataArrayList.removeAt(selectLocation)
                     val ticketItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/tickettong.png", "티켓통")
                     menuDataArrayList.add(0, ticketItem)
                 }
                 "com.tomatosol.rtomato" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "집통") {
                             selectLocation = k
                             break
                         }
                     }
                     menuDataArrayList.removeAt(selectLocation)
                     val jiptongItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/jiptong.png", "집통")
                     menuDataArrayList.add(0, jiptongItem)
                 }
                 "com.tongtong.tongtongmall1" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "통통몰") {
                             selectLocation = k
                             break
                         }
                     }
                     menuDataArrayList.removeAt(selectLocation)
                     val tongtongMallItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/tongtongmall.png", "통통몰")
                     menuDataArrayList.add(0, tongtongMallItem)
                 }
                 "com.tomatohub.tongtongmarket" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "통통마켓") {
                             selectLocation = k
                             break
                         }
                     }
                     menuDataArrayList.removeAt(selectLocation)
                     val tomatohubMallItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/tongtongmarket.png", "통통마켓")
                     menuDataArrayList.add(0, tomatohubMallItem)
                 }
                 "com.evmetix.searchtong" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "서치통") {
                             selectLocation = k
                             break
                         }
                     }
                     menuDataArrayList.removeAt(selectLocation)
                     val searchtongItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/searchtong.png", "서치통")
                     menuDataArrayList.add(0, searchtongItem)
                 }
                 "com.evmetix.etomatoapp" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "투자클럽") {
                             selectLocation = k
                             break
                         }
                     }
                     menuDataArrayList.removeAt(selectLocation)
                     val tujaclubItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/tujaclub.png", "투자클럽")
                     menuDataArrayList.add(0, tujaclubItem)
                 }
                 "com.tomato.solution.newstong" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "뉴스토마토") {
                             selectLocation = k
                             break
                         }
                     }
                     menuDataArrayList.removeAt(selectLocation)
                     val newstomatoItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/newstomato.png", "뉴스토마토")
                     menuDataArrayList.add(0, newstomatoItem)
                 }
             }
             if (TextUtils.isEmpty(SaveInfo.getUser_Id(context))) {
                 if (!TextUtils.isEmpty(phone)) {
                     if (fromApp == "com.tomato.solution.newstong") {
                         newsTomatoAutoLogin()
                     } else {
                         tongTongAutoLogin()
                     }
                 }
             }
         }
        val categories = MenuList.Categories("menu", "메뉴")
        var menuChk = false
        for (k in menuDataArrayList.indices) {
            if (menuDataArrayList[k].menu_name == "메뉴") {
                menuChk = true
                break
            }
        }
        if (!menuChk) {
            if (menuDataArrayList.size > 9) {
                menuDataArrayList.add(9, categories)
            } else {
                menuDataArrayList.add(categories)
            }
        }
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        MenuRecyclerView!!.layoutManager = linearLayoutManager
        MenuRecyclerView!!.isNestedScrollingEnabled = true
        MenuRecyclerView!!.setHasFixedSize(false)
        bottomMenu_adapter = BottomMenuAdapter(menuDataArrayList!!, requireContext())
        MenuRecyclerView!!.adapter = bottomMenu_adapter
        val listSize = menuDataArrayList!!.size
        MenuRecyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // show an arrow on each side that still has hidden items
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                val last = layoutManager.findLastCompletelyVisibleItemPosition()
                imageView_Arrow_Left!!.visibility = if (first > 0) View.VISIBLE else View.GONE
                imageView_Arrow_Right!!.visibility = if (last < listSize - 1) View.VISIBLE else View.GONE
            }
        })
        if (listSize > 5) {
            imageView_Arrow_Right!!.visibility = View.VISIBLE
        } else {
            imageView_Arrow_Left!!.visibility = View.GONE
            imageView_Arrow_Right!!.visibility = View.GONE
        }
        bottomMenu_adapter!!.notifyDataSetChanged()

        //동작 설정
        bottomMenu_adapter!!.setOnItemClickListener(object : BottomMenuAdapter.OnItemClickListener {
            override fun onItemClick(v: View?, position: Int, menuData: MenuList.Categories) {
                when (menuData.menu_name) {
                    "메뉴" -> startActivity(Intent(context, SettingMenu_Activity::class.java))
                    "뉴스인사이다" -> callNewsLiveTime("1")
                    "뉴스리듬 종합" -> callNewsLiveTime("2")
                    "뉴스리듬" -> {
                        val intent = Intent(context, NewsYoutubeActivity::class.java)
                        intent.putExtra("type", "3")
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    }
                    "투자클럽" -> iconClick("com.evmetix.etomatoapp", "investclub")
                    "합격통" -> iconClick("com.evmetix.tomatopass", "passtong")
                    "증권통" -> iconClick("semaphore.stockclient", "stocktong")
                    "차통" -> iconClick("com.tongtong.chatong", "chatong")
                    "서치통" -> iconClick("com.evmetix.searchtong", "searchtong")
                    "집통" -> iconClick("com.tomatosol.rtomato", "jiptong")
                    "맛통" -> iconClick("com.tongtong.mastong", "mastong")
                    "티켓통" -> iconClick("com.evmetix.ttticket", "ttticket")
                    "통통마켓" -> iconClick("com.tomatohub.tongtongmarket", "tongtongmarket")
                    "뉴스토마토" -> iconClick("com.tomato.solution.newstong", "newstomato")
                    "뉴스북" -> move_category("뉴스북")
                    "통통몰" -> iconClick("com.tongtong.tongtongmall1", "tongtongmall")
                    "통통" -> iconClick("tomato.solution.tongtong", "tongtong")
                    else -> if (menuData.android_package_name.isNotEmpty() && menuData.android_scheme_name.isNotEmpty()) iconClick(menuData.android_package_name, menuData.android_scheme_name)
                }
            }
        })
        isChangeBottomMenu = false
    }

    private fun onFcmTokenTask(activity: FragmentActivity, task: Task<*>) {
        if (!task.isSuccessful) {
            Logger.d("FCM token getInstanceId failed: " + task.exception, *arrayOfNulls<Any>(0))
            return
        }
        val token = task.result as String
        Logger.d("FCM token received", *arrayOfNulls<Any>(0))
        GCMServerUtil.register(activity, token)
    }

    private fun onDynamicLink(activity: FragmentActivity, data: PendingDynamicLinkData?) {
        var deepLink: Uri? = null
        if (data != null) {
            deepLink = data.link
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(deepLink.toString())
            activity.startActivity(browserIntent)
        }
    }

    private fun onDynamicLinkFailure(e: Exception) {
        Log.w(TAG, "getDynamicLink:onFailure", e)
    }
}
