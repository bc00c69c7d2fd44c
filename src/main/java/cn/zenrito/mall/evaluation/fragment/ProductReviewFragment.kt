/*
 * Shows a paged list of one product's reviews, with a title bar and cart and buy buttons. The
 * fragment reads goodsId from its arguments, builds the list, and asks the presenter for page 1.
 * The presenter answers through goodsCommentListSuc, which replaces or appends items and switches
 * between the list and the empty view. Pull-to-refresh asks for page 1 again and load-more asks
 * for pageNum + 1, so pageNum links each request to its result. The setup in onActivityCreated
 * relies on onCreateView having already inflated the binding.
 */
package cn.zenrito.mall.evaluation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.mall.R
import cn.zenrito.mall.commod.adapter.ProductReviewAdapter
import cn.zenrito.mall.commod.presenter.model.GoodsCommentListModel
import cn.zenrito.mall.databinding.FragmentProductReviewBinding
import cn.zenrito.mall.evaluation.presenter.ProductReviewPresenter
import cn.zenrito.mall.evaluation.presenter.contract.ProductReviewContract

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ProductReviewFragment : BasePresentFragment<ProductReviewContract.View, ProductReviewPresenter>(),
    ProductReviewContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Set in onCreateView; every access is null-safe, so a call made before inflation does
     * nothing.
     */
    private var mViewBinding: FragmentProductReviewBinding? = null
    private var goodsId = 0
    private var evaAdapter: ProductReviewAdapter? = null
    /**
     * The last page shown. A later page advances it only when that page has items, so an empty
     * load-more asks for the same next page again.
     */
    private var pageNum: Int = 1

    companion object {

        /**
         * The id is kept in the arguments Bundle and read back in onActivityCreated, where a
         * missing value becomes 0.
         */
        fun newInstance(goodsId: Int): ProductReviewFragment {
            return ProductReviewFragment().apply {
                val b = Bundle().apply {
                    putInt("goodsId", goodsId)
                }
                arguments = b
            }
        }
    }

    override fun initPresenter(): ProductReviewPresenter {
        return ProductReviewPresenter(this)
    }

    override
    fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentProductReviewBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addOnKeyListener()

        // With no context or no arguments, setup stops here and the screen gets no listeners or
        // data.
        context ?: return

        arguments?.apply {
            goodsId = getInt("goodsId", 0)
        } ?: return

        initImmersionBar()
        initTitle()
        // initView must run before onClickView, because the item click listener is set on
        // evaAdapter, which stays null until initView creates it.
        initView()
        onClickView()
        initData()
    }

    private fun initTitle() {
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "商品评价"
    }

    private fun initView() {
        mViewBinding?.viewRecycle?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRecycle?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewRecycle?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRecycle?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewRecycle?.refreshLayout?.autoRefresh()
        mViewBinding?.viewRecycle?.refreshLayout?.finishRefresh(1000)
        mViewBinding?.viewRecycle?.recyclerview?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
            context,
            androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
            false
        )
        evaAdapter = ProductReviewAdapter(requireContext())
        mViewBinding?.viewRecycle?.recyclerview?.adapter = evaAdapter

    }

    private fun initData() {
        showLoading()
        mPresenter?.getCommentList(goodsId,1)
    }

    /**
     * For example, page 1 always replaces the list. A load-more of page 3 with 10 items appends
     * them and sets pageNum to 3. A page 3 with no data leaves pageNum at 2, so the next load-more
     * asks for page 3 again. Both the refresh and load-more indicators are closed whichever one
     * started the request.
     */
    override fun goodsCommentListSuc(comments: GoodsCommentListModel, pageNumber: Int) {
        if (pageNumber== 1) {
            pageNum=pageNumber
            evaAdapter?.setNewList(comments.data)
        }else {
            if (comments.data.isNotEmpty()) {
                pageNum=pageNumber
                evaAdapter?.addAll(comments.data)
            }
        }
        mViewBinding?.viewRecycle?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRecycle?.refreshLayout?.finishLoadMore()
        // Visibility is read from the adapter count after the update; !! relies on initView having
        // created the adapter before any result can arrive.
        mViewBinding?.viewRecycle?.recyclerview?.visibility=
            if (evaAdapter?.getItemCount()!! >0)  View.VISIBLE else View.GONE
        mViewBinding?.viewRecycle?.viewEmpty?.llEmptyView?.visibility=
            if (evaAdapter?.getItemCount()!! >0)  View.GONE else  View.VISIBLE

    }


    private fun onClickView() {
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            // Each action runs only when clickControl returns true for the clicked view or
            // position.
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) {
                _mActivity.onBackPressed()
            }
        }
        evaAdapter?.setItemClickListener { _, _, position ->
            if (clickControl(position)) {
                // The review detail opens only when the tapped item has an orderNo.
                val orderNo = evaAdapter?.getMListItem(position)?.orderNo
                if (orderNo != null) {
                    ARouter.getInstance()
                        .build("/review/detial")
                        .withString("orderNo", orderNo)
                        .navigation()
                }
            }
        }
        //进入购物车
        mViewBinding?.llShoppingCart?.setOnClickListener {
            if (clickControl(mViewBinding?.llShoppingCart)) {
                ARouter.getInstance().build("/shopping/home").navigation()
            }
        }

        mViewBinding?.tvAddCart?.setOnClickListener {
            if (clickControl(mViewBinding?.tvAddCart)) {
                ToastHelper.showToast("已加入购物车")
            }
        }

        mViewBinding?.tvBuyNow?.setOnClickListener {
            if (clickControl(mViewBinding?.tvBuyNow)) {
                ARouter.getInstance().build("/submit/order")
                    .navigation()
            }
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.getCommentList(goodsId,1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the page after the last one shown; the result comes back through
        // goodsCommentListSuc.
        mPresenter?.getCommentList(goodsId, (pageNum + 1))
    }



}
