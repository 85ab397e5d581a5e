/*
 * Builds the service-center screen from a view binding and wires its rows to four destinations: a
 * notice screen, an email composer, and a shared in-app web screen used by both the FAQ and the
 * newsletter rows. The two web rows differ only in the query parameters and title they pass. Each
 * tap builds its intent fresh, so the saved user id is read at the moment of the click.
 */
package com.brivetia.newstong.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.ActivityServiceCenterBinding
import com.brivetia.newstong.util.SaveInfo

class ServiceCenterActivity : BaseActivity() {

    companion object {
        const val FAQ_URL = "https://www.newsapp.example/mobile/Set/UserQnA.aspx"
        val TAG = ServiceCenterActivity::class.java.simpleName
    } // end of companion object

    /**
     * Assigned in onCreate before any listener is set; because it is lateinit, reading it earlier
     * throws.
     */
    lateinit var binding: ActivityServiceCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServiceCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow the binding assignment, since every listener is attached through binding.
        settingClickEvent()
    }

    private fun settingClickEvent() {
        with(binding) {
            // 공지사항
            tvNotice.setOnClickListener {
                Intent(this@ServiceCenterActivity, NoticeActivity::class.java).apply {
                    startActivity(this)
                }
            }
            // 문의하기
            tvContactUs.setOnClickListener {
                Intent(Intent.ACTION_SEND).apply {
                    // The rfc822 MIME type limits the chooser to apps that declare they handle
                    // email-style messages.
                    type = "message/rfc822"
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("support@newsapp.example"))
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        "[뉴스통]지원요청 메일을 보냅니다."
                    )
                    try {
                        // If no installed app accepts the intent, the exception is swallowed and
                        // the tap does nothing visible.
                        startActivity(Intent.createChooser(this, "지원요청 메일..."))
                    } catch (e: ActivityNotFoundException) {
                        // 이메일 클라이언트 없음
                    }
                }
            }
            // 자주하는 질문
            tvFaq.setOnClickListener {
                // Uri.Builder encodes the value and adds it as a query parameter, so the FAQ
                // address ends with ?os=AOS.
                val targetUrl = Uri.parse(FAQ_URL)
                    .buildUpon()
                    .appendQueryParameter("os", "AOS")
                    .build().toString()
                val intent = Intent(
                    this@ServiceCenterActivity,
                    NewsTongSingleWebActivity::class.java
                )
                // The extra keys targetUrl and title are the hand-off to
                // NewsTongSingleWebActivity, and both web rows pass the same pair.
                intent.putExtra("targetUrl", targetUrl)
                intent.putExtra("title", "자주 묻는 질문")
                startActivity(intent)
            }
            // 뉴스레터 구독
            tvNewsletter.setOnClickListener {
                // Read on every tap, so a change of user is picked up; parameters are appended in
                // call order, giving ...?userid=<id>&os=AOS.
                val userId = SaveInfo.getUser_Id(this@ServiceCenterActivity)
                val targetUrl = Uri.parse(Urls.SUBSCRIBE_URL)
                    .buildUpon()
                    .appendQueryParameter("userid", userId)
                    .appendQueryParameter("os", "AOS")
                    .build().toString()
                val intent = Intent(
                    this@ServiceCenterActivity,
                    NewsTongSingleWebActivity::class.java
                )
                intent.putExtra("targetUrl", targetUrl)
                intent.putExtra("title", "뉴스레터 구독")
                startActivity(intent)
            }
            // 툴바 백버튼
            ivToolbarBack.setOnClickListener { finish() }
        }
    }
}
