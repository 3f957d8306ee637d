// Stand-in for AndroidX's Fragment.
package androidx.fragment.app

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

open class Fragment : android.app.Fragment() {
    /**
     * Holds only the latest registration: a second registerForActivityResult replaces the first,
     * and every result goes to it.
     */
    private var onResult: (Int, Intent?) -> Unit = { _, _ -> }

    /**
     * Throws while the fragment is detached.
     */
    fun requireActivity() = activity!!

    fun <I, O> registerForActivityResult(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> {
        onResult = { code, data -> callback.onActivityResult(contract.parseResult(code, data)) }
        // Each launch builds the intent from the current activity and always uses request code 0.
        return ActivityResultLauncher { startActivityForResult(contract.createIntent(activity, it), 0) }
    }

    /**
     * requestCode is ignored; the result code and data go to the stored parser and callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = onResult(resultCode, data)
}
