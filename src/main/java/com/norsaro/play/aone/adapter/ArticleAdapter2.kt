/*
 * Binds each article's title into its row; the root of item_article must be a TextView, or the
 * cast throws.
 */
package com.norsaro.play.aone.adapter

import android.widget.TextView
import com.chad.library.adapter.base.*
import com.norsaro.play.aone.R
import com.norsaro.play.aone.entity.ArticleModel

class ArticleAdapter2(data: List<ArticleModel>) : BaseQuickAdapter<ArticleModel, BaseViewHolder>(R.layout.item_article, data) {
    override fun convert(holder: BaseViewHolder, item: ArticleModel) = (holder.itemView as TextView).setText(item.title)
}
