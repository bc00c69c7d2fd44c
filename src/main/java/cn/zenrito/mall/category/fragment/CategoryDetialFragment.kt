/*
 * Shows the goods of one category in a refreshable, pageable list with three sort controls:
 * default, sales and price. newInstance packs the category name and id into arguments, and
 * onActivityCreated reads them, builds the title and list, then asks the presenter for page 1. The
 * presenter answers through getGoodsListSuc, which replaces or extends the adapter's list and
 * switches between the list and the empty view. priceRule and salesCountRule are sent with every
 * request, so each sort click changes them before reloading, while pageNum records the last page
 * that actually held data.
 */
package cn.zenrito.mall.category.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.mall.R
import cn.zenrito.mall.category.adapter.CategoryDetialAdapter
import cn.zenrito.mall.category.presenter.CategoryDetialPresenter
import cn.zenrito.mall.category.presenter.contract.CategoryDetialContract
import cn.zenrito.mall.databinding.FragmentCategoryDetialBinding
import cn.zenrito.search.presenter.model.GoodsListModel

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CategoryDetialFragment : BasePresentFragment<CategoryDetialContract.View, CategoryDetialPresenter>(),
    CategoryDetialContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Set from the arguments and used both as the toolbar title and as a request parameter.
     */
    private var cateName = ""
    private var cateId = 0
    private var mViewBinding: FragmentCategoryDetialBinding? = null
    private var mCategoryDetialAdapter: CategoryDetialAdapter? = null
    /**
     * Last page that was shown; load-more asks for pageNum + 1.
     */
    private var pageNum = 0
    /**
     * 0 means no price sort. Clicks alternate it between 1 and 2.
     */
    private var priceRule = 0
    /**
     * Only 0 or 2 is ever set here; 2 is chosen by the sales control.
     */
    private var salesCountRule = 0
    override fun initPresenter(): CategoryDetialPresenter {
        return CategoryDetialPresenter(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentCategoryDetialBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    /**
     * Arguments must be read before initTitle, because the title shows cateName. The adapter is
     * created in initView before initData runs, so a result always finds an adapter. If there is
     * no context or no arguments, the screen stays unset.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addOnKeyListener()
        context ?: return
        val bundle = arguments ?: return
        // A missing "cateName" argument throws here; newInstance always puts it.
        cateName = bundle.getString("cateName")!!
        cateId = bundle.getInt("cateId", 0)
        initImmersionBar()
        initTitle()
        initView()
        initData()
    }

    private fun initTitle() {
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = cateName
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            // The back press runs only when clickControl on the arrow view returns true.
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }

    private fun initView() {
        mViewBinding?.categoryList?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.categoryList?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.categoryList?.recyclerview?.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        mCategoryDetialAdapter = CategoryDetialAdapter(requireContext())
        mViewBinding?.categoryList?.recyclerview?.adapter = mCategoryDetialAdapter
        mCategoryDetialAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // The goods id comes from the adapter row at the tapped position. Nothing is
                // navigated if that row has no id.
                if (clickControl(position)) {
                    val goodsId = mCategoryDetialAdapter?.getMListItem(position)?.goodsId
                    if (null != goodsId) ARouter.getInstance().build("/goods/detial")
                        .withInt("goodsId", goodsId).navigation()
                }
            }
        })
        mCategoryDetialAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if (clickControl(position)) {
                    // Of the item's child views, only the add-cart image reacts. It shows loading
                    // before the presenter call.
                    if (view.id == R.id.imv_add_card) {
                        val goodsId = mCategoryDetialAdapter?.getMListItem(position)?.goodsId
                        if (null != goodsId) {
                            showLoading()
                            mPresenter?.addCart(goodsId)
                        }
                    }
                }
            }
        })
        mViewBinding?.llFilterDefault?.setOnClickListener {
            if (clickControl(mViewBinding?.llFilterDefault)) {
                // A second click while already on default sort does nothing, so the list is not
                // reloaded.
                if (priceRule == 0 && salesCountRule == 0) return@setOnClickListener
                priceRule = 0
                salesCountRule = 0
                initData()
                setViewStyle(0)
            }
        }
        mViewBinding?.tvSales?.setOnClickListener {
            if (clickControl(mViewBinding?.llFilterDefault)) {
                // Sales sort has a single direction, so tapping it again while active is ignored.
                // Choosing it clears the price rule.
                if (salesCountRule == 2) return@setOnClickListener
                priceRule = 0
                salesCountRule = 2
                initData()
                setViewStyle(1)
            }
        }
        mViewBinding?.llPriceFilter?.setOnClickListener {
            if (clickControl(mViewBinding?.llFilterDefault)) {
                // Each tap flips the direction. From 0 the first tap gives 1, then 2, 1, 2 and so
                // on, and the sales rule is cleared.
                priceRule = if (priceRule == 1) 2 else 1
                salesCountRule = 0
                initData()
                setViewStyle(2)
            }
        }
    }

    /**
     * Always restarts at page 1 with the current rules. The reply resets the list and pageNum.
     */
    private fun initData() {
        showLoading()
        mPresenter?.getGoodsList(cateId, 1, priceRule, salesCountRule, cateName)
    }

    /**
     * type 0, 1 and 2 match the default, sales and price controls. Only the chosen label is bold.
     */
    private fun setViewStyle(type: Int) {
        when (type) {
            0 -> {
                mViewBinding?.tvFilterDefault?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                mViewBinding?.tvSales?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mViewBinding?.tvPriceFilter?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mViewBinding?.imvFilterDefault?.setImageResource(R.drawable.ic_filter_descending)
                mViewBinding?.imvFilterAscending?.setImageResource(R.drawable.ic_filter_ascending_off)
                mViewBinding?.imvFilterDescending?.setImageResource(R.drawable.ic_filter_descending_off)
            }
            1 -> {
                mViewBinding?.tvFilterDefault?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mViewBinding?.tvSales?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                mViewBinding?.tvPriceFilter?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mViewBinding?.imvFilterDefault?.setImageResource(R.drawable.ic_filter_descending_off)
                mViewBinding?.imvFilterAscending?.setImageResource(R.drawable.ic_filter_ascending_off)
                mViewBinding?.imvFilterDescending?.setImageResource(R.drawable.ic_filter_descending_off)
            }
            2 -> {
                mViewBinding?.tvFilterDefault?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mViewBinding?.tvSales?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                mViewBinding?.tvPriceFilter?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                mViewBinding?.imvFilterDefault?.setImageResource(R.drawable.ic_filter_descending_off)
                // With priceRule 1 the descending arrow is lit and the ascending one is off; with
                // 2 it is the other way round.
                mViewBinding?.imvFilterAscending?.setImageResource(if (priceRule == 1) R.drawable.ic_filter_ascending_off else R.drawable.ic_filter_ascending)
                mViewBinding?.imvFilterDescending?.setImageResource(if (priceRule == 1) R.drawable.ic_filter_descending else R.drawable.ic_filter_descending_off)
            }
        }
    }

    /**
     * Unlike initData, this shows no loading, because the refresh header already shows progress.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter?.getGoodsList(cateId, 1, priceRule, salesCountRule, cateName)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // If pageNum is 2, this requests page 3 with the same rules and name.
        mPresenter?.getGoodsList(cateId, pageNum + 1, priceRule, salesCountRule, cateName)
    }

    /**
     * The pageNum parameter is the page that was requested, not the field.
     */
    override fun getGoodsListSuc(goodsList: GoodsListModel, pageNum: Int) {
        // Page 1 replaces the whole list and resets the field, even when the list is empty.
        if (pageNum == 1) {
            this.pageNum = pageNum
            mCategoryDetialAdapter?.setNewList(goodsList.data)
        } else {
            // An empty later page leaves the field unchanged. For example, if page 3 comes back
            // empty, pageNum stays 2, so the next load-more asks for page 3 again.
            if (goodsList.data.isNotEmpty()) {
                this.pageNum = pageNum
                mCategoryDetialAdapter?.addAll(goodsList.data)
            }
        }
        // The list and the empty view are toggled from the adapter's total item count, not from
        // this page alone.
        mViewBinding?.categoryList?.recyclerview?.visibility = if (mCategoryDetialAdapter?.itemCount!! > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mViewBinding?.categoryList?.viewEmpty?.llEmptyView?.visibility =
            if (mCategoryDetialAdapter?.itemCount == 0) View.VISIBLE else View.GONE
        // Both are finished whichever gesture started the request, so neither spinner is left
        // running.
        mViewBinding?.categoryList?.refreshLayout?.finishRefresh()
        mViewBinding?.categoryList?.refreshLayout?.finishLoadMore()
    }

    companion object {
        /**
         * This is the way to create the fragment with the two arguments that onActivityCreated
         * reads.
         */
        fun newInstance(cateName: String, cateId: Int): CategoryDetialFragment {
            val bundle = Bundle()
            bundle.putString("cateName", cateName)
            bundle.putInt("cateId", cateId)
            val categoryDetialFragment = CategoryDetialFragment()
            categoryDetialFragment.arguments = bundle
            return categoryDetialFragment
        }
    }
}
