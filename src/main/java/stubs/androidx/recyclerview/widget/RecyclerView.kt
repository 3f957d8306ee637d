// Stand-in for AndroidX's RecyclerView: a LinearLayout of all items.
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class RecyclerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Only the orientation of the manager is used.
     */
    fun setLayoutManager(layoutManager: LinearLayoutManager) {
        orientation = layoutManager.orientation
    }

    /**
     * Builds every item view at once and appends them; nothing removes earlier children, so a
     * second call adds the items again.
     */
    fun setAdapter(adapter: Adapter) = adapter.getItemViews(this).forEach { addView(it) }

    fun interface Adapter {
        fun getItemViews(parent: RecyclerView): List<View>
    }

    companion object {
        const val HORIZONTAL = LinearLayout.HORIZONTAL
    }
}

class LinearLayoutManager(context: Context, val orientation: Int, reverseLayout: Boolean)
