/*
 * Walks a finished order through its review. OrderScreens.open returns the screen and a list of
 * orders; the order's row opens the review fragment, and the test fills the order's stars and
 * text, then each goods line's stars, text and one attachment. Each attachment goes through the
 * picker the line starts, which AppHost.answerPicker answers: a file Uri for the photo, and for
 * the video a content Uri served by the Gallery provider. After posting, the test follows the
 * success screen to the records page and then reads back through OrderScreens.answer what the
 * server stored for the order.
 */
package cn.zenrito.evaluate

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.evaluate.activity.PresenterSucActivity
import cn.zenrito.evaluate.fragment.PresenterFragment
import cn.zenrito.host.AppHost
import cn.zenrito.order.OrderScreens
import cn.zenrito.order.OrderScreens.position
import cn.zenrito.order.OrderScreens.tap
import cn.zenrito.order.R
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Reviewing a finished order: its stars and text, each goods line's with a photo or a video, then my reviews. */
@RunWith(RobolectricTestRunner::class)
class EvaluateTest {
    /**
     * Runs after every test so the next one starts with fresh library statics.
     */
    @After
    fun reset() = AppHost.reset()

    @Test
    fun aFinishedOrderIsReviewed() {
        // Destructures into the activity and the list in which the order is found.
        val (screen, done) = OrderScreens.open(4)
        val row = position(done, "ZR2021071100004")
        // The row's edit button must offer the review before it is tapped.
        assertEquals("我要评价", done.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.tv_edit_order).text.toString())
        tap(done, row, R.id.tv_edit_order)
        var page: View? = null
        AppHost.idleUntil {
            // page is assigned inside the wait, so the fragment's view is kept once its goods list
            // holds both lines.
            page = AppHost.fragments(screen).filterIsInstance<PresenterFragment>().firstOrNull()?.view
            (page?.findViewById<RecyclerView>(R.id.rv_goods_eva)?.adapter?.itemCount ?: 0) == 2
        }
        // Posting with no order stars is refused with a toast; tap runs the looper, so the toast
        // can be read at once.
        AppHost.tap(page!!.findViewById(R.id.tv_toolbar_right))
        assertEquals("订单评价至少1星", ShadowToast.getTextOfLatestToast())

        page!!.findViewById<MaterialRatingBar>(R.id.rb_outer_packaging).rating = 5f
        page!!.findViewById<EditText>(R.id.edt_physics_eva).setText("送货快")
        val goods = page!!.findViewById<RecyclerView>(R.id.rv_goods_eva)
        for (i in 0..1) {
            // A view holder exists only for a row that is laid out, so each line is scrolled to
            // and laid out before it is read.
            goods.scrollToPosition(i)
            AppHost.idle()
            val line = goods.findViewHolderForAdapterPosition(i)!!.itemView
            line.findViewById<MaterialRatingBar>(R.id.rb_outer_packaging).rating = 4f
            line.findViewById<EditText>(R.id.edt_content).setText("好用")
        }
        // a photo for the first line, a video from the gallery for the second; each is uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // A valid PNG in the cache: a blank 64×64 bitmap compressed at full quality.
        val photo = File(screen.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        pick(screen, goods, 0, R.id.ll_add_pic, Uri.fromFile(photo))
        // 2048 zero bytes: the clip only has to exist with a size, which Gallery reports.
        File(screen.cacheDir, "clip.mp4").writeBytes(ByteArray(2048))
        // Registers Gallery under the MediaStore authority, so the content Uri below is answered
        // by it.
        Robolectric.buildContentProvider(Gallery::class.java).create(MediaStore.AUTHORITY)
        pick(screen, goods, 1, R.id.ll_add_video, Uri.parse("content://media/external/video/media/7"))

        // Real wall-clock time, not looper time, passes here before posting.
        Thread.sleep(900)
        AppHost.tap(page!!.findViewById(R.id.tv_toolbar_right))
        // Posting starts the success screen; the toast is checked afterwards because it was shown
        // while posting.
        val suc = AppHost.launchNext()
        assertTrue(suc is PresenterSucActivity)
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())

        // my reviews: the evaluation centre
        AppHost.idle()
        AppHost.tap(suc.findViewById(R.id.tv_my_presenter))
        var next: Intent? = null
        // also stores each polled intent in next, so the wait ends holding the first non-null one.
        AppHost.idleUntil { AppHost.nextStarted().also { next = it } != null }
        assertTrue(next!!.component!!.className.endsWith("EvaluationRecordActivity"))

        // The first goods line must have stored one picture, and the second a video path ending in
        // the clip's file name.
        val lines = OrderScreens.answer("app/order/getComment", "ZR2021071100004").getJSONArray("goodsComments")
        assertEquals(1, lines.getJSONObject(0).getJSONArray("picList").size)
        assertTrue(lines.getJSONObject(1).getJSONArray("videoList").getString(0).endsWith("clip.mp4"))
    }

    /** Answers the picker with a file; the line shows it once it is uploaded. */
    private fun pick(screen: FragmentActivity, goods: RecyclerView, line: Int, button: Int, uri: Uri) {
        // The button starts the picker for a result, which answerPicker answers at once.
        AppHost.tap(goods.findViewHolderForAdapterPosition(line)!!.itemView.findViewById(button))
        AppHost.answerPicker(screen, uri)
        AppHost.idleUntil {
            // One item in the line's image list means the file was uploaded and shown.
            goods.findViewHolderForAdapterPosition(line)?.itemView?.findViewById<RecyclerView>(R.id.rv_image_list)?.adapter?.itemCount == 1
        }
    }

    /** The gallery's one video: clip.mp4 in the app's cache, 3 s long. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers every query with one row, whatever the Uri or selection: the duration column
         * gets 3000 ms, the data column the clip's path, the size column its length and any other
         * column 720; projection must be non-null, or the !! throws.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            val clip = File(context!!.cacheDir, "clip.mp4")
            return MatrixCursor(projection).apply {
                addRow(projection!!.map {
                    when (it) {
                        MediaStore.Video.Media.DURATION -> 3000L
                        MediaStore.Video.Media.DATA -> clip.path
                        MediaStore.Video.Media.SIZE -> clip.length()
                        else -> 720
                    }
                })
            }
        }
        /**
         * Every Uri is typed as an mp4 video.
         */
        override fun getType(uri: Uri) = "video/mp4"
        /**
         * Nothing is written: insert returns null, and delete and update report no rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
