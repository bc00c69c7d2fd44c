/*
 * Lets the user pick goods from one order before moving on to the submit step. Order number,
 * reason and type come from the arguments built by newInstance. The order detail is fetched
 * through ChoiceGoodsPresenter and arrives in orderDetialSuc, which stores it and hands it to
 * OrderListAdapter as a one-element list. Ticking checkboxes sets isSelect on that same detail's
 * items, and the next button serializes the detail with only the ticked goods and starts
 * SubmitGoodsFragment with it.
 */
package cn.zenrito.order.ui.returns.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.order.R
import cn.zenrito.order.databinding.FragmentChoiceGoodsBinding
import cn.zenrito.order.presenter.model.OrderDetialModel
import cn.zenrito.order.ui.returns.adapter.OrderListAdapter
import cn.zenrito.order.ui.returns.presenter.ChoiceGoodsPresenter
import cn.zenrito.order.ui.returns.presenter.contract.ChoiceGoodsView
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar

/**
 * Describe 选择商品 -- 提交
 *
 */
class ChoiceGoodsFragment : BasePresentFragment<ChoiceGoodsView, ChoiceGoodsPresenter>(),
    ChoiceGoodsView {

    /**
     * Filled from the arguments in onActivityCreated before any init step runs.
     */
    private var orderNo: String? = null
    private var reason: String? = null
    private var type: Int? = null
    private var goodsAdapter: OrderListAdapter? = null
    private var mViewBinding: FragmentChoiceGoodsBinding? = null

    companion object {
        fun newInstance(orderNo: String, reason: String, type: Int): ChoiceGoodsFragment {
            val bundle = Bundle()
            bundle.putString("orderNo", orderNo)
            bundle.putString("reason", reason)
            bundle.putInt("type", type)
            return ChoiceGoodsFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun initPresenter(): ChoiceGoodsPresenter {
        return ChoiceGoodsPresenter(this)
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
        savedInstanceState: Bundle?,
    ): View? {
        mViewBinding = FragmentChoiceGoodsBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) {
            return
        }
        // Without arguments the method returns before any setup, so no title, list or request is
        // made; a missing type reads as 0.
        arguments?.let {
            orderNo = it.getString("orderNo")
            reason = it.getString("reason")
            type = it.getInt("type", 0)
        } ?: return
        initImmersionBar()
        initTitle()
        initView()
        initData()
    }

    private fun initTitle() {
        mViewBinding?.viewTitle?.tvToolbarTitle?.apply {
            // Only type 10 gets the second title; 0 or any other value gets the first.
            text = if (type != 10) {
                "选择换货商品"
            } else {
                "选择退货商品"
            }
        }
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }

    /**
     * Set by orderDetialSuc; it holds the same ItemsBean objects that the nested checkboxes
     * update.
     */
    private var orderDetial: OrderDetialModel? = null
    private fun initView() {
        mViewBinding?.rvGoodsList?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        goodsAdapter = OrderListAdapter(requireContext())
        mViewBinding?.rvGoodsList?.adapter = goodsAdapter
        mViewBinding?.tvNextReturn?.setOnClickListener {
            val list = mutableListOf<OrderDetialModel.ItemsBean>()
            // The adapter holds a single order, so index 0 is the loaded detail, and its items are
            // the ones whose isSelect the checkboxes changed.
            goodsAdapter?.listData?.get(0)?.items?.let { dt ->
                for (data in dt) {
                    if (data.isSelect == true) {
                        list.add(data)
                    }
                }
            }

            // With nothing ticked, stop here, before the order's goods are cleared below.
            if (list.isEmpty()) {
                ToastHelper.showCenter("请选择商品")
                return@setOnClickListener
            }
            // The checked goods are gathered first, then orderDetial's items are replaced by them.
            // The serialized detail passed on therefore holds only the selection; the full list is
            // put back once it is serialized.
            val allItems = orderDetial?.items?.toMutableList()
            orderDetial?.items?.clear()
            orderDetial?.items?.addAll(list)
            if (orderDetial?.items?.isEmpty()!!) {
                ToastHelper.showCenter("请选择商品")
                return@setOnClickListener
            }
            // Example: with items A, B and C and only B ticked, detailJson holds just B, while
            // orderDetial and the list on screen go back to A, B and C.
            val detailJson = JSON.toJSONString(orderDetial)
            orderDetial?.items?.clear()
            allItems?.let { orderDetial?.items?.addAll(it) }

            if (clickControl(mViewBinding?.tvNextReturn)) {
                //跳转下一步
                start(
                    SubmitGoodsFragment.newInstance(
                        detailJson,
                        reason!!,
                        type!!,
                    )
                )
            }

        }


    }

    private fun initData() {
        showLoading()
        // The loading indicator is shown here; the result comes back through orderDetialSuc.
        mPresenter?.getOrderDetial(orderNo!!)
    }

    override fun orderDetialSuc(orderDetialModel: OrderDetialModel) {
        this.orderDetial = orderDetialModel
        // Wrapping the model in a one-element list gives the outer adapter exactly one row, the
        // one the next button reads at index 0.
        goodsAdapter?.setNewList(mutableListOf(orderDetialModel))
    }

}
