/*
 * Gates app start behind a first-run notice, a runtime-permission request and a server version
 * check, which then opens MainActivity, demands a store update or exits the app. onCreate picks
 * the path from a stored access flag and the SDK level. Once everything is granted,
 * checkPermissions and onRequestPermissionsResult both end in serverVersion, whose callback ends
 * in startMain or appExit. startMain copies query parameters from the launching VIEW intent into
 * MainActivity extras. The dialog and handler fields are used only by the pre-API-22 notice path,
 * where processRejectDialog polls the dialog from a background thread.
 */
package com.brivetia.newstong.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.brivetia.newstong.R
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.dto.Version_Return_data
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.Configs
import com.brivetia.newstong.util.SaveInfo

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadingActivity : AppCompatActivity() {

    private val TAG = LoadingActivity::class.java.simpleName

    companion object {
        /**
         * Request code passed to requestPermissions; onRequestPermissionsResult only inspects the
         * grants when the callback carries this code.
         */
        const val MY_PERMISSIONS_REQUEST = 0
    }
    /**
     * Assigned only in the pre-API-22 branch of onCreate so processRejectDialog can poll whether
     * it is still showing; it stays null on every other path.
     */
    var dialog: AccessInfoDialog? = null
    /**
     * Created while the activity is being constructed, so it posts to the main thread's looper;
     * processRejectDialog uses it to get back from its worker thread before touching UI.
     */
    var handler: Handler= Handler()

    /** 로딩 페이지 (어플 버전 체크)  */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_AppCompat_NoActionBar)
        setContentView(R.layout.activity_loading)

        // Any stored value other than "F" skips the notice; each path that gets through
        // permissions writes "T", so later launches go straight on.
        if (SaveInfo.get_AccessInfo(this) == "F") {
            // From API 22 the notice takes one callback leading to the runtime permission check.
            // Below it the dialog gets two callbacks: one waits and shows the rejection dialog,
            // the other records acceptance and goes straight to the version check without
            // requesting permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                AccessInfoDialog(
                    this,
                    getString(R.string.main_access_notice_title1),
                    { checkPermissions() }).show()
            } else {
                dialog = AccessInfoDialog(
                    this,
                    getString(R.string.main_access_notice_title2),
                    { processRejectDialog() },
                    {
                        SaveInfo.set_AccessInfo(this, "T")
                        serverVersion()
                    }
                )
                dialog!!.show()
            }
        } else {
            // Returning launches skip the notice but still recheck permissions on API 22 and up,
            // since grants can be revoked in system settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                checkPermissions()
            } else {
                serverVersion()
            }
        }
    }

    // 앱 전체 버전 체크
    fun serverVersion() {
        // The call runs asynchronously, so this try only covers failures while obtaining it, such
        // as a null adapter or a null call hitting !!; exceptions inside the callbacks are not
        // caught here.
        try {
            val call: Call<Version_Return_data?> = PassTong_RestfulAdapter.getInstance()!!.version!!
            call.enqueue(object : Callback<Version_Return_data?> {
                override fun onResponse(
                    call: Call<Version_Return_data?>,
                    response: Response<Version_Return_data?>
                ) {
                    // The response can arrive after the user has left; returning early avoids
                    // building dialogs on a finishing activity.
                    if (isFinishing) return
                    response.message()
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful())
                    // A non-2xx status goes to the bottom else branch. A 2xx response with a null
                    // body falls through both branches, so nothing further happens and the loading
                    // screen stays up.
                    if (response.isSuccessful()) {
                        val data: Version_Return_data? = response.body()
                        if (data != null) {
                            // This is the payload's own code, separate from the HTTP status;
                            // anything other than 200 shows the server's message with exit as the
                            // only choice.
                            if (data.getCode() == 200) {
                                // Resets the stored Scate value before the app proceeds.
                                SaveInfo.setScate(this@LoadingActivity, "")
                                // Both version strings are force-unwrapped below, so a null on
                                // either throws inside the callback rather than inside the outer
                                // try.
                                val app_version: String? = Urls.a_version
                                val version: String? = data.getData().getAndroid().getVersion()
                                val forces: String? =
                                    data.getData().getAndroid().getForce_update()
                                // Both versions are compared part by part as dotted numbers.
                                // Example: app "2.0.9" against server "2.0.15" compares 9 with
                                // 15, and 9 < 15 means an update is due. Non-digit characters in
                                // a part are ignored and missing parts count as 0.
                                val appParts = app_version!!.split(".").map { it.filter { c -> c.isDigit() }.toLongOrNull() ?: 0L }
                                val serverParts = version!!.split(".").map { it.filter { c -> c.isDigit() }.toLongOrNull() ?: 0L }
                                // Further example: app "2.1" against server "2.1.0" pads the
                                // missing third part with 0. Every part compares equal, diff is 0,
                                // and MainActivity starts normally.
                                val diff = (0 until maxOf(appParts.size, serverParts.size))
                                    .map { appParts.getOrElse(it) { 0L }.compareTo(serverParts.getOrElse(it) { 0L }) }
                                    .firstOrNull { it != 0 } ?: 0
                                // A negative diff means the installed version is older than the
                                // server's. Only then does the force flag matter: "N" continues to
                                // MainActivity without a prompt.
                                if (diff < 0) {
                                    if ("N".equals(forces)) {
                                        startMain()
                                        // 강제 업데이트
                                    } else {
                                        // The dialog has a single button. Both that button and
                                        // cancelling end in appExit, so an outdated install cannot
                                        // get past this screen unless the flag is "N".
                                        val builder: AlertDialog.Builder =
                                            AlertDialog.Builder(this@LoadingActivity)
                                        builder.setTitle("알림")
                                        builder.setMessage(resources.getString(R.string.force_update))
                                        builder.setPositiveButton("확인",
                                            DialogInterface.OnClickListener { dialog, which ->
                                                val appPackageName: String = packageName
                                                // Tries the store app's market scheme first. If
                                                // startActivity throws, for example because no
                                                // activity handles that scheme, it falls back to the
                                                // web store page for the same package name.
                                                try {
                                                    startActivity(
                                                        Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse("market://details?id=$appPackageName")
                                                        )
                                                    )
                                                } catch (anfe: Exception) {
                                                    anfe.message
                                                    startActivity(
                                                        Intent(
                                                            Intent.ACTION_VIEW,
                                                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                                                        )
                                                    )
                                                }
                                                // Exits right after launching the store intent, so
                                                // the outdated build does not keep running behind
                                                // it.
                                                appExit()
                                            })
                                        builder.setOnCancelListener(DialogInterface.OnCancelListener { appExit() })
                                        builder.show()
                                    }
                                } else {
                                    startMain()
                                }
                                // 응답 코드가 200이 아닐 때 서버 메시지 표시 후 종료
                            } else {
                                val builder: AlertDialog.Builder =
                                    AlertDialog.Builder(this@LoadingActivity)
                                builder.setTitle("알림")
                                builder.setMessage(data.getMessage())
                                // Not cancelable, so the exit button is the only way out.
                                builder.setCancelable(false)
                                builder.setNegativeButton(
                                    "앱 종료"
                                ) { dialog, which -> appExit() }
                                builder.show()
                            }
                        }
                        // 응답 실패 시 실서버로 설정 후 종료
                    } else {
                        // An unsuccessful HTTP status calls SetRealServer on a fresh Configs and
                        // exits without showing any dialog.
                        val config: Configs = Configs(this@LoadingActivity)
                        config.SetRealServer()
                        appExit()
                    }
                }

                // Reached on network errors or when the response cannot be converted. It checks
                // isFinishing like onResponse, then shows a non-cancelable dialog whose only
                // button exits.
                override fun onFailure(call: Call<Version_Return_data?>, t: Throwable) {
                    Log.e(TAG, "[jordan] getMessage : " + t.message)
                    if (!isFinishing) {
                        val builder: AlertDialog.Builder = AlertDialog.Builder(this@LoadingActivity)
                        builder.setTitle("알림")
                        builder.setMessage("네트워크 오류가 발생했습니다.")
                        builder.setCancelable(false)
                        builder.setNegativeButton(
                            "앱 종료"
                        ) { dialog, which -> appExit() }
                        builder.show()
                    }
                }
            })
        } catch (e: Exception) {
            Log.e(TAG, "[jordan] getMessage : " + e.message)
            e.message
            // Same exit-only dialog as onFailure, for errors thrown synchronously while setting up
            // the call.
            val builder: AlertDialog.Builder = AlertDialog.Builder(this@LoadingActivity)
            builder.setTitle("알림")
            builder.setMessage("네트워크 오류가 발생했습니다.")
            builder.setCancelable(false)
            builder.setNegativeButton(
                "앱 종료"
            ) { dialog, which -> appExit() }
            builder.show()
        }
    }

    /**
     * Builds the MainActivity intent in two passes over the launching intent. The first pass reads
     * query parameters by host, and only for ACTION_VIEW intents; the second writes extras keyed
     * on the same host. An unknown host, or no data at all, gives a plain launch with no extras.
     */
    fun startMain() {
        val intent: Intent = getIntent()
        var action: String? = null
        var open: String? = null
        var from: String? = null
        var link: String? = null
        var phone: String? = null
        var deskId: String? = null
        var rcode: String? = null
        var ntSeq: String? = null
        var nlSeq: String? = null
        // Example: a VIEW intent whose URI host is newsletter, carrying link, ntseq and nlseq,
        // fills those three locals. getQueryParameter returns null for any parameter that is
        // absent.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            val uri = intent.getData()
            if (uri != null) {
                val host = uri.getHost()
                if (host != null && host != "") {
                    when (host) {
                        "m.newsportal.example" -> {
                            open = uri.getQueryParameter("open")
                            from = uri.getQueryParameter("from")
                            phone = uri.getQueryParameter("phone")
                        }

                        "paidWriter" -> {
                            action = uri.getQueryParameter("action")
                        }

                        "newsletter" -> {
                            link = uri.getQueryParameter("link")
                            ntSeq = uri.getQueryParameter("ntseq")
                            nlSeq = uri.getQueryParameter("nlseq")
                        }

                        "launch" -> {
                            rcode = uri.getQueryParameter("rcode")
                            deskId = uri.getQueryParameter("dseq")
                        }

                        "newsShare" -> {
                            // Query keys are case sensitive. This host reads ntSeq while
                            // newsletter reads ntseq, yet both are forwarded under the extra key
                            // ntseq.
                            ntSeq = uri.getQueryParameter("ntSeq")
                            rcode = uri.getQueryParameter("rcode")
                        }
                    }
                }
            }
        }


        val Start = Intent(this@LoadingActivity, MainActivity::class.java)
            // This pass checks only the host, not the action. For a non-VIEW intent whose data has
            // a matching host, the locals are still null, so the extras are put with null values.
            if (intent != null) {
                val uri = intent.getData()
                if (uri != null) {
                    val host = uri.getHost()
                    if (host != null && host != "") {
                        when (host) {
                            "m.newsportal.example" -> {
                                Start.putExtra("open", open)
                                Start.putExtra("from", from)
                                Start.putExtra("phone", phone)
                            }

                            "paidWriter" -> {
                                Start.putExtra("action", action)
                            }

                            "newsletter" -> {
                                // The type extra tells MainActivity which route it is on:
                                // newsletter, launch and newsShare each set one, while the other
                                // two hosts send none.
                                Start.putExtra("type", "newsletter")
                                Start.putExtra("link", link)
                                Start.putExtra("ntseq", ntSeq)
                                Start.putExtra("nlseq", nlSeq)
                            }

                            "launch" -> {
                                Start.putExtra("deskId", deskId)
                                Start.putExtra("rcode", rcode)
                                Start.putExtra("type", "invite")
                            }

                            "newsShare" -> {
                                Start.putExtra("type", "fromweb")
                                Start.putExtra("ntseq", ntSeq)
                                Start.putExtra("title", "공유된 뉴스")
                                Start.putExtra("rcode", rcode)
                            }
                        }
                    }
                }
            }

        // NEW_TASK with CLEAR_TASK empties the task before MainActivity starts, so Back from it
        // does not return here. finish and the zero transition make the swap without animation.
        Start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(Start)
        finish()
        overridePendingTransition(0, 0)
    }

    /** 앱 종료  */
    fun appExit() {
        // Backgrounds the task, then ends the whole process instead of just finishing the
        // activity, so no screen of the app stays alive.
        moveTaskToBack(true)
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(1)
    }

    /**
     * The dialog's callback only finishes this activity; the process keeps running.
     */
    private fun showRejectDialog() {
        val dialog = CustomAlertDialog(
            this,
            getString(R.string.app_name),
            getString(R.string.main_access_reject)
        ) { finish() }
        dialog.show()
    }

    // 안내 다이얼로그가 닫힐 때까지 기다린 후 거부 다이얼로그 표시
    private fun processRejectDialog() {
        // Polls every 100 ms off the main thread so the wait does not block the UI, then posts
        // back through handler because dialogs must be shown on the main thread. If dialog is null
        // the loop ends at once.
        val thread: Thread = object : Thread() {
            override fun run() {
                while (dialog != null && dialog!!.isShowing()) {
                    SystemClock.sleep(100)
                }
                handler.post(Runnable { showRejectDialog() })
            }
        }
        thread.start()
    }

    /**
     * Collects each permission that applies to this SDK level and is not yet granted, and requests
     * them in one batch. Returns false when a request is launched, leaving the rest to
     * onRequestPermissionsResult. Returns true only after storing the flag and starting
     * serverVersion directly.
     */
    private fun checkPermissions(): Boolean {
        var listPermissionsNeeded: MutableList<String> = ArrayList()
        val internetCheck = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.INTERNET)
        val phoneStateCheck = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE)
        val phoneNumbersCheck = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_NUMBERS)
        val readStorageCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val writeStorageCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val networkStateCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_NETWORK_STATE)
        val wakeLockCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WAKE_LOCK)
        val wifiStateCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_WIFI_STATE)
        val cameraCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
        val recordAudioCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO)
        val modifyAudioSettingsCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.MODIFY_AUDIO_SETTINGS)

        val changeWifiStateCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CHANGE_WIFI_STATE)
        val bluetoothCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH)
        val bluetoothAdminCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.BLUETOOTH_ADMIN)

        // SDK 33 권한 추가
        val postNotificationsCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)

        val readMediaImagesCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES)

        val readMediaVideoCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_VIDEO)

        val readMediaAudioCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_AUDIO)

        // Every check above is computed regardless of SDK level; the branches below decide which
        // permissions are actually asked for.
        if (internetCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.INTERNET)
        }

        // From API 26, READ_PHONE_NUMBERS is asked for alongside READ_PHONE_STATE; earlier levels
        // ask only for READ_PHONE_STATE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (phoneNumbersCheck != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(android.Manifest.permission.READ_PHONE_NUMBERS)
            }
            if (phoneStateCheck != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(android.Manifest.permission.READ_PHONE_STATE)
            }}
        else{
            if (phoneStateCheck != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(android.Manifest.permission.READ_PHONE_STATE)
            }
        }

        // On API 33 and up, notifications and the three media permissions take the place of
        // READ_EXTERNAL_STORAGE; below 33 only READ_EXTERNAL_STORAGE is asked for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (postNotificationsCheck != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(android.Manifest.permission.POST_NOTIFICATIONS)
            }
            if (readMediaImagesCheck != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(android.Manifest.permission.READ_MEDIA_IMAGES)
            }
            if (readMediaVideoCheck != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(android.Manifest.permission.READ_MEDIA_VIDEO)
            }
            if (readMediaAudioCheck != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(android.Manifest.permission.READ_MEDIA_AUDIO)
            }
        }
        else {
            if (readStorageCheck != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }


        // Asked for only up to API 29. On API 30, for example, it is skipped even when not
        // granted.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (writeStorageCheck != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        if (networkStateCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_NETWORK_STATE)
        }
        if (wakeLockCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WAKE_LOCK)
        }

        if (wifiStateCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_WIFI_STATE)
        }
        if (cameraCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA)
        }
        if (recordAudioCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.RECORD_AUDIO)
        }
        if (modifyAudioSettingsCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.MODIFY_AUDIO_SETTINGS)
        }

        if (changeWifiStateCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CHANGE_WIFI_STATE)
        }
        if (bluetoothCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.BLUETOOTH)
        }
        if (bluetoothAdminCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.BLUETOOTH_ADMIN)
        }
        // An empty list means everything needed is already granted, so no system prompt appears
        // and the flow continues below.
        if (!listPermissionsNeeded.isEmpty()) {
            Log.e(
                TAG,
                "[jordan] listPermissionsNeeded.toString() =" + listPermissionsNeeded.toString()
            )
            ActivityCompat.requestPermissions(
                this,
                listPermissionsNeeded.toTypedArray(),
                MY_PERMISSIONS_REQUEST
            )
            return false
        }
        SaveInfo.set_AccessInfo(this, "T")
        serverVersion()
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Starts true, so a callback with a different request code, or with an empty grantResults
        // array as when the request is interrupted, counts as all granted and proceeds.
        var bAllAllowed = true
        when (requestCode) {
            MY_PERMISSIONS_REQUEST -> {
                Log.e(
                    TAG,
                    "[jordan] onRequestPermissionsResult() grantResults.length =" + grantResults.size
                )
                // One denial is enough: the loop stops, and the rejection dialog that finishes
                // this activity is shown.
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        bAllAllowed = false
                        break
                    }
                }
            }
        }
        if (!bAllAllowed) {
            val dialog: CustomAlertDialog = CustomAlertDialog(
                this,
                getString(R.string.app_name),
                getString(R.string.main_access_reject)
            ) { finish() }
            dialog.show()
        } else {
            // Same ending as checkPermissions when nothing was missing: store the flag, then run
            // the version check.
            SaveInfo.set_AccessInfo(this, "T")
            serverVersion()
        }
    }
}
