// Stand-in for BRVAH's BaseQuickAdapter and BaseViewHolder.
package com.chad.library.adapter.base

import android.view.*
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Builds one view per entry of the fixed list, binds it through convert and wires it to the click
 * listener.
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(private val layoutResId: Int, private val data: List<T>) : RecyclerView.Adapter {
    private var listener: OnItemClickListener? = null

    protected abstract fun convert(holder: BaseViewHolder, item: T)

    fun getItem(position: Int) = data[position]

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getItemViews(parent: RecyclerView) = data.mapIndexed { position, item ->
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        convert(BaseViewHolder(view), item)
        // The listener is read at click time, so one set after setAdapter still fires; position is
        // the captured row index.
        view.apply { setOnClickListener { listener?.onItemClick(this@BaseQuickAdapter, it, position) } }
    }
}

class BaseViewHolder(val itemView: View)
