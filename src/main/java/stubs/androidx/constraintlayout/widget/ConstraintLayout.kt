// Stand-in for AndroidX's ConstraintLayout.
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout

/**
 * Lays out children as a GridLayout. generateLayoutParams returns the nested LayoutParams, so
 * children inflated from XML get grid parameters built from their attributes.
 */
class ConstraintLayout(context: Context, attrs: AttributeSet?) : GridLayout(context, attrs) {
    override fun generateLayoutParams(attrs: AttributeSet) = LayoutParams(context, attrs)

    class LayoutParams(context: Context, attrs: AttributeSet) : GridLayout.LayoutParams(context, attrs)
}
