/*
 * Turns each Firebase Cloud Messaging push into a high-priority system notification that opens
 * MainActivity with routing extras. onMessageReceived passes the optional notification part and
 * the data map to sendNotification. That method reads the flag, category, desk and sequence
 * values, wraps them in an intent and PendingIntent, and chooses title and text by flag. It then
 * optionally downloads a picture for the expanded view, registers the channel on Android 8 and
 * later, and posts the result. onNewToken only logs the refreshed token.
 */
package com.brivetia.newstong.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.Toast

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.MainActivity

import java.io.IOException
import java.net.URL
import java.net.URLConnection

import timber.log.Timber

/**
 * 메시지 서비스 클래스
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Every incoming message is forwarded, even without a notification part; in that case message
     * is null and only the data map drives the content.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val message = remoteMessage.notification
        val data = remoteMessage.data
        sendNotification(message, data)
    }

    /**
     * The new token is only logged here and is not sent anywhere by this class.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        Timber.d("onNewToken: $newToken")
    }

    private fun sendNotification(
        messageBody: RemoteMessage.Notification?,
        data: MutableMap<String, String>
    ) {
        val channelId = "newstong"
        val channelDescription = "newstong"
        var flag: String? = ""
        var cateName: String? = ""
        var deskId: String? = ""
        var ntseq: String? = ""
        var nlseq: String? = ""

        // Routing values are taken only when the payload has a non-empty "flag"; otherwise they
        // keep their empty-string defaults, and MainActivity receives "" for them.
        if (!TextUtils.isEmpty(data["flag"]) && data["flag"] != null){
            flag = data["flag"]
            cateName = data["catename"]
            deskId = data["deskId"] ?: ""
            ntseq = data["ntseq"] ?: ""

            //link 처리 하기
            val letterUrl = data["letterUrl"]
            // A letterUrl overrides the payload ntseq with its query values; for example
            // "...?ntseq=5&seq=9" gives ntseq "5" and nlseq "9", and a missing parameter yields
            // null.
            if(letterUrl != null){
                val pUri = Uri.parse(letterUrl)
                ntseq = pUri.getQueryParameter("ntseq")
                nlseq = pUri.getQueryParameter("seq")
            }
        }

        Timber.d("sendNotification: $data")

        // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing MainActivity instead of
        // piling a new one on top of them.
        val intent =
            Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("type", flag)
        intent.putExtra("catename", cateName)
        intent.putExtra("ntseq", ntseq)
        intent.putExtra("nlseq", nlseq)
        intent.putExtra("catenum", "")
        intent.putExtra("deskId", deskId)

        // The current millisecond time, truncated to Int, serves as both the notification ID and
        // the PendingIntent request code. Each push therefore gets its own notification and a
        // distinct PendingIntent instead of replacing an earlier one.
        val notificationID = System.currentTimeMillis().toInt()
        // From API 23 the PendingIntent is immutable; below that, FLAG_UPDATE_CURRENT makes a
        // matching pending intent take these new extras.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                this, notificationID, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this, notificationID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as? NotificationManager
        val largeIcon =
            BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        var notificationBuilder: NotificationCompat.Builder? = null
        // A builder exists only for a non-empty data map; with empty data it stays null and
        // nothing is posted.
        if (data.isNotEmpty()) {
            try {
                var title: String? = ""
                var desc: String? = ""
                // For example, flag "keyword", catename "Economy" and title "Rates up" give the
                // title "키워드 알림" and the text "[Economy] Rates up". An unlisted or empty flag
                // wraps message in brackets, so a missing message shows "[null]".
                when (flag) {
                    "keyword" -> {
                        title = "키워드 알림"
                        desc = "[$cateName] ${data["title"].toString()}"
                    }
                    "newsbook" -> {
                        title = "뉴스북 알림"
                        desc = data["title"]
                    }
                    "notice","subscribeSuccess","newsletter","applyNewsbook","subscribeRecommended"-> {
                        title = data["message"]
                        desc = data["title"]
                    }
                    else -> {
                        title = "[${data["message"].toString()}]"
                        desc = data["title"]
                    }
                }


                notificationBuilder =
                    NotificationCompat.Builder(this, channelId)
                        .setLargeIcon(largeIcon)
                        .setContentTitle(title)
                        .setContentText(desc)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setContentIntent(pendingIntent)
                        .setContentInfo(data["title"])
                        .setColor(Color.RED)
                        .setLights(Color.RED, 1000, 300)
                        .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                        .setSmallIcon(R.mipmap.ic_launcher)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(applicationContext, e.message, Toast.LENGTH_SHORT).show()
            }
        }

        // 이미지 URL이 있으면 내려받아 큰 그림 스타일로 표시
        try {
            val picture_url = data["picture_url"]
            // The image is fetched and decoded before posting, so the notification waits for the
            // download. The bitmap appears in the expanded view with the notification body as
            // summary. An IOException is only logged, and the notification is then posted without
            // a picture.
            if (picture_url != null && picture_url != "") {
                val url = URL(picture_url)
                val connection =
                    FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                val myBitmapimage =
                    connection.getInputStream().use { input -> BitmapFactory.decodeStream(input) }
                notificationBuilder!!.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(myBitmapimage)
                        .setSummaryText(messageBody?.body))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Since android Oreo notification channel is needed.
        // Android Oreo Notification Update 런타임 버전 체크.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 the channel must exist before notify, and its importance, lights and
            // vibration apply instead of the builder's. Creating it again with the same ID adds no
            // duplicate channel.
            val notificationChannel =
                NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = "channel description"
            notificationChannel.setShowBadge(true)
            notificationChannel.canShowBadge()
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500)
            notificationManager?.createNotificationChannel(notificationChannel)
        } else {
            // pre Oreo (Android 8)
            notificationBuilder?.setSmallIcon(R.mipmap.ic_launcher)
        }

        // Posts only when a builder was made and the NotificationManager cast succeeded.
        notificationBuilder?.let { builder ->
            notificationManager?.notify(
                notificationID, /* ID of notification */
                builder.build()
            )
        }
    }
}
