// Stand-in for AndroidX's ActivityResultContract.
package androidx.activity.result.contract

import android.content.*

abstract class ActivityResultContract<I, O> {
    // createIntent builds the launch intent; parseResult turns the returned result code and data
    // into the output.
    abstract fun createIntent(context: Context, input: I): Intent
    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
