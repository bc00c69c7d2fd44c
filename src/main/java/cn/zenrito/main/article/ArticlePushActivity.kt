/*
 * Collects a title, a category and a cover image for an article whose HTML body is kept in MMKV
 * under "article_html", then publishes it in a chain of asynchronous steps. The push button
 * validates the inputs and uploads the cover. A successful cover upload stores its remote URL and
 * starts uploading each local image found in the HTML, swapping each returned URL into the stored
 * HTML. When every image is counted, a confirm popup submits the article through MainVm. The chain
 * shares articleData, which is rewritten under a lock on the activity from network threads, and
 * imageUpLoadCount, which only changes on the UI thread.
 */
package cn.zenrito.main.article

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import cn.zenrito.BaseApplication
import cn.zenrito.base.base.mvvm.BaseVmActivity
import cn.zenrito.base.utils.FileHelperUtils
import cn.zenrito.base.utils.MyGlideEngine
import cn.zenrito.base.utils.UploadUtil
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.base.vm.ShareViewModel
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.main.MainVm
import cn.zenrito.main.R
import cn.zenrito.main.databinding.ActivityArticlePushBinding
import cn.zenrito.main.pop.ContentTypeModel
import cn.zenrito.main.pop.ContentTypePop
import cn.zenrito.main.pop.PushArticleTipPop
import cn.zenrito.utils.GlideUtils
import cn.zenrito.views.popwindow.model.FileUplaodModel
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import androidx.lifecycle.Observer
import java.io.File
import java.io.IOException
import java.util.EnumSet
import kotlin.concurrent.thread
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ArticlePushActivity : BaseVmActivity<ActivityArticlePushBinding>() {
    private var mainVm: MainVm? = null
    private var mPopType: ContentTypePop? = null
    private var mPushPop: PushArticleTipPop? = null
    /**
     * Filled by the contentTypeLiveData observer and handed to the type popup each time it opens.
     */
    private var typeList: List<ContentTypeModel> = mutableListOf()
    /**
     * Zero means no type chosen yet, and the push button refuses to continue.
     */
    private var categoryId: Int = 0
    /**
     * Local absolute path of the picked cover; while null, the push button refuses to continue.
     */
    private var coverImagePath: String? = null
    /**
     * Remote cover URL returned by the upload; showPushPop will not open without it.
     */
    private var previewUrl: String? = null
    /**
     * HTML read from MMKV in init; image uploads replace local paths in it and write it back to
     * MMKV.
     */
    private var articleData: String? = null
    /**
     * Images finished so far, counting remote images at once and local ones when their upload
     * ends, whether it succeeded or not.
     */
    private var imageUpLoadCount: Int = 0
    private var shareVm: ShareViewModel? = null

    companion object {
        /**
         * Matched in onActivityResult to recognise the Matisse picker result.
         */
        private const val REQUEST_CODE_CHOOSE = 10
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_article_push
    }

    override fun init(savedInstanceState: Bundle?) {
        initImmersionBar()
        // Pre-fills the title from the launching intent's "title" extra.
        intent?.let {
            binding?.etArticleTitle?.setText(it.getStringExtra("title"))
        }
        onClick()
        articleData = MMKvManager.getString("article_html")
        // The type list arrives later through contentTypeLiveData in observe.
        mainVm?.getContentTypeList()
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
        binding?.run {
            titleBar.setLeftImageClick {
                finish()
            }
            llSelectType.setOnClickListener {
                showTypePop()
            }
            ivUploadCover.setOnClickListener {
                checkPermissionX()
            }
            tvPreview.setOnClickListener {
                startActivity(Intent(this@ArticlePushActivity, ArticlePreviewActivity::class.java))
            }
            // Checks title, type, cover and stored HTML in that order; the first failure shows a
            // toast and stops.
            tvPush.setOnClickListener {
                var articleTitle = etArticleTitle?.text.toString()
                if (articleTitle.isEmpty()) {
                    ToastHelper.showToast("请输入标题")
                    return@setOnClickListener
                }
                if (categoryId == 0) {
                    ToastHelper.showToast("请选择类型")
                    return@setOnClickListener
                }
                if (coverImagePath == null) {
                    ToastHelper.showToast("请选择封面图")
                    return@setOnClickListener
                }
                // Read only to confirm content exists; the image uploads work on articleData from
                // init.
                var data = MMKvManager.getString("article_html")
                if (data.isNullOrEmpty()) {
                    ToastHelper.showToast("未获取到文章内容")
                    return@setOnClickListener
                }
                // Starts the chain: cover upload, then HTML images, then the confirm popup.
                coverImagePath?.let {
                    upLoadFile(File(it), "IMAGE")
                }
            }

        }

    }

    override fun initViewModel() {
        mainVm = getActivityViewModel(MainVm::class.java)
        shareVm = getApplicationScopeViewModel(ShareViewModel::class.java)
    }

    override fun observe() {
        mainVm?.contentTypeLiveData?.observe(this, Observer {
            typeList = it
        })
        // A successful publish raises the shared flag before closing this screen.
        mainVm?.pushPopularArticleLiveData?.observe(this, Observer {
            shareVm?.defineFinishLastActivityLiveData?.value = true
            finish()
        })
        mainVm?.errorLiveData?.observe(this, Observer {
        })
    }

    /**
     * @desc :上传文件
     */
    private fun upLoadFile(
        file: File,
        contentType: String,
        loadingTip: String = "正在上传封面图..."
    ) {
        // Both callbacks close this loading dialog, whether the upload succeeds or fails.
        showLoading(loadingTip)
        Thread {
            try {
                UploadUtil.getInstance().uploadFile(file, contentType)
                    .enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            closeLoading()
                            e.printStackTrace()
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // OkHttp calls back on a background thread, so the fields and the
                            // follow-up work are set inside runOnUiThread.
                            closeLoading()
                            val uplaodModel = JSON.parseObject(
                                response.body?.string(),
                                FileUplaodModel::class.java
                            )
                            // On an unparsable body or a non-zero code, only the loading closes;
                            // previewUrl stays null and the chain stops.
                            if (uplaodModel != null && uplaodModel.code == 0) {
                                runOnUiThread {
                                    previewUrl = uplaodModel.data
                                    ToastHelper.showToast("封面图上传成功")
                                    upLoadHtmlImage()
                                }
                            }
                        }
                    })
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()

    }

    /**
     * Extracts image references from the HTML, then uploads every one that does not contain
     * "http". This runs on the UI thread, so progress increments posted with runOnUiThread run
     * only after the loop and its check finish.
     */
    private fun upLoadHtmlImage() {
        var images = RichUtils.returnImageUrlsFromHtml(articleData)
        // For example, three images with two remote: the loop leaves the count at 2, and the one
        // local upload's progress brings it to 3 and opens the popup.
        if (images.size > 0) {
            imageUpLoadCount = 0
            showLoading("正在上传文章图片...", 1000 * 10000)
            for (imagePath in images) {
                if (imagePath.contains("http")) {
                    imageUpLoadCount++
                } else {
                    upLoadImage(imagePath, images.size)
                }
            }
            // All images are already remote, so no upload will report progress
            if (imageUpLoadCount >= images.size) {
                closeLoading()
                showPushPop()
            }
        } else {
            showPushPop()
        }
    }


    /**
     * The lock is held only while the thread starts; the callbacks take their own lock.
     */
    @Synchronized
    private fun upLoadImage(imagePath: String, imageSize: Int) {
        thread {
            try {
                UploadUtil.getInstance().uploadFile(File(imagePath), "IMAGE")
                    .enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            e.printStackTrace()
                            uploadImageProgress(imageSize)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // Progress is counted before the body is checked, so a failed or
                            // rejected image still counts toward opening the popup.
                            uploadImageProgress(imageSize)
                            val uplaodModel = JSON.parseObject(
                                response.body?.string(),
                                FileUplaodModel::class.java
                            )
                            if (uplaodModel != null && uplaodModel.code == 0) {
                                // Parallel image callbacks each replace one path; locking on the
                                // activity keeps one replacement from overwriting another.
                                synchronized(this@ArticlePushActivity) {
                                    articleData = articleData?.replace(imagePath, uplaodModel.data)
                                    articleData?.let {
                                        // Persisted because the confirm listener reads the HTML
                                        // back from MMKV, not from articleData.
                                        MMKvManager.putString("article_html", it)
                                    }
                                }
                            }
                        }
                    })
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The increment runs on the UI thread, so callbacks from several upload threads never change
     * the count at once.
     */
    private fun uploadImageProgress(imageSize: Int) {
        runOnUiThread {
            imageUpLoadCount++
            if (imageUpLoadCount >= imageSize) {
                closeLoading()
                showPushPop()
            }
        }
    }

    private fun showPushPop() {
        // Also guards the path where no cover upload has succeeded yet.
        if (previewUrl == null) {
            ToastHelper.showToast("请先上传封面图")
            return
        }
        // The popup and its listener are created once and reused; a second call while it is
        // showing does nothing.
        if (mPushPop == null) {
            mPushPop = PushArticleTipPop(this)
            with(mPushPop!!) {
                setDefineListener(object : PushArticleTipPop.DefineListener {
                    override fun defineListener() {
                        // Reads the HTML with the uploaded image URLs and wraps it in a fixed
                        // style header before submitting it with the title, category and cover
                        // URL.
                        var data = MMKvManager.getString("article_html")!!
                        data =
                            "</Div><head><style>body{font-size:16px}</style><style>img{ width:100% !important;margin-top:0.4em;margin-bottom:0.4em}</style><style>ul{ padding-left: 1em;margin-top:0em}</style><style>ol{ padding-left: 1.2em;margin-top:0em}</style></head><body>" + data + "</body>"
                        mainVm?.pushPopularArticle(
                            binding?.etArticleTitle?.text.toString(),
                            categoryId, previewUrl!!, data
                        )

                    }
                })
            }
        } else if (mPushPop!!.isShowing) {
            return
        }
        // The popup cannot be closed by an outside tap or the back key, so the user must act on
        // it.
        mPushPop!!.setAlignBackground(true)
            .setAlignBackgroundGravity(Gravity.CENTER)
            .setBlurBackgroundEnable(false)
            .setOutSideDismiss(false)
            .setBackPressEnable(false)
            .showPopupWindow()
    }

    private fun showTypePop() {
        // Created once with its selection listener; a second call while it is showing does
        // nothing.
        if (mPopType == null) {
            mPopType = ContentTypePop(this)
            with(mPopType!!) {
                setCheckedTypeListener(object : ContentTypePop.CheckedTypeListener {
                    override fun checkedTypeListener(data: ContentTypeModel?) {
                        data?.name?.let {
                            binding?.tvTypeName?.text = it
                        }
                        // Stores the chosen category, which the push button checks against zero.
                        categoryId = data?.categoryId!!
                    }
                })
            }
        } else if (mPopType!!.isShowing) {
            return
        }
        // Passes the current list each time, so a list that arrived after the first open is still
        // used.
        mPopType!!.initData(typeList)
        mPopType!!.setAlignBackground(true)
            .setAlignBackgroundGravity(Gravity.CENTER)
            .setBlurBackgroundEnable(false)
            .showPopupWindow()
    }

    /**
     * Requests storage and camera permissions; only when all are granted does the picker open for
     * one JPEG, PNG, BMP or WEBP image, with capture enabled.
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
                        .choose(
                            EnumSet.of(
                                MimeType.JPEG,
                                MimeType.PNG,
                                MimeType.BMP, MimeType.WEBP
                            )
                        )
                        .capture(true)
                        .captureStrategy(CaptureStrategy(true, "cn.zenrito.medical.fileprovider"))
                        .imageEngine(MyGlideEngine())
                        .spanCount(4)
                        .countable(true)
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .restrictOrientation(-1)
                        .thumbnailScale(0.85f)
                        .theme(R.style.Matisse_Dracula)
                        .forResult(REQUEST_CODE_CHOOSE)
                } else {
                    // If any permission is refused, a toast is shown and no picker opens.
                    ToastHelper.showToast("需要拍照和文件读写权限,请手动打开")
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores results from other request codes and cancelled picks.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            val mSelected = Matisse.obtainResult(data)
            // The picker allows one selection, so only the first Uri is used; it is resolved to a
            // file path for the upload.
            coverImagePath =
                FileHelperUtils.getFileAbsolutePath(BaseApplication.context, mSelected[0])
            // Shows the picked image in the cover view, with the upload placeholder as its
            // default.
            binding?.ivUploadCover?.let {
                GlideUtils.loadUrl(
                    it,
                    coverImagePath,
                    R.drawable.ic_upload_cover
                )
            }
        }
    }
}
