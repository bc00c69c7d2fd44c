/*
 * Entry screen for publishing a video, where the user either records one with the recorder manager
 * or picks a local video with Matisse after the needed permissions are granted. onActivityResult
 * turns either result into a path and a duration and opens PublishVideoFragment with them. When
 * the view is set up, a draft stored in MMKV under "video_info" is parsed into a PublishVideoBean
 * and offered for resuming through SurePop. Accepting the draft clears the stored value and opens
 * PublishVideoFragment with the draft's URL, duration and bean.
 */
package cn.zenrito.publishvideo.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.zenrito.base.BaseFragment
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.publishvideo.presenter.PublishVideoBean
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.databinding.FragmentVideoSelectBinding
import cn.zenrito.views.popwindow.SurePop
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoOption
import com.mingyuechunqiu.recordermanager.data.bean.RecordVideoRequestOption
import com.mingyuechunqiu.recordermanager.data.bean.RecorderOption
import com.mingyuechunqiu.recordermanager.feature.record.RecorderManagerFactory
import com.permissionx.guolindev.PermissionX
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

class VideoSelectFragment : BaseFragment() {
    /**
     * Set in onCreateView; the setup code reaches it only through safe calls.
     */
    private var mViewBinding: FragmentVideoSelectBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null
    /**
     * Created on first use in loadSurePopup and reused afterwards.
     */
    private var mSurePop: SurePop? = null

    companion object {
        /**
         * Request code for the Matisse video pick; 999 is used for recording and handled
         * separately in onActivityResult.
         */
        val VIDEO_REQUEST_CODE_CHOOSE = 10
        val IMAGE_REQUEST_CODE_CHOOSE = 20
        fun newInstance(): VideoSelectFragment {
            val args = Bundle()
            val fragment = VideoSelectFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Makes room for the status bar by treating immBar as the title bar, and uses light status bar
     * text over a white navigation bar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(false)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentVideoSelectBinding.inflate(inflater, container, false)
        // Binds the toolbar included in the layout; the !! throws if viewTitle or its toolbar is
        // missing.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding?.viewTitle?.toolbar!!)
        return mViewBinding?.root
    }

    /**
     * Runs initImmersionBar before initView; both depend on the bindings made in onCreateView, and
     * both are skipped when the fragment has no context.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) {
            return
        }
        initImmersionBar()
        initView()
    }

    private fun initView() {
        mToobarViewBinding?.tvToolbarTitle?.text = ""
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            // Goes back only when clickControl accepts the click on the back icon.
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()

            }
        }
        mViewBinding?.ivStart?.setOnClickListener {
            //请求录制视频。
            val recordVideoRequestOption = RecordVideoRequestOption()
            val recordVideoOption = RecordVideoOption()
            val recorderOption = RecorderOption()

            // Starts recording for request code 999, which onActivityResult parses with the
            // recorder result parser.
            RecorderManagerFactory.getRecordVideoRequest()
                .startRecordVideo(this, 999, recordVideoRequestOption)
        }
        mViewBinding?.tvLocal?.setOnClickListener {
            // Opens the local video picker, but only after the permission check passes.
            checkPermissionX(1)
        }

        //加载-----------
        val videoInfo = MMKvManager.getString("video_info")
        // Returns when there is no draft or the draft is empty, which is the state onSure leaves
        // behind.
        if (videoInfo == null || videoInfo.isEmpty()) {
            return
        }
        // Also returns when the stored JSON does not parse into a PublishVideoBean.
        val videoBean = JSON.parseObject(videoInfo, PublishVideoBean::class.java) ?: return
        loadSurePopup(videoBean)
    }

    /**
     * Offers to resume a saved draft. If the popup is already showing, the call returns at once,
     * so the open dialog keeps its callback and texts.
     */
    fun loadSurePopup(bean: PublishVideoBean) {
        if (mSurePop == null) {
            mSurePop = SurePop(this)
            mSurePop?.setPopupGravity(Gravity.CENTER)
        } else {
            if (mSurePop?.isShowing!!) {
                return
            }
        }
        mSurePop?.setOnClickCallBack(object : SurePop.OnClickCallBack {
            override fun onSure() {
                // Clears the draft before navigating, so the prompt is not offered again. Only
                // this sure path clears it here.
                MMKvManager.putString("video_info", "")
                start(
                    PublishVideoFragment.newInstance(
                        bean.mediaOssUrl,
                        bean.duration,
                        bean
                    )
                )
            }
        })
        // Texts mean "Load the last record?", "Load" and "Don't load".
        mSurePop?.setSubTitle("是否加载上次记录？")
        mSurePop?.setSureText("加载")
        mSurePop?.setCancelText("不加载")
        // Centers the popup over the screen without blurring the background.
        mSurePop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()

    }

    private fun checkPermissionX(fileType: Int) {
        // Asks for storage and camera access. The picker opens only when every permission is
        // granted; otherwise nothing happens.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // Configured to show videos only, with a single selection and camera capture
                    // enabled through the given file provider authority. The grid has 4 columns
                    // and thumbnails are scaled to 0.85.
                    Matisse.from(this@VideoSelectFragment)
                        .choose(MimeType.ofVideo())
                        .captureStrategy(
                            CaptureStrategy(
                                true,
                                "cn.zenrito.medical.fileprovider",
                                "zenrito"
                            )
                        )
                        .imageEngine(GlideEngine())
                        .spanCount(4)
                        .countable(true)
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .theme(R.style.Matisse_Dracula)
                        .forResult(VIDEO_REQUEST_CODE_CHOOSE)
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == VIDEO_REQUEST_CODE_CHOOSE) {
                // Matisse is limited to one selection, so the first URI is the chosen video.
                val mSelected = Matisse.obtainResult(data)
                // Only DURATION and DATA are read from the cursor; the other columns are requested
                // but unused.
                val columns = arrayOf(
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.HEIGHT,
                    MediaStore.Video.Media.WIDTH
                )
                val cursor = context?.contentResolver?.query(mSelected[0], columns, null, null, null)
                cursor?.moveToFirst()
                val index_1 = cursor?.getColumnIndex(columns[0])
                // MediaStore reports DURATION in milliseconds; it is later narrowed to Int for
                // PublishVideoFragment.
                val duration = cursor?.getLong(index_1!!) //获取视频时长
                val index_2 = cursor?.getColumnIndex(columns[1])
                val videoPath = cursor?.getString(index_2!!)
                cursor?.close()
                // A missing or empty file path shows the "invalid video" toast and stays on this
                // screen.
                if (videoPath == null || videoPath.isEmpty()) {
                    ToastHelper.showCenter("无效的视频")
                    return
                }
                // A picked video starts with an empty PublishVideoBean, so it carries no draft
                // data.
                start(
                    PublishVideoFragment.newInstance(
                        videoPath,
                        (duration!!).toInt(),
                        PublishVideoBean()
                    )
                )
            } else if (requestCode == 999) {
                // A null parse result, with no usable recording, leaves the user on this screen.
                val recordResult = RecorderManagerFactory.getRecordVideoResultParser()
                    .parseRecordVideoResult(data)
                if (recordResult != null) {
                    val filePath = recordResult.filePath
                    val duration = recordResult.duration
                    // The recorder reports the duration directly, so no MediaStore query is
                    // needed.
                    start(PublishVideoFragment.newInstance(filePath, duration, PublishVideoBean()))
                }
            } else {
                Matisse.obtainResult(data)
            }
        }
    }


}
