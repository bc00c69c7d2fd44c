/*
 * Shows one shipment's tracking screen: a map with the sender-to-receiver driving route, a list of
 * trace entries, and actions to copy the code, dial the courier, open support chat and confirm
 * receipt. newInstance packs orderId, expressNo and address into arguments. onActivityCreated
 * reads them, creates the MapView, wires views and clicks, then asks the presenter for logistics
 * data. The view callback logisticsInfo parses the JSON into trajectoryInfo, fills the list and
 * sets both map points; when both exist it starts an async drive-route search that
 * onDriveRouteSearched draws. Confirming receipt goes through a reusable popup to the presenter's
 * receiveGoods, and receiveGoodsSuc reports success.
 */
package cn.zenrito.logistics.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.utils.StringUtil
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.logistics.adapter.LogisticsAdapter
import cn.zenrito.logistics.presenter.LogisticsPresenter
import cn.zenrito.logistics.presenter.contract.LogisticsContract
import cn.zenrito.logistics.presenter.model.LogisticsTrajectoryModel
import cn.zenrito.order.R
import cn.zenrito.order.databinding.FragmentLogisticBinding
import cn.zenrito.views.lbs.AMapUtil
import cn.zenrito.views.lbs.DrivingRouteOverLay
import cn.zenrito.views.popwindow.SurePop

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DrivePath
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.gyf.immersionbar.ImmersionBar

/**
 * Implements the contract view, the map's info-window adapter and the route-search listener, so
 * the presenter, the map and the search all call back into this fragment.
 */
class LogisticsFragment : BasePresentFragment<LogisticsContract.View, LogisticsPresenter>(),
        LogisticsContract.View, AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener {

    /**
     * Used only when receipt is confirmed; if it is null, pressing sure in the popup does nothing.
     */
    private var orderId: String? = null
    private var address: String? = null
    /**
     * Required: initData asserts it non-null with !!, so a missing "expressNo" argument throws.
     */
    private var expressNo: String? = null
    private var mViewBinding: FragmentLogisticBinding? = null
    private var mLogisticsAdapter: LogisticsAdapter? = null
    /**
     * Null until logisticsInfo parses a non-empty response; the copy and dial clicks do nothing
     * while it is null.
     */
    private var trajectoryInfo: LogisticsTrajectoryModel? = null
    private var aMap: AMap? = null
    private var mRouteSearch: RouteSearch? = null
    /**
     * Both points are set from the parsed city coordinates, and route drawing starts only when
     * both are non-null. They are never reset, so a later response lacking coordinates keeps the
     * earlier ones.
     */
    private var mStartPoint: LatLonPoint? = null
    private var mEndPoint: LatLonPoint? = null
    private var mDriveRouteResult: DriveRouteResult? = null
    /**
     * Created on the first surePopup call and reused afterwards.
     */
    private var mSurePop: SurePop? = null

    override fun initPresenter(): LogisticsPresenter? {
        return LogisticsPresenter(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(mViewBinding?.immBar)
                .navigationBarColor(R.color.cl_ffffff)
                .statusBarDarkFont(true) //翻转颜色(黑色)
                .keyboardEnable(keyboardEnable())
                .init()
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentLogisticBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    /**
     * Returns early with no context or no arguments; in that case the map is never created and no
     * data is requested. MapView.onCreate must run before initView reads the map from it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) {
            return
        }
        val arguments = arguments
        if (arguments == null) {
            return
        }
        orderId = arguments.getString("orderId")
        address = arguments.getString("address")
        expressNo = arguments.getString("expressNo")
        mViewBinding?.mapView?.onCreate(savedInstanceState) // 创建地图
        initView()
        initViewClick()
        initData()
    }

    private fun initView() {
        // The map and its info-window adapter are set up only once, even if initView runs again.
        if (aMap == null) {
            aMap = mViewBinding?.mapView?.map
            aMap?.setInfoWindowAdapter(this)
        }
        // If RouteSearch construction throws, mRouteSearch stays null, and the later safe call in
        // searchRouteResult silently skips the request.
        try {
            mRouteSearch = RouteSearch(requireContext())
            mRouteSearch?.setRouteSearchListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mViewBinding?.rvTrajectory?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mLogisticsAdapter = LogisticsAdapter(requireContext())
        mViewBinding?.rvTrajectory?.adapter = mLogisticsAdapter

    }

    private fun initViewClick() {
        mViewBinding?.imvBack?.setOnClickListener {
            // Each click is gated by clickControl; the action runs only when it returns true.
            if (clickControl(mViewBinding?.imvBack)) {
                _mActivity.onBackPressed()
            }
        }
        mViewBinding?.tvTrackingNumberCopy?.setOnClickListener {
            trajectoryInfo?.let {
                if (clickControl(mViewBinding?.tvTrackingNumberCopy)) {
                    // Copies the tracking code from the parsed response, not the expressNo
                    // argument.
                    StringUtil.copyContentToClipboard(trajectoryInfo?.logisticCode)
                    ToastHelper.showCenter("已复制")
                }
            }
        }
        mViewBinding?.tvTellPhone?.setOnClickListener {
            trajectoryInfo?.let {
                if (clickControl(mViewBinding?.tvTrackingNumberCopy)) {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in rather than
                        // placing the call. Any exception from startActivity, such as no app
                        // handling the intent, is printed and ignored.
                        startActivity(
                                Intent(
                                        Intent.ACTION_DIAL,
                                        Uri.parse("tel:${trajectoryInfo?.deliveryManTel}")
                                )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // All three support entries open the same fixed page through the "/webview/path" route,
        // passing it as the "link" string.
        mViewBinding?.tvLogistCustomerService?.setOnClickListener {
            if (clickControl(mViewBinding?.tvLogistCustomerService)) {
                ARouter.getInstance().build("/webview/path").withString("link",
                        "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://shop.example/web-app/service.html&urlTitle=%E5%AE%A2%E6%9C%8D&language=ZHCN&otherParams={%22agent%22:%228000%22,%22peerId%22:%22YOUR_PEER_ID%22}")
                        .navigation()
            }
        }
        mViewBinding?.tvLogistComplaint?.setOnClickListener {
            if (clickControl(mViewBinding?.tvLogistComplaint)) {
                ARouter.getInstance().build("/webview/path").withString("link",
                        "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://shop.example/web-app/service.html&urlTitle=%E5%AE%A2%E6%9C%8D&language=ZHCN&otherParams={%22agent%22:%228000%22,%22peerId%22:%22YOUR_PEER_ID%22}")
                        .navigation()
            }
        }

        mViewBinding?.tvCustomerService?.setOnClickListener {
            if (clickControl(mViewBinding?.tvCustomerService)) {
                ARouter.getInstance().build("/webview/path").withString("link",
                        "https://ykf-webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://shop.example/web-app/service.html&urlTitle=%E5%AE%A2%E6%9C%8D&language=ZHCN&otherParams={%22agent%22:%228000%22,%22peerId%22:%22YOUR_PEER_ID%22}")
                        .navigation()
            }
        }
        mViewBinding?.tvReceiptSure?.setOnClickListener {
            if (clickControl(mViewBinding?.tvReceiptSure)) {
                surePopup()
            }
        }


    }

    private fun initData() {
        mPresenter?.getLogisticsInfo(expressNo!!)
    }

    override fun logisticsInfo(logist: String) {
        // Removes every space, including spaces inside JSON string values. An all-space response
        // becomes empty and returns early, leaving the screen unchanged.
        val reg = logist.replace(" ", "")
        if (reg.isEmpty()) {
            return
        }
        trajectoryInfo = JSON.parseObject(reg, LogisticsTrajectoryModel::class.java)
        trajectoryInfo?.let { info ->
            showLogisticsNo()
            // Builds a synthetic trace carrying the delivery address and inserts it at index 0, so
            // it appears first in the list.
            LogisticsTrajectoryModel.TracesBean().run {
                action = "304"
                acceptStation = "[收货地址] $address"
                trajectoryInfo?.traces?.add(0, this)
            }
            // getTraces never returns null: without a traces list each call gives a new empty
            // list, so the address trace above is not kept.
            mLogisticsAdapter?.setNewList(info.traces!!)
            // 物流
            info.senderCityLatAndLng?.latAndLng?.let { slatAndlng ->
                if (slatAndlng.isNotEmpty()) {
                    val serLatAndLng = slatAndlng.split(",")
                    if (serLatAndLng.size >= 2) {
                        mStartPoint = LatLonPoint(serLatAndLng[0].toDouble(), serLatAndLng[1].toDouble())
                    }
                }
            }
            info.receiverCityLatAndLng?.latAndLng?.let { rlatAndLng ->
                if (rlatAndLng.isNotEmpty()) {
                    val reLatAndLng = rlatAndLng.split(",")
                    if (reLatAndLng.size >= 2) {
                        mEndPoint = LatLonPoint(reLatAndLng[0].toDouble(), reLatAndLng[1].toDouble())
                    }
                }
            }
            // Markers are added first, then the async search starts; its result arrives later in
            // onDriveRouteSearched.
            if (mStartPoint != null && mEndPoint != null) {
                addMarker()
                searchRouteResult()
            }

        }

    }

    private fun showLogisticsNo() {
        // Only shipperCode "SF" sets the label, prefixing a fixed carrier name to the code; other
        // codes leave whatever text the layout gives.
        if (trajectoryInfo?.shipperCode == "SF") {
            mViewBinding?.tvLogisticsNo?.text = "顺丰快递" + trajectoryInfo?.logisticCode
        }
    }

    override fun receiveGoodsSuc() {
        // Tells of the confirmed receipt and has the order lists reload (event 3).
        ToastHelper.showCenter("确认收货成功")
        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(3, null))
    }

    fun surePopup() {
        // One popup is reused; a second tap while it is showing returns early, so it is not shown
        // twice.
        if (mSurePop == null) {
            mSurePop = SurePop(this).apply {
                setPopupGravity(Gravity.CENTER)
                setSubTitle("确认收货？")
                setSureText("确认")
                setCancelText("取消")
            }
        } else {
            if (mSurePop?.isShowing == true) {
                return
            }
        }

        // On sure, shows loading and sends the receipt request with orderId; nothing happens if
        // orderId is null.
        mSurePop?.setOnClickCallBack(object : SurePop.OnClickCallBack {
            override fun onSure() {
                orderId?.let {
                    showLoading()
                    mPresenter?.receiveGoods(it)
                }
            }
        })

        mSurePop?.setAlignBackground(true)
                ?.setAlignBackgroundGravity(Gravity.CENTER)
                ?.setBlurBackgroundEnable(false)
                ?.showPopupWindow()
    }

    /**
     * Uses !! on aMap, so it assumes initView has set the map; it is called only after both points
     * are set.
     */
    private fun addMarker() {
        val startMarker = MarkerOptions()
                .position(AMapUtil.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.start))
        aMap!!.addMarker(startMarker)
        val endMarker = MarkerOptions()
                .position(AMapUtil.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.end))
        aMap!!.addMarker(endMarker)
    }


    /**
     * Both InfoWindowAdapter methods inflate the same layout with no parent and ignore the marker,
     * so every marker gets the same view.
     */
    override fun getInfoWindow(marker: Marker?): View {
        val infoWindow =
                layoutInflater.inflate(R.layout.view_logistics_receipt, null)
        return infoWindow
    }

    override fun getInfoContents(marker: Marker?): View {
        val infoWindow =
                layoutInflater.inflate(R.layout.view_logistics_receipt, null)
        return infoWindow
    }

    /**
     * From logisticsInfo this runs only when both points are non-null, so its toast branches are
     * not reached from there. The loading shown here is closed in onDriveRouteSearched. The query
     * passes no waypoints, no avoid areas and an empty avoid-road string.
     */
    private fun searchRouteResult() {
        if (mStartPoint == null) {
            ToastHelper.showCenter("定位中，稍后再试...")
            return
        }
        if (mEndPoint == null) {
            ToastHelper.showCenter("终点未设置")
        }
        val fromAndTo = RouteSearch.FromAndTo(mStartPoint, mEndPoint)
        showLoading()
        val drivingRouteQuery = RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null,
                null, "")
        mRouteSearch?.calculateDriveRouteAsyn(drivingRouteQuery)
    }

    /**
     * Always closes the loading and clears the map, including the start and end markers, before
     * drawing. Only errorCode 1000 draws anything; other codes leave the map empty with no
     * message. Only the first path is drawn, and an empty path list shows nothing.
     */
    override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {
        closeLoading()
        aMap?.clear()
        if (errorCode == 1000) {
            if (result != null && result.paths != null) {
                if (result.paths.size > 0) {
                    this.mDriveRouteResult = result
                    val path: DrivePath = result.paths[0]
                    val drivingRouteOverlay = DrivingRouteOverLay(requireContext(), aMap, path, mDriveRouteResult?.startPos,
                            mDriveRouteResult?.targetPos, null)
                    drivingRouteOverlay.setNodeIconVisibility(false) //设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true) //是否用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap()
                    drivingRouteOverlay.addToMap()
                    drivingRouteOverlay.zoomToSpan()
                } else if (result.paths == null) {
                    ToastHelper.showToast("对不起，没有搜索到相关数据！")
                }
            } else {
                ToastHelper.showToast("对不起，没有搜索到相关数据！")
            }
        }
    }

    /**
     * Only driving routes are requested, so the bus, ride and walk callbacks are left empty.
     */
    override fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int) {
    }

    override fun onRideRouteSearched(arg0: RideRouteResult?, errorCode: Int) {}

    override fun onWalkRouteSearched(result: WalkRouteResult?, arg1: Int) {
    }

    /**
     * onDestroy, onResume, onPause and onSaveInstanceState are each forwarded to the MapView,
     * which needs them to draw, pause, save state and free its resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewBinding?.mapView?.onDestroy() //销毁地图
    }

    override fun onResume() {
        super.onResume()
        mViewBinding?.mapView?.onResume() //重新绘制加载地图
    }

    override fun onPause() {
        super.onPause()
        mViewBinding?.mapView?.onPause() //暂停地图的绘制
    }

    /**
     * Map state goes into the same bundle that onActivityCreated later passes to mapView.onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mViewBinding?.mapView?.onSaveInstanceState(outState) //保存地图当前的状态

    }

    companion object {
        /**
         * These keys must match the ones read in onActivityCreated; expressNo is the one the
         * fragment cannot do without.
         */
        fun newInstance(orderId: String, expressNo: String, address: String): LogisticsFragment {
            val bundle = Bundle().apply {
                putString("orderId", orderId)
                putString("expressNo", expressNo)
                putString("address", address)
            }
            val fragmentDetail = LogisticsFragment().apply {
                arguments = bundle
            }
            return fragmentDetail
        }
    }
}
