/*
 * Shows the app version and support links, and hides a server switch behind repeated taps on the
 * version row. init fills in the version text, creates a Handler whose only job is to reset the
 * tap counter mFlag, and builds Configs. Click_Event wires up the rows. Each version tap cancels
 * the pending reset and schedules a new one a second later, so the count survives only while taps
 * come less than a second apart. Reaching the end flips the server through Configs.SetIsTestServer
 * and ends the process.
 */
package com.brivetia.newstong.activity

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Process
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.databinding.ActivityServiceBinding
import com.brivetia.newstong.util.Configs

class ServiceActivity : BaseActivity() {
    lateinit var binding: ActivityServiceBinding

    /**
     * Tap counter for the version row. mHandler sets it back to 0 when no tap arrives within a
     * second.
     */
    private var mFlag = 0
    private var mHandler: Handler? = null
    private var m_config: Configs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        Click_Event()
    }

    fun init() {
        var pi: PackageInfo? = null
        try {
            pi = packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (pi != null) binding.textViewVer.text = pi.versionName
        // The message's what value is ignored here: any delivered message resets the counter.
        mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                mFlag = 0
            }
        }
        m_config = Configs(this)
    }

    fun Click_Event() {
        binding.imageViewBack.setOnClickListener { finish() }

        binding.linearLayoutSendMail.setOnClickListener {
            val email = Intent(Intent.ACTION_SEND)
            email.type = "message/rfc822" //보낼 이메일 설정
            email.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example")) //보낼 제목 설정
            email.putExtra(Intent.EXTRA_SUBJECT, "[뉴스통]지원요청 메일을 보냅니다.")
            // If no app can handle the chooser, startActivity throws and the tap does nothing.
            try {
                startActivity(Intent.createChooser(email, "지원요청 메일..."))
            } catch (e: ActivityNotFoundException) {
            }
        }

        binding.linearLayoutCompany.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("http://www.company.example")
            startActivity(intent)
        }

        binding.linearLayoutTerms.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("http://www.company.example/content/private.aspx")
            startActivity(intent)
        }

        // 버전을 여러 번 누르면 테스트서버/실서버 전환
        binding.linearLayoutVersion.setOnClickListener(View.OnClickListener {
            // Messages are sent with what equal to the new mFlag, so removing mFlag cancels the
            // reset scheduled by the previous tap.
            mHandler!!.removeMessages(mFlag)
            // Taps 1 to 10 count silently up to 10. Taps 11 to 15 show toasts counting down from 5
            // to 1 and raise the count to 15. Tap 16 meets mFlag == 15 and switches the server, so
            // 16 quick taps are needed in all.
            if (mFlag < 10) {
                mFlag++
                mHandler!!.sendEmptyMessageDelayed(mFlag, 1000)
            } else if (mFlag == 15) {
                // The Boolean returned by SetIsTestServer picks the message. The counter then goes
                // back to 0 and no reset message is scheduled.
                val strRunServerType = if (m_config!!.SetIsTestServer()) "테스트서버로 변경되었습니다." else "실서버로 변경되었습니다."
                Toast.makeText(this@ServiceActivity, strRunServerType, Toast.LENGTH_SHORT).show()
                mFlag = 0
                AlertDialog.Builder(this@ServiceActivity).setCancelable(false).setTitle("알림")
                        .setMessage("$strRunServerType\n앱이 강제 종료됩니다. 다시 구동해 주세요.").setPositiveButton("확인") { dialogInterface, i ->
                            dialogInterface.dismiss()
                            appExit()
                        }.show()
            } else if (mFlag >= 10) {
                Toast.makeText(
                        this@ServiceActivity,
                        (15 - mFlag).toString() + "번 더 누르시면 서버가 변경됩니다.", Toast.LENGTH_SHORT
                ).show()
                mFlag++
                mHandler!!.sendEmptyMessageDelayed(mFlag, 1000)
            }
        })
    }


    /**
     * Finishes every activity in the task, then kills the process, so the user must start the app
     * again as the dialog says.
     */
    private fun appExit() {
        ActivityCompat.finishAffinity(this)
        Process.killProcess(Process.myPid())
        System.exit(0)
    }

}
