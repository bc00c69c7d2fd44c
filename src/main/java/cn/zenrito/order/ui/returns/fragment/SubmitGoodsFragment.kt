/*
 * Collects a return or exchange request for one order, reading the order JSON, reason and type
 * from the fragment arguments and listing each order item in a RecyclerView where the user
 * attaches pictures. A picture goes through a permission request, the Matisse picker, Luban
 * compression and an upload on a background thread, and then lands in the item that was tapped.
 * Address changes arrive as bus events in Receive, which asks the presenter for the address
 * details; getAddressDetialSuc writes the new id back into orderInfo, and selectAddressType
 * decides which address block it fills. Submitting builds a ReturnBean from orderInfo and confirms
 * it in a bottom popup; returnApplySuc then posts a bus message and opens the success page. Bus
 * registration is made in onActivityCreated and undone in onDestroyView.
 */
package cn.zenrito.order.ui.returns.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.BaseApplication
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.base.utils.FileHelperUtils
import cn.zenrito.base.utils.MyGlideEngine
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.base.utils.UploadUtil
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.evaluate.fragment.PresenterFragment
import cn.zenrito.order.R
import cn.zenrito.order.databinding.FragmentSubmitPleaseBinding
import cn.zenrito.order.presenter.model.OrderDetialModel
import cn.zenrito.order.ui.returns.adapter.SubmitGoodsAdapter
import cn.zenrito.order.ui.returns.presenter.SubmitGoodsPresenter
import cn.zenrito.order.ui.returns.presenter.bean.ReturnBean
import cn.zenrito.order.ui.returns.presenter.contract.SubmitGoodsView
import cn.zenrito.utils.PhoneUtils
import cn.zenrito.views.popwindow.ReturnOrderInfoPop
import cn.zenrito.views.popwindow.ReturnOrderSelectTimePop
import cn.zenrito.views.popwindow.model.AddressInfoModel
import cn.zenrito.views.popwindow.model.FileUplaodModel
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.EnumSet
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 退货退款 -> 提交资料
 */
class SubmitGoodsFragment : BasePresentFragment<SubmitGoodsView, SubmitGoodsPresenter>(), SubmitGoodsView,
    SubmitGoodsAdapter.OnItemViewClickListener {
    /**
     * Set in onCreateView and read null-safely everywhere, so calls made after the view is gone do
     * nothing.
     */
    private var mViewBinding: FragmentSubmitPleaseBinding? = null
    private var mSubmitGoodsAdapter: SubmitGoodsAdapter? = null
    /**
     * Copied unchanged into every ReturnsDTO at submit time.
     */
    private var reason: String? = null
    /**
     * 10 shows the return title and hides the receiving-address block; 20 requires a receiving
     * address on submit; any other value gets the exchange title.
     */
    private var type: Int? = null
    /**
     * Both popups are created on first use and reused afterwards.
     */
    private var mReturnOrderInfoPop: ReturnOrderInfoPop? = null
    private var mReturnOrderSelectTimePop: ReturnOrderSelectTimePop? = null
    /**
     * 1 means the pickup block, and any other value means the receiving block; it is set just
     * before opening the address page and read when the address details come back.
     */
    private var selectAddressType = 0
    /**
     * Parsed from the arguments; address selection rewrites its receivingAddress.addressId and its
     * first item's returnVO, and submit reads both.
     */
    private var orderInfo: OrderDetialModel? = null
    /**
     * Sum of the item amounts, for example 1500 and 250 give 1750, which the confirm popup formats
     * with 2 as the digit argument.
     */
    private var refundAmount = 0
    // the line whose add-picture slot was tapped
    private var picLine = 0
    /**
     * Kept so that onDestroyView unregisters the same instance that was registered.
     */
    private var mReceive: Receive? = null

    override fun initPresenter(): SubmitGoodsPresenter {
        return SubmitGoodsPresenter(this)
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentSubmitPleaseBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    /**
     * Arguments are parsed and desPics seeded before initView runs, because the adapter renders
     * the items straight from orderInfo.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) return
        val args = arguments ?: return
        val orderString = args.getString("orderInfo")
        reason = args.getString("reason")
        type = args.getInt("type")
        orderInfo = JSON.parseObject(orderString, OrderDetialModel::class.java)
        orderInfo?.items?.let { it ->
            for (itemsBean in it) {
                // Each item starts with a single empty entry that the adapter shows as the
                // add-picture slot; submit filters it out.
                itemsBean.desPics = arrayListOf("")
                refundAmount += itemsBean.amount
            }
        }
        // The receiver is registered before the UI is built, so an address chosen later is
        // delivered to this fragment.
        val receive = Receive(this)
        mReceive = receive
        BusProvider.newInstance().register(receive)
        initImmersionBar()
        initTitle()
        initView()
        initViewClick()
        initData()
    }

    override fun onDestroyView() {
        mReceive?.let { BusProvider.newInstance().unregister(it) }
        mReceive = null
        super.onDestroyView()
    }

    private fun initTitle() {
        // A missing type also gets the exchange title; only 10 shows the return title.
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = if (type == null || type != 10) "申请换货" else "申请退货"
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift))
                _mActivity?.onBackPressed()
        }
    }

    private fun initView() {
        mViewBinding?.rvGoodsList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mSubmitGoodsAdapter = SubmitGoodsAdapter(requireContext())
        mSubmitGoodsAdapter?.initListener(this)
        mViewBinding?.rvGoodsList?.adapter = mSubmitGoodsAdapter
        mSubmitGoodsAdapter?.setNewList(orderInfo?.items!!)
        // A return has no receiving address, so that block is hidden and the pickup block is
        // relabelled.
        if (type == 10) {
            mViewBinding?.viewReceiptAddress?.llReceiptAddress?.visibility = View.GONE
            mViewBinding?.viewPickupAddress?.tvAddressName?.text = "退取货地址"
            mViewBinding?.viewPickupAddress?.tvPaymentMethodReturn?.visibility = View.VISIBLE
        }

        //提交
        mViewBinding?.tvSubmit?.setOnClickListener {
            if (clickControl(mViewBinding?.tvSubmit)) {
                // Each order item becomes one ReturnsDTO carrying its description, its non-empty
                // pictures, its id and the shared reason.
                val submitOrder = ReturnBean()
                val foodCartList: ArrayList<ReturnBean.ReturnsDTO> = arrayListOf()
                orderInfo?.items?.let { it ->
                    for (commodity in it) {
                        val returnsBean = ReturnBean.ReturnsDTO()
                        returnsBean.describe = commodity.describe
                        // the empty add slot is no picture
                        returnsBean.goodsPics = commodity.desPics.filter { it.isNotEmpty() }
                        returnsBean.itemId = commodity.id
                        returnsBean.reason = reason
                        foodCartList.add(returnsBean)
                    }
                }
                submitOrder.orderNo = orderInfo?.orderNo
                // This id comes either from the order or from a pickup address chosen later,
                // because getAddressDetialSuc overwrites it.
                submitOrder.pickAddressId = orderInfo?.receivingAddress?.addressId!!
                if (type == 20) {
                    // For type 20 the receiving address id is taken from the first item's
                    // returnVO; if none was chosen, a toast is shown and nothing is submitted.
                    val itemReturn = orderInfo?.items?.get(0)?.returnVO ?: return@setOnClickListener ToastHelper.showCenter("请选择收货地址")
                    submitOrder.receiveAddressId = itemReturn.itemId
                } // 换货
                submitOrder.type = type!!
                submitOrder.returns = foodCartList
                // Nothing is sent yet; the request goes to the presenter only when the popup is
                // confirmed.
                showCancleOrderPop(submitOrder)
            }
        }

    }

    private fun initViewClick() {
        //添加地址
        mViewBinding?.viewPickupAddress?.tvAddAddress?.setOnClickListener {
            if (clickControl(mViewBinding?.viewPickupAddress?.tvAddAddress)) {
                // Recorded before navigating, because the chosen address comes back as a bus event
                // and not as an activity result.
                selectAddressType = 1
                ARouter.getInstance().build("/address/manage").withBoolean("isSelect", true).navigation()
            }
        }
        //添加地址
        mViewBinding?.viewReceiptAddress?.tvAddAddress?.setOnClickListener {
            if (clickControl(mViewBinding?.viewReceiptAddress?.tvAddAddress)) {
                selectAddressType = 2
                ARouter.getInstance().build("/address/manage").withBoolean("isSelect", true).navigation()
            }
        }
        //选择上门时间
        mViewBinding?.viewPickupAddress?.llPickupDate?.setOnClickListener {
            if (clickControl(mViewBinding?.viewReceiptAddress?.imvAddressLbs))
                showSelectTimePop()
        }
    }


    /**
     * Fills the pickup block from the order's receiving address, and fills the receiving block
     * only when the first item already has a returnVO.
     */
    private fun initData() {
        //退货地址
        mViewBinding?.viewPickupAddress?.tvAddressUser?.let {
            it.text = (orderInfo?.receivingAddress?.receiverName!!) + "  " + (PhoneUtils.phoneEncrypt(orderInfo?.receivingAddress?.mobile!!))
        }
        //退货地址
        mViewBinding?.viewPickupAddress?.tvAddress?.let {
            it.text = orderInfo?.receivingAddress?.provinceName.toString() + orderInfo?.receivingAddress?.cityName + orderInfo?.receivingAddress?.districtName + orderInfo?.receivingAddress?.address
        }
        val receiving = orderInfo?.items?.get(0)?.returnVO
        if (receiving != null) {
            //收货地址
            mViewBinding?.viewReceiptAddress?.tvAddressUser?.let {
                val pickName: String = receiving.pickUser!!
                val pickNumer: String = PhoneUtils.phoneEncrypt(receiving.pickMobile!!)
                it.text = "$pickName  $pickNumer"
            }
            mViewBinding?.viewReceiptAddress?.tvAddress?.text = receiving.receiveAddress
        }
    }

    /**
     * Called from Receive; the result comes back through getAddressDetialSuc.
     */
    private fun getAddress(addressId: Int) {
        showLoading()
        mPresenter?.getAddressDetial(addressId)
    }

    /**
     * The position is saved in picLine so that the upload result is written to this item; the
     * picker opens only if all three permissions are granted, and a denial does nothing.
     */
    override fun addPic(positon: Int) {
        picLine = positon
        PermissionX.init(this).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            .request(object : RequestCallback {
                override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                    if (allGranted) {
                        Matisse.from(this@SubmitGoodsFragment)
                            .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP)) // 只显示图片
                            .capture(true) // 使用相机，和 captureStrategy 一起使用
                            .captureStrategy(CaptureStrategy(true, "cn.zenrito.medical.fileprovider")) //参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与 AndroidManifest中authorities值相同，用于适配7.0系统 必须设置
                            .imageEngine(MyGlideEngine())
                            .spanCount(4) // 显示方式 Grid 类型
                            .countable(true)
                            .showSingleMediaType(true)
                            .maxSelectable(1) // 最大选择数量为1
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f) // 缩略图的比例
                            .theme(R.style.Matisse_Dracula) // 主题  暗色主题 R.style.Matisse_Dracula
                            .forResult(PresenterFragment.IMAGE_REQUEST_CODE_CHOOSE)
                    }
                }
            })
    }

    /**
     * Only a successful result for the picker request code is handled; other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PresenterFragment.IMAGE_REQUEST_CODE_CHOOSE) {
                val uriList: List<Uri> = Matisse.obtainResult(data)
                compress(uriList)
            }
        }
    }

    /**
     * Only the first Uri is used, which matches the picker's limit of one picture.
     */
    private fun compress(photos: List<Uri>) {
        //跳过 gif 图片的压缩
        val compressionPredicate = CompressionPredicate { path -> if (!TextUtils.isEmpty(path)) !path.lowercase().endsWith(".gif") else false }
        Luban.with(BaseApplication.context)
            .load(
                FileHelperUtils.getFileAbsolutePath(
                    BaseApplication.context,
                    photos[0]
                )
            )
            .ignoreBy(500)
            .filter(compressionPredicate)
            .setCompressListener(object : OnCompressListener {
                // Closes the compression loading and hands the file to the upload, which shows its
                // own loading.
                override fun onSuccess(file: File?) {
                    closeLoading()
                    file?.let {
                        unloadFile(it)
                    }
                }

                override fun onError(e: Throwable?) {
                    println(e?.message)
                    closeLoading()
                }

                override fun onStart() {
                    showLoading("真正处理图片...")
                }
            }).launch()
    }

    /**
     * The upload blocks, so it runs on a plain thread, and the adapter is changed only inside
     * runOnUiThread.
     */
    private fun unloadFile(file: File) {
        showLoading("正在上传图片...")
        Thread {
            //上传文件
            try {
                val resultStr: String = UploadUtil.getInstance().upload(file, "IMAGE").string()
                closeLoading()
                val model = JSON.parseObject(resultStr, FileUplaodModel::class.java)
                // Only code 0 adds the picture. Any other result leaves the list unchanged without
                // telling the user; an IOException leaves it unchanged and shows "上传失败".
                if (model != null && model.code == 0) {
                    _mActivity.runOnUiThread {
                        // 新图片放在最前，最多保留 3 项
                        val desPics = ArrayList<String?>()
                        mSubmitGoodsAdapter?.getMListItem(picLine)?.desPics?.let {
                            desPics.addAll(it)
                        }
                        if (desPics.size == 3) desPics.removeAt(2)
                        desPics.add(0, model.data)
                        // Replaces the item's list and redraws only that row.
                        mSubmitGoodsAdapter?.getMListItem(picLine)?.desPics = desPics
                        mSubmitGoodsAdapter?.notifyItemChanged(picLine)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                closeLoading()
                _mActivity.runOnUiThread { ToastHelper.showCenter("上传失败") }
            }
        }.start()
    }

    /**
     * Posts a bus message with code 3 before opening the success page with the same type.
     */
    override fun returnApplySuc() {
        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(3, null))
        start(ReturnOrderSucFragment.newInstance(type!!))
    }

    /**
     * Pickup results overwrite receivingAddress.addressId, which becomes pickAddressId; other
     * results go into the first item's returnVO.itemId, which becomes receiveAddressId for type
     * 20.
     */
    override fun getAddressDetialSuc(info: AddressInfoModel) {
        if (selectAddressType == 1) {
            mViewBinding?.viewPickupAddress?.tvAddressUser?.let {
                it.text = (info.receiverName!!) + "  " + (PhoneUtils.phoneEncrypt(info.mobile!!))
            }
            mViewBinding?.viewPickupAddress?.tvAddress?.let {
                it.text = "${info.provinceName}${info.cityName}${info.districtName}${info.address}"
            }
            orderInfo?.receivingAddress?.addressId = info.addressId
        } else {
            mViewBinding?.viewReceiptAddress?.tvAddressUser?.let {
                it.text = (info.receiverName!!) + "  " + (PhoneUtils.phoneEncrypt(info.mobile!!))
            }
            mViewBinding?.viewReceiptAddress?.tvAddress?.let {
                it.text = "${info.provinceName}${info.cityName}${info.districtName}${info.address}"
            }
            var returnVO = orderInfo?.items?.get(0)?.returnVO
            // A returnVO is created when the order had none, so that an exchange without a stored
            // receiving address can still be submitted.
            if (returnVO == null) returnVO = OrderDetialModel.ItemsBean.ReturnVO()
            returnVO.itemId = info.addressId
            orderInfo?.items?.get(0)?.returnVO = returnVO
        }
    }

    /**
     * The price is set only when the popup is created, which is enough because refundAmount is
     * fixed after onActivityCreated. A second tap while the popup is showing is ignored.
     */
    private fun showCancleOrderPop(returnInfo: ReturnBean) {
        if (mReturnOrderInfoPop == null) {
            mReturnOrderInfoPop = ReturnOrderInfoPop(requireContext())
            mReturnOrderInfoPop?.setPopupGravity(Gravity.BOTTOM)
            mReturnOrderInfoPop?.setPrice(NumberUtils.priceToKeepZerosStandard(refundAmount, 2, false))
        } else {
            if (mReturnOrderInfoPop?.isShowing == true) return
        }
        // The listener is replaced on every call, so confirming submits the ReturnBean from the
        // latest tap.
        mReturnOrderInfoPop?.setOnClickListener(object : ReturnOrderInfoPop.OnClickListener {
            override fun submitSure() {
                showLoading("正在提交")
                mPresenter?.returnApply(returnInfo)
            }
        })
        mReturnOrderInfoPop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.BOTTOM)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }


    /**
     * Follows the same create-once pattern; the callback writes the chosen day, its weekday from
     * DateUtils.getWeekOfDate and the time slot into the pickup block.
     */
    private fun showSelectTimePop() {
        if (mReturnOrderSelectTimePop == null) {
            mReturnOrderSelectTimePop = ReturnOrderSelectTimePop(requireContext())
            mReturnOrderSelectTimePop?.setPopupGravity(Gravity.BOTTOM)
        } else {
            if (mReturnOrderSelectTimePop?.isShowing == true) return
        }
        mReturnOrderSelectTimePop?.setSelectTimeBack(object : ReturnOrderSelectTimePop.SelectTimeBack {
            override fun timeBack(week: String, time: String) {
                mViewBinding?.viewPickupAddress?.tvPickupDate?.let {
                    it.text = "$week（${DateUtils.getWeekOfDate(week)}）$time"
                }
            }
        })

        mReturnOrderSelectTimePop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.BOTTOM)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }

    /**
     * Holds the fragment through a WeakReference so that the bus does not keep it alive; only
     * events with arg1 9031 and an Int obj lead to an address lookup.
     */
    private class Receive(fragment: SubmitGoodsFragment) : Subscribeable.Receive() {
        private val mFragment: WeakReference<SubmitGoodsFragment> = WeakReference(fragment)

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            if (msg != null) {
                // 地址选择页返回所选地址 id
                if (msg.arg1 == 9031) {
                    val addressId = msg.obj
                    if (addressId is Int) {
                        val fragment = mFragment.get()
                        fragment?.getAddress(addressId)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These keys are the ones onActivityCreated reads back; orderInfo must be JSON that parses
         * into an OrderDetialModel.
         */
        fun newInstance(orderInfo: String, reason: String, type: Int): SubmitGoodsFragment {
            val args = Bundle()
            args.putString("orderInfo", orderInfo)
            args.putString("reason", reason)
            args.putInt("type", type)
            val fragment = SubmitGoodsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
