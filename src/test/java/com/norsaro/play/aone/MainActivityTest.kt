/*
 * Robolectric tests that drive MainActivity's screen by view id: the start state, the connect
 * dialog and permissions, article clicks, and the media buttons with picker results. The helpers
 * click and drain the main looper, press dialog buttons by label, and fake a picker reply.
 */
package com.norsaro.play.aone

import android.Manifest.permission.*
import android.app.Activity.*
import android.content.*
import android.net.Uri
import android.os.*
import android.view.*
import android.widget.TextView
import com.norsaro.play.aone.activity.ArticleDetailActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    // Each test gets an activity that has been freshly created, started and resumed.
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val shadow = shadowOf(activity)
    val app = App.getInstance()

    fun <T : View> view(id: Int) = activity.findViewById<T>(id)!!

    // Idling the main looper runs posted work, such as toasts and dialogs, before the test
    // asserts.
    fun click(view: View) = view.performClick().also { shadowOf(Looper.getMainLooper()).idle() }

    fun press(label: String) =
        click(ArrayList<View>().apply { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(this, label, View.FIND_VIEWS_WITH_TEXT) }[0])

    fun pick(button: Int, resultCode: Int): Intent {
        // Connecting first lets the button open the picker instead of showing the connect-first
        // toast.
        app.deviceConnected = true
        click(view(button))
        // The reply carries the two URIs a and b, so both multi-select and the max limit get
        // tested.
        val uris = ClipData.newRawUri("", Uri.parse("a")).apply { addItem(ClipData.Item(Uri.parse("b"))) }
        // Returns the picker intent after feeding the result back for it.
        return shadow.nextStartedActivity.also { shadow.receiveResult(it, resultCode, Intent().apply { clipData = uris }) }
    }

    // Returns the short class name and MODEL_LIST of the next started activity, or null when none
    // started.
    fun started() = shadow.nextStartedActivity?.run { component!!.shortClassName to getStringArrayListExtra("MODEL_LIST") }

    @Test
    fun startShowsBannerArticlesAndLabelsAfterResume() {
        assertEquals(1, view<ViewGroup>(R.id.ad_container).childCount)
        assertEquals(3, view<ViewGroup>(R.id.list1).childCount)
        // Relies on Robolectric's default active network being connected mobile.
        assertEquals("当前网络：移动数据", view<TextView>(R.id.tv_network_name).text)
        assertEquals("本机：" + Build.MODEL, view<TextView>(R.id.device).text)
    }

    @Test
    fun connectAsksUntilGrantedAndArticlesOpenAfterCancel() {
        click(view(R.id.ib_connect))
        // Cancelling requests no permissions, and the articles still open.
        press("取消")
        click(view<ViewGroup>(R.id.list1).getChildAt(1))
        // Builds the detail activity from the started intent to check that the second article
        // arrived.
        assertEquals("如何投屏图片", Robolectric.buildActivity(ArticleDetailActivity::class.java, shadow.nextStartedActivity).setup().get().title)
        click(view(R.id.ib_connect))
        press("确定")
        // Confirming requests the permissions, with MANAGE_EXTERNAL_STORAGE first.
        assertEquals(MANAGE_EXTERNAL_STORAGE, shadow.lastRequestedPermission.requestedPermissions[0])
        shadowOf(activity.application).grantPermissions(MANAGE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION)
        // Empty arrays are enough, because the handler re-checks the granted permissions.
        activity.onRequestPermissionsResult(1, arrayOf(), intArrayOf())
        assertTrue(app.deviceConnected)
        app.deviceConnected = false
        // With the permissions held, the button connects without a dialog.
        click(view(R.id.ib_connect))
        assertTrue(app.deviceConnected)
    }

    @Test
    fun picturesNeedADeviceThenGoThroughThePicker() {
        click(view(R.id.ib_picture))
        assertEquals("请先连接设备", ShadowToast.getTextOfLatestToast())
        assertNull(started())
        // A cancelled picker starts nothing.
        pick(R.id.ib_picture, RESULT_CANCELED)
        assertNull(started())
        val request = pick(R.id.ib_picture, RESULT_OK)
        // Pictures ask for images with multiple selection allowed.
        assertTrue(request.type == "image/*" && request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        // Both picked URIs pass on in order.
        assertEquals(".activity.ImageTPActivity" to listOf("a", "b"), started())
    }

    @Test
    fun videoKeepsOnePickedVideo() {
        pick(R.id.ib_video, RESULT_OK)
        // Video keeps only the first of the two returned URIs.
        assertEquals(".activity.VideoTPActivity" to listOf("a"), started())
    }

    @Test
    fun audioOpensAudioTPActivity() {
        app.deviceConnected = true
        click(view(R.id.ib_audio))
        // Audio opens its activity directly, with no picker.
        assertEquals(".activity.AudioTPActivity", started()!!.first)
    }
}
