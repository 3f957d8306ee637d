/*
 * Data types for help articles, media-picker requests and picker results; the setters of
 * PickerMediaParameter return the same instance so they chain.
 */
package com.norsaro.play.aone.entity

import java.io.Serializable

data class ArticleModel(val title: String, val content: String) : Serializable {
    companion object {
        /**
         * A fixed list of three help articles, always in this order.
         */
        fun getData() = listOf(
            ArticleModel("如何连接设备", "点连接设备，授予存储和位置权限。"),
            ArticleModel("如何投屏图片", "点图片投屏，最多选 20 张。"),
            ArticleModel("如何投屏视频", "点视频投屏，选一个视频。")
        )
    }
}

class PickerMediaParameter {
    var type = "image/*"
    var max = 1
    var requestCode = 0

    fun picture() = apply { type = "image/*" }
    fun video() = apply { type = "video/*" }
    fun max(max: Int) = apply { this.max = max }
    fun requestCode(requestCode: Int) = apply { this.requestCode = requestCode }
}

/**
 * isPicker is true when at least one URI was kept, as PickerMediaContract sets it.
 */
class PickerMediaResult(val requestCode: Int, val isPicker: Boolean, val resultData: ArrayList<String>)
