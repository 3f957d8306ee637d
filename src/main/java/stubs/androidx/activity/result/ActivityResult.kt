// Stand-in for AndroidX's activity result callback and launcher.
package androidx.activity.result

/**
 * Single-method interfaces, so lambdas can serve as callback and launcher.
 */
fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

fun interface ActivityResultLauncher<I> {
    fun launch(input: I)
}
