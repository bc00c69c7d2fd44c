/*
 * Collects a cover image, title, category and optional price for a new live broadcast and submits
 * them through CreateLivePresenter. The category list is requested once the fragment's activity is
 * created and is stored when delivered to liveTypeList. showTypePopu then offers that list for
 * selection. Tapping the cover asks for permissions and opens a single-image picker. The chosen
 * file is compressed with Luban and uploaded on a worker thread, and the returned address is
 * stored as previewUrl. paramsModel accumulates these values, so saveLive passes only once cover,
 * title and category are all set; saveLiveSuc then moves to LivingFragment.
 */
package cn.zenrito.live.createlive.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.zenrito.BaseApplication
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.base.utils.FileHelperUtils
import cn.zenrito.base.utils.MyGlideEngine
import cn.zenrito.base.utils.UploadUtil
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.live.R
import cn.zenrito.live.createlive.popu.CreateLiveTypePopu
import cn.zenrito.live.createlive.presenter.CreateLivePresenter
import cn.zenrito.live.createlive.presenter.contract.CreateLiveContract
import cn.zenrito.live.createlive.presenter.model.LiveInfoModel
import cn.zenrito.live.createlive.presenter.model.LiveParamsModel
import cn.zenrito.live.databinding.FragmentCreateLiveBinding
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel
import cn.zenrito.utils.GlideUtils
import cn.zenrito.views.popwindow.model.FileUplaodModel
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import java.io.IOException
import java.util.EnumSet
import kotlin.math.roundToInt
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CreateLiveFragment : BasePresentFragment<CreateLiveContract.View, CreateLivePresenter>(), CreateLiveContract.View {
    private var mViewBinding: FragmentCreateLiveBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null
    private var mPopuType: CreateLiveTypePopu? = null
    /**
     * Starts empty until liveTypeList replaces it; showTypePopu hands the popup whatever list is
     * held at that moment.
     */
    private var typeList: List<LiveCmsCategoryModel> = mutableListOf()
    /**
     * A single request object reused across all edits; a null previewUrl and a catagoryId of 0 are
     * what saveLive treats as not yet chosen.
     */
    private var paramsModel = LiveParamsModel()
    override fun initPresenter(): CreateLivePresenter {
        return CreateLivePresenter(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            titleBar(mViewBinding?.immBar)
            statusBarColor(R.color.cl_ffffff)
            navigationBarColor(R.color.cl_ffffff)
            statusBarDarkFont(true)
            keyboardEnable(true)
        }.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentCreateLiveBinding.inflate(inflater, container, false)
        // The toolbar binding wraps a view inside the main binding, so it must be created after
        // inflate; the !! relies on inflate having just set mViewBinding.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding!!.viewTitle.toolbar)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setup is skipped entirely when the fragment has no context.
        if (context == null) {
            return
        }
        initImmersionBar()
        initView()
        // Sends the same value the rbClass listener sends when unchecked; a checked rbClass sends
        // 60 instead.
        mPresenter?.getLiveTypeList(50)
    }

    private fun initView() {
        mToobarViewBinding?.tvToolbarTitle?.text = "创建直播"
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
        // Toggling the class option reloads the category list, so the previously chosen price and
        // category are cleared. Resetting catagoryId to 0 forces a new pick before saveLive
        // passes.
        mViewBinding?.rbClass?.setOnCheckedChangeListener { _, b ->
            mViewBinding?.ivFree?.visibility = View.VISIBLE
            mViewBinding?.edMoney?.setText("")
            mPresenter?.getLiveTypeList(if (b) 60 else 50)
            mViewBinding?.tvType?.text = ""
            paramsModel.catagoryId = 0
        }
        mViewBinding?.edMoney?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // The free badge is hidden only for a positive number; empty text, unparsable text
                // such as "." and "0" all keep it visible.
                val flag = p0.toString().isNotEmpty() && (p0.toString().toDoubleOrNull() ?: 0.0) > 0
                if (flag) {
                    mViewBinding?.ivFree?.visibility = View.GONE
                } else {
                    mViewBinding?.ivFree?.visibility = View.VISIBLE
                }
            }
        })
        mViewBinding?.llType?.setOnClickListener {
            if (clickControl(mViewBinding?.llType)) {
                showTypePopu()
            }
        }
        mViewBinding?.ivCover?.setOnClickListener {
            if (clickControl(mViewBinding?.ivCover)) {
                checkPermissionX(0)
            }
        }
        mViewBinding?.tvOpenLive?.setOnClickListener {
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                checkPermissionX()
            }
        }
    }

    /** 申请拍照、录制音频和文件读写的权限，通过后保存直播 */
    private fun checkPermissionX() {
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                .request { allGranted: Boolean, _: List<String>, _: List<String> ->
                    if (allGranted) {
                        saveLive()
                    } else {
                        ToastHelper.showToast("需要拍照、录制音频和文件读写权限,请手动打开")
                    }
                }
    }

    /**
     * Resets type to 10 and price to 0 on every attempt, so values from an earlier paid attempt do
     * not carry into a free one. Checks run in the order cover, title, category, and each stops
     * with a centered toast at the first missing value.
     */
    private fun saveLive() {
        paramsModel.type = 10
        paramsModel.price = 0
        if (paramsModel.previewUrl == null) {
            ToastHelper.showCenter("封面不能为空")
            return
        }
        val title = mViewBinding?.etTitle?.text
        if (title.toString().trim().isEmpty()) {
            ToastHelper.showCenter("标题不能为空")
            return
        } else {
            paramsModel.title = title.toString().trim()
        }
        if (paramsModel.catagoryId == 0) {
            ToastHelper.showCenter("直播分类不能为空")
            return
        }
        // Only a checked rbClass makes the request type 20 with a price. The amount is converted
        // to whole hundredths, e.g. "12.5" becomes 1250, and unparsable text becomes 0.
        if (mViewBinding?.rbClass != null && mViewBinding?.rbClass!!.isChecked) {
            paramsModel.type = 20
            val price = mViewBinding?.edMoney?.text
            if (price.toString().trim().isNotEmpty()) {
                paramsModel.price = ((price.toString().trim().toDoubleOrNull() ?: 0.0) * 100).roundToInt()
            } else {
                paramsModel.price = 0
            }
        }
        mPresenter?.saveLive(paramsModel)

    }

    /**
     * 获取选择封面图片的权限
     */
    private fun checkPermissionX(flag: Int) {
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .request { allGranted: Boolean, _: List<String>, _: List<String> ->
                    if (allGranted) {
                        // Limits the picker to one JPEG, PNG, BMP or WEBP image, with camera
                        // capture allowed; the result returns to onActivityResult under
                        // IMAGE_REQUEST_CODE_CHOOSE.
                        Matisse.from(this)
                                .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP))
                                .capture(true)
                                .captureStrategy(CaptureStrategy(true, "cn.zenrito.medical.fileprovider", "zenrito"))
                                .imageEngine(MyGlideEngine())
                                .spanCount(4)
                                .countable(true)
                                .showSingleMediaType(true)
                                .maxSelectable(1)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .theme(R.style.Matisse_Dracula)
                                .forResult(IMAGE_REQUEST_CODE_CHOOSE)

                    } else {
                        ToastHelper.showToast("需要拍照和文件读写权限,请手动打开")
                    }
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored, which leaves the current cover
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IMAGE_REQUEST_CODE_CHOOSE) {
                val mSelected: List<Uri> = Matisse.obtainResult(data)
                compress(mSelected)
            }
        }
    }

    fun showTypePopu() {
        // The popup is built only once, and its listener writes the chosen name and categoryId
        // into the view and paramsModel. Later calls reuse it, returning early if it is already
        // showing.
        if (mPopuType == null) {
            mPopuType = CreateLiveTypePopu(this)
            mPopuType?.setCheckedTypeListener(object : CreateLiveTypePopu.CheckedTypeListener {
                override fun checkedTypeListener(data: LiveCmsCategoryModel?) {
                    mViewBinding?.tvType?.text = data?.name
                    paramsModel.catagoryId = data?.categoryId!!
                }
            })
        } else if (mPopuType!!.isShowing) {
            return
        }
        // Reloads the data on every show, so a list replaced after a class toggle is reflected.
        mPopuType!!.initData(typeList)
        mPopuType!!
                .setAlignBackground(true)
                .setAlignBackgroundGravity(Gravity.CENTER)
                .setBlurBackgroundEnable(false)
                .showPopupWindow()
    }

    /**
     * Only the first Uri is used, which matches the picker's limit of one; it is turned into a
     * file path before Luban loads it.
     */
    private fun compress(photos: List<Uri>) {
        // Luban's ignoreBy is measured in kilobytes, so images at or under 500 KB pass through
        // uncompressed. The filter excludes empty paths and GIF files from compression.
        Luban.with(BaseApplication.context)
                .load(FileHelperUtils.getFileAbsolutePath(BaseApplication.context, photos[0])) // 传入要压缩的图片
                .ignoreBy(500)
                // 忽略不压缩图片的大小
                .filter { path: String? ->
                    !(TextUtils.isEmpty(path) || path!!.lowercase().endsWith(".gif")) //过滤掉gif图
                }
                // 设置压缩监听
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        showLoading("真正处理图片...")
                    }

                    override fun onSuccess(file: File) {
                        closeLoading()
                        showLoading("正在上传图片...")
                        // The upload is a blocking network call, so it runs on a new thread, and
                        // view and paramsModel updates are posted back to the UI thread.
                        Thread(Runnable {
                            try {
                                val s = UploadUtil.getInstance().upload(file, "IMAGE").string()
                                closeLoading()
                                val upPostalModel = JSON.parseObject(s, FileUplaodModel::class.java)
                                // Only a response that parses with code 0 sets previewUrl and
                                // shows the image. Any other response leaves the cover unset, so
                                // saveLive keeps rejecting it.
                                if (upPostalModel != null && upPostalModel.code == 0) {
                                    _mActivity.runOnUiThread(Runnable {
                                        paramsModel.previewUrl = upPostalModel.data
                                        mViewBinding?.tvAdd?.visibility = View.GONE
                                        GlideUtils.loadUrl(mViewBinding!!.ivCover, upPostalModel.data, R.drawable.ic_doctor_def_head)
                                    })
                                }
                            } catch (e: IOException) {
                                // Only IOException is handled here; the loading dialog is closed
                                // and a failure toast is shown on the UI thread.
                                e.printStackTrace()
                                _mActivity.runOnUiThread(Runnable {
                                    closeLoading()
                                    ToastHelper.showToast("图片上传失败")
                                })
                            }
                        }).start()
                    }

                    override fun onError(e: Throwable?) {
                        // Compression errors are printed, and the dialog is closed without any
                        // message to the user.
                        println(e?.message)
                        closeLoading()
                    }
                }).launch()
    }

    override fun liveTypeList(cates: List<LiveCmsCategoryModel>) {
        // Replaces the stored list; the popup picks it up the next time showTypePopu runs.
        typeList = cates
    }

    override fun saveLiveSuc(liveInfoModel: LiveInfoModel) {
        ToastHelper.showToast("直播创建成功，正在为您跳转...")
        // A null notice is turned into an empty string before it is passed to LivingFragment.
        val notice = if (liveInfoModel.notice == null) "" else liveInfoModel.notice
        start(LivingFragment.newInstance(liveInfoModel.pushUrl,liveInfoModel.id!!,liveInfoModel.title,notice!!))
    }

    companion object {
        val VIDEO_REQUEST_CODE_CHOOSE = 10
        /**
         * Ties the picker launched in checkPermissionX(flag) to the result check in
         * onActivityResult.
         */
        val IMAGE_REQUEST_CODE_CHOOSE = 20
        /**
         * Builds the fragment with an empty arguments bundle.
         */
        fun newInstance(): CreateLiveFragment {
            val args = Bundle()
            val fragment = CreateLiveFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
