/*
 * Keeps background playback running by making this service a foreground service as soon as it is
 * created. On Android O and later, onCreate first registers a silent, high-importance notification
 * channel. It then builds a notification on that same channel id and passes it to startForeground.
 * Tapping the notification returns to PlayBackstageWebActivity. Nothing can bind to the service,
 * so it is controlled only by start and stop calls.
 */
package com.galmetra.biz.web.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.galmetra.biz.web.R
import com.galmetra.biz.web.ui.PlayBackstageWebActivity

/**
 * 后台播放需要用到的前台服务
 */
class PlayBackstageService : Service() {

    /**
     * Returning null refuses every bind request.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // NotificationChannel exists only from API 26; on older versions the channel id passed to
        // the builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NotificationManager::class.java)
            if (notificationManager != null) {
                // This id must match the builder's channel id below, or on O and later the
                // notification has no channel to post to.
                val channel = NotificationChannel(
                    "play_backstage_service",
                    "云端学习 - 时光轻听",
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description =
                        "《云端学习》为“时光轻听”的后台播放能力而开启的前台服务，退出“时光轻听”时将关闭此服务。"
                    enableLights(true)
                    lightColor = Color.GREEN
                    setShowBadge(true)
                    // A null sound keeps the channel silent even though its importance is high.
                    setSound(null, null)
                }
                notificationManager.createNotificationChannel(channel)
            }
        }

        // Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE on the PendingIntent, so it
        // is set here.
        val notification = NotificationCompat.Builder(this, "play_backstage_service")
            .setContentIntent(
                PendingIntent.getActivity(
                    this,
                    0,
                    // The page already playing is brought back, not a new one without its URL.
                    Intent(
                        this,
                        PlayBackstageWebActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setContentTitle("时光轻听")
            .setContentText("时光轻听正在为你后台运行中")
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.mipmap.biz_web_ic_time_light_listen)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOnlyAlertOnce(true)
            .setDefaults(Notification.DEFAULT_LIGHTS)
            .build()

        // The id must be nonzero, because startForeground rejects 0.
        startForeground(1, notification)
    }
}
