// Stand-in for the ad network: a grey banner; the full-screen ad closes at once.
package adstandin

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView

object AdStandIn {
    /**
     * Appends a grey text view labelled as an ad at the end of the container.
     */
    fun banner(container: ViewGroup) = container.addView(TextView(container.context).apply {
        text = "广告"
        setBackgroundColor(Color.LTGRAY)
    })

    /**
     * Calls onClosed at once on the same thread.
     */
    fun fullScreen(onClosed: () -> Unit) = onClosed()
}
