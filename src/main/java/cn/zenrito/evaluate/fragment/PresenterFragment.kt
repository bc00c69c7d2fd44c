/*
 * Lets the user rate an order and each of its goods, attach pictures or videos to individual goods
 * rows, and submit the review through the presenter. onActivityCreated reads the order id, builds
 * the list, wires listeners and asks the presenter for the order detail, whose items fill
 * PresenterAdapter. Tapping add-picture or add-video on a row stores that row in editIndex,
 * requests permissions and opens a Matisse picker. onActivityResult sends images through Luban
 * compression and videos straight to unloadFile, which uploads on a background thread and appends
 * the returned value to the row at editIndex. submitComment later reads score, comment and every
 * adapter row to build one UpdateCommentModel.
 */
package cn.zenrito.evaluate.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zenrito.BaseApplication
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.utils.FileHelperUtils
import cn.zenrito.base.utils.MyGlideEngine
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.base.utils.UploadUtil
import cn.zenrito.base.utils.video.FFmpegMediaInfo
import cn.zenrito.base.utils.video.VideoFileUtils
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.evaluate.adapter.PresenterAdapter
import cn.zenrito.evaluate.presenter.bean.UpdateCommentModel
import cn.zenrito.evaluate.presenter.model.CommentModel
import cn.zenrito.evaluate.presenter.model.OrderInfoModel
import cn.zenrito.logistics.presenter.PresenterPresenter
import cn.zenrito.logistics.presenter.contract.PresenterContract
import cn.zenrito.order.R
import cn.zenrito.order.databinding.FragmentPresenterBinding
import cn.zenrito.views.popwindow.model.FileUplaodModel
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.ExecuteCallback
import com.arthenica.mobileffmpeg.FFmpeg
import com.arthenica.mobileffmpeg.LogCallback
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.util.ArrayList
import java.util.EnumSet
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Acts as the View side of PresenterContract: the presenter reports back through orderDetialSuc,
 * getCommentDetialSuc and submitCommentSuc.
 */
class PresenterFragment : BasePresentFragment<PresenterContract.View, PresenterPresenter>(),
    PresenterContract.View {
    /**
     * Adapter position of the last row whose add-picture or add-video button was tapped; upload
     * results are written to whatever row this holds when they arrive, so tapping another row
     * mid-upload sends the result there.
     */
    private var editIndex = 0
    private var mViewBinding: FragmentPresenterBinding? = null
    private var mPresenterAdapter: PresenterAdapter? = null
    /**
     * Read from arguments; used both to fetch the order detail and as orderNo in the submitted
     * review.
     */
    private var orderId: String? = null
    /**
     * Overall order rating, truncated from the rating bar's float; 0 means not yet rated and
     * blocks submitComment.
     */
    private var score = 0

    /**
     * Single worker thread, so the FFmpeg jobs queued by videoCompression run one after another.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun initPresenter(): PresenterPresenter = PresenterPresenter(this)

    /**
     * Depends on mViewBinding.immBar, so it only has effect after onCreateView has inflated the
     * binding.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(cn.zenrito.order.R.color.cl_ffffff)
            .navigationBarColor(cn.zenrito.order.R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentPresenterBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Leaves the fragment uninitialised when it is detached or has no arguments; no listeners
        // or data load are set up in that case.
        if (context == null) {
            return
        }

        val bundle = arguments ?: return
        orderId = bundle.getString("orderId")

        // initView must run before onClickView, because onClickView attaches the row-click
        // listener to the adapter that initView creates; reversed, the safe call would silently
        // skip it.
        initImmersionBar()
        initView()
        onClickView()
        initData()
    }

    private fun initView() {
        mViewBinding?.rvGoodsEva?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mPresenterAdapter = PresenterAdapter(requireContext())
        mViewBinding?.rvGoodsEva?.adapter = mPresenterAdapter
    }

    private fun initData() {
        // Throws if the arguments bundle had no "orderId" entry, since newInstance is the only
        // shown place that sets it.
        mPresenter?.getOrderDetial(orderId!!)
    }

    private fun onClickView() {
        mPresenterAdapter?.onItemChildClickListener = object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Acts only when clickControl accepts this position; the chosen row is remembered
                // before the picker opens so the later upload knows which row to update.
                if (clickControl(position)){
                    if (view.id == R.id.ll_add_pic) {
                        editIndex = position
                        checkPermissionX(0)
                    } else if (view.id == R.id.ll_add_video) {
                        editIndex = position
                        checkPermissionX(1)
                    }
                }
            }
        }

        // A rating below 1 shows a warning but is still stored; 3.5 stars becomes score 3 through
        // toInt truncation, and 0.5 becomes 0, which submitComment rejects.
        mViewBinding?.rbOuterPackaging?.setOnRatingChangeListener { ratingBar, rating ->
            if (rating < 1) {
                ToastHelper.showToast("订单评价至少1星")
            }
            score = rating.toInt()
        }

        mViewBinding?.edtPhysicsEva?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Keeps the trimmed text in the comment field so submitComment reads it without
            // touching the view; whitespace-only input becomes an empty string.
            override fun afterTextChanged(text: Editable?) {
                text?.let { comment = it.toString().trim() }
            }
        })

        mViewBinding?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mViewBinding?.imvToolbarLift)){
                _mActivity.onBackPressed()
            }
        }

        mViewBinding?.tvToolbarRight?.setOnClickListener {
            if (clickControl(mViewBinding?.tvToolbarRight)){
                submitComment()
            }
        }
    }

    /**
     * Each item becomes one adapter row carrying its own score, content and picture and video
     * lists, later read back by submitComment and unloadFile.
     */
    override fun orderDetialSuc(orderInfo: OrderInfoModel) {
        mPresenterAdapter?.setNewList(orderInfo.items)
    }

    override fun getCommentDetialSuc(comment: CommentModel) {

    }

    /**
     * Opens the "/comment/suc" route and then leaves this screen.
     */
    override fun submitCommentSuc() {
        ToastHelper.showCenter("发布成功")
        ARouter.getInstance().build("/comment/suc").navigation()
        _mActivity.onBackPressed()
    }

    /**
     * Empty until the user types into the review box; submitted as is, even when empty.
     */
    private var comment = ""
    /**
     * Validates the overall score first, then turns every adapter row into a GoodsCommentsBean,
     * copying content, bizId as goodsId, score and the uploaded picture and video lists.
     */
    private fun submitComment() {
        if (score < 1) {
            ToastHelper.showToast("订单评价至少1星")
            return
        }

        showLoading("正在提交...")
        val updateCommentRequestModel = UpdateCommentModel()
        updateCommentRequestModel.anonymous = mPresenterAdapter?.anonymous
        updateCommentRequestModel.comment = comment
        updateCommentRequestModel.score = score
        updateCommentRequestModel.orderNo = orderId
        val size: Int? = mPresenterAdapter?.itemCount
        val list: MutableList<UpdateCommentModel.GoodsCommentsBean> = ArrayList()

        // For three rows scored 5, 0 and 4 the loop stops at the second row, so the presenter is
        // never called and the first row's bean is discarded.
        size?.let {
            for (i in 0 until it) {
                val goodsComment = UpdateCommentModel.GoodsCommentsBean()
                val item: OrderInfoModel.ItemsBean? = mPresenterAdapter?.getMListItem(i)
                item?.let {
                    if (it.score < 1) {
                        closeLoading()
                        ToastHelper.showToast("商品评价至少1星")
                        // let is inline, so this return leaves submitComment itself, not just the
                        // lambda; closeLoading before it clears the "submitting" dialog.
                        return
                    } else {
                        goodsComment.apply {
                            content = it.content
                            goodsId = it.bizId
                            score = it.score
                            picList = it.picList
                            videoList = it.videoList
                        }
                    }
                }
                // Reached for null items too, so a missing row still adds an empty bean and list
                // size matches itemCount.
                list.add(goodsComment)
            }
        }

        updateCommentRequestModel.goodsComments = list
        mPresenter?.submitComment(updateCommentRequestModel)
    }

    /**
     * fileType 0 opens the image picker and any other value the video picker; when any permission
     * is denied the callback does nothing and no picker opens.
     */
    private fun checkPermissionX(fileType: Int) {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                if (allGranted) {
                    if (fileType == 0) {
                        // Allows JPEG, PNG, BMP and WEBP plus camera capture, with exactly one
                        // selection returned under IMAGE_REQUEST_CODE_CHOOSE.
                        Matisse.from(this@PresenterFragment).choose(
                            EnumSet.of(
                                MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP
                            )
                        )
                            .capture(true)
                            .captureStrategy(CaptureStrategy(true, "cn.zenrito.medical.fileprovider", "zenrito"))
                            .imageEngine(MyGlideEngine())
                            .spanCount(4)//设置显示的列数
                            .countable(true) //支持用序号来标记选中项
                            .showSingleMediaType(true)
                            .maxSelectable(1) //设置可选中的图片的张数
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .theme(R.style.Matisse_Dracula)
                            .forResult(IMAGE_REQUEST_CODE_CHOOSE)
                    } else {
                        // Video-only picker limited to one selection, returned under
                        // VIDEO_REQUEST_CODE_CHOOSE.
                        Matisse.from(this@PresenterFragment)
                            .choose(MimeType.ofVideo())
                            .captureStrategy(
                                CaptureStrategy(
                                    true,
                                    "cn.zenrito.medical.fileprovider",
                                    "zenrito"
                                )
                            ) // 拍照的图片路径
                            .imageEngine(GlideEngine()) // 加载方式
                            .spanCount(4) // 显示的列数
                            .countable(true) //支持用序号来标记选中项
                            .showSingleMediaType(true)
                            .maxSelectable(1) // 选择数量
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 支持横竖屏模式
                            .thumbnailScale(0.85f) // 缩放比例
                            .theme(R.style.Matisse_Dracula) // 皮肤
                            .forResult(VIDEO_REQUEST_CODE_CHOOSE)
                    }
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers return other result codes and are ignored; any OK result whose code is
        // not the video code goes to the image branch.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == VIDEO_REQUEST_CODE_CHOOSE) {
                // Only the first URI is used, matching the single selection the picker allows.
                val videoList = Matisse.obtainResult(data)
                val mediaStore = arrayOf(
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.HEIGHT,
                    MediaStore.Video.Media.WIDTH
                )

                var numImg: Long = 0

                var filePath: String? = null
                // Queries MediaStore for duration, file path, size and dimensions of the chosen
                // video; only duration and path are read afterwards.
                val videoCursor: Cursor? = context?.contentResolver?.query(
                    videoList[0],
                    mediaStore,
                    null,
                    null,
                    null
                )

                videoCursor?.moveToFirst()
                val index = videoCursor?.getColumnIndex(mediaStore[0])
                if (videoCursor != null) {
                    // getColumnIndex returns -1 when the provider lacks that column, and the
                    // cursor read then throws.
                    numImg = videoCursor.getLong(index!!)
                }
                val index2 = videoCursor?.getColumnIndex(mediaStore[1])
                if (videoCursor != null) {
                    filePath = videoCursor.getString(index2!!)
                }
                videoCursor?.close()

                // A provider without a file path for the video gives no upload, only a message.
                if (filePath == null || filePath.isEmpty()) {
                    ToastHelper.showCenter("无效的视频")
                    return
                } else {
                    // The picked file is uploaded as is, without passing through videoCompression.
                    unloadFile(File(filePath), "VIDEO")
                }
            } else {
                val imageList = Matisse.obtainResult(data)
                compress(imageList)
            }
        }
    }

    /**
     * Writes to a temporary file named "pxc" plus the current millis, then lets VideoFileUtils
     * inspect the source; an empty config list from isCompress means the video is left alone.
     */
    private fun videoCompression(fileName: String) {
        val saveFileName = "pxc" + System.currentTimeMillis()
        val filePath = VideoFileUtils.getTempFilePath(BaseApplication.context, saveFileName)
        showLoading("真正处理视频...")
        VideoFileUtils.parsingMediaInfo(fileName, object : VideoFileUtils.ParsingCallBack {
            override fun parsing(ffmpegMediaInfo: FFmpegMediaInfo) {
                val configs = VideoFileUtils.isCompress(fileName, ffmpegMediaInfo)

                // The first stream's duration is rounded half-up to whole seconds, e.g. 12.5
                // becomes 13; intValueExact throws if it does not fit an Int.
                val streams: FFmpegMediaInfo.Streams =
                    ffmpegMediaInfo.streams.get(0) as FFmpegMediaInfo.Streams
                val duration = BigDecimal(streams.duration)
                    .setScale(0, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().intValueExact()

                if (configs.isNotEmpty()) {
                    // FFmpeg runs asynchronously from the executor; on success the compressed temp
                    // file, not the source, is uploaded, and on any other code except cancel the
                    // running job is cancelled.
                    executor.execute {
                        FFmpeg.executeAsync(VideoFileUtils.buildFFmpegComm(fileName, filePath, configs),
                            ExecuteCallback { executionId: Long, returnCode: Int ->
                                when (returnCode) {
                                    Config.RETURN_CODE_CANCEL -> {
                                        ToastHelper.showCenter("视频压缩失败")

                                        _mActivity.runOnUiThread {
                                            closeLoading()
                                        }
                                    }
                                    Config.RETURN_CODE_SUCCESS -> {
                                        println("视频压缩成功: $filePath")
                                        ToastHelper.showCenter("视频压缩成功 $filePath")
                                        unloadFile(File(filePath), "VIDEO")
                                    }
                                    else -> {
                                        FFmpeg.cancel()
                                        ToastHelper.showCenter("视频压缩失败")
                                        _mActivity.runOnUiThread {
                                            closeLoading()
                                        }
                                    }
                                }
                            })
                        // Only FFmpeg progress lines containing fps, size, time and bitrate update
                        // the dialog: ffmpegSchedule extracts progress from the line, and
                        // NumberUtils turns its ratio to duration into the percentage text shown.
                        Config.enableLogCallback(LogCallback { message ->
                            if (message!!.text.contains("fps") && message.text.contains("size") && message.text.contains(
                                    "time"
                                ) && message.text.contains("bitrate")
                            ) {
                                val sche = VideoFileUtils.ffmpegSchedule(message.text, duration)
                                _mActivity.runOnUiThread {
                                    renewLoadingMsg(
                                        "已压缩 " + NumberUtils.priceMultiplyStandard(
                                            NumberUtils.priceConversion(
                                                sche.toString(),
                                                duration.toString(),
                                                2,
                                                false
                                            )
                                        ) + "%"
                                    )
                                }
                            }
                            println("mobile-ffmpeg" + message.text)
                        })
                    }
                } else {
                    ToastHelper.showCenter("视频不需要压缩")
                    closeLoading()
                }
            }
        })
    }

    /**
     * Compresses only the first picked image with Luban and uploads the result; files under 500 KB
     * are passed through uncompressed by Luban's ignoreBy.
     */
    private fun compress(photos: List<Uri>) {
        //条件判断，是否需要压缩
        val ignoreBy = 500
        // Empty paths and .gif files (case-insensitive) are excluded from compression.
        val filter = CompressionPredicate { path ->
            //过滤器，不需要进行压缩的配置
            //如果图片的路径为空，或者图片是gif图，不需要进行压缩
            !TextUtils.isEmpty(path) && !(path!!.lowercase(Locale.getDefault())
                .endsWith(".gif"))
        }
        val listener: OnCompressListener = object : OnCompressListener {
            override fun onStart() {
                showLoading("真正处理图片...")
            }

            // Loading is closed first because unloadFile immediately shows its own upload message.
            override fun onSuccess(file: File?) {
                closeLoading()
                file?.let { unloadFile(it, "IMAGE") }
            }

            // A failed compression only logs and hides the dialog; nothing is uploaded.
            override fun onError(e: Throwable?) {
                println(e?.message)
                closeLoading()
            }
        }

        // Luban is given a filesystem path, so the content URI from Matisse is resolved to an
        // absolute path first.
        val realPathFromUri = FileHelperUtils.getFileAbsolutePath(BaseApplication.context, photos[0])
        //开始进行压缩
        //单张压缩
        Luban.with(BaseApplication.context)
            .load(realPathFromUri)
            .ignoreBy(ignoreBy)
            .filter(filter)
            .setCompressListener(listener)
            .launch()
    }

    /**
     * Upload runs on a new thread; closeLoading is called from that thread right after the
     * response, before the result is checked.
     */
    fun unloadFile(file: File, contentType: String) {
        if (TextUtils.equals(contentType, "IMAGE")) {
            showLoading("正在上传图片...")
        } else {
            showLoading("正在上传视频...")
        }
        Thread {
            try {
                val res = UploadUtil.getInstance().upload(file, contentType).string()
                closeLoading()
                val requestResult = JSON.parseObject(res, FileUplaodModel::class.java)
                // Only a non-null result with code 0 changes the row; any other code ends silently
                // after the dialog closes.
                if (requestResult != null && requestResult.code == 0) {
                    _mActivity.runOnUiThread {
                        // Builds a new list from the row's existing entries plus the returned
                        // data, e.g. picList [a] with upload result b becomes [a, b].
                        val list = ArrayList<String?>()
                        if (TextUtils.equals(contentType, "IMAGE")) {
                            if (mPresenterAdapter?.getMListItem(editIndex)?.picList != null) {
                                list.addAll(mPresenterAdapter?.getMListItem(editIndex)?.picList!!)
                            }
                            list.add(requestResult.data)
                            mPresenterAdapter?.getMListItem(editIndex)?.setPicList(list)

                        } else {
                            if (mPresenterAdapter?.getMListItem(editIndex)?.videoList != null) {
                                list.addAll(mPresenterAdapter?.getMListItem(editIndex)?.videoList!!)
                            }
                            list.add(requestResult.data)
                            mPresenterAdapter?.getMListItem(editIndex)?.setVideoList(list)
                        }

                        // Rebinds only the edited row so the new thumbnail or video entry appears.
                        mPresenterAdapter?.notifyItemChanged(editIndex)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                _mActivity.runOnUiThread {
                    closeLoading()
                    ToastHelper.showCenter("上传失败")
                }
            }
        }.start()
    }

    /**
     * The two request codes let onActivityResult tell image results from video results.
     */
    companion object {
        val VIDEO_REQUEST_CODE_CHOOSE = 10
        val IMAGE_REQUEST_CODE_CHOOSE = 20

        /**
         * Stores the id under the same "orderId" key that onActivityCreated reads.
         */
        fun newInstance(orderId: String): PresenterFragment {
            val fragment = PresenterFragment()

            val args = Bundle()
            args.putString("orderId", orderId)
            fragment.arguments = args

            return fragment
        }
    }
}
