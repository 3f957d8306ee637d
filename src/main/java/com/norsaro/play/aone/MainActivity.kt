/*
 * Hosts the main fragment and runs the connect flow. connectDevice checks both permissions and
 * requests any that are missing. Once both are held, connected() sets the shared App flag and
 * shows a toast.
 */
package com.norsaro.play.aone

import android.Manifest.permission.*
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.norsaro.play.aone.fragment.TpFragment

class MainActivity : Activity() {
    private val permissions = arrayOf(MANAGE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the fragment only when there is no saved state avoids a second copy on
        // recreation, because the system restores the first one.
        if (savedInstanceState == null) fragmentManager.beginTransaction().add(android.R.id.content, TpFragment()).commit()
    }

    fun connectDevice() = if (granted()) connected() else requestPermissions(permissions, 1)

    /**
     * Ignores requestCode and grantResults and re-checks every permission instead; a partial grant
     * shows the refusal toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) =
        if (granted()) connected() else ToastUtils.showShort("未授予权限，无法投屏")

    private fun granted() = permissions.all { checkSelfPermission(it) == PERMISSION_GRANTED }

    private fun connected() {
        App.getInstance().deviceConnected = true
        ToastUtils.showShort("设备已连接")
    }
}
