package cn.zenrito.live

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.host.AppHost
import cn.zenrito.http.Key
import cn.zenrito.live.createlive.activity.CreateLiveActivity
import cn.zenrito.server.StubServer
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import java.io.File
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the live tests share: a signed-in user, the create-live screen, and the server's word on a live. */
object LiveScreens {
    /** Signs a user in as a finished login does, with the user id the mine screen keeps (user 1 is 13800000001). */
    fun signIn(server: StubServer, mobile: String, userId: Int) {
        MMKvManager.putString(Key.LoginKey.MMKVMANAGER_TOKEN, server.signIn(mobile))
        MMKvManager.putInt(Key.LoginKey.MMKVMANAGER_LOGIN_USER_ID, userId)
    }

    /** The expert (user 1) on the create-live screen, camera, microphone and storage allowed. */
    fun openCreateLive(server: StubServer): FragmentActivity {
        signIn(server, "13800000001", 1)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        ARouter.openDebug()
        ARouter.getInstance().build("/live/create/home").navigation()
        val screen = AppHost.launchNext() as FragmentActivity
        assertTrue(screen is CreateLiveActivity)
        return screen
    }

    /** Picks a cover from the gallery; it is uploaded once 添加封面 goes away. */
    fun pickCover(screen: FragmentActivity) {
        AppHost.tap(screen.findViewById<View>(R.id.iv_cover))
        AppHost.idle()
        val cover = File(screen.cacheDir, "live-cover.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        AppHost.answerPicker(screen, Uri.fromFile(cover))
        AppHost.idleUntil { screen.findViewById<View>(R.id.tv_add).visibility == View.GONE }
    }

    /** Fills in the title and the first category of the list (健康讲座 for a daily live). */
    fun fillIn(screen: FragmentActivity, title: String) {
        screen.findViewById<EditText>(R.id.et_title).setText(title)
        AppHost.tap(screen.findViewById<View>(R.id.ll_type))
        AppHost.idle()
        val types = AppHost.popup().findViewById<RecyclerView>(R.id.recycler_view)
        AppHost.idleUntil { types.childCount > 0 }
        AppHost.clickRow(types, 0)
    }

    /** The expert creates a daily live with cover, title and category and taps 开直播. */
    fun createLive(server: StubServer, title: String): FragmentActivity {
        val screen = openCreateLive(server)
        pickCover(screen)
        fillIn(screen, title)
        AppHost.tap(screen.findViewById<View>(R.id.tv_open_live))
        AppHost.idle()
        return screen
    }

    /** The server's answer to a request as the app sends it (its data). */
    fun query(path: String, vararg args: Pair<String, Any>): Any? {
        val query = args.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v.toString(), "UTF-8") }
        val connection = URL("https://localhost/api/$path?$query").openConnection()
        connection.setRequestProperty("platform", "android")
        connection.setRequestProperty("token", MMKvManager.getString(Key.LoginKey.MMKVMANAGER_TOKEN))
        val reply = connection.getInputStream().use { JSON.parseObject(String(it.readBytes(), Charsets.UTF_8)) }
        return reply["data"]
    }

    /** User 1's lives of a type whose title has a part, as the server keeps them. */
    fun myLives(title: String, type: Int = 10): List<JSONObject> =
        (query("app/live/queryAppList", "userId" to 1, "type" to type, "title" to title) as JSONObject)
            .getJSONArray("data").map { it as JSONObject }
}
