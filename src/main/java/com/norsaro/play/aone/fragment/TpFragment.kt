/*
 * A casting screen that routes connect, picture, video, audio and article taps through one
 * deferred step. Each tap handler stores a code in pendingAction and calls showAd. postInitActions
 * then posts a task that dispatches on that code. The dispatched task opens the media picker,
 * MainActivity.connectDevice, AudioTPActivity or ArticleDetailActivity, and then resets the code
 * to -1. Picker results come back through pickerLauncher and are matched by request code to the
 * image or video casting screen. Views are looked up through getCachedView, whose map lives only
 * as long as the fragment's view.
 */
package com.norsaro.play.aone.fragment

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.norsaro.play.aone.App
import com.norsaro.play.aone.MainActivity
import com.norsaro.play.aone.R
import com.norsaro.play.aone.activity.ArticleDetailActivity
import com.norsaro.play.aone.activity.AudioTPActivity
import com.norsaro.play.aone.activity.ImageTPActivity
import com.norsaro.play.aone.activity.VideoTPActivity
import com.norsaro.play.aone.ad.AdFragment
import com.norsaro.play.aone.adapter.ArticleAdapter2
import com.norsaro.play.aone.entity.ArticleModel
import com.norsaro.play.aone.entity.PickerMediaParameter
import com.norsaro.play.aone.entity.PickerMediaResult
import com.norsaro.play.aone.util.NetworkStateManager
import com.norsaro.play.aone.view.PickerMediaContract
import org.jetbrains.anko.startActivity

class TpFragment : AdFragment() {
    /**
     * Maps a view id to the view found for it. It is created lazily by getCachedView and emptied
     * in onDestroyView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun getLayoutId(): Int { return R.layout.fragment_tp }

    private lateinit var articleAdapter: ArticleAdapter2
    /**
     * Set by an article item click and read only by the article branch of postInitActions.
     */
    private lateinit var model: ArticleModel
    /**
     * Stays null until initViews registers it, so the launches in postInitActions use safe calls.
     */
    private var pickerLauncher: ActivityResultLauncher<PickerMediaParameter>? = null
    /**
     * 待执行的动作：1-交给MainActivity处理，2-选择图片，3-选择视频，5-打开AudioTPActivity，-1-无
     */
    private var pendingAction = -1

    override fun initViews() {
        val topFrame = getCachedView(R.id.ad_container) as FrameLayout
        showBannerAd(topFrame)
        val tvNetwork = getCachedView(R.id.tv_network_name) as TextView
        val params = tvNetwork.layoutParams as ConstraintLayout.LayoutParams
        // The top margin is the status bar height plus 8dp. For example, with a 72px status bar at
        // density 3, this gives 72 + 24 = 96px.
        params.topMargin = QMUIDisplayHelper.getStatusBarHeight(mContext) +
                QMUIDisplayHelper.dp2px(mContext, 8)
        tvNetwork.layoutParams = params

        val ib_connect: QMUIAlphaImageButton = getCachedView(R.id.ib_connect) as QMUIAlphaImageButton
        ib_connect.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The connect code is stored before the permission check. If both permissions are
                // granted, showAd runs at once. Otherwise a dialog explains why they are needed.
                // Only its confirm button goes on to showAd, while cancel just dismisses through
                // DismissAction and leaves the code at 1.
                pendingAction = 1

                //有权限，直接启动
                if (mContext.checkSelfPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE) ==
                    PERMISSION_GRANTED &&
                    mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PERMISSION_GRANTED) {
                    QMUIDialog.MessageDialogBuilder(activity).show().dismiss()
                    showAd()
                } else {
                    //没有权限，先弹窗提示
                    QMUIDialog.MessageDialogBuilder(activity).setTitle("提示：")
                        .setMessage("未授予储存权限及位置权限，无法使用投屏功能。存储权限及位置权限用于投屏功能。")
                        .addAction("取消", DismissAction)
                        .addAction("确定", object : QMUIDialogAction.ActionListener {
                            override fun onClick(dialog: QMUIDialog, index: Int) {
                                dialog.dismiss()
                                showAd()
                            }
                        })
                        .show()
                }
            }
        })

        val ib_p: QMUIAlphaImageButton = getCachedView(R.id.ib_picture) as QMUIAlphaImageButton
        ib_p.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The picture, video and audio buttons all require App's deviceConnected flag.
                // Without it they show a toast and leave pendingAction unchanged.
                if (!App.getInstance().deviceConnected) {
                    ToastUtils.showShort("请先连接设备")
                    return
                }
                pendingAction = 2
                showAd()
            }
        })

        val ib_v: QMUIAlphaImageButton = getCachedView(R.id.ib_video) as QMUIAlphaImageButton
        ib_v.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!App.getInstance().deviceConnected) {
                    ToastUtils.showShort("请先连接设备")
                    return
                }
                pendingAction = 3
                showAd()
            }
        })


        val ib_a: QMUIAlphaImageButton = getCachedView(R.id.ib_audio) as QMUIAlphaImageButton
        ib_a.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!App.getInstance().deviceConnected) {
                    ToastUtils.showShort("请先连接设备")
                    return
                }
                pendingAction = 5
                showAd()
            }
        })

        // The callback ignores results whose isPicker is false. Otherwise it picks the target
        // screen from the request code set at launch: 1 for images, 2 for video. The picked items
        // are passed as the MODEL_LIST extra.
        pickerLauncher = registerForActivityResult(
            PickerMediaContract(),
            object : ActivityResultCallback<PickerMediaResult> {
                override fun onActivityResult(result: PickerMediaResult) {
                    if (result.isPicker) {
                        when (result.requestCode) {
                            1 -> {
                                requireActivity().startActivity<ImageTPActivity>(
                                    "MODEL_LIST" to result.resultData
                                )
                            }

                            2 -> {
                                requireActivity().startActivity<VideoTPActivity>(
                                    "MODEL_LIST" to result.resultData
                                )
                            }
                        }
                    }
                }
            })

        val rv = getCachedView(R.id.list1) as RecyclerView
        // The article list scrolls sideways, and its items come from ArticleModel.getData().
        rv.setLayoutManager(LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false))
        articleAdapter = ArticleAdapter2(ArticleModel.getData())
        rv.setAdapter(articleAdapter)
        articleAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // pendingAction is set to -1, which sends postInitActions to the article branch
                // with this model.
                model = articleAdapter.getItem(position)
                pendingAction = -1
                showAd()
            }
        })

        (getCachedView(R.id.tv_network_name) as TextView).text =
            "当前网络：${NetworkStateManager.getNetworkName(mContext)}"
        (getCachedView(R.id.device) as TextView).text =
            "本机：${NetworkStateManager.getDeviceName()}"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * The network and device labels are refreshed on every resume, so a network change made while
     * the screen was away shows when it returns.
     */
    override fun onResume() {
        super.onResume()

        (getCachedView(R.id.tv_network_name) as TextView).text =
            "当前网络：${NetworkStateManager.getNetworkName(mContext)}"
        (getCachedView(R.id.device) as TextView).text =
            "本机：${NetworkStateManager.getDeviceName()}"
    }

    override fun postInitActions() {
        super.postInitActions()
        val ib_connect: QMUIAlphaImageButton = getCachedView(R.id.ib_connect) as QMUIAlphaImageButton
        // The dispatch is queued on the button's view, so it runs on the UI thread after the
        // current work there has finished.
        ib_connect.post(object : Runnable {
            override fun run() {
                if (pendingAction != -1) {
                    if (pendingAction == 1) {
                        (mActivity as MainActivity).connectDevice()

                    } else if (pendingAction == 2) {
                        // Allows up to 20 pictures. Request code 1 sends the result to
                        // ImageTPActivity in the picker callback.
                        pickerLauncher?.launch(
                            PickerMediaParameter()
                                .picture()
                                .max(20)
                                .requestCode(1)
                        )

                    } else if (pendingAction == 3) {
                        // Allows a single video. Request code 2 sends the result to
                        // VideoTPActivity.
                        pickerLauncher?.launch(
                            PickerMediaParameter()
                                .video()
                                .max(1)
                                .requestCode(2)
                        )

                    } else if (pendingAction == 5) {
                        requireActivity().startActivity<AudioTPActivity>()
                    }
                } else {
                    // This branch depends on model having been assigned by an article item click,
                    // since model is lateinit.
                    ArticleDetailActivity.start(mContext, model)
                }

                // The reset to -1 runs after every branch, so a handled action is not repeated by
                // a later dispatch.
                pendingAction = -1
            }
        })
    }

    /**
     * Empties the map but keeps it. Later lookups will search the current view hierarchy again.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Returns null without caching anything when the fragment has no view. For example, the first
     * call for R.id.ad_container searches the view with findViewById and stores the result. Later
     * calls return the stored entry until clearViewCache runs.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var cached = viewCache!![id]
        // A stored null also lands here, so an id that was not found is searched again on each
        // call.
        if (cached == null) {
            val v = view
            if (v != null) {
                cached = v.findViewById<View?>(id)
                viewCache!![id] = cached
            } else {
                return null
            }
        }
        return cached
    }
}
