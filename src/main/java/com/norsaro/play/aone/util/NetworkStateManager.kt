/*
 * Turns the active network into display text (none, Wi-Fi by SSID, mobile or other) and reports
 * the device model.
 */
package com.norsaro.play.aone.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.*
import android.net.wifi.WifiManager
import android.os.Build

object NetworkStateManager {
    fun getNetworkName(context: Context): String {
        val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        return when {
            info == null || !info.isConnected -> "无网络"
            // The SSID comes wrapped in double quotes, so trim removes them: "home" becomes home.
            info.type == TYPE_WIFI -> (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo.ssid.trim('"')
            info.type == TYPE_MOBILE -> "移动数据"
            else -> "其他网络"
        }
    }

    fun getDeviceName(): String = Build.MODEL
}
