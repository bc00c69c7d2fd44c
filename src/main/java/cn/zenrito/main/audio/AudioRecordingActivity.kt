/*
 * Records microphone audio through the shared MediaRecordHelper singleton while a main-thread
 * Handler counts seconds and shows them on the wave view. init reads the title and categoryId
 * extras, starts recording and wires the clicks. The helper's recordStatus is the state shared by
 * the ticker and the pause toggle. The finish button stops recording and hands the count, file
 * path, title and category to AudioPageActivity. Re-record deletes the file and starts again at
 * the same path.
 */
package cn.zenrito.main.audio

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import cn.zenrito.base.base.mvvm.BaseVmActivity
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.main.R
import cn.zenrito.main.databinding.ActivityAudioRecordingBinding
import com.gyf.immersionbar.ImmersionBar

class AudioRecordingActivity : BaseVmActivity<ActivityAudioRecordingBinding>() {

    /**
     * Bound to the main looper, so the ticker runs on the UI thread and may update views directly.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())//录音计时
    /**
     * Seconds counted only while the helper is in START or RESUME; stopRecord sets it back to 0.
     */
    private var count = 0//录音计时
    /**
     * Copied from the helper right after each start, so it names the file being written.
     */
    private var filePath: String? = null
    private var categoryId = 0
    private var title: String? = ""

    override fun getLayoutId(): Int? {
        return R.layout.activity_audio_recording
    }

    override fun init(savedInstanceState: Bundle?) {
        initImmersionBar()

        val intent: Intent? = intent
        // A missing title extra leaves title null, and a missing categoryId gives 0.
        if (intent != null) {
            title = intent.getStringExtra("title")
            categoryId = intent.getIntExtra("categoryId", 0)
        }
        startRecord()
        onClick()
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(binding?.immBar)
            .statusBarColor(cn.zenrito.base.R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }

    override fun onClick() {
        binding?.titleBar?.setLeftImageClick {
            finish()
        }
        binding?.flRecordFinish?.setOnClickListener {
            // count stays 0 until the ticker's first counted run, and it never rises if the helper
            // fell back to RELEASE after a failed start.
            if (count < 1) {
                ToastHelper.showToast("录音时长不足一秒")
                return@setOnClickListener
            }
            // The extras are filled before stopRecord because stopRecord resets count to 0, and
            // after that the extra would carry 0.
            val mIntent = Intent(this, AudioPageActivity::class.java)
            mIntent.putExtra("type", "Publish")
            mIntent.putExtra("count", count)
            mIntent.putExtra("filePath", filePath)
            mIntent.putExtra("title", title)
            mIntent.putExtra("categoryId", categoryId)
            // The recorder and the ticker are stopped before the hand-off so the file is complete.
            stopRecord()
            startActivity(mIntent)
            finish()
        }
        binding?.llReRecord?.setOnClickListener {
            // resetRecord already releases the recorder and deletes the file, so the following
            // stopRecord only clears the ticker, count and labels, and startRecord then writes a
            // new file at the same path.
            MediaRecordHelper.instance.resetRecord()
            stopRecord()
            startRecord()
        }
        binding?.llChangeRecordStatus?.setOnClickListener {
            resolvePause()
        }
    }

    /**
     * 处理录音暂停和重启
     */
    private fun resolvePause() {
        // In RELEASE neither branch matches, so a click while nothing is recording changes
        // nothing.
        if (MediaRecordHelper.instance.recordStatus == MediaRecordHelper.START ||
            MediaRecordHelper.instance.recordStatus == MediaRecordHelper.RESUME
        ) {
            // The label and icon show the action the next click will perform, not the current
            // state.
            binding?.tvRecordStatus?.text = "继续"
            binding?.ivRecordStatus?.setImageResource(R.drawable.ic_audio_record_resume)
            binding?.lwvAudio?.pauseRecord()
            MediaRecordHelper.instance.pauseRecord()
        } else if (MediaRecordHelper.instance.recordStatus == MediaRecordHelper.PAUSE) {
            binding?.tvRecordStatus?.text = "暂停"
            binding?.ivRecordStatus?.setImageResource(R.drawable.ic_audio_record_pause)
            binding?.lwvAudio?.resumeRecord()
            MediaRecordHelper.instance.resumeRecord()
        }
    }

    /**
     * 录音
     */
    private fun startRecord() {
        binding?.lwvAudio?.startRecord()
        MediaRecordHelper.instance.startRecordAudio(this)
        // Read only after startRecordAudio, which sets recordAudioPath once the folder is ready.
        filePath = MediaRecordHelper.instance.recordAudioPath
        // stopRecord removes the callback before every restart, so only one ticker chain is ever
        // queued.
        mHandler.post(mRecordTickerRunnable)
    }

    //录音
    var mRecordTickerRunnable: Runnable = object : Runnable {
        override fun run() {
            // The first run comes right after post, so count becomes 1 at once and then rises by
            // one each second; after 2.5 s of recording it shows 3. While paused, the runnable
            // keeps rescheduling but count stays frozen.
            if (MediaRecordHelper.instance.recordStatus == MediaRecordHelper.START || MediaRecordHelper.instance.recordStatus == MediaRecordHelper.RESUME) {
                count++
                binding?.lwvAudio?.setText("  " + count + "s  ")
            }
            // The runnable reschedules itself until removeCallbacks in stopRecord breaks the
            // chain.
            mHandler.postDelayed(this, 1000.toLong())
        }
    }

    private fun stopRecord() {
        binding?.lwvAudio?.stopRecord()
        MediaRecordHelper.instance.stopRecordAudio()
        mHandler.removeCallbacks(mRecordTickerRunnable)
        count = 0
        binding?.tvRecordStatus?.text = "暂停"
        binding?.ivRecordStatus?.setImageResource(R.drawable.ic_audio_record_pause)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also runs after the finish button's own stopRecord; the helper then finds no recorder,
        // so only the ticker and UI are reset again.
        stopRecord()
    }
}
