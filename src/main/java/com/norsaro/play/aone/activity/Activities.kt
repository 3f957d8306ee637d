/*
 * Full-screen activities that each build one view from their launching intent. Images and a video
 * come from the MODEL_LIST URI strings, audio titles come from the media store, and an article
 * arrives as a serialized model. ContentActivity sets whatever content() returns as the view in
 * onCreate.
 */
package com.norsaro.play.aone.activity

import android.app.Activity
import android.content.*
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore.Audio.Media
import android.view.View
import android.widget.*
import com.norsaro.play.aone.entity.ArticleModel

abstract class ContentActivity : Activity() {
    abstract fun content(): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(content())
    }
}

class ImageTPActivity : ContentActivity() {
    override fun content() = ScrollView(this).apply {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Each URI string becomes its own ImageView, stacked vertically; the extra must be
            // present, or the !! throws.
            for (uri in intent.getStringArrayListExtra("MODEL_LIST")!!) addView(ImageView(context).apply { setImageURI(Uri.parse(uri)) })
        })
    }
}

class VideoTPActivity : ContentActivity() {
    override fun content() = VideoView(this).apply {
        // Plays only the first URI, so an empty list throws.
        setVideoURI(Uri.parse(intent.getStringArrayListExtra("MODEL_LIST")!![0]))
        start()
    }
}

class AudioTPActivity : ContentActivity() {
    override fun content() = TextView(this).apply {
        // Appends one title per line; a null cursor leaves the text empty, and use closes the
        // cursor afterwards.
        contentResolver.query(Media.EXTERNAL_CONTENT_URI, arrayOf(Media.TITLE), null, null, null)?.use { while (it.moveToNext()) append(it.getString(0) + "\n") }
    }
}

class ArticleDetailActivity : ContentActivity() {
    override fun content(): View {
        // The extra must hold an ArticleModel, as start() puts it there; any other value makes the
        // cast throw.
        val model = intent.getSerializableExtra("model") as ArticleModel
        title = model.title
        return TextView(this).apply { text = model.content }
    }

    companion object {
        fun start(context: Context, model: ArticleModel) =
            context.startActivity(Intent(context, ArticleDetailActivity::class.java).putExtra("model", model))
    }
}
