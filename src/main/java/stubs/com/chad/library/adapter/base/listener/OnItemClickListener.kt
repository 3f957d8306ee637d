// Stand-in for BRVAH's item click listener.
package com.chad.library.adapter.base.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

interface OnItemClickListener {
    /**
     * Receives the adapter, the clicked row view and its index, which getItem accepts.
     */
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
