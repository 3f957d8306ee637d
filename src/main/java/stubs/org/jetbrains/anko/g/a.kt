// Stand-in for Anko's startActivity helper.
package org.jetbrains.anko.g

import android.app.Activity
import android.content.*
import java.io.Serializable

object a {
    fun c(context: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(context, activity)
        for ((key, value) in params) intent.putExtra(key, value as Serializable)
        context.startActivity(intent)
    }
}
