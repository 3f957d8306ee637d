/*
 * Builds a GET_CONTENT intent from a PickerMediaParameter and parses the reply into a
 * PickerMediaResult. createIntent stores the parameter so that parseResult can apply its max and
 * request code, so both must run in that order on one instance.
 */
package com.norsaro.play.aone.view

import android.app.Activity
import android.content.*
import androidx.activity.result.contract.ActivityResultContract
import com.norsaro.play.aone.entity.*

class PickerMediaContract : ActivityResultContract<PickerMediaParameter, PickerMediaResult>() {
    private var input = PickerMediaParameter()

    override fun createIntent(context: Context, input: PickerMediaParameter): Intent {
        this.input = input
        return Intent(Intent.ACTION_GET_CONTENT).setType(input.type).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.max > 1)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PickerMediaResult {
        val clip = intent?.clipData
        // Multiple picks arrive in clipData and a single pick in data; with neither, the list is
        // empty.
        val uris = if (clip != null) List(clip.itemCount) { clip.getItemAt(it).uri } else listOfNotNull(intent?.data)
        // A result other than OK keeps nothing. With max 1 and picks a and b, only a is kept.
        val picked = if (resultCode == Activity.RESULT_OK) uris.take(input.max).mapTo(ArrayList()) { it.toString() } else ArrayList()
        return PickerMediaResult(input.requestCode, picked.isNotEmpty(), picked)
    }
}
