// Stand-in for blankj utilcode's ToastUtils.
package com.blankj.utilcode.util

import android.app.ActivityThread
import android.widget.Toast

object ToastUtils {
    /**
     * Shows a short toast through the current application context, so no activity is needed.
     */
    fun showShort(text: CharSequence) = Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show()
}
