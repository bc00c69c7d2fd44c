/*
 * Shows the goods in one category as a two-column grid and lets the user open a goods item or add
 * it to the cart. The category ID goes in through the arguments bundle from newInstance and is
 * read back in onActivityCreated. That step then builds the grid and asks the presenter for page
 * 1. The presenter answers through getGoodsListSuc, which replaces or appends items and switches
 * between the list and the empty view.
 */
package cn.zenrito.mall.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.mall.databinding.FragmentMallCategoryBinding
import cn.zenrito.mall.home.adapter.MallCategoryAdapter
import cn.zenrito.mall.home.presenter.MallCategoryPresenter
import cn.zenrito.mall.home.presenter.contract.MallCategoryContract
import cn.zenrito.search.presenter.model.GoodsListModel

import com.alibaba.android.arouter.launcher.ARouter

/**
 * @Description : 商城分类
 */
class MallCategoryFragemnt : BasePresentFragment<MallCategoryContract.View ,
        MallCategoryPresenter>(),  MallCategoryContract.View {

    companion object{
        /**
         * The ID is stored under "categoryId", the same key onActivityCreated reads.
         */
        fun newInstance(categoryId : Int) : MallCategoryFragemnt{
            val bundle = Bundle()
            bundle.putInt("categoryId", categoryId)
            val fragemnt  = MallCategoryFragemnt()
            fragemnt.arguments = bundle
            return fragemnt
        }
    }

    // 分类ID
    private var categoryId  = 0
    private var mViewBinding: FragmentMallCategoryBinding? = null
    // 商品分类
    private var commodAdapter: MallCategoryAdapter? = null
    /**
     * Starts at 1 and changes only when a later page brings back items.
     */
    private var pageNum = 1 // 页码

    override fun initPresenter(): MallCategoryPresenter {
        return MallCategoryPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentMallCategoryBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no context or arguments, neither the grid nor the first request is set up.
        context ?: return
        arguments ?: return
        categoryId = arguments?.getInt("categoryId", 0) ?: 0
        initView()
        initData()
    }

    private fun initView(){
        mViewBinding?.rvMallCategory?.layoutManager = GridLayoutManager(context, 2)
        commodAdapter = MallCategoryAdapter(requireContext())
        mViewBinding?.rvMallCategory?.adapter = commodAdapter
        // item 点击
        commodAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Navigation happens only when clickControl(position) returns true.
                if (clickControl(position)){
                    ARouter.getInstance()
                            .build("/goods/detial")
                            .withInt("goodsId", commodAdapter?.getMListItem(position)?.goodsId!!)
                            .navigation()
                }
            }
        })
        commodAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if (clickControl(position)){
                    // A null item or goodsId skips both the loading indicator and the request.
                    commodAdapter?.getMListItem(position)?.goodsId?.let {
                        showLoading()
                        mPresenter?.addCart(it)
                    }
                }
            }
        })
    }

    private fun initData(){
        mPresenter?.getGoodsList(categoryId, 1)
    }

    /**
     * 商品列表
     */
    override fun getGoodsListSuc(goodsList: GoodsListModel, pageNum: Int) {
        // Page 1 replaces the whole list; later pages are appended.
        if (pageNum == 1){
            commodAdapter?.setNewList(goodsList.data)
        }else{
            commodAdapter?.addAll(goodsList.data)
            // An empty later page leaves the field unchanged: if page 3 returns no items, pageNum
            // stays at 2.
            if (goodsList.data.isNotEmpty()) {
                this.pageNum = pageNum
            }
        }
        mViewBinding?.rvMallCategory?.let {
            // The grid is shown only when the adapter holds at least one item, and the empty view
            // at the next step is its exact opposite.
            it.visibility = if (commodAdapter?.itemCount!! > 0) View.VISIBLE else View.GONE
        }
        mViewBinding?.viewEmpty?.llEmptyView?.let {
            it.visibility = if (commodAdapter?.itemCount!! > 0) View.GONE else View.VISIBLE
        }
    }

}
