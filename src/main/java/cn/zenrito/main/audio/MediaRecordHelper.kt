/*
 * Wraps one process-wide MediaRecorder that records AMR narrowband microphone audio to a fixed
 * file under the app path. Each control method sets recordStatus before it touches the recorder,
 * and callers poll that status to drive their UI and timers. A start deletes the old file, makes
 * sure the folder exists, and configures a recorder only when none is held. Any failure in prepare
 * or start falls back to stopRecordAudio, which releases the recorder and returns to RELEASE.
 * resetRecord also deletes the file.
 */
package cn.zenrito.main.audio

import android.app.Activity
import android.media.MediaRecorder
import android.os.Build
import cn.zenrito.base.views.toast.ToastHelper
import java.io.File

/**
 * Description:录音音频
 */
class MediaRecordHelper private constructor() {

    companion object {
        /**
         * These codes are only compared for equality by callers and by maxAmplitude.
         */
        const val RELEASE: Int = 100//重置
        const val START: Int = 200//开始录音
        const val RESUME: Int = 300//继续录音
        const val PAUSE: Int = 400//暂停录音

        /**
         * Created on first access under a lock, so every caller shares one recorder and status.
         */
        val instance: MediaRecordHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MediaRecordHelper()
        }

        /**
         * 得到音频存储路径
         */
        fun getAudioPath(activity: Activity): String {
            // No separator is added here; startRecordAudio creates the folder from the same
            // getAppPath value.
            return AudioUtils.getAppPath(activity) + "Audio.amr"
        }
    }

    private var isRecorded = false
    private var mediaRecorder: MediaRecorder? = null

    var recordStatus = RELEASE//文件录制状态
    var recordAudioPath: String? = null//录音存放位置


    /**
     * 停止录音
     */
    fun stopRecordAudio() {
        recordStatus = RELEASE
        // With no recorder there is nothing to stop, and the status has already been set to
        // RELEASE.
        if (null == mediaRecorder) {
            return
        }
        try {
            mediaRecorder?.stop()
            mediaRecorder?.release()
            mediaRecorder = null
        } catch (e: Exception) {
            e.printStackTrace()
            // If stop throws, the recorder is reset and then released so it is still freed and set
            // to null.
            mediaRecorder?.reset()
            mediaRecorder?.release()
            mediaRecorder = null
        }
    }

    /**
     * 开始录音
     */
    fun startRecordAudio(activity: Activity) {
        recordStatus = START
        //如果文件存在则删除
        val path: File = File(getAudioPath(activity))
        // Removing the old file means each recording starts fresh at the same path.
        if (path.exists()) {
            path.delete()
        }

        //录音文件路径的创建
        val folder: File = File(AudioUtils.getAppPath(activity))
        if (!folder.exists()) { //文件夹不存在，则新建一个
            val isDirectoryCreated: Boolean = folder.mkdirs()
            if (!isDirectoryCreated) {
                ToastHelper.showToast("创建文件失败")
                // The status goes back to RELEASE so the ticker and the pause toggle ignore this
                // failed start.
                recordStatus = RELEASE
                return
            }
        }
        recordAudioPath = getAudioPath(activity)
        // stopRecordAudio always nulls the recorder, so every start after a stop builds and
        // configures a new one.
        if (mediaRecorder == null) {
            mediaRecorder = MediaRecorder()
            //设置音频录入源
            mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            //设置音频输出格式
            mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            //设置音频编码方式
            mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            //设置输出文件
            mediaRecorder?.setOutputFile(recordAudioPath)
        }
        // 准备、开始
        try {
            // All three catch branches end in stopRecordAudio, which leaves recordStatus at
            // RELEASE and mediaRecorder at null.
            mediaRecorder?.prepare()
            mediaRecorder?.start()
            isRecorded = true
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            stopRecordAudio()
        } catch (e: RuntimeException) {
            e.printStackTrace()
            stopRecordAudio()
        } catch (e: Exception) {
            e.printStackTrace()
            stopRecordAudio()
        }
    }

    /**
     * android24以上才有的功能，为暂停录音提供支持
     */
    fun pauseRecord() {
        recordStatus = PAUSE
        // Below API 24 only the status changes, while the recorder itself keeps capturing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaRecorder?.pause()
        }
    }

    /**
     * android24以上才有的功能，为重启录音提供支持
     */
    fun resumeRecord() {
        recordStatus = RESUME
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaRecorder?.resume()
        }
    }

    /**
     * 重置录音状态
     */
    fun resetRecord() {
        stopRecordAudio()
        // The file is deleted only after stopRecordAudio has released the recorder writing to it.
        if (recordAudioPath != null) {
            File(recordAudioPath).delete()
        }
    }

    /**
     * 获取录音音量
     */
    val maxAmplitude: Float
        get() {
            var amplitude = 0f
            // Paused, released or missing recorders give 0. Otherwise the raw value is divided by
            // 0x8000, so 16384 becomes 0.5.
            if (START == recordStatus || RESUME == recordStatus) {
                if (mediaRecorder != null) {
                    amplitude = mediaRecorder!!.maxAmplitude.toFloat() * 1.0f / 0x8000
                }
            }
            return amplitude
        }
}
