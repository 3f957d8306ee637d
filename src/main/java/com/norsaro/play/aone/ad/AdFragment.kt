/*
 * Base fragment that inflates its subclass's layout and calls initViews once the view exists. It
 * also shows banner and full-screen ads, and postInitActions runs only when the full-screen ad
 * reports closed.
 */
package com.norsaro.play.aone.ad

import adstandin.AdStandIn
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.*
import androidx.fragment.app.Fragment

abstract class AdFragment : Fragment() {
    /**
     * Both getters return the host activity and throw while the fragment is detached.
     */
    val mContext: Context get() = activity
    val mActivity: Activity get() = activity

    abstract fun getLayoutId(): Int
    abstract fun initViews()
    open fun postInitActions() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = initViews()

    fun showBannerAd(container: ViewGroup) = AdStandIn.banner(container)

    fun showAd() = AdStandIn.fullScreen { postInitActions() }
}
