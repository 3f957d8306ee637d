// Stand-in for BRVAH's item click listener.
package com.chad.library.adapter.base.f

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

interface d_2 {
    fun a(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int)
}
