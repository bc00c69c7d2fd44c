/*
 * Shows the user's address list and lets them add, edit and delete addresses or set one as the
 * default. In select mode it also returns the tapped address to the previous fragment. The
 * fragment is the view side of a presenter: user actions call getAddressList, setDefaultAddress or
 * deleteAddress on it, and its success callbacks either refill the adapter or fetch the list
 * again. Views are inflated in onCreateView, and arguments, bus registration and listeners are set
 * up later in onActivityCreated, which relies on those bindings already existing. A bus receiver
 * that holds the fragment weakly reloads the list when an event with arg1 903 arrives.
 */
package cn.zenrito.address.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.address.adapter.AddressManageAdapter
import cn.zenrito.address.presenter.AddressManagePresenter
import cn.zenrito.address.presenter.contract.AddressManageContract
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.shoppingcart.R
import cn.zenrito.shoppingcart.databinding.FragmentAddressManageBinding
import cn.zenrito.views.popwindow.SurePop
import cn.zenrito.views.popwindow.model.AddressInfoModel

import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar

import java.lang.ref.WeakReference

import me.yokeyword.fragmentation.ISupportFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddressManageFragment : BasePresentFragment<AddressManageContract.View, AddressManagePresenter>(),AddressManageContract.View {
    /**
     * 是否用于选择地址（选中后返回结果）
     */
    private var isSelect=false
    private var mAddressManageAdapter: AddressManageAdapter? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null
    private var mViewBinding: FragmentAddressManageBinding? = null

    /**
     * Created on the first delete request and reused after that; its sure callback is replaced on
     * every call, so confirming always deletes the most recently requested address id.
     */
    private var deletePop: SurePop? = null

    override fun initPresenter(): AddressManagePresenter {
        return AddressManagePresenter(this)
    }
    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            titleBar(mViewBinding?.immBar)
            statusBarColor(R.color.cl_ffffff)
            navigationBarColor(R.color.cl_ffffff)
            statusBarDarkFont(true)
            keyboardEnable(keyboardEnable())
        }.init()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentAddressManageBinding.inflate(inflater, container, false)
        // 获取顶部导航栏布局
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding!!.viewTitle.toolbar)
        return mViewBinding?.root
    }
    companion object {
        /**
         * The only shown way to supply the isSelect argument; a fragment built without arguments
         * stops early in onActivityCreated.
         */
        fun newInstance(isSelect:Boolean): AddressManageFragment {
            val fragment = AddressManageFragment()
            val args = Bundle()
            args.putBoolean("isSelect",isSelect)
            fragment.arguments = args
            return fragment
        }

    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if ( context == null) {
            return
        }
        // Returns before any setup when arguments are absent, so the title, listeners and data
        // load are all skipped.
        arguments ?: return
        isSelect=arguments?.getBoolean("isSelect")?:false
        initImmersionBar()
        // Registers a fresh Receive each time the activity is created; the weak reference inside
        // it keeps the bus from holding the fragment alive.
        BusProvider.newInstance().register(Receive(this))
        initTitle()
        initView()
        initData()
    }
    private fun initTitle(){
        mToobarViewBinding?.imvToolbarLift?.visibility=View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text="地址管理"
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }
    private fun initView(){
        mViewBinding?.recyclerview?.layoutManager= LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mAddressManageAdapter= AddressManageAdapter(requireContext())
        mViewBinding?.recyclerview?.adapter=mAddressManageAdapter

        mViewBinding?.tvAddAddress?.setOnClickListener {
            if (clickControl(mViewBinding?.tvAddAddress)){
                start(AddAddressFragment.newInstance(null))
            }
        }
        // Only in select mode does tapping a row act: it serialises the item to JSON under
        // "address", sets it as the RESULT_OK fragment result, posts event 9031 with its addressId
        // and goes back.
        if(isSelect){
            mAddressManageAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
                    if (clickControl(position)){
                        val bundle=Bundle()
                        bundle.putString("address",JSON.toJSONString(mAddressManageAdapter?.getMListItem(position) as AddressInfoModel?))
                        setFragmentResult(ISupportFragment.RESULT_OK, bundle)
                        var id=mAddressManageAdapter?.getMListItem(position)?.addressId
                        // The post is skipped when the item or its addressId is null, but the
                        // result has already been set and the back navigation still happens.
                        id?.let { BusProvider.newInstance().post(EventMessage.getSimpleEMsg(9031,it)) }
                        _mActivity.onBackPressed()
                    }
                }
            })
        }
        mAddressManageAdapter?.initDefListener(object : AddressManageAdapter.SetDefaultAddressListener{
            override fun setDefaule( positon: Int) {
                var id=mAddressManageAdapter?.getMListItem(positon)?.addressId
                var isDefault=mAddressManageAdapter?.getMListItem(positon)?.defaultStatus
                if(id!=null){
                    // Skips the request when the address already has defaultStatus code 1; a null
                    // status still sends it. For example, code 0 shows loading and calls
                    // setDefaultAddress(id).
                    if (!(mAddressManageAdapter!=null&&isDefault!=null&&isDefault.code==1)){
                    showLoading()
                    mPresenter?.setDefaultAddress(id)
                    }
                }
            }
        })
        // The delete button opens the confirm popup only for a non-null id; the edit button passes
        // the id to AddAddressFragment even if it is null, while the add button always passes
        // null.
        mAddressManageAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
                if (clickControl(position)){
                    var id=mAddressManageAdapter?.getMListItem(position)?.addressId
                    if(view.id==R.id.tv_delete_address){
                        id?.let { deleteSurePopup(it) }
                    }else if(view.id==R.id.tv_edit_address){
                        start(AddAddressFragment.newInstance(id))
                    }
                }
            }
        })

    }

   /**
    * A nested rather than inner class, so it has no implicit reference to the fragment and reaches
    * it only through the weak reference.
    */
   private class Receive(fragment: AddressManageFragment) : Subscribeable.Receive() {

        private val mFragment: WeakReference<AddressManageFragment>

        init {
            //WeakReference:弱引用
            this.mFragment = WeakReference(fragment)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            if (msg == null) return
            when (msg.arg1) {
                903 -> {
                    // If the fragment has been garbage collected, get() returns null and the event
                    // is ignored.
                    mFragment.get()?.initData()

                }
            }
        }
    }

    private fun initData(){
        mPresenter?.getAddressList()
    }

    /**
     * Replaces the adapter data and makes exactly one of the list and the empty view visible; an
     * empty list hides the recycler and shows the empty view.
     */
    override fun getAdressListSuc(address: List<AddressInfoModel>) {
        mAddressManageAdapter?.setNewList(address)
        mViewBinding?.recyclerview?.visibility=if(address.isEmpty()){
            View.GONE} else{ View.VISIBLE}
        mViewBinding?.viewEmpty?.llEmptyView?.visibility=if(address.isEmpty()){
            View.VISIBLE} else{ View.GONE}
    }

    override fun deleteAddressSuc() {
        ToastHelper.showCenter("已删除")
        // Fetches the whole list again instead of removing the row locally, so the adapter always
        // mirrors the fetched data.
        initData()
    }

    override fun setDefAddressSuc() {
        // Fetches the list again so the old default's flag is also refreshed.
        initData()

    }

    // 删除弹框
    fun deleteSurePopup(  addressId:Int) {
        if (deletePop == null) {
            deletePop = SurePop(this)
            deletePop?.setPopupGravity(Gravity.CENTER)
        } else if (deletePop!!.isShowing) {
            return
        }
        deletePop?.setOnClickCallBack(object : SurePop.OnClickCallBack{
            override fun onSure() {
                //删除地址
                showLoading()
                mPresenter?.deleteAddress(addressId)
            }

        })
        deletePop?.setSubTitle("是否删除该地址？")
        deletePop?.setSureText("删除地址")
        deletePop?.setCancelText(getString(R.string.cancel))
        deletePop?.setAlignBackground(true)?.setAlignBackgroundGravity(Gravity.CENTER)?.setBlurBackgroundEnable(false)?.showPopupWindow()
    }
}
