// Stand-in for QMUI's QMUIAlphaImageButton.
package com.qmuiteam.qmui.alpha

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton

class QMUIAlphaImageButton(context: Context, attrs: AttributeSet?) : ImageButton(context, attrs) {
    /**
     * Dims the button to half opacity while it is pressed and restores full opacity on release.
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        alpha = if (pressed) 0.5f else 1f
    }
}
