/*
 * Edits the delivery address of an order and saves it. On start it reads the order number and
 * address id from the arguments, loads that address's details through the presenter, and lets the
 * user edit the name, mobile and street. Province, city and district come from a picker fed by an
 * area list that is fetched only once. After the form passes validation, a confirm popup sends the
 * address to the presenter. When the presenter reports addAddressSuc, the order is updated with
 * the returned id. A bus receiver, registered in onActivityCreated and removed in onDestroyView,
 * can swap in another address id and reload the form. Region codes and names are shared between
 * detail loading, the picker and the save.
 */
package cn.zenrito.order.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.base.utils.RegexUtils
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.order.R
import cn.zenrito.order.databinding.FragmentEditOrderBinding
import cn.zenrito.order.presenter.EditOrderPresenter
import cn.zenrito.order.presenter.contract.EditOrderContract
import cn.zenrito.address.presenter.bean.AddressInfoBean
import cn.zenrito.address.presenter.model.AreaListModel
import cn.zenrito.views.citypicker.CityPickerView
import cn.zenrito.views.citypicker.bean.CityBean
import cn.zenrito.views.citypicker.bean.DistrictBean
import cn.zenrito.views.citypicker.bean.ProvinceBean
import cn.zenrito.views.citypicker.citywheel.CityConfig
import cn.zenrito.views.citypicker.widget.wheel.OnCityItemClickListener
import cn.zenrito.views.popwindow.SurePop
import cn.zenrito.views.popwindow.model.AddressInfoModel
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Describe：订单修改收货地址
 */
class EditOrderFragment : BasePresentFragment<EditOrderContract.AddAdressView,
        EditOrderPresenter>(), EditOrderContract.AddAdressView {

    /**
     * Bound in onCreateView to the toolbar inside the fragment's layout, so it is null before
     * that.
     */
    private var mToobarViewBinding: CommonToolbarBinding? = null
    private var mViewBinding: FragmentEditOrderBinding? = null
    private var orderNo: String? = null
    /**
     * Read with getInt default 0; 0 means there is no existing address, so initData loads nothing
     * and the save leaves the bean's id unset.
     */
    private var addressId: Int? = null
    /**
     * Cache of the area list; filled by getAreaListSuc, and once it is non-empty, tapping the city
     * field opens the picker without another request.
     */
    private val areas = ArrayList<AreaListModel>()

    /**
     * These six region fields start empty and are set from the loaded details or the picker, then
     * copied into the saved bean.
     */
    private var provinceName: String = ""
    private var provinceCode: String = ""
    private var cityCode: String = ""
    private var cityName: String = ""
    private var districtCode: String = ""
    private var districtName: String = ""
    /**
     * The loaded address is kept only to carry its default status into the save.
     */
    private var addressInfo: AddressInfoModel? = null
    /**
     * Created once on first use, but given the current areas again each time the picker opens.
     */
    private var mCityPickerView: CityPickerView? = null

    private var mSurePop: SurePop? = null

    /**
     * Kept so that onDestroyView unregisters the same instance it registered.
     */
    private var mReceive: Receive? = null

    companion object {
        //从地址页返回请求码
        val ADDRESS_SELECT_RECODE = 10
        /**
         * The bundle keys "orderNo" and "addressId" must match the ones read in onActivityCreated.
         */
        fun newInstance(orderNo: String, addressId: Int): EditOrderFragment {
            val fragment = EditOrderFragment()
            val bundle = Bundle()
            bundle.putString("orderNo", orderNo)
            bundle.putInt("addressId", addressId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentEditOrderBinding.inflate(inflater, container, false)
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding?.viewTitle?.toolbar!!)
        return mViewBinding?.root
    }

    override fun initPresenter(): EditOrderPresenter {
        return EditOrderPresenter(this)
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

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Returns early when there is no context, leaving everything below uninitialized.
        context ?: return
        // All setup runs inside arguments.apply, so a fragment without arguments gets no receiver,
        // title or listeners; inside apply, this is the Bundle, hence this@EditOrderFragment.
        arguments?.apply {
            orderNo = getString("orderNo")
            addressId = getInt("addressId", 0)
            initImmersionBar()
            val receive = Receive(this@EditOrderFragment)
            mReceive = receive
            BusProvider.newInstance().register(receive)
            initTitle()
            initView()
            initData()
        }
    }

    /**
     * Unregisters before super so that no bus event reaches the fragment after its views are torn
     * down.
     */
    override fun onDestroyView() {
        mReceive?.let { BusProvider.newInstance().unregister(it) }
        mReceive = null
        super.onDestroyView()
    }

    /**
     * 设置toobar
     */
    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = "修改订单"
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mToobarViewBinding?.imvToolbarLift))
                _mActivity?.onBackPressed()
        }
    }

    private fun initView() {
        /**
         * 设置城市
         */
        mViewBinding?.tvCityName?.setOnClickListener {
            if (clickControl(mViewBinding?.tvCityName)) {
                // The first tap only requests the areas, and getAreaListSuc opens the picker when
                // they arrive; later taps open the picker at once.
                if (areas.isEmpty())
                    mPresenter?.getAreaList()
                else {
                    iniCity()
                }
            }
        }
        /**
         * 保存收货地址
         */
        mViewBinding?.tvSaveAddress?.setOnClickListener {
            if (clickControl(mViewBinding?.tvSaveAddress)) {
                // Checks run in order (name, non-empty mobile, mobile format, region text,
                // street), and the first failure shows a toast and stops.
                val name = mViewBinding?.edtUserName?.text?.toString()?.trim()
                if (name.isNullOrEmpty()) {
                    ToastHelper.showCenter("请输入收货人姓名")
                    return@setOnClickListener
                }
                val mobile = mViewBinding?.edtUserMobile?.text?.toString()?.trim()
                if (mobile.isNullOrEmpty()) {
                    ToastHelper.showCenter("请输入收货人手机号")
                    return@setOnClickListener
                }
                if (!RegexUtils.isMobileSimple(mobile)) {
                    ToastHelper.showCenter("请输入正确的手机号")
                    return@setOnClickListener
                }
                val tvCity = mViewBinding?.tvCityName?.text?.toString()?.trim()
                if (tvCity.isNullOrEmpty()) {
                    ToastHelper.showCenter("请选择省市区")
                    return@setOnClickListener
                }
                val address = mViewBinding?.edtAddressInfo?.text?.toString()?.trim()
                if (address.isNullOrEmpty()) {
                    ToastHelper.showCenter("请输入街道、路牌号")
                    return@setOnClickListener
                }

                val addressInfo = AddressInfoBean()
                // addressId comes from getInt, so it is non-null here; 0 leaves the bean's
                // addressId at its default.
                if (addressId != 0) {
                    addressInfo.addressId = addressId!!
                }
                addressInfo.receiverName = name
                addressInfo.mobile = mobile
                addressInfo.address = address
                addressInfo.provinceCode = provinceCode
                addressInfo.provinceName = provinceName
                addressInfo.cityCode = cityCode
                addressInfo.cityName = cityName
                addressInfo.districtCode = districtCode
                addressInfo.districtName = districtName
                // Defaults to 0, then takes the loaded address's default-status code when one
                // exists.
                addressInfo.defaultStatus = 0
                this.addressInfo?.defaultStatus?.code?.let { addressInfo.defaultStatus = it }
                surePopup(addressInfo)
            }
        }
        /**
         * 切换收货地址
         */
        mViewBinding?.tvSwitchAddress?.setOnClickListener {
            if (clickControl(mViewBinding?.tvSwitchAddress))
                // Opens the address manager in select mode; a later bus event with arg1 9031 and
                // an Int payload replaces addressId.
                ARouter.getInstance().build("/address/manage")
                        .withBoolean("isSelect", true)
                        .navigation()
        }
    }

    private fun initData() {
        // Only a positive id triggers loading, so 0 or null leaves the form empty.
        if (addressId != null && addressId!! > 0) {
            showLoading()
            mPresenter?.getAddressDetial(addressId!!)
        }
    }

    /**
     * Fills the form and the region fields, so a save without touching the picker sends back the
     * loaded codes.
     */
    override fun getAddressDetialSuc(info: AddressInfoModel) {
        addressInfo = info
        mViewBinding?.edtUserName?.setText(info.receiverName)
        mViewBinding?.edtUserMobile?.setText(info.mobile)
        mViewBinding?.edtAddressInfo?.setText(info.address)
        provinceCode = info.provinceCode
        provinceName = info.provinceName
        cityCode = info.cityCode
        cityName = info.cityName
        districtCode = info.districtCode
        districtName = info.districtName
        // The names are joined with two spaces, so "P", "C" and "D" show as "P  C  D".
        mViewBinding?.tvCityName?.text = provinceName + "  " + cityName + "  " + districtName
    }

    override fun addAddressSuc(addressId: String) {
        // The id arrives as a String and is sent with orderNo; orderNo!! throws if the arguments
        // had no "orderNo".
        mPresenter?.updateOrder(orderNo!!, addressId)
    }

    override fun getAreaListSuc(areas: List<AreaListModel>) {
        // Appends to the cache and opens the picker straight away.
        this.areas.addAll(areas)
        iniCity()
    }

    override fun updateOrderSuc() {
        ToastHelper.showCenter("修改成功")
        // Posts an event with arg1 3 and no payload before leaving the screen.
        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(3, null))
        _mActivity.onBackPressed()
    }

    private fun iniCity() {
        if (mCityPickerView == null) {
            val cityConfig = CityConfig.Builder().setShowGAT(true)
                    .build()
            mCityPickerView = CityPickerView()
            mCityPickerView?.setConfig(cityConfig)
        }
        // The cached areas are serialized to JSON on each call, so the picker always reflects the
        // current cache.
        mCityPickerView?.init(context, JSON.toJSONString(areas))
        mCityPickerView?.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
                super.onSelected(province, city, district)
                // Each level is updated only when it is non-null; a null district keeps the
                // previous district code and name.
                province?.apply {
                    provinceCode = this.code
                    provinceName = this.name
                }
                city?.apply {
                    cityCode = this.code
                    cityName = this.name
                }
                district?.apply {
                    districtCode = this.code
                    districtName = this.name
                }
                mViewBinding?.tvCityName?.text = provinceName + "  " + cityName + "  " + districtName
            }
        })
        //弹出选择器
        mCityPickerView?.showCityPicker()
    }

    /**
     * 确认修改弹窗
     */
    fun surePopup(addressinfo: AddressInfoBean) {
        // The popup is created once, centered, and reused on later saves.
        if (mSurePop == null) {
            mSurePop = SurePop(this)
            mSurePop?.setPopupGravity(Gravity.CENTER)
        }
        // The callback is set on every call, so a save sends this call's address.
            mSurePop?.setOnClickCallBack(object : SurePop.OnClickCallBack {
                override fun onSure() {
                    showLoading()
                    mPresenter?.editAddress(addressinfo)
                }
            })
        // Shown only when not already showing, which avoids stacking it on repeated taps; the !!
        // throws if the popup is null.
        if (!mSurePop?.isShowing!!) {
            mSurePop?.setAlignBackground(true)
                    ?.setAlignBackgroundGravity(Gravity.CENTER)
                    ?.setBlurBackgroundEnable(false)
                    ?.showPopupWindow()
        }
    }

    private class Receive(fragment: EditOrderFragment) : Subscribeable.Receive() {

        /**
         * A weak reference, so the bus registration does not strongly hold the fragment; get() may
         * return null once it is collected.
         */
        private val mFragment = WeakReference<EditOrderFragment>(fragment)

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            // A null message, or any arg1 other than 9031, is ignored.
            msg ?: return
            when (msg.arg1) {
                // Only an Int payload is accepted; it replaces addressId and calls initData to
                // reload the details.
                9031 -> if (msg.obj is Int) {
                    mFragment.get()?.addressId = msg.obj as Int
                    mFragment.get()?.initData()
                }
                else -> {
                }
            }
        }
    }
}
