/*
 * Shows one course for purchase, lets the user pick a payment method from a resource list, and
 * runs checkout through the presenter. The arguments supply the course and a business type. The
 * buy button builds a one-item order for creatOrder, and its callback either confirms at once or
 * requests payment info. createPaySuc then hands payment to the Alipay SDK on a worker thread or
 * to the WeChat SDK, or finishes at once for other methods. Alipay results return to the main
 * thread through mHandler, and success paths end at the shared confirmation popup.
 */
package cn.zenrito.introduction.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zenrito.BaseApplication
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.BuildConfig
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.base.pay.PayResult
import cn.zenrito.base.utils.DeviceUtils
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.introduction.adapter.CoursePaymentMethodAdapter
import cn.zenrito.introduction.presenter.ExpertIintroducePresenter
import cn.zenrito.introduction.presenter.contract.ExpertIintroduceContract
import cn.zenrito.introduction.presenter.model.CreatOrderModel
import cn.zenrito.shoppingcart.presenter.model.PayInfoModel
import cn.zenrito.playvideo.presenter.model.VideoInfoModel
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.databinding.FragmentCoursePurchaseBinding
import cn.zenrito.utils.GlideUtils
import cn.zenrito.views.popwindow.SurePop
import cn.zenrito.views.popwindow.model.CreatOrderBean
import com.alipay.sdk.app.PayTask
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class CoursePurchaseFragment :
    BasePresentFragment<BaseContract.BaseView, ExpertIintroducePresenter>(),
    ExpertIintroduceContract.CoursePurchaseView {
    private var mViewBinding: FragmentCoursePurchaseBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null
    /**
     * Stays 0 until the user taps a payment row; rows 0 to 3 map to 10, 20, 30 and 40, and the buy
     * button refuses to go on while it is 0.
     */
    var payType: Int = 0
    private var videoInfo: VideoInfoModel? = null
    /**
     * Read from the arguments, falling back to 20 when the one-argument newInstance left it out;
     * it is passed unchanged to creatOrder.
     */
    private var bizType: Int = 0

    /**
     * Built lazily by surePopup and reused on later calls.
     */
    private var mSurePop: SurePop? = null

    override fun initPresenter(): ExpertIintroducePresenter {
        return ExpertIintroducePresenter(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentCoursePurchaseBinding.inflate(inflater, container, false)
        // Binds the toolbar inside the included title layout so initTitle can set the title and
        // back button.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding!!.viewTitle!!.toolbar)
        return mViewBinding!!.getRoot()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs before the early returns, so the key listener is installed even when context or
        // arguments are missing.
        addOnKeyListener()
        if (context == null) return
        // Without arguments nothing else is set up: no title, payment list or click handlers.
        val bundle = arguments ?: return
        initImmersionBar()
        // The cast requires the "videoInfo" key; both newInstance overloads always put it.
        videoInfo = bundle.getSerializable("videoInfo") as VideoInfoModel
        bizType = bundle.getInt("bizType", 20)
        initTitle()
        initView()
        initClick()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Posts event 908 on every destroy, whatever the purchase outcome was.
        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(908, null))
    }

    /**
     * 标题栏
     */
    private fun initTitle() {
        mToobarViewBinding?.tvToolbarTitle?.text = "课程购买"
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            // Leaves the page only when clickControl lets the tap through.
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }

    private fun initView() {
        mViewBinding?.tvVideoTitle?.let {
            it.text = videoInfo?.name
        }
        mViewBinding?.tvSalesNum?.let {
            // Appends a fixed suffix to the count, e.g. 35 becomes "35人购买".
            it.text = videoInfo?.salesCount.toString() + "人购买"
        }
        mViewBinding?.tvPrice?.let {
            // realPrice must be non-null here or the !! throws.
            it.text = NumberUtils.priceToKeepZerosStandard(videoInfo?.realPrice!!, 2,false)
        }
        GlideUtils.loadUrl(mViewBinding!!.imvCoursePic!!, videoInfo?.previewUrl, R.drawable.ic_doctor_def_head)
        // isGather must be non-null; INVISIBLE hides the user row but keeps its layout space.
        if (videoInfo?.isGather!!) {
            mViewBinding?.llUserInfo?.visibility = View.INVISIBLE
        }
        val adapter = CoursePaymentMethodAdapter(requireContext())
        mViewBinding?.rvPaymentMethod?.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        mViewBinding?.rvPaymentMethod?.adapter = adapter

        // The position of each string in this array is the index the click handler switches on.
        val payList = resources.getStringArray(R.array.course_payment_method).toList()
        adapter.setNewList(payList)
        adapter.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(baseAdapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // A position above 3 is highlighted but leaves payType unchanged.
                adapter.setSelectIndex(position)
                when(position){
                    0->{
                        payType=10
                    }
                    1->{
                        payType=20
                    }
                    2->{
                        payType=30
                    }
                    3->{
                        payType=40
                    }
                }

            }
        })
    }

    private fun initClick() {
        mViewBinding?.tvBuy?.setOnClickListener {
            // Checked before clickControl, so a missing payment method always shows the toast.
            if (payType==0){
                ToastHelper.showCenter("请选择支付方式")
                return@setOnClickListener
            }
            if (clickControl(mViewBinding?.tvBuy)){
                // videoId must be non-null; for an id of 0 or less nothing happens and no loading
                // is shown.
                if (videoInfo?.videoId!! > 0) {
                    showLoading()
                    val list = mutableListOf<CreatOrderBean.BuyNoSpecListBean>()
                    val buyNoSpecListBean = CreatOrderBean.BuyNoSpecListBean()
                    buyNoSpecListBean.id = videoInfo?.videoId!!
                    buyNoSpecListBean.num = 1
                    list.add(buyNoSpecListBean)
                    // Orders exactly one unit of the course, with the chosen payType and this
                    // page's bizType.
                    mPresenter?.creatOrder(payType, bizType, list, -1, false)
                }
            }
        }
    }

    override fun creatOrderSuc(orderInfo: CreatOrderModel, bizType: Int) {
        // Orders that need no payment skip createPay: loading is closed and the success popup
        // shown directly. On the payment path loading is not closed here.
        if (orderInfo.isNeedPay) {
            mPresenter?.createPay(orderInfo.orderNo, bizType)
        } else {
            closeLoading()
            surePopup()
        }
    }

    override fun createPaySuc(
        payInfo: PayInfoModel, payType: Int
    ) {
        // Branches on the payType the presenter passes back, not on the field.
        when (payType) {
            10 -> {
                // payV2 blocks until the Alipay flow ends, so it runs off the main thread; its
                // result map is posted to mHandler as SDK_PAY_FLAG.
                Thread {
                    val result =
                        PayTask(_mActivity).payV2(payInfo.resp, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }.start()
            }
            20 -> {
                // When WeChat is not installed, only a toast is shown and no request is sent.
                if (!DeviceUtils.isWeixinAvilible(BaseApplication.context)) {
                    ToastHelper.showToast(getString(cn.zenrito.views.R.string.wx_avilible))
                } else {
                    val request = PayReq()
                    // App id, partner id and sign come from BuildConfig.Third_Map, while the
                    // prepay id is payInfo.resp.
                    val app_id =
                        BuildConfig.Third_Map["WECHAT_APP_ID"]
                    val partner_id =
                        BuildConfig.Third_Map["WECHAT_App_partnerId"]
                    val app_sign =
                        BuildConfig.Third_Map["WECHAT_App_sign"]

                    request.appId = app_id
                    request.prepayId = payInfo.resp
                    request.partnerId = partner_id
                    request.packageValue = "Sign=WXPay"
                    request.nonceStr = "1101000000140429eb40476f8896f4c9"
                    // Current time in milliseconds, converted to a string.
                    request.timeStamp = System.currentTimeMillis().toString() + ""
                    request.sign = app_sign
                    // The method does not wait for or read the WeChat result after sending.
                    WXAPIFactory.createWXAPI(context, app_id, false).sendReq(request)
                }

            }
            else -> {
                // Any other type, such as 30 or 40, counts as paid at once and runs the same steps
                // as the popup's onSure.
                setFragmentResult(Activity.RESULT_OK, Bundle())
                BusProvider.newInstance().post(EventMessage.getSimpleEMsg(407, null))
                _mActivity.onBackPressed()
            }
        }
    }


    /**
     * Bound to the main looper so the toast and popup that follow an Alipay result run on the UI
     * thread.
     */
    private val mHandler: Handler =
        @SuppressLint("HandlerLeak")
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    SDK_PAY_FLAG -> {

                        @Suppress("UNCHECKED_CAST")
                        val payResult = PayResult(msg.obj as Map<String, String>)
                        val resultStatus = payResult.resultStatus
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // Status "9000" shows the success popup; any other status shows a
                            // failure toast.
                            surePopup()
                        } else {
                                ToastHelper.showCenter("支付失败")
                        }
                    }
                }
            }
        }

    /**
     * Called after a free order and after an Alipay success.
     */
    fun surePopup() {
        // The first call builds, styles and wires the popup once; later calls reuse that instance.
        if (mSurePop == null) {
            mSurePop = SurePop(this)
            mSurePop?.setShowAnimation(
                AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
            )?.setDismissAnimation(
                AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
            )
            mSurePop!!.setPopupGravity(Gravity.CENTER)
            mSurePop?.setSubTitle("购买成功")
            mSurePop?.setSureText("确定")
            mSurePop?.goneCancel()
            mSurePop?.goneClose()
            mSurePop!!.setOnClickCallBack(object : SurePop.OnClickCallBack {
                override fun onSure() {
                    // Confirming sets RESULT_OK, posts event 407 and leaves the page.
                    setFragmentResult(Activity.RESULT_OK, Bundle())
                    BusProvider.newInstance().post(EventMessage.getSimpleEMsg(407, null))
                    _mActivity.onBackPressed()
                }

            })
        } else {
            // A repeat call while the popup is visible does nothing; once dismissed, the same
            // instance is shown again below.
            if (mSurePop?.isShowing == true) return
        }
        mSurePop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()

    }

    companion object {

        /**
         * The what value that handleMessage matches to an Alipay result.
         */
        val SDK_PAY_FLAG = 1

        /**
         * Use when the caller knows the business type to pass into the order.
         */
        fun newInstance(videoInfo: VideoInfoModel, bizType: Int): CoursePurchaseFragment {
            val args = Bundle()
            args.putSerializable("videoInfo", videoInfo)
            args.putInt("bizType", bizType)
            val expertIintroduceFragment = CoursePurchaseFragment()
            expertIintroduceFragment.arguments = args
            return expertIintroduceFragment
        }

        /**
         * Omits bizType, so onActivityCreated falls back to 20.
         */
        fun newInstance(videoInfo: VideoInfoModel): CoursePurchaseFragment {
            val args = Bundle()
            args.putSerializable("videoInfo", videoInfo)
            val expertIintroduceFragment = CoursePurchaseFragment()
            expertIintroduceFragment.arguments = args
            return expertIintroduceFragment
        }

    }

}
