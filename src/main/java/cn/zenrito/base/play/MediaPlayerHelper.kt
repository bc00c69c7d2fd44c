/*
 * Wraps one lazily created MediaPlayer behind IPlayer, forwarding control calls to it and relaying
 * its completion, buffering, error and prepared callbacks to a single IPlayerStatus set through
 * setPlayStatus. play resets the player, loads the path synchronously and reports load failures
 * through onError, and playback starts only once onPrepared fires.
 */
package cn.zenrito.base.play

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log
import cn.zenrito.base.views.toast.ToastHelper

class MediaPlayerHelper : IPlayer, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnPreparedListener {

    /**
     * Stays null until setPlayStatus is called, so callbacks arriving earlier are dropped.
     */
    private var iPlayStatus: IPlayerStatus? = null
    private val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }

    init {
        mediaPlayer.setOnCompletionListener(this)
        mediaPlayer.setOnBufferingUpdateListener(this)
        mediaPlayer.setOnErrorListener(this)
        mediaPlayer.setOnPreparedListener(this)
    }

    override fun setPlayStatus(iPlayStatus: IPlayerStatus) {
        this.iPlayStatus = iPlayStatus
    }

    override fun play(path: String) {
        // Reset first so a new data source can be set whatever state the previous track left the
        // player in.
        mediaPlayer.reset()
        runCatching {
            mediaPlayer.setDataSource(path)
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            mediaPlayer.prepare()
        }.onFailure {
            it.printStackTrace()
            Log.i("error", "it:${Unit}")
            ToastHelper.showToast("资源错误")
            iPlayStatus?.onError()
        }
    }

    override fun resume() {
        mediaPlayer.start()
    }

    override fun pause() {
        mediaPlayer.pause()
    }

    override fun stop() {
        mediaPlayer.stop()
    }

    override fun seekTo(duration: Int) {
        mediaPlayer.seekTo(duration)
    }

    override fun isPlaying(): Boolean {
        return mediaPlayer.isPlaying
    }

    override fun getProgress(): Int {
        return mediaPlayer.currentPosition
    }

    override fun reset() {
        mediaPlayer.reset()
    }

    override fun release() {
        mediaPlayer.release()
    }

    override fun onCompletion(mp: MediaPlayer) {
        iPlayStatus?.onComplete()
    }

    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
        iPlayStatus?.onBufferingUpdate(percent)
    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        iPlayStatus?.onError()
        // Returning false makes MediaPlayer also invoke onCompletion, so the status listener sees
        // onError followed by onComplete.
        return false
    }

    override fun onPrepared(mp: MediaPlayer) {
        // Playback begins here, not in play.
        mediaPlayer.start()
        iPlayStatus?.onPrepared()
    }
}
