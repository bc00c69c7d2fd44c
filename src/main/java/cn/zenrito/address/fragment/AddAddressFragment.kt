/*
 * Shows a form for creating or editing a delivery address and hands the results to
 * AddAddressPresenter. The argument bundle gives an address id: when it is above 0, the fragment
 * loads the saved address into the form and shows a delete button. The region text opens a city
 * picker, fetching the area list from the presenter the first time. Province, city and district
 * codes and names are kept in fields, filled either by the loaded address or by the picker, and
 * copied into the bean when saving. Save and delete both ask for confirmation in a popup first;
 * the presenter's success callbacks then post event 903 and leave the page.
 */
package cn.zenrito.address.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.zenrito.address.presenter.AddAddressPresenter
import cn.zenrito.address.presenter.bean.AddressInfoBean
import cn.zenrito.address.presenter.contract.AddressManageContract
import cn.zenrito.address.presenter.model.AreaListModel
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.base.utils.RegexUtils
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.shoppingcart.R
import cn.zenrito.shoppingcart.databinding.FragmentAddAddressBinding
import cn.zenrito.views.citypicker.CityPickerView
import cn.zenrito.views.citypicker.bean.CityBean
import cn.zenrito.views.citypicker.bean.DistrictBean
import cn.zenrito.views.citypicker.bean.ProvinceBean
import cn.zenrito.views.citypicker.citywheel.CityConfig
import cn.zenrito.views.citypicker.widget.wheel.OnCityItemClickListener
import cn.zenrito.views.popwindow.SurePop
import cn.zenrito.views.popwindow.model.AddressInfoModel

import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar

/**
 * @描述 ：新增、编辑地址
 */
class AddAddressFragment : BasePresentFragment<AddressManageContract.AddAdressView, AddAddressPresenter>(), AddressManageContract.AddAdressView {
    /**
     * Set in onCreateView and read through safe calls everywhere else.
     */
    private var mViewBinding: FragmentAddAddressBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null

    //地址ID
    private var addressId: Int? = null
    //地区数据
    private val areas: java.util.ArrayList<AreaListModel> = java.util.ArrayList()
    /**
     * Created once on first use and reused, so later opens keep its configuration and only reload
     * the area data.
     */
    private var mCityPickerView: CityPickerView? = null

    /**
     * 省份信息
     */
    private var provinceCode: String = ""
    /**
     * All six region fields start empty and are only overwritten, never cleared.
     */
    private var provinceName: String = ""

    /**
     * 城市信息
     */
    private var cityCode: String = ""
    private var cityName: String = ""

    /**
     * 区信息
     */
    private var districtCode: String = ""
    private var districtName: String = ""

    /**
     * Save confirmation popup, rebuilt for each save unless one is already showing; deletePop is
     * built once and reused.
     */
    private var mSurePop: SurePop? = null
    private var deletePop: SurePop? = null

    companion object {
        /**
         * The id is stored only when non-null; a missing key later reads back as 0, which the rest
         * of the class treats as "new address".
         */
        fun newInstance(addressId: Int?): AddAddressFragment {
            val bundle = Bundle()
            if (addressId != null) {
                bundle.putInt("addressId", addressId)
            }
            val fragment = AddAddressFragment()
            fragment.arguments = bundle
            return fragment
        }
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

    override fun initPresenter(): AddAddressPresenter? = AddAddressPresenter(this)

    override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentAddAddressBinding.inflate(inflater, container, false)
        // The toolbar binding wraps a view inside the main layout, so it must be bound after the
        // main inflate.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding!!.viewTitle.toolbar)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Returning here skips all setup, so no listeners are attached and no detail load starts.
        context ?: return //没有Context 就不执行了
        arguments ?: return
        // With the default of 0, addressId is non-null from here on, and its value picks the mode:
        // 0 creates, above 0 edits.
        addressId = arguments?.getInt("addressId", 0)
        initImmersionBar()
        initTitle()
        initView()
    }

    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        // Only edit mode gets the delete button, because deleteAddress needs a saved id.
        if (addressId != null && addressId!! > 0) {
            mToobarViewBinding?.tvToolbarTitle?.text = "编辑收货地址"
            mToobarViewBinding?.imvToolbarRight?.setImageResource(R.drawable.ic_address_delete)
            mToobarViewBinding?.imvToolbarRight?.visibility = View.VISIBLE
            mToobarViewBinding?.imvToolbarRight?.setOnClickListener {
                if (clickControl(mToobarViewBinding?.imvToolbarRight)) {
                    deleteSurePopup()
                }
            }
        } else {
            mToobarViewBinding?.tvToolbarTitle?.text = "新建收货地址"
        }
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            //返回
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }

    private fun initView() {
        mViewBinding?.tvCityName?.setOnClickListener {
            //选择地区
            if (clickControl(mViewBinding?.tvCityName)) {
                // The first tap fetches the areas and getAreaListSuc opens the picker; later taps
                // reuse the cached list without a request.
                if (areas.isEmpty()) {
                    mPresenter?.getAreaList()
                } else {
                    iniCity()
                }
            }
        }

        mViewBinding?.tvSaveAddress?.setOnClickListener {
            if (clickControl(mViewBinding?.tvSaveAddress)) {
                // Checks run in screen order and stop at the first failure, so only one toast
                // shows per tap.
                val receiverName = mViewBinding?.edtUserName?.text?.toString()?.trim()
                if (receiverName.isNullOrEmpty()) {
                    ToastHelper.showCenter("请输入收货人姓名")
                    return@setOnClickListener
                }
                val mobile = mViewBinding?.edtUserMobile?.text?.toString()?.trim()
                if (mobile.isNullOrEmpty()) {
                    ToastHelper.showCenter("请输入收货人手机号")
                    return@setOnClickListener
                }

                // The region text is checked rather than the code fields, so an edit form filled
                // by getAddressDetialSuc passes without reopening the picker.
                if (!RegexUtils.isMobileSimple(mobile)) {
                    ToastHelper.showCenter("请输入正确的手机号")
                    return@setOnClickListener
                }

                val mLocalAddress = mViewBinding?.tvCityName?.text?.toString()?.trim()
                if (mLocalAddress.isNullOrEmpty()) {
                    ToastHelper.showCenter("请选择省市区")
                    return@setOnClickListener
                }
                val address = mViewBinding?.edtAddressInfo?.text?.toString()?.trim()
                if (address.isNullOrEmpty()) {
                    ToastHelper.showCenter("请输入街道、路牌号")
                    return@setOnClickListener
                }
                val addressBean: AddressInfoBean = AddressInfoBean()
                // For a new address (id 0) the bean keeps its default id, which lets the presenter
                // treat it as an addition.
                if (addressId != 0) addressBean.addressId = addressId!!
                addressBean.receiverName = receiverName
                addressBean.mobile = mobile
                addressBean.address = address
                addressBean.provinceCode = provinceCode
                addressBean.provinceName = provinceName
                addressBean.cityCode = cityCode
                addressBean.cityName = cityName
                addressBean.districtCode = districtCode
                addressBean.districtName = districtName
                addressBean.defaultStatus =
                    if (mViewBinding?.swcDefAddress?.isChecked!!) 1 else 0

                // Nothing is sent yet; the request starts only when the popup's confirm button is
                // pressed.
                surePopup(addressBean)
            }
        }

        // Runs after the listeners are attached, so the form is usable while the detail request is
        // pending.
        if ((addressId != null) && addressId!! > 0) {
            mPresenter?.getAddressDetial(addressId!!)
        }
    }

    override fun getAddressDetialSuc(info: AddressInfoModel) {
        mViewBinding?.edtUserName?.setText(info.receiverName)
        mViewBinding?.edtUserMobile?.setText(info.mobile)
        mViewBinding?.edtAddressInfo?.setText(info.address)
        // Codes are stored along with the names so that saving without reopening the picker still
        // sends the loaded region.
        provinceCode = info.provinceCode!!
        provinceName = info.provinceName
        cityCode = info.cityCode
        cityName = info.cityName
        districtCode = info.districtCode
        districtName = info.districtName
        // Two spaces between the parts, the same format onSelected writes, so the label looks
        // alike from either source.
        mViewBinding?.tvCityName?.text = "${provinceName}  $cityName  $districtName"
        mViewBinding?.swcDefAddress?.isChecked = info.defaultStatus.code == 1
    }

    override fun addAddressSuc() {
        // Posts the same event as deleteAddressSuc so that listeners refresh after either change.
        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(903, null))
        _mActivity.onBackPressed()
    }

    override fun getAreaListSuc(areas: List<AreaListModel>) {
        // Appends rather than replaces; the fetch only runs while the list is empty, so the list
        // is not filled twice.
        this.areas.addAll(areas)
        iniCity()
    }

    override fun deleteAddressSuc() {
        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(903, null))
        ToastHelper.showCenter("已删除")
        _mActivity.onBackPressed()
    }

    private fun iniCity() {
        if (mCityPickerView == null) {
            val cityConfig: CityConfig = CityConfig.Builder()
                .setShowGAT(true)
                .build()
            mCityPickerView = CityPickerView().apply {
                setConfig(cityConfig)
            }
        }

        //用地区数据的JSON字符串初始化cityPicker
        mCityPickerView?.init(context, JSON.toJSONString(areas))
        // A new listener replaces the old one on each open; it writes into this fragment's fields.
        mCityPickerView?.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(
                province: ProvinceBean?,
                city: CityBean?,
                district: DistrictBean?
            ) {
                super.onSelected(province, city, district)
                // A level that comes back null keeps its earlier code and name, so a partial pick
                // can mix new and old values.
                if (province != null) {
                    provinceCode = province.code
                    provinceName = province.name
                }
                if (city != null) {
                    cityCode = city.code
                    cityName = city.name
                }
                if (district != null) {
                    districtCode = district.code
                    districtName = district.name
                }
                mViewBinding?.tvCityName?.text = "${provinceName}  $cityName  $districtName"
            }
        })
        mCityPickerView?.showCityPicker()
    }

    /**
     * 保存地址确认框
     */
    fun surePopup(addressinfo: AddressInfoBean) {
        // A popup that is not showing is made anew, so its callback sends this form's data, also
        // on a second save after cancelling the first.
        if (mSurePop == null || !mSurePop!!.isShowing) {
            // The callback keeps the addressinfo passed to this call, so confirming sends the bean
            // built by that save tap.
            mSurePop = SurePop(this).apply {
                setPopupGravity(Gravity.CENTER)
                setOnClickCallBack(object : SurePop.OnClickCallBack {
                    override fun onSure() {
                        showLoading()
                        // Same mode test as the save button: id 0 adds, any other id edits.
                        if (addressId != 0) {
                            mPresenter?.editAddress(addressinfo)
                        } else
                            mPresenter?.addAddress(addressinfo)
                    }
                })
            }
        } else {
            // Only reached when the popup exists and is showing, so a second tap while it is open
            // does nothing.
            if (mSurePop?.isShowing!!) return
        }

        // Shown centred with the background aligned and no blur; the same settings are used for
        // the delete popup.
        mSurePop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()

    }

    //删除地址确认框
    fun deleteSurePopup() {
        // Unlike surePopup this popup is built once, as its callback reads addressId, which does
        // not change.
        if (deletePop == null) {
            deletePop = SurePop(this).apply {
                setPopupGravity(Gravity.CENTER)
                setSubTitle("是否删除该地址？")
                setSureText("删除地址")
                setCancelText(this@AddAddressFragment.getString(R.string.cancel))
                setOnClickCallBack(object : SurePop.OnClickCallBack {
                    override fun onSure() {
                        showLoading()
                        // Only reachable from the toolbar button added in edit mode, where
                        // addressId is above 0.
                        mPresenter?.deleteAddress(addressId!!)
                    }
                })
            }
        } else {
            // A tap while the popup is open is ignored, so it is never shown twice.
            if (deletePop?.isShowing!!) return
        }

        deletePop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()

    }
}
