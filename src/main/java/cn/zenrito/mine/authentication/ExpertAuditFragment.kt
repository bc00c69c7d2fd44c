/*
 * Runs an expert-certification form. The user picks or photographs images for the avatar, both
 * sides of an ID card, up to three certificates and a contract; each image is compressed,
 * uploaded, and the returned URL is stored in an ExpertAuditBean. Once both ID sides are uploaded,
 * their bytes are Base64-encoded and sent to the presenter for OCR. OCR success fills the name and
 * ID fields and requests an e-sign URL, which the real-name button opens in the EsignSdk H5 page;
 * a bus receiver sets the verified flag when the result arrives. currentType is shared state: it
 * is set when a picker opens and read when the upload finishes, to route the URL to the right
 * slot.
 */
package cn.zenrito.mine.authentication

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.zenrito.BaseApplication
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.utils.Base64
import cn.zenrito.base.utils.FileHelperUtils
import cn.zenrito.base.utils.MyGlideEngine
import cn.zenrito.base.utils.UploadUtil
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.http.Key
import cn.zenrito.mine.R
import cn.zenrito.mine.authentication.persenter.ExpertAuditContract
import cn.zenrito.mine.authentication.persenter.ExpertAuditPresenter
import cn.zenrito.address.presenter.model.AreaListModel
import cn.zenrito.mine.authentication.persenter.model.EsignModel
import cn.zenrito.mine.authentication.persenter.model.ExpertAuditBean
import cn.zenrito.mine.authentication.persenter.model.IdCardModel
import cn.zenrito.home.presenter.model.CmsCategoryModel as TagsModel
import cn.zenrito.mine.databinding.FragmentExportAuditBinding
import cn.zenrito.mine.setup.fragment.EditUserInfoFragment
import cn.zenrito.utils.GlideUtils
import cn.zenrito.views.citypicker.CityPickerView
import cn.zenrito.views.citypicker.bean.CityBean
import cn.zenrito.views.citypicker.bean.DistrictBean
import cn.zenrito.views.citypicker.bean.ProvinceBean
import cn.zenrito.views.citypicker.citywheel.CityConfig
import cn.zenrito.views.citypicker.widget.wheel.OnCityItemClickListener
import cn.zenrito.views.popwindow.model.FileUplaodModel
import com.alibaba.fastjson.JSON
import com.esign.esignsdk.EsignSdk
import com.esign.esignsdk.data.AuthEvent
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import org.greenrobot.eventbus.Subscribe
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.EnumSet

/**
 * Acts as the presenter's view: the contract callbacks below receive the results of the presenter
 * requests made in this class and update the bean and the screen.
 */
class ExpertAuditFragment : BasePresentFragment<ExpertAuditContract.View, ExpertAuditPresenter>(),
    ExpertAuditContract.View {
    /**
     * Set in onCreateView; initView and the upload callbacks dereference it with !!, so they must
     * only run after the view exists.
     */
    private var mViewBinding: FragmentExportAuditBinding? = null
    private var mPopuType: ExpertTypePopu? = null
    private var userAvatar: String? = null
    private var userName: String? = null
    /**
     * Read from the "type" argument set by newInstance; any value other than 0 makes subDataSuc
     * post a bus event with code 101 before leaving.
     */
    private var intentType = 0
    private var currentType = -1//-1默认 0头像 1身份证正面 2身份证反面 3-5证书 6合同
    /**
     * Stays empty until auditTypeList arrives; showTypePopu hands over whatever list is current at
     * the time it is opened.
     */
    private var typeList: List<TagsModel> = ArrayList()
    /**
     * Cached area tree: the address click fetches only while this is empty, and otherwise builds
     * the picker straight from the cache.
     */
    private var areas = ArrayList<AreaListModel>()
    private var cityCode = ""
    private var cityName = ""
    private var districtCode = ""
    private var districtName = ""
    private var provinceCode = ""
    private var provinceName = ""
    /**
     * Stays empty until esignUrlSuc runs after a successful OCR; the real-name click refuses to
     * open the H5 page while it is empty.
     */
    var esignUrl = ""
    private var mExpertAuditBean = ExpertAuditBean()
    /**
     * Stays null until the front-side upload succeeds; together with cartBack it gates both the
     * OCR call and the real-name button.
     */
    private var cartFront //身份证 正面base64
            : String? = null
    private var cartBack //身份证 反面 base64
            : String? = null
    /**
     * Set to true only by BuxReceive on a successful real-name result; the submit button does
     * nothing but toast until then.
     */
    private var isFaceSuc = false
    /**
     * One slot per certificate picker, indexed by currentType minus 3; null means that picker has
     * no upload yet.
     */
    private val mCertifyUrls = arrayOfNulls<String>(3)

    /**
     * Skips empty slots, so slots [null, "b", "c"] give "b,c" and all-null slots give an empty
     * string.
     */
    private fun joinCertifyUrls(): String = mCertifyUrls.filterNotNull().joinToString(",")

    override fun initPresenter(): ExpertAuditPresenter {
        return ExpertAuditPresenter(this)
    }

    /**
     * Called from onResume so the status-bar and navigation-bar styling is applied again each time
     * the fragment returns to the front.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_88c1a9)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = FragmentExportAuditBinding.inflate(inflater, container, false)
        return mViewBinding!!.root
    }

    /**
     * Order matters: the arguments and the stored name and avatar are read before initView uses
     * them. The type list request and the bus registration come after the views are wired.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (arguments != null) {
            intentType = requireArguments().getInt("type")
        }
        // Both values fall back to an empty string when nothing is stored under the key.
        userName = MMKvManager.getString("user_name", "")
        userAvatar = MMKvManager.getString("user_avatar", "")
        initView()
        // Asynchronous: typeList stays empty until auditTypeList is called, so a category popup
        // opened earlier shows no entries.
        mPresenter?.getAuditTypeList()
        //注册数据处理结果接收器
        BusProvider.newInstance().register(BuxReceive(this))

//        易签保初始化
        EsignSdk.getInstance().init(
            "YOUR_ESIGN_APP_ID",
            "YOUR_ESIGN_LICENSE"
        )
    }

    override fun onResume() {
        super.onResume()
        initImmersionBar()
    }

    private fun initView() {

        // Seeding avatarUrl with the stored avatar lets subData pass its avatar check without a
        // new upload, unless the stored value is empty.
        GlideUtils.loadUrl(mViewBinding!!.imvAvatar, userAvatar, R.mipmap.ic_launcher)
        mExpertAuditBean.avatarUrl = userAvatar
        mViewBinding!!.imvAvatar.setOnClickListener { checkPermissionX(0) }
        mViewBinding!!.tvName.text = userName
        mViewBinding!!.ivFront.setOnClickListener { checkPermissionX(1) }
        mViewBinding!!.ivBack.setOnClickListener { checkPermissionX(2) }
//        实名认证
        mViewBinding!!.llAutonym.setOnClickListener {
            // Both Base64 strings exist once both card sides are uploaded; this does not mean OCR
            // has succeeded, so the empty-URL check below still applies.
            if (cartFront != null && cartBack != null) {
                // The device-information permission is requested before the H5 page opens; a
                // denial only shows a toast.
                PermissionX.init(this)
                    .permissions(Manifest.permission.READ_PHONE_STATE)
                    .request(object : RequestCallback {
                        override fun onResult(
                            allGranted: Boolean,
                            grantedList: List<String>,
                            deniedList: List<String>
                        ) {
                            if (allGranted) {
                                // esignUrl is still empty while OCR or the e-sign URL request is
                                // outstanding, or if either of them failed.
                                if (esignUrl.isEmpty()) {
                                    ToastHelper.showToast("实名认证信息获取中，请稍后重试")
                                    return
                                }
                                EsignSdk.getInstance().startH5Activity(
                                    _mActivity,
                                    esignUrl
                                )
                            } else {
                                ToastHelper.showToast("需要设备信息权限,请手动打开")
                            }
                        }
                    })
            } else {
                ToastHelper.showToast("请先上传身份证")
            }
        }

        mViewBinding!!.tvCardType.setOnClickListener {
            if (clickControl(mViewBinding?.tvCardType))
                showTypePopu()
        }

        mViewBinding!!.tvAddress.setOnClickListener {
            if (clickControl(mViewBinding?.tvAddress))
                // On the first tap the areas are fetched and getAreaListSuc opens the picker;
                // later taps reuse the cached list.
                if (areas.isEmpty()) mPresenter?.getAreaList() else iniCity()
        }
        mViewBinding!!.ivCertificate1.setOnClickListener { checkPermissionX(3) }
        mViewBinding!!.ivCertificate2.setOnClickListener { checkPermissionX(4) }
        mViewBinding!!.ivCertificate3.setOnClickListener { checkPermissionX(5) }
        mViewBinding!!.ivContract.setOnClickListener { checkPermissionX(6) }

        mViewBinding!!.tvSub.setOnClickListener { if (isFaceSuc) subData() else ToastHelper.showToast("请您先实名认证，再提交") }
    }

    override
    /**
     * On success, any nonzero intentType posts bus message 101, then the fragment closes through
     * the activity's back handling.
     */
    fun subDataSuc() {
        ToastHelper.showCenter("您的申请已提交成功 审核中请耐心等待")
        if (intentType != 0) {
            BusProvider.newInstance().post(EventMessage.getSimpleEMsg(101, null))
        }
        _mActivity?.onBackPressed()
    }

    override
    /**
     * Copies the OCR name, ID number and gender code into the bean and both name fields; subData's
     * cardId check depends on this having run. The loading dialog then stays up while the e-sign
     * URL is requested.
     */
    fun ocrCardSuc(data: IdCardModel) {
        mViewBinding?.tvName?.text = data.name
        mViewBinding?.tvRealName?.text = data.name
        mExpertAuditBean.realName = data.name
        mExpertAuditBean.cardId = data.idNo
        mExpertAuditBean.sex = data.gender.code
        showLoading()
        mPresenter?.esignUrl()

    }

    override
    fun esignUrlSuc(es: EsignModel) {
        esignUrl = es.url!!
    }

    override
    /**
     * Appends to the cache; the address click only requests areas while the cache is empty, so
     * this path fills it once.
     */
    fun getAreaListSuc(areas: List<AreaListModel>) {
        this.areas.addAll(areas)
        iniCity()
    }

    override
    fun auditTypeList(cates: List<TagsModel>) {
        typeList = cates
    }

    override
    /**
     * Handles only a successful return from the Matisse request code. The picker allows one image,
     * so compress reads just the first Uri.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == EditUserInfoFragment.IMAGE_REQUEST_CODE_CHOOSE) {
            var mSelected = Matisse.obtainResult(data)
            compress(mSelected)
        }
    }

    //省市区
    private var mCityPickerView: CityPickerView? = null

    /**
     * The picker object and its config are built once. Its data is reloaded from the cached areas
     * and its listener is replaced on every show.
     */
    private fun iniCity() {
        if (mCityPickerView == null) {
            val cityConfig = CityConfig.Builder().setShowGAT(true).build()
            mCityPickerView = CityPickerView()
            mCityPickerView!!.setConfig(cityConfig)
        }
        mCityPickerView?.init(context, JSON.toJSONString(areas))
        mCityPickerView?.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
                super.onSelected(province, city, district)
                // A null level keeps the previous selection's code and name, so a pick without a
                // district leaves the earlier district name in the bean and the label.
                if (province != null) {
                    provinceCode = province.code
                    provinceName = province.name
                }
                if (null != city) {
                    cityCode = city.code
                    cityName = city.name
                }
                if (null != district) {
                    districtCode = district.code
                    districtName = district.name
                }
                // The codes are kept only in fields; just the names are written into the bean, and
                // the label joins them with two spaces.
                mExpertAuditBean.provinceName = provinceName
                mExpertAuditBean.cityName = cityName
                mExpertAuditBean.districtName = districtName
                mViewBinding?.tvAddress?.text = "$provinceName  $cityName  $districtName"
            }
        }
        )
        mCityPickerView?.showCityPicker()
    }

    //权限检查
    private fun checkPermissionX(flag: Int) {
        // currentType is set before the permission result is known and stays set even if
        // permission is denied, in which case no picker opens.
        currentType = flag
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .request(object : RequestCallback {
                override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                    if (allGranted) {
                        Matisse.from(this@ExpertAuditFragment)
                            .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP))
                            .capture(true)
                            .captureStrategy(CaptureStrategy(true, "cn.zenrito.medical.fileprovider"))
                            .imageEngine(MyGlideEngine())
                            .spanCount(4)
                            .countable(true)
                            .showSingleMediaType(true)
                            .maxSelectable(1)
                            .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .theme(R.style.Matisse_Dracula)
                            .forResult(EditUserInfoFragment.IMAGE_REQUEST_CODE_CHOOSE)
                    }
                }
            })
    }

    /**
     * The checks run in this order and stop at the first failure with a centred toast, so the user
     * only sees one missing field at a time.
     */
    private fun subData() {
        if (mExpertAuditBean.avatarUrl.isEmpty()) {
            ToastHelper.showCenter("请上传真实头像")
            return
        }
        if (mExpertAuditBean.cardId.isEmpty()) {
            ToastHelper.showCenter("请上传正确的身份证照片")
            return
        }
        // catagoryId is set only by the type popup's listener; a value of 0 or less means no
        // category was chosen.
        if (mExpertAuditBean.catagoryId <= 0) {
            ToastHelper.showCenter("请选择认证类别")
            return
        }
        // The user id comes from local storage and becomes 0 when nothing is stored under the
        // login key.
        mExpertAuditBean.id = MMKvManager.getInt(
            Key.LoginKey.MMKVMANAGER_LOGIN_USER_ID,
            0
        ).toLong()
        //获取entpriseName
        if (mViewBinding?.tvCompany?.text?.length == 0) {
            ToastHelper.showCenter("就职医院/公司不能为空")
            return
        }
        mExpertAuditBean.company = mViewBinding?.tvCompany?.text?.toString()?.trim()

        if (mViewBinding?.tvSection?.text?.length == 0) {
            ToastHelper.showCenter("医院科室/部门不能为空")
            return
        }
        mExpertAuditBean.dept = mViewBinding?.tvSection?.text?.toString()?.trim()

        if (mViewBinding?.tvLevel?.text?.length == 0) {
            ToastHelper.showCenter("职称不能为空")
            return
        }
        mExpertAuditBean.title = mViewBinding?.tvLevel?.text?.toString()?.trim()
        mPresenter?.subData(mExpertAuditBean)
    }

    fun showTypePopu() {
        // The popup and its listener are created once; later calls return early while it is
        // showing and otherwise reload typeList before showing.
        if (null == mPopuType) {
            mPopuType = ExpertTypePopu(this)
            mPopuType!!.setCheckedTypeListener(object : ExpertTypePopu.CheckedTypeListener {
                override
                fun checkedTypeListener(data: TagsModel?) {
                    mViewBinding?.tvCardType?.text = data?.name
                    // Stores the chosen category id that subData later requires to be greater than
                    // 0.
                    mExpertAuditBean.catagoryId = data?.categoryId!!
                }
            })
        } else {
            if (mPopuType!!.isShowing) return
        }
        mPopuType?.initData(typeList)
        mPopuType?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }

    //    照片处理
    private fun compress(photos: List<Uri>?) {
        // Luban compresses the image, then onSuccess uploads the result on a new thread. A
        // response with code 0 is applied on the UI thread to the slot that currentType names.
        val onCompressListener: OnCompressListener = object : OnCompressListener {
            override fun onStart() {
                showLoading("真正处理图片...")
            }

            override fun onSuccess(file: File?) {
                closeLoading()
                showLoading("正在上传图片...")
                // The upload and reading of the response body block, so they run off the main
                // thread and the views are only touched inside runOnUiThread.
                Thread {
                    try {
                        val string = UploadUtil.getInstance().upload(file, "IMAGE").string()
                        closeLoading()
                        val model = JSON.parseObject(string, FileUplaodModel::class.java)
                        // A null model or a nonzero code changes nothing and shows no message.
                        if (model != null && model.code == 0) {
                            _mActivity.runOnUiThread {
                                when (currentType) {
                                    0 -> {
                                        mExpertAuditBean.avatarUrl = model.data
                                        GlideUtils.loadUrl(
                                            mViewBinding!!.imvAvatar, model.data, R.drawable.ic_banner_def
                                        )
                                    }
                                    1 -> {
                                        mExpertAuditBean.cardFront = model.data
                                        GlideUtils.loadUrl(
                                            mViewBinding!!.ivFront, model.data, R.drawable.ic_banner_def
                                        )
                                        // The OCR input is the compressed local file, not the
                                        // uploaded URL. Whichever side finishes second starts OCR,
                                        // and re-uploading either side starts it again with the
                                        // new bytes.
                                        cartFront = Base64.encode(file?.readBytes())
                                        if (cartBack != null) {
                                            showLoading()
                                            mPresenter?.ocrCard(cartFront!!, cartBack!!)
                                        }
                                    }
                                    2 -> {
                                        mExpertAuditBean.cardBack = model.data
                                        GlideUtils.loadUrl(
                                            mViewBinding!!.ivBack, model.data, R.drawable.ic_banner_def
                                        )
                                        cartBack = Base64.encode(file?.readBytes())
                                        if (cartFront != null) {
                                            showLoading()
                                            mPresenter?.ocrCard(cartFront!!, cartBack!!)
                                        }
                                    }
                                    3 -> {
                                        // Each of slots 3, 4 and 5 keeps its own entry and
                                        // certifyUrls joins the filled slots in order with a comma,
                                        // so uploads "a", "b", "c" into 3, 4 and 5 give "a,b,c".
                                        mCertifyUrls[0] = model.data
                                        mExpertAuditBean.certifyUrls = joinCertifyUrls()
                                        GlideUtils.loadUrl(
                                            mViewBinding!!.ivCertificate1, model.data, R.drawable.ic_banner_def
                                        )
                                    }
                                    4 -> {
                                        // A new upload into a slot replaces that slot's entry, so
                                        // the number of entries follows the number of filled
                                        // slots, not the number of uploads.
                                        mCertifyUrls[1] = model.data
                                        mExpertAuditBean.certifyUrls = joinCertifyUrls()
                                        GlideUtils.loadUrl(
                                            mViewBinding!!.ivCertificate2, model.data, R.drawable.ic_banner_def
                                        )
                                    }
                                    5 -> {
                                        // Third certificate slot; the joined string is rebuilt
                                        // from all three slots each time.
                                        mCertifyUrls[2] = model.data
                                        mExpertAuditBean.certifyUrls = joinCertifyUrls()
                                        GlideUtils.loadUrl(
                                            mViewBinding!!.ivCertificate3, model.data, R.drawable.ic_banner_def
                                        )
                                    }
                                    6 -> {
                                        // The contract keeps a single URL, so a new upload
                                        // replaces the previous one.
                                        mExpertAuditBean.pactUrls = model.data
                                        GlideUtils.loadUrl(
                                            mViewBinding!!.ivContract, model.data, R.drawable.ic_banner_def
                                        )
                                    }
                                }
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        _mActivity.runOnUiThread {
                            closeLoading()
                            ToastHelper.showToast("图片上传失败，请重试")
                        }
                    }
                }.start()
            }

            override fun onError(e: Throwable?) {
                // A compression failure only closes the loading dialog and logs the message; no
                // toast is shown.
                println(e?.message)
                closeLoading()
            }
        }
        val path = FileHelperUtils.getFileAbsolutePath(BaseApplication.context, photos!![0])
        // Luban leaves images at or below 500 KB uncompressed, and the filter excludes empty paths
        // and .gif files from compression.
        Luban.with(BaseApplication.context) //传入要压缩的图片
            .load(path) //忽略不压缩图片的大小
            .ignoreBy(500) //不压缩gif
            .filter { path ->
                !(TextUtils.isEmpty(path) || path!!.lowercase().endsWith(".gif"))
            } //设置回调
            .setCompressListener(onCompressListener).launch()
    }

    companion object {
        /**
         * Stores intentType under "type", the key that onActivityCreated reads back.
         */
        fun newInstance(intentType: Int): ExpertAuditFragment {
            val args = Bundle()
            args.putInt("type", intentType)
            val fragment = ExpertAuditFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 数据处理结果接收器
     *
     */
    private class BuxReceive(fragment: ExpertAuditFragment) :
        Subscribeable.Receive() {
        /**
         * Held weakly so the bus registration does not keep the fragment alive; get() can return
         * null, and then the update below does nothing.
         */
        private val expertAuditFragment: WeakReference<ExpertAuditFragment>

        init {
            expertAuditFragment = WeakReference(fragment)
        }

        /**
         * Receives AuthEvent through the receiver registered in onActivityCreated. Any result
         * closes the H5 page, but only one containing both "realName" and "success" marks the user
         * as verified.
         */
        @Subscribe
        fun processResult(event: AuthEvent) {
            //获取到处理结果之后，关闭H5界面
            EsignSdk.getInstance().finishH5Activity()

            //结果中包含"realName"且包含"success"时，实名认证成功
            if (event.result!!.contains("realName")) {
                if (event.result!!.contains("success")) {
                    // The label and the flag change together, so the submit button is unlocked
                    // exactly when the screen shows the verified state.
                    expertAuditFragment.get()?.mViewBinding?.tvAuthon?.text = "已实名"
                    expertAuditFragment.get()?.isFaceSuc = true
                }
            }
        }
    }
}
