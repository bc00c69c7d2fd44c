/*
 * Shows the shopping cart: it loads the goods through the presenter, lists them in a RecyclerView
 * through CartShopAdapter, and switches a bottom bar between checkout mode and delete mode.
 * Presenter callbacks such as getGoodsListSuc, setGoodsNumSuc and deleteGoodsSuc update the list
 * and adapter. They then call calculatePrice, which rebuilds the total and the select-all tick
 * from the adapter's items. A quantity change stores the row position in editIndex before calling
 * the presenter, and setGoodsNumSuc later reads that stored position. A bus receiver holds the
 * fragment weakly and either recalculates the price or reloads the cart, depending on the event
 * code.
 */
package cn.zenrito.shoppingcart.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.shoppingcart.R
import cn.zenrito.shoppingcart.adapter.CartShopAdapter
import cn.zenrito.shoppingcart.databinding.FragmentShoppingCartBinding
import cn.zenrito.shoppingcart.presenter.ShoppingCartPresenter
import cn.zenrito.shoppingcart.presenter.bean.DeleteCartBean
import cn.zenrito.shoppingcart.presenter.contract.ShoppingCartContract
import cn.zenrito.shoppingcart.presenter.model.GoodsInfoModel
import cn.zenrito.views.popwindow.model.BuyGoodsListModel
import cn.zenrito.views.popwindow.model.CreatOrderBean
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.gyf.immersionbar.ImmersionBar
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShoppingCartFragment : BasePresentFragment<ShoppingCartContract.View, ShoppingCartPresenter>(), ShoppingCartContract.View, CartShopAdapter.OnViewClickListener {
    private var mViewBinding: FragmentShoppingCartBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null
    /**
     * Holds the latest list delivered to getGoodsListSuc; the edit toggle and commentOrder read it
     * directly, while select-all, delete and pricing read items through the adapter.
     */
    private var goodsList = arrayListOf<GoodsInfoModel>()
    private var isEdit = false     //是否是编辑
    private var mCartShopAdapter: CartShopAdapter? = null
    /**
     * Position of the row whose quantity change is in flight; -1 until the first change.
     * setGoodsNumSuc applies the +1 or -1 to this row, so it must be set before the presenter is
     * called.
     */
    private var editIndex = -1

    companion object {
        /**
         * Arguments are an empty Bundle; the fragment takes no parameters.
         */
        fun newInstance(): ShoppingCartFragment {
            val fragment = ShoppingCartFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initPresenter(): ShoppingCartPresenter {
        return ShoppingCartPresenter(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this@ShoppingCartFragment).titleBar(mViewBinding?.immBar).statusBarColor(R.color.cl_ffffff).statusBarDarkFont(true).keyboardEnable(keyboardEnable()).init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentShoppingCartBinding.inflate(inflater, container, false)
        // The toolbar binding is bound from a view inside the inflated layout, so it can only be
        // created after the inflate call above.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding!!.viewTitle.toolbar)
        return mViewBinding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skips all setup, including bus registration and loading, when the fragment has no
        // context.
        if (context == null) {
            return
        }
        // initView must run before initData so that the adapter exists when getGoodsListSuc fills
        // it.
        BusProvider.newInstance().register(Receive(this))
        initImmersionBar()
        initTitle()
        initView()
        onClickView()
        initData()
    }

    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = "购物车"
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
        mToobarViewBinding?.tvToolbarRight?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarRight?.text = "管理"
    }


    private fun initView() {
        mViewBinding?.recyclerview?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mCartShopAdapter = CartShopAdapter(requireContext())
        mCartShopAdapter!!.initListener(this)
        mViewBinding?.recyclerview?.adapter = mCartShopAdapter
    }

    private fun onClickView() {
        mToobarViewBinding?.tvToolbarRight?.setOnClickListener {
            // Flipping edit mode hides the price bar (INVISIBLE keeps its space), swaps the button
            // text and colour, and marks every item's isEdit before handing the list back to the
            // adapter so rows can redraw in the new mode.
            isEdit = !isEdit
            mViewBinding?.llTotalPrice?.visibility = if (isEdit) View.INVISIBLE else View.VISIBLE
            mToobarViewBinding?.tvToolbarRight?.text = if (isEdit) "取消" else "管理"
            mViewBinding?.tvSubmitOrder?.text = if (isEdit) "删除" else "提交"
            mViewBinding?.tvSubmitOrder?.setBackgroundColor(ContextCompat.getColor(requireContext(), if (isEdit) R.color.cl_f32b02 else R.color.cl_83beaa))
            goodsList.forEach {
                it.isEdit = isEdit
            }
            mCartShopAdapter?.setNewList(goodsList)
        }
        mViewBinding?.cbSelectAll?.setOnClickListener {
            val checkAll = mViewBinding?.cbSelectAll?.isChecked
            checkAll?.let {
                // Copies the checkbox state onto every adapter item. calculatePrice then
                // recomputes the total and sets the checkbox again from the items.
                for (index in 0 until (mCartShopAdapter?.itemCount ?: 0)) {
                    mCartShopAdapter?.getMListItem(index)?.isSelect = it
                }
                mCartShopAdapter?.notifyDataSetChanged()
                calculatePrice()
            }
        }
        mViewBinding?.tvSubmitOrder?.setOnClickListener {
            if (clickControl(mViewBinding?.tvSubmitOrder)) {
                if (!isEdit) {  //结算
                    commentOrder()
                } else {   //删除
                    // Only selected rows with a non-null goodsId become delete entries; a selected
                    // row whose goodsId is null is left out.
                    var deleteList = arrayListOf<DeleteCartBean>()
                    for (index in 0 until (mCartShopAdapter?.itemCount ?: 0)) {
                        val isChecked = mCartShopAdapter?.getMListItem(index)?.isSelect
                        isChecked?.let {
                            if (it) {
                                val deleteBean = DeleteCartBean()
                                val goodsId = mCartShopAdapter?.getMListItem(index)?.goodsId
                                val specificaId = mCartShopAdapter?.getMListItem(index)?.specificaId
                                goodsId?.let {
                                    deleteBean.goodsId = it
                                    deleteList.add(deleteBean)
                                }
                            }
                        }
                    }
                    // With nothing selected, no request is sent and the handler returns after the
                    // toast.
                    if (deleteList.isEmpty()) {
                        ToastHelper.showCenter("您还没有选择商品哦")
                        return@setOnClickListener
                    }
                    // The list is not edited locally; deleteGoodsSuc reloads the whole cart from
                    // the presenter.
                    showLoading()
                    mPresenter?.deleteGoods(deleteList)
                }
            }
        }
    }

    private fun initData() {
        showLoading()
        mPresenter?.getGoodsList()
    }

    private fun commentOrder() {
        // bizType is passed to the order route as-is.
        val bizType = 10
        val orderBuyList = arrayListOf<CreatOrderBean.BuyListBean>()
        val buyGoods = arrayListOf<BuyGoodsListModel>()
        // Builds two parallel lists from the selected goods: order lines (id, num, specificaId)
        // and display models (name, price, picture, num). Both go to the route as JSON strings,
        // with useTrolley set to true.
        goodsList.forEach {
            if (it.isSelect) {
                val bean = CreatOrderBean.BuyListBean()
                bean.id = it.goodsId
                bean.num = it.num
                bean.specificaId = it.specificaId
                orderBuyList.add(bean)
                val goodsModel = BuyGoodsListModel()
                goodsModel.goodsName = it.name
                goodsModel.price = it.price
                goodsModel.goodsPic = it.coverUrl
                goodsModel.num = it.num
                buyGoods.add(goodsModel)
            }
        }
        if (orderBuyList.isEmpty()) {
            ToastHelper.showCenter("您还没有选择商品")
            return
        } else {
            ARouter.getInstance().build("/submit/order").withInt("bizType", bizType).withString("buylist", JSONObject.toJSONString(orderBuyList)).withString("buyGoodsList", JSONObject.toJSONString(buyGoods)).withBoolean("useTrolley", true).navigation()
        }
    }

    private fun calculatePrice() {
        var isCheckedAll = true
        var totalPrice = 0
        // With zero rows the range 0..-1 is empty, so isCheckedAll stays true. Any unselected row
        // clears it. Example: two selected rows, price 1250 with num 2 and price 300 with num 1,
        // give a total of 2800 before formatting.
        for (index in 0..((mCartShopAdapter?.itemCount ?: 0) - 1)) {
            val isChecked = mCartShopAdapter?.getMListItem(index)?.isSelect
            if (isChecked == true) {
                val price = mCartShopAdapter?.getMListItem(index)?.price
                val num = mCartShopAdapter?.getMListItem(index)?.num
                if (price != null && num != null) {
                    totalPrice += price * num
                }
            } else {
                isCheckedAll = false
            }
        }
        mViewBinding?.cbSelectAll?.isChecked = isCheckedAll
        // A zero total is written as the literal "0.00" and not passed to the formatter.
        if (totalPrice == 0) {
            mViewBinding?.tvTotalPrice?.text = "0.00"
        } else {
            mViewBinding?.tvTotalPrice?.text = NumberUtils.priceToKeepZerosStandard(totalPrice, 2, false)
        }
    }

    override fun getGoodsListSuc(goods: List<GoodsInfoModel>?) {
        // A null result is treated as an empty cart.
        goodsList.clear()
        goodsList.addAll(goods.orEmpty())
        mCartShopAdapter?.setNewList(goodsList)
        calculatePrice()
        // calculatePrice ticks select-all when there are no rows; an empty cart leaves it unticked.
        if (goodsList.isEmpty()) mViewBinding?.cbSelectAll?.isChecked = false
        // An empty cart hides the list and the manage button and shows the empty view; a non-empty
        // cart does the reverse.
        mViewBinding?.recyclerview?.visibility = if (goodsList.isEmpty()) View.GONE else View.VISIBLE
        mToobarViewBinding?.tvToolbarRight?.visibility = if (goodsList.isEmpty()) View.GONE else View.VISIBLE
        mViewBinding?.viewEmpty?.llEmptyView?.visibility = if (goodsList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun setGoodsNumSuc(isIncrease: Boolean) {
        // Applies the change to the local row at editIndex instead of reloading. The total is
        // recalculated only when that row is selected, since unselected rows do not count toward
        // it.
        val num = mCartShopAdapter?.getMListItem(editIndex)?.num
        num?.let {
            mCartShopAdapter?.getMListItem(editIndex)?.num = if (isIncrease) it + 1 else it - 1
            mCartShopAdapter!!.notifyItemChanged(editIndex)
        }
        if (mCartShopAdapter?.getMListItem(editIndex)?.isSelect == true) {
            calculatePrice()
        }
    }

    override fun goodsNumInputSuc(goodsId: Int, isIncrease: Boolean) {
        // Runs calculatePrice once for each selected row whose goodsId matches; unselected matches
        // change nothing.
        mCartShopAdapter?.getListData()?.forEach {
            if (goodsId == it.goodsId && it.isSelect == true) {
                calculatePrice()
            }
        }
    }


    override fun deleteGoodsSuc() {
        // After a successful delete, the cart is fetched again so the adapter, total and empty
        // state all rebuild from the new list.
        showLoading()
        mPresenter?.getGoodsList()
    }


    override fun editGoodsNum(goodsId: Int, num: Int) {
        // Forwards a typed quantity to the presenter unchanged; no minimum check is done here.
        mPresenter?.updateNum(goodsId, num)
    }

    override fun increaseNum(positon: Int) {
        // Records the position first so setGoodsNumSuc can find the row. No request is made if the
        // row has no goodsId.
        editIndex = positon
        val goodsId = mCartShopAdapter?.getMListItem(positon)?.goodsId
        goodsId?.let {
            editIndex = positon
            showLoading()
            mPresenter?.increaseNum(goodsId)
        }
    }

    override fun decreaseNum(positon: Int) {
        editIndex = positon
        val num = mCartShopAdapter?.getMListItem(positon)?.num
        num?.let {
            // Quantity never goes below 1 from this button: with num 1 the toast is shown and no
            // request is sent.
            if (it <= 1) {
                ToastHelper.showToast("最少购买一件哦！")
                return
            }
            val goodsId = mCartShopAdapter?.getMListItem(positon)?.goodsId
            goodsId?.let {
                editIndex = positon
                showLoading()
                mPresenter?.decreaseNum(goodsId)
            }
        }
    }


    /**
     * Bus subscriber that reaches the fragment through a WeakReference. Events with arg1 902
     * recalculate the total; 906 or 907 reload the cart. Other codes and null messages are
     * ignored. The Subscribe annotation delivers events on the main thread, so view updates are
     * allowed here.
     */
    private class Receive(fragment: ShoppingCartFragment) : Subscribeable.Receive() {
        private val mFragment: WeakReference<ShoppingCartFragment>

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            if (msg?.arg1 == 902) {
                mFragment.get()?.calculatePrice()
            } else if (msg?.arg1 == 906 || msg?.arg1 == 907) {
                mFragment.get()?.initData()
            }
        }

        init {
            mFragment = WeakReference(fragment)
        }
    }

}
