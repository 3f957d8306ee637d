// Stand-in for QMUI's display helper.
package com.qmuiteam.qmui.util

import android.content.Context

object QMUIDisplayHelper {
    /**
     * Reads the platform status_bar_height dimension in pixels.
     */
    fun getStatusBarHeight(context: Context) = context.resources.run { getDimensionPixelSize(getIdentifier("status_bar_height", "dimen", "android")) }

    /**
     * Adding 0.5 rounds the result: 10 dp at density 2.75 gives 27.5 + 0.5, which is 28.
     */
    fun dp2px(context: Context, dp: Int) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
