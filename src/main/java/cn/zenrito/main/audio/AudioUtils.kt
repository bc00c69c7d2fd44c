package cn.zenrito.main.audio

import android.app.Activity

/**
 * Where recorded audio is kept.
 */
object AudioUtils {
    /** The app's own folder for recordings, ending with a separator. */
    fun getAppPath(activity: Activity): String = (activity.getExternalFilesDir(null) ?: activity.filesDir).absolutePath + "/"
}
