package com.cytatix.operator.utils.location

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper

/**
 * 地理位置上传服务: while it runs (started after login when location upload is on, stopped on
 * logout), the staff position is collected and uploaded at a fixed interval.
 */
class LocationService : Service() {

    private val handler = Handler(Looper.getMainLooper())

    private val collectTask = object : Runnable {
        override fun run() {
            LocationUtils.collectLocation("后台采集", true)
            handler.postDelayed(this, INTERVAL_MS)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handler.removeCallbacks(collectTask)
        handler.post(collectTask)
        return START_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(collectTask)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val INTERVAL_MS = 5 * 60 * 1000L
    }
}
