/*
 * Publishing screen for a single audio item, working in one of two modes set by the "type" extra.
 * In "Page" mode it only collects a title and category, then, once the record-audio permission is
 * granted, passes them to AudioRecordingActivity and closes. In any other mode it previews an
 * already recorded clip and can publish it through a chain. The file is uploaded with mainVm, the
 * upload result triggers pushPopularAudio, and that call's success closes the screen. Playback
 * goes through the shared PlayerManager singleton, and progress updates are applied only while the
 * current AudioBean carries this activity's hashCode.
 */
package cn.zenrito.main.audio

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.lifecycle.Observer

import cn.zenrito.base.base.mvvm.BaseVmActivity
import cn.zenrito.base.play.AudioBean
import cn.zenrito.base.play.PlayerManager
import cn.zenrito.base.play.ProgressBean
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.main.MainVm
import cn.zenrito.main.R
import cn.zenrito.main.databinding.ActivityAudioPageBinding
import cn.zenrito.main.pop.ContentTypeModel
import cn.zenrito.main.pop.ContentTypePop

import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 音频发布界面
 */
@Route(path = "/audio/record")
class AudioPageActivity : BaseVmActivity<ActivityAudioPageBinding>() {
    private var mainVm: MainVm? = null
    private var mPopType: ContentTypePop? = null
    /**
     * Mode switch: "Page" means collect input before recording, and anything else means preview
     * and publish.
     */
    private var type: String = ""
    private var filePath: String? = ""
    /**
     * Clip length in seconds from the "count" extra, multiplied by 1000 wherever milliseconds are
     * needed.
     */
    private var audioDuration = 0
    private var title: String? = ""
    /**
     * 0 means no category has been chosen yet, and the record button refuses to continue in that
     * case.
     */
    private var categoryId = 0
    private var typeList: List<ContentTypeModel> = arrayListOf()
    override fun getLayoutId(): Int? {
        return R.layout.activity_audio_page
    }

    override fun init(savedInstanceState: Bundle?) {
        initImmersionBar()
        intent?.let {
            // The "type" extra is required; the !! throws if the launching Intent omits it.
            type = it.getStringExtra("type")!!
            filePath = it.getStringExtra("filePath")
            audioDuration = it.getIntExtra("count", 0)
            title = it.getStringExtra("title")
            categoryId = it.getIntExtra("categoryId", 0)
            if (type == "Page") {
                binding?.let {
                    //Page需要逻辑
                    it.rlAudioProgress.visibility = View.GONE
                    it.tvPublish.visibility = View.GONE
                    it.llControlRecord.visibility = View.VISIBLE
                }
            } else {
                binding?.let {
                    it.etAudioTitle.setText(title)

                    it.rlAudioProgress.visibility = View.VISIBLE
                    it.tvPublish.visibility = View.VISIBLE
                    it.llControlRecord.visibility = View.GONE


                    // Seconds become milliseconds to match the player's progress values; for
                    // example, a count of 65 gives a seek bar max of 65000.
                    it.tvTotalDuration.text = DateUtils.formatDurationTime(audioDuration * 1000)
                    it.musicSeekBar.max = audioDuration * 1000
                    it.musicSeekBar.progress = 0
                    it.ivAudioStatus.setImageResource(R.drawable.ic_audio_off)

                }
            }
        }
        onClick()
        mainVm?.getContentTypeList()
    }


    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(binding?.immBar)
            .statusBarColor(cn.zenrito.base.R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(false)
            .init()
    }

    override fun onClick() {
        //返回
        binding?.titleBar?.setLeftImageClick {
            finish()
        }
        //开始录音
        binding?.icAudioRecord?.setOnClickListener {
            // Recording needs both a non-empty title and a chosen category.
            if (binding?.etAudioTitle?.text?.isEmpty()!! || categoryId == 0) {
                ToastHelper.showToast("请补全内容区域")
                return@setOnClickListener
            }
            PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        //音频录制需要标题与区域
                        startActivity(Intent(this, AudioRecordingActivity::class.java).apply {
                            putExtra("title", binding?.etAudioTitle?.text?.toString())
                            putExtra("categoryId", categoryId)
                        })
                        // This screen closes after handing off, so the recording screen does not
                        // return here on back.
                        finish()
                    } else {
                        ToastHelper.showToast("需要录音权限,请手动打开")
                    }
                }
        }
        //选择区域
        binding?.llSelectType?.setOnClickListener {
            showTypePop()
        }
        //发布
        binding?.tvPublish?.setOnClickListener {
            // The uploaded file is whatever MediaRecordHelper.getAudioPath returns for this
            // context.
            val file = File(MediaRecordHelper.getAudioPath(this))
            val requestFile =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            val body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile)
            //上传音频
            mainVm?.uploadAMR(body)
        }
        //播放
        binding?.ivAudioStatus?.setOnClickListener {
            //播放音频
            val bean = AudioBean().apply {
                path = MediaRecordHelper.getAudioPath(this@AudioPageActivity)
                duration = (audioDuration * 1000).toInt()
                pathSource = 3
                // Tags the bean with this activity's identity so that onPause and the progress
                // observer can tell whether the playing audio belongs to this screen.
                hashCode = this@AudioPageActivity.hashCode()
            }
            val instance = PlayerManager.instance
            if (instance.playerHelper.isPlaying()) {
                //正在播放
                if (instance.mAudioBean?.path.equals(bean.path) && bean.pathSource == instance.mAudioBean?.pathSource) {
                    instance.resourceReset()
                    return@setOnClickListener
                }
                instance.play(bean)
            } else {
                instance.play(bean)
            }
        }
    }

    /**
     * 页面暂停的时候，释放播放器
     */
    override fun onPause() {
        // Only the preview mode plays audio, and playback is reset only if this screen started it,
        // leaving other screens' audio untouched.
        if (type != "Page") {
            if (PlayerManager.instance.mAudioBean != null && PlayerManager.instance.mAudioBean?.hashCode == hashCode()) {
                PlayerManager.instance.resourceReset()
            }
        }
        super.onPause()

    }

    override fun initViewModel() {
        mainVm = getActivityViewModel(MainVm::class.java)
    }

    override fun observe() {
        //获取区域类型
        mainVm?.contentTypeLiveData?.observe(this) {
            // The list is kept for the category popup. return@observe exits the whole observer at
            // the first matching categoryId, so only that category's name is shown.
            typeList = it
            typeList.forEach { mer ->
                if (mer.categoryId == categoryId) {
                    binding?.tvTypeName?.text = mer.name
                    return@observe
                }
            }
        }
        //上传音频回调
        mainVm?.uploadAMRLiveData?.observe(this) {
            // The upload result is passed to pushPopularAudio along with the title, the category
            // and the duration in seconds.
            mainVm?.pushPopularAudio(binding?.etAudioTitle?.text.toString(), categoryId, it, audioDuration)
        }
        //音频科普上传成功回调
        mainVm?.pushPopularAudioLiveData?.observe(this) {
            ToastHelper.showToast("音频科普上传成功")
            finish();
        }
        mainVm?.errorLiveData?.observe(this) {
        }

        //获取进度
        PlayerManager.instance.playLiveData.progressLiveData.observe(this, object : Observer<ProgressBean> {
            override fun onChanged(it: ProgressBean) {
                // Ignores progress from audio started elsewhere, because the shared player
                // notifies every observer.
                if (this@AudioPageActivity.hashCode() == PlayerManager.instance.mAudioBean?.hashCode) {
                    binding?.musicSeekBar?.progress = it.currentDuration
                    binding?.tvCurrentTime?.text = DateUtils.formatDurationTime(it.currentDuration)
                    binding?.ivAudioStatus?.setImageResource(R.drawable.ic_audio_on)
                }
            }
        })

        PlayerManager.instance.playLiveData.audioLiveData.observe(this, object : Observer<AudioBean?> {
            override fun onChanged(audio: AudioBean?) {
            }
        })
        PlayerManager.instance.playLiveData.playStatusLiveData.observe(this, object : Observer<Int?> {
            override fun onChanged(status: Int?) {
                // Statuses other than 100, 200, 300 and 400 leave the UI unchanged.
                when (status) {
                    100 -> {
                        notifyItemAudioStatus(100);
                    }
                    200 -> {
                        notifyItemAudioStatus(200);
                    }
                    300 -> {
                        notifyItemAudioStatus(300);
                    }
                    400 -> {
                        notifyItemAudioStatus(400);
                    }
                }
            }
        })
        PlayerManager.instance.playLiveData.resetLiveData.observe(this, object : Observer<Int?> {
            override fun onChanged(status: Int?) {
                // A reset event restores the idle display whichever bean was playing.
                notifyItemAudioStatus(100);
            }
        })
    }

    /**
     * 处理音频逻辑
     */
    private fun notifyItemAudioStatus(status: Int) {
        // Status 100 clears the time text, the seek bar and the icon. 200 and 300 show the playing
        // icon, and 400 shows the stopped icon without touching progress.
        when (status) {
            100 -> {
                binding?.tvCurrentTime?.text = "00:00"
                binding?.musicSeekBar?.progress = 0
                binding?.ivAudioStatus?.setImageResource(R.drawable.ic_audio_off)
            }
            200 -> {
                binding?.ivAudioStatus?.setImageResource(R.drawable.ic_audio_on)

            }
            300 -> {
                binding?.ivAudioStatus?.setImageResource(R.drawable.ic_audio_on)

            }
            400 -> {
                binding?.ivAudioStatus?.setImageResource(R.drawable.ic_audio_off)
            }
        }

    }

    /**
     * 展示区域类型
     */
    private fun showTypePop() {

        // The popup and its listener are created only once, and later calls reuse the same
        // instance.
        if (mPopType == null) {
            mPopType = ContentTypePop(this)
            mPopType?.setCheckedTypeListener(object : ContentTypePop.CheckedTypeListener {
                override fun checkedTypeListener(data: ContentTypeModel?) {
                    data?.name?.let {
                        binding?.tvTypeName?.text = it
                    }
                    // The !! throws if the popup reports a null selection.
                    categoryId = data?.categoryId!!
                }
            })
        } else {
            if (mPopType?.isShowing == true) return
        }

        // Refreshed on every show, so categories that arrive after the first opening appear next
        // time. Until the content-type list arrives, the list is empty.
        mPopType?.initData(typeList)
        mPopType?.setAlignBackground(true)?.setAlignBackgroundGravity(Gravity.CENTER)?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }
}
