/*
 * Holds the app-wide player as a lazily created singleton that drives one MediaPlayerHelper,
 * remembers the current AudioBean and a numeric play status, and posts track, status, progress and
 * reset changes into playLiveData. init must run first so the helper reports back to this object.
 * Prepared starts a 100 ms progress timer, while completion and errors clear the track and set
 * RELEASE.
 */
package cn.zenrito.base.play

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PlayerManager private constructor() : IPlayerStatus {

    companion object {
        //普通状态
        const val RELEASE = 100

        //播放状态
        const val START = 200

        //继续状态
        const val RESUME = 300

        //暂停状态
        const val PAUSE = 400

        //不同的界面进行区分
        const val HOME = 0
        const val POPULAR = 1
        const val DETAIL = 2
        const val AUDIO_RECORD = 3

        fun getInstance(): PlayerManager {
            return instance
        }

        // the delegate's getter would clash with getInstance() on the JVM
        @get:JvmName("lazyInstance")
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PlayerManager()
        }
    }

    val playerHelper: IPlayer = MediaPlayerHelper()
    private var disposable: Disposable? = null
    var mAudioBean: AudioBean? = null//当前歌曲
    private var playStatus: Int = RELEASE //当前状态
    val playLiveData: PlayLiveData = PlayLiveData()

    /**
     * Without this call the helper has no listener, so completion and errors never reach
     * resourceReset and the timer never starts.
     */
    fun init() {
        playerHelper.setPlayStatus(this)
    }

    fun getCurrentAudioStatus():Int{
        return playStatus
    }
    fun getCurrentAudioBean(): AudioBean?{
        return mAudioBean
    }

    private fun startTimer() {
        // 先停掉上一个计时器，避免重复计时
        disposable?.dispose()
        // Ticks every 100 ms and hands each tick to the main thread; progress is sent only while
        // playing, so a paused or reset player emits nothing even though resourceReset leaves the
        // timer running.
        disposable = Observable.interval(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                try {
                    if (playerHelper.isPlaying()) {
                        sendProgressToObserver(playerHelper.getProgress())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    fun controlPlay(audioBean: AudioBean?) {
        // A track counts as the same when both path and pathSource match, which toggles pause and
        // resume; two null beans also match, so controlPlay(null) with no current track toggles
        // instead of calling play.
        if (audioBean?.path.equals(mAudioBean?.path) && audioBean?.pathSource == mAudioBean?.pathSource) {
            //如果当前要播放的和正在播放的是同一个  不去进行重复的初始化操作
            try {
                if (playerHelper.isPlaying()) {
                    pause()
                } else {
                    resume()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            //切换播放
            play(audioBean)
        }
    }

    fun play(audioBean: AudioBean?) {
        mAudioBean = audioBean
        if (audioBean == null) {
            playerHelper.reset()
            sendResetToObserver() //歌曲为空 通知播放器重置
        } else {
            playStatus = START
            // If loading fails, the helper calls onError synchronously and resourceReset clears
            // mAudioBean, so the audio post below is skipped and RELEASE is posted instead of
            // START.
            audioBean?.path?.also { playerHelper.play(it) }
            mAudioBean?.also {
                sendAudioToObserver(it) //歌曲不为空 通知当前歌曲改变
            }
            sendPlayStatusToObserver() //通知播放状态
        }
    }

    private fun resume() {
        playStatus = RESUME
        playerHelper.resume()
        sendPlayStatusToObserver()
    }

    private fun pause() {
        playStatus = PAUSE
        playerHelper.pause()
        sendPlayStatusToObserver()
    }

    fun seekTo(duration: Int) {
        playerHelper.seekTo(duration)
    }

    fun destroy() {
        playStatus = RELEASE
        disposable?.dispose()
        playerHelper.reset()
        mAudioBean = null
    }

    private fun sendAudioToObserver(audio: AudioBean) {
        playLiveData.audioLiveData.value = audio
    }

    private fun sendPlayStatusToObserver() {
        playLiveData.playStatusLiveData.value = playStatus
    }

    private fun sendProgressToObserver(progress: Int) {
        mAudioBean?.apply {
            // Total comes from the current bean's duration, so position 1500 with duration 3000
            // posts ProgressBean(1500, 3000); nothing is posted without a track.
            playLiveData.progressLiveData.value = ProgressBean(progress, duration)
        }
    }

    private fun sendPlayModeToObserver(mode: Int) {
        playLiveData.playModeLiveData.value = mode
    }

    private fun sendResetToObserver() {
        playLiveData.resetLiveData.value = 0
    }

    override fun onComplete() {
        resourceReset()
    }

    override fun onError() {
        resourceReset()
    }

    override fun onPrepared() {
        startTimer()
    }

    override fun onBufferingUpdate(percent: Int) {}

    fun resourceReset() {
        playerHelper.reset()
        playStatus = RELEASE
        sendPlayStatusToObserver()
        mAudioBean = null
    }
}
