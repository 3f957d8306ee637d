// Stand-in for Anko's startActivity helper.
package org.jetbrains.anko

import android.app.Activity
import android.content.*
import java.io.Serializable

/**
 * Starts activity T with each pair as an extra. Every value must be Serializable, and a null value
 * fails the cast.
 */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) intent.putExtra(key, value as Serializable)
    startActivity(intent)
}
