/*
 * Collects a title, description, category, price and cover for a recorded video, then publishes it
 * or keeps it as a local draft. The video path and duration come from the fragment arguments. A
 * draft saved as JSON under the "video_info" key replaces the bean passed to newInstance.
 * Publishing runs in a fixed order: checkData, then compress the cover, upload the cover, upload
 * the video and call subData, which hands the filled bean to the presenter. The upload callbacks
 * store coverUrl and mediaOssUrl. Each step starts the next one only when the server response
 * parses with code 0.
 */
package cn.zenrito.publishvideo.fragment

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.zenrito.BaseApplication
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.base.utils.FileHelperUtils
import cn.zenrito.base.utils.UploadUtil
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.publishvideo.ContentTypePopu
import cn.zenrito.main.pop.ContentTypeModel
import cn.zenrito.publishvideo.presenter.PublishVideoBean
import cn.zenrito.publishvideo.presenter.PublishVideoContract
import cn.zenrito.publishvideo.presenter.PublishVideoPresenter
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.databinding.FragmentPublishVideoBinding
import cn.zenrito.utils.GlideUtils
import cn.zenrito.views.popwindow.SurePop
import cn.zenrito.views.popwindow.model.FileUplaodModel
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import java.util.EnumSet
import java.util.Locale
import java.util.UUID
import javax.security.auth.callback.Callback
import okhttp3.Call
import okhttp3.Response
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class PublishVideoFragment : BasePresentFragment<PublishVideoContract.View, PublishVideoPresenter>(), PublishVideoContract.View {

    /**
     * Confirmation popup shown when leaving. It is created on first use and reused after that.
     */
    private var mSurePop: SurePop? = null
    private var mViewBinding: FragmentPublishVideoBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null

    /**
     * Server URL of the uploaded cover. It is set in unloadFile and copied into the bean as
     * previewUrl.
     */
    private var coverUrl: String? = null
    /**
     * Local path of the video from the "videoPath" argument. It is read to make the thumbnail and
     * to upload the video.
     */
    var videoPath: String? = null
    /**
     * Server URL of the uploaded video. It is set by the upload callbacks just before subData
     * runs.
     */
    var mediaOssUrl: String? = null
    /**
     * Raw value of the "duration" argument. subData sends it divided by 1000, but saveDraft stores
     * it unchanged.
     */
    private var duration: Int = 0

    private var mPopuType: ContentTypePopu? = null
    /**
     * Latest category list from the presenter. showTypePopu feeds it to the popup each time the
     * popup opens.
     */
    private var typeList: List<ContentTypeModel> = arrayListOf()
    /**
     * Form state shared by the restore, draft and publish paths. newInstance sets it, and
     * onActivityCreated may replace it with the saved draft.
     */
    private var mPublishVideoBean: PublishVideoBean = PublishVideoBean()
    /**
     * True when a stored draft was loaded. subVideoDataSuc then clears the draft after a
     * successful publish.
     */
    private var isLocal: Boolean = false//是否是草稿进入

    override fun initPresenter(): PublishVideoPresenter {
        return PublishVideoPresenter(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            titleBar(mViewBinding?.immBar)
            navigationBarColor(R.color.cl_ffffff)
            statusBarDarkFont(true)
            keyboardEnable(keyboardEnable())
            init()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentPublishVideoBinding.inflate(inflater, container, false)
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding!!.viewTitle.toolbar)
        return mViewBinding!!.root
    }

    /**
     * Setup stops early when the fragment has no arguments. In that case no listeners are
     * installed and no categories are requested.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.run {
            videoPath = getString("videoPath")
            duration = getInt("duration")

            // A non-empty stored draft takes priority over the bean passed to newInstance.
            var info = MMKvManager.getString("video_info")
            if (!info.isNullOrEmpty()) {
                isLocal = true
                mPublishVideoBean = JSON.parseObject(info, PublishVideoBean::class.java)
            }
        } ?: return
        initTitle()
        initView()
        loadData()
        // Requests category type 20 when the class checkbox is checked and 10 otherwise. initView
        // has already restored the checkbox from the bean, so a restored class draft requests 20.
        mPresenter?.getContentTypeList(if (mViewBinding?.cbClass?.isChecked == true) 20 else 10)
    }

    override fun onResume() {
        super.onResume()
        initImmersionBar()
    }

    private fun initTitle() {
        mToobarViewBinding?.let {
            it.tvToolbarTitle.text = "发布视频"
            it.imvToolbarLift.visibility = View.VISIBLE
            // clickControl filters the tap before the keep-draft confirmation is shown.
            it.imvToolbarLift.setOnClickListener { view ->
                if (clickControl(view)) {
                    closeSurePopup()
                }
            }
        }
    }

    private fun initView() {
        // Flag 0 saves the video's first-frame thumbnail to the gallery once storage permission is
        // granted. That file becomes localImageFile, the default cover for publishing.
        checkPermissionX(0)
        // isCommon 0 means the common checkbox; any other value selects the class checkbox. The
        // price is restored only when it is above 0, which also hides the free marker.
        if (mPublishVideoBean.isCommon == 0) {
            mViewBinding?.cbCommon?.isChecked = true
        } else {
            mViewBinding?.cbClass?.isChecked = true
            if (mPublishVideoBean.price > 0) {
                mViewBinding?.ivFree?.visibility = View.GONE
                mViewBinding?.edMoney?.setText(mPublishVideoBean.price.toString())
            }
        }

        // A stored cover URL is shown if one exists. Otherwise the preview is the frame taken from
        // the local video.
        if (mPublishVideoBean.coverUrl!!.isNotEmpty()) {
            GlideUtils.loadUrl(mViewBinding!!.ivCover, mPublishVideoBean.coverUrl, R.drawable.ic_doctor_def_head)
        } else {
            mViewBinding?.ivCover?.setImageBitmap(getVideoThumb(videoPath!!))
        }
        mViewBinding?.ivCover?.setOnClickListener {
            checkPermissionX()
        }
        // The counter shows the restored title length out of 30. For example, a 12-character title
        // shows "12/30".
        if (mPublishVideoBean.name!!.isNotEmpty()) {
            mViewBinding?.etTitle?.setText(mPublishVideoBean.name)
            mViewBinding?.tvNum?.text = "${mPublishVideoBean.name!!.length}/30"
        }
        if (mPublishVideoBean.content!!.isNotEmpty()) {
            mViewBinding?.etDesc?.setText(mPublishVideoBean.content)
        }
        // This listener is attached only after the restored checked state is applied, so restoring
        // a draft does not clear it. A later toggle of the class checkbox resets the price, the
        // free marker, the chosen category and its label. It also reloads the category list for
        // the new type.
        mViewBinding?.cbClass?.setOnCheckedChangeListener { _, isChecked ->
            mViewBinding?.ivFree?.visibility = View.VISIBLE
            mViewBinding?.edMoney?.setText("")
            mPresenter?.getContentTypeList(if (isChecked) 20 else 10)
            mViewBinding?.tvType?.text = ""
            mPublishVideoBean.catagoryId = 0
        }

        mViewBinding?.edMoney?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The free marker is hidden only for text that parses to a number above 0. For
                // example, "5" hides it, while "0", "abc" or empty text shows it.
                if (s.toString().isNotEmpty() && (s.toString().toDoubleOrNull() ?: 0.0) > 0) {
                    mViewBinding?.ivFree?.visibility = View.GONE
                } else {
                    mViewBinding?.ivFree?.visibility = View.VISIBLE
                }
            }
        })

        mViewBinding?.etTitle?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mViewBinding?.tvNum?.text = "${s.toString().length}/30"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        mViewBinding?.tvType?.setOnClickListener {
            showTypePopu()
        }
        mViewBinding?.tvDraft?.setOnClickListener {
            saveDraft()
        }
        // Publishing starts only if validation passes and a cover file exists. Compression then
        // continues the chain through the uploads.
        mViewBinding?.tvPublish?.setOnClickListener {
            if (checkData()) {
                localImageFile?.let { compress(it) }
            }
        }
    }

    private fun loadData() {
        mViewBinding?.etTitle?.setText(mPublishVideoBean.name)
        mViewBinding?.etDesc?.setText(mPublishVideoBean.content)
    }


    /**
     * Asks for storage read and write access. Only when both are granted and flag is 0 does it
     * save the thumbnail as "cover-<random UUID>.jpeg".
     */
    private fun checkPermissionX(flag: Int) {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    if (flag == 0) {
                        val substring = UUID.randomUUID().toString()
                        val fileName = "cover-$substring" + ".jpeg"
                        saveBitmap(fileName, getVideoThumb(videoPath!!))
                    }
                }
            }
    }

    /**
     * Requires a non-empty title and a chosen category. A category id of 0 means none is chosen. A
     * toast explains the first check that fails.
     */
    private fun checkData(): Boolean {
        if (mViewBinding?.etTitle?.text?.isEmpty() == true) {
            ToastHelper.showCenter("标题不能为空")
            return false
        }
        if (mPublishVideoBean.catagoryId == 0) {
            ToastHelper.showCenter("内容分类不能为空")
            return false
        }
        return true
    }

    /**
     * 提交数据
     */
    private fun subData() {
        var isCommon = mViewBinding?.cbCommon?.isChecked
        mPublishVideoBean?.mediaOssUrl = mediaOssUrl
        // Integer division drops the remainder. For example, a duration of 15999 is sent as 15.
        mPublishVideoBean.duration = duration / 1000
        mPublishVideoBean.previewUrl = coverUrl
        // The price is set only when the common checkbox is not checked. Text "12.5" becomes
        // 1250f. Empty or unparsable text becomes 0f.
        if (isCommon != true) {
            val money = mViewBinding?.edMoney?.text
            mPublishVideoBean.price =
                if (money.toString().trim().isNotEmpty()) (money.toString().trim().toFloatOrNull() ?: 0f) * 100 else 0f
        }
        mPublishVideoBean.name = mViewBinding?.etTitle?.text?.toString()?.trim()
        val desc = mViewBinding?.etDesc?.text
        // The description is overwritten only when the field has text, so an empty field keeps the
        // bean's existing content.
        if (desc?.isEmpty() != true) {
            mPublishVideoBean.content = mViewBinding?.etDesc?.text?.toString()?.trim()
        }

        // The checkbox value goes to the presenter as a separate argument, because this method
        // does not write the bean's isCommon field.
        mPresenter?.subVideoData(mPublishVideoBean, isCommon!!)
    }

    /**
     * Reuses one category popup and returns if it is already showing. Picking an item sets the
     * label and the bean's catagoryId, which checkData requires to be non-zero.
     */
    fun showTypePopu() {
        mPopuType?.let {
            if (it.isShowing) return
        }

        if (mPopuType == null) {
            mPopuType = ContentTypePopu(this)
            mPopuType!!.setCheckedTypeListener(object : ContentTypePopu.CheckedTypeListener {
                override fun checkedTypeListener(data: ContentTypeModel?) {
                    mViewBinding?.tvType?.text = data?.name
                    mPublishVideoBean.catagoryId = data?.categoryId!!
                }
            })
        }

        mPopuType.let {
            // Reloads the popup with the current typeList each time, so a list reloaded after a
            // checkbox toggle is shown.
            it!!.initData(typeList)
            it.let {
                it.setAlignBackground(true)
                    .setAlignBackgroundGravity(Gravity.CENTER)
                    .setBlurBackgroundEnable(false)
                    .showPopupWindow()
            }
        }
    }

    /**
     * 存草稿
     */
    fun saveDraft() {
        // Unlike subData, this stores the entered price as typed (for example 12.5) and the local
        // video path instead of an upload URL. It stores duration unchanged and writes isCommon as
        // 0 or 1. The JSON written under "video_info" is what onActivityCreated reads back. The
        // activity finishes afterwards.
        var isCommon = mViewBinding?.cbCommon?.isChecked
        mPublishVideoBean.isCommon = if (isCommon!!) {
            0
        } else {
            1
        }
        mPublishVideoBean?.mediaOssUrl = videoPath
        mPublishVideoBean.duration = duration
        // An empty coverUrl leaves any previously stored previewUrl in place.
        if (coverUrl != null && coverUrl!!.isNotEmpty()) {
            mPublishVideoBean.previewUrl = coverUrl
        }
        if (isCommon != true) {
            val money = mViewBinding?.edMoney?.text
            mPublishVideoBean.price =
                if (money.toString().trim().isNotEmpty()) money.toString().trim().toFloatOrNull() ?: 0f else 0f
        }
        mPublishVideoBean.name = mViewBinding?.etTitle?.text?.toString()?.trim()
        val desc = mViewBinding?.etDesc?.text
        if (desc?.isEmpty() != true) {
            mPublishVideoBean.content = mViewBinding?.etDesc?.text?.toString()?.trim()
        }
        var json = JSON.toJSONString(mPublishVideoBean)
        MMKvManager.putString("video_info", json)
        activity?.finish()
    }

    /**
     * 返回前
     */
    fun closeSurePopup() {
        // Returns if the popup is already visible. Otherwise it shows a keep or discard choice.
        mSurePop?.run {
            if (isShowing) return
        }

        if (mSurePop == null) {
            mSurePop = SurePop(this)
            mSurePop!!.setPopupGravity(Gravity.CENTER)

        }
        // Choosing keep saves the draft, and saveDraft finishes the activity.
        mSurePop!!.setOnClickCallBack(object : SurePop.OnClickCallBack {
            override fun onSure() {
                saveDraft()
            }

        })

        // Choosing discard goes back without saving anything and dismisses the popup.
        mSurePop!!.contentView?.findViewById<TextView>(R.id.tv_news_delete_cancel)
            ?.setOnClickListener {
                _mActivity?.onBackPressed()
                mSurePop!!.dismiss()
            }

        mSurePop!!.run {
            setSubTitle("是否将此次记录保留？")
            setSureText("保留")
            setCancelText("不保留")
            setAlignBackground(true)
                .setAlignBackgroundGravity(Gravity.CENTER)
                .setBlurBackgroundEnable(false)
                .showPopupWindow()
        }
    }

    /**
     * Returns the sync frame closest to 10 microseconds, which is effectively the video's opening
     * frame. The retriever is released before returning.
     */
    fun getVideoThumb(path: String): Bitmap {
        val media = MediaMetadataRetriever()
        media.setDataSource(path)
        val frameAtTime = media.getFrameAtTime(10, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)!!
        media.release()
        return frameAtTime
    }

    /**
     * The stored draft is cleared only when this screen was opened from it. The stored empty
     * string then fails the isNullOrEmpty check in onActivityCreated.
     */
    override fun subVideoDataSuc() {
        if (isLocal) {
            MMKvManager.putString("video_info", "")
        }
        ToastHelper.showToast("视频发布成功")
        _mActivity?.finish()
    }


    /**
     * Stores the list for the popup. When a restored draft already has a category id, its matching
     * name is written to the label.
     */
    override fun getContentTypeListSuc(lists: List<ContentTypeModel>) {
        typeList = lists
        if (mPublishVideoBean.catagoryId > 0) {
            typeList.forEach {
                if (it.categoryId== mPublishVideoBean.catagoryId) {
                    mViewBinding?.tvType?.text = it.name
                }
            }
        }
    }
    /**
     * 图片选择
     */
    private fun checkPermissionX() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    Matisse.from(this)
                        .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP))
                        .capture(true)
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
                        .thumbnailScale(0.85f) // 缩略图的比例
                        .theme(R.style.Matisse_Dracula)
                        .forResult(IMAGE_REQUEST_CODE_CHOOSE)
                }
            }
    }

    /**
     * Cover file that compress uploads. It is set by saveBitmap for the thumbnail and replaced by
     * onActivityResult when the user picks an image.
     */
    private var localImageFile: File? = null

    companion object {
        val IMAGE_REQUEST_CODE_CHOOSE = 10

        /**
         * The bean is assigned to the new instance directly and is not put in the arguments. A
         * stored draft replaces it later in onActivityCreated.
         */
        fun newInstance(videoPath: String, duration: Int, bean: PublishVideoBean): PublishVideoFragment {
            val args = Bundle()
            args.putString("videoPath", videoPath)
            args.putInt("duration", duration)
            val fragment = PublishVideoFragment()
            fragment.arguments = args
            fragment.mPublishVideoBean = bean
            return fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker's own request code with an OK result is handled. Only the first URI is
        // used, because the picker allows just one selection.
        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_REQUEST_CODE_CHOOSE) {
            val result = Matisse.obtainResult(data)
            // 绝对路径
            val originalFile = FileHelperUtils.getFileAbsolutePath(BaseApplication.context, result[0])
            // The absolute path becomes the upload source, while the preview is decoded separately
            // through the content resolver.
            localImageFile = File(originalFile)
            mViewBinding?.ivCover?.setImageBitmap(
                context?.contentResolver?.openInputStream(
                    result[0]
                )?.use { BitmapFactory.decodeStream(it) }
            )
        }
    }

    /**
     * 保存到相册
     *
     * @param bm
     */
    fun saveBitmap(name: String?, bm: Bitmap) {
        //1.声明使用内容解析者
        val resolver = context?.contentResolver

        // The record's display name is the given file name. The path differs by platform level:
        // from Android Q onward a relative path under Pictures, and below Q an absolute path in
        // the public Pictures folder.
        val values = ContentValues()
        //存储的文件名
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        //设置文件存储的路径,就在相册的目录中
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        } else {
            values.put(
                MediaStore.MediaColumns.DATA,
                Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_PICTURES + File.separator + name
            )
        }
        //插入一条数据到数据库中,得到对应的uri地址
        val uri = resolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // If the media store insert gives no URI, nothing is written and localImageFile keeps its
        // old value.
        if (uri == null) return

        //获取到输出流
        var os: OutputStream? = null
        os = resolver?.openOutputStream(uri)
        try {
            // Writes the bitmap as a JPEG at quality 100. The file's absolute path then becomes
            // the default cover to upload.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, os)
            localImageFile =
                File(FileHelperUtils.getFileAbsolutePath(BaseApplication.context, uri))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            try {
                os?.let {
                    it.flush()
                    it.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The bitmap is recycled in every case, so callers must not use it after this call.
            bm.recycle()
        }
    }

    /**
     * Luban skips compressing images at or under 500 KB. The filter also excludes empty paths and
     * ".gif" files. On success the result goes to unloadFile as "IMAGE", which starts the upload
     * chain. An error only logs the message and hides the loading dialog.
     */
    private fun compress(imgFile: File) {
        Luban.with(BaseApplication.context)
            .load(imgFile)
            .ignoreBy(500)
            .filter(object : CompressionPredicate {
                override fun apply(path: String?): Boolean {
                    return !(TextUtils.isEmpty(path) || path!!.lowercase(Locale.getDefault()).endsWith(".gif"))
                }
            })
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    showLoading("真正处理图片...")
                }

                override fun onSuccess(file: File?) {
                    closeLoading()
                    if (file != null) {
                        unloadFile(file, "IMAGE")
                    }
                }

                override fun onError(e: Throwable?) {
                    println(e?.message)
                    closeLoading()
                }
            }).launch()
    }

    /**
     * Uploads synchronously on a new thread. A response with code 0 is handled on the UI thread.
     * For "IMAGE" it stores coverUrl and starts the video upload. For any other type it stores
     * mediaOssUrl and submits.
     */
    private fun unloadFile(file: File, contentType: String) {
        if (TextUtils.equals(contentType, "IMAGE")) {
            showLoading("正在上传图片...")
        } else {
            showLoading("正在上传视频...")
        }
        Thread {
            try {
                // Reading the body as a string blocks this worker thread until the upload
                // finishes.
                val string = UploadUtil.getInstance().upload(file, contentType).string()
                closeLoading()
                var fileUrl = JSON.parseObject(string, FileUplaodModel::class.java)
                if (fileUrl != null && fileUrl.code == 0) {
                    _mActivity.runOnUiThread {
                        if (TextUtils.equals(contentType, "IMAGE")) {
                            coverUrl = fileUrl.data
                            upLoadVideo(File(videoPath), "VIDEO")
                        } else {
                            mediaOssUrl = fileUrl.data
                            subData()
                        }
                    }
                }
            } catch (e: IOException) {
                closeLoading()
                _mActivity.runOnUiThread { ToastHelper.showCenter("图片上传失败") }
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * OkHttp's enqueue runs the upload asynchronously, so this thread only issues the request. The
     * callbacks hide the loading dialog. A code-0 response stores mediaOssUrl and calls subData on
     * the UI thread.
     */
    private fun upLoadVideo(file: File, contentType: String) {
        if (TextUtils.equals(contentType, "IMAGE")) {
            showLoading("正在上传图片...")
        } else {
            showLoading("正在上传视频...", 100000000)
        }
        Thread {
            try {
                UploadUtil.getInstance().uploadFile(file, contentType)
                    .enqueue(object : Callback, okhttp3.Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            closeLoading()
                            _mActivity.runOnUiThread { ToastHelper.showCenter("视频上传失败") }

                            e.printStackTrace()
                        }

                        // The body is parsed as a FileUplaodModel. A null body or a non-zero code
                        // means subData is not called.
                        override fun onResponse(call: Call, response: Response) {
                            closeLoading()
                            var fileUrl = JSON.parseObject(
                                response.body?.string(),
                                FileUplaodModel::class.java
                            )
                            if (fileUrl != null && fileUrl.code == 0) {
                                _mActivity.runOnUiThread {
                                    mediaOssUrl = fileUrl.data
                                    subData()
                                }
                            }
                        }
                    })
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }
}
