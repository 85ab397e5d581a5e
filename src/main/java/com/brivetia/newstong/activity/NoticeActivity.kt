/*
 * Shows the server's notice list in a RecyclerView, marks the notices the user has already opened,
 * and opens a chosen notice in NoticeDetailActivity. onCreate must call init first, because it
 * creates the adapter and registers the detail launcher that moveDetailWeb uses. The list request
 * runs asynchronously, so a "seq" extra can open a detail screen before any data has arrived.
 * Opened notice ids are kept through SaveInfo: moveDetailWeb writes them and checkStatusNotice
 * reads them back whenever the list loads or the detail screen returns.
 */
package com.brivetia.newstong.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivetia.newstong.adapter.NoticeAdapter
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.databinding.ActivityNoticeBinding
import com.brivetia.newstong.dto.Notice_data
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class NoticeActivity : BaseActivity() {
    var TAG: String= "Notice_Activity"

    lateinit var binding: ActivityNoticeBinding
    var linearLayoutManager: LinearLayoutManager? = null
    private lateinit var noticeDetailLauncher: ActivityResultLauncher<Intent>

    var notice_adapter: NoticeAdapter? = null
    var notice_data: java.util.ArrayList<Notice_data>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoticeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        setUpClickListener()
        fetchServerNotice()

        // When the activity is started with a "seq" extra, that notice is opened directly on top
        // of the list.
        intent?.getStringExtra("seq")?.let {
            moveDetailWeb(it)
            SaveInfo.setClickedNoticeList(this, it)
        }
    }

    fun init() {
        binding.apply {
            linearLayoutManager = LinearLayoutManager(this@NoticeActivity).apply {
                isItemPrefetchEnabled = true
            }

            recyclerView.apply {
                layoutManager = linearLayoutManager
                isNestedScrollingEnabled = false
                // The list can change size after the asynchronous load, so the fixed-size
                // optimisation stays off.
                setHasFixedSize(false)
            }

            // A tapped row passes its seq as text, the same form SaveInfo stores and
            // checkStatusNotice compares.
            notice_adapter = NoticeAdapter(this@NoticeActivity) { pushItem ->
                moveDetailWeb(pushItem.seq.toString())
            }

            recyclerView.adapter = notice_adapter

            // Registration happens here in onCreate because registerForActivityResult must run
            // before the activity is started. The callback runs for any result code, so returning
            // from a detail screen always reapplies the opened marks.
            noticeDetailLauncher = registerForActivityResult(
                androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
            ) {
                checkStatusNotice()
            }


        }
    }

    fun setUpClickListener() {
        binding.apply {
            imageViewBack.setOnClickListener {
                finish()
            }
        }
    }

    private fun fetchServerNotice() {
        try {
            val call: Call<ArrayList<Notice_data>> = PassTong_RestfulAdapter.getInstance().getNotice() as Call<ArrayList<Notice_data>>
            // The call runs asynchronously, and Retrofit on Android delivers the callbacks on the
            // main thread, so views can be updated in them.
            call.enqueue(object : Callback<ArrayList<Notice_data>> {
                override fun onResponse(
                    call: Call<ArrayList<Notice_data>>,
                    response: Response<ArrayList<Notice_data>>
                ) {
                    response.message()
                    Timber.d("fetchServerNotice -> isSuccessful: ${response.isSuccessful}")

                    if (response.isSuccessful) {
                        notice_data = response.body()
                        // A successful response with a null body leaves notice_data and the
                        // adapter unchanged.
                        notice_data?.let { noticeList->
                            checkStatusNotice()
                            notice_adapter.apply {
                                this?.setdata(noticeList, binding.recyclerView)
                                this?.notifyDataSetChanged()
                            }
                        }
                    }

                }
                override fun onFailure(call: Call<java.util.ArrayList<Notice_data>>, t: Throwable) {
                    // On failure the error is only logged, and the list keeps whatever it showed
                    // before.
                    Timber.d("fetchServerNotice -> onFailure: ${t.message}")
                }
            })

        } catch(e:Exception) {
            e.message
        }
    }

    private fun moveDetailWeb(seq: String) {
        // 이동
        val intent = Intent(this, NoticeDetailActivity::class.java)
            .putExtra("ntSeq", seq)
        noticeDetailLauncher.launch(intent)
        // The id is stored as soon as the screen launches, so checkStatusNotice already finds it
        // when the launcher callback fires on return.
        SaveInfo.setClickedNoticeList(this, seq)
    }

    // ⚙️ 이미 클릭한 아이템들을 표시
    fun checkStatusNotice() {
        // While the list has not loaded, notice_data is null and nothing happens.
        notice_data?.let { itemList ->
            val clickedIds = SaveInfo.getClickedNoticeList(this)

            // 저장된 ID 목록을 기반으로 상태 업데이트
            val updatedItems = itemList.filter { clickedIds.contains(it.seq.toString()) }
            // Matches are only ever set to clicked; no item is reset to unclicked here.
            updatedItems.forEach { item ->
                item.setClicked(true)
                notice_adapter?.let { adapter ->
                    val position = adapter.getItemPosition(item)
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }
}
