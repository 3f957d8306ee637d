// Stand-in for QMUI's display helper.
package com.qmuiteam.qmui.g

import android.content.Context

object f_2 {
    fun h(context: Context) = context.resources.run { getDimensionPixelSize(getIdentifier("status_bar_height", "dimen", "android")) }

    fun a(context: Context, dp: Int) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
