/*
 * Shows a two-pane category screen: a vertical list of top-level categories beside a horizontal,
 * page-snapping list with one page of sub-categories per category. Both lists share the index
 * currentPage. Tapping a category scrolls the pager to it, and swiping the pager moves the
 * highlight in the vertical list. Setup asks the presenter for the top-level categories. tagsSuc
 * then fills both adapters, and the sub-categories of each page are fetched only while that page
 * is still empty. Replies come back through getCataList and are kept only for the page still
 * shown.
 */
package cn.zenrito.mall.category.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.mall.R
import cn.zenrito.mall.category.adapter.CategoryAdapter
import cn.zenrito.mall.category.adapter.CategoryLevelAdapter
import cn.zenrito.mall.category.presenter.CategoryPresenter
import cn.zenrito.mall.category.presenter.contract.CategoryContract
import cn.zenrito.mall.databinding.FragmentCategoryBinding
import cn.zenrito.mall.home.presenter.model.TagsModel
import com.gyf.immersionbar.ImmersionBar

/**
 * @desc: 商品分类
 */
class CategoryFragment: BasePresentFragment<CategoryContract.View, CategoryPresenter>(), CategoryContract.View {
    private var mViewBinding: FragmentCategoryBinding? = null
    private var mCategoryAdapter: CategoryAdapter? = null
    private var cateAdapter: CategoryLevelAdapter? = null
    /**
     * Index shared by both lists. It starts at 0 to match the page whose sub-categories tagsSuc
     * requests first.
     */
    private var currentPage = 0

    companion object {
        fun newInstance(): CategoryFragment {
            val args = Bundle()
            val fragment = CategoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The presenter receives this fragment as its view, so its results come back through tagsSuc
     * and getCataList.
     */
    override fun initPresenter(): CategoryPresenter {
        return CategoryPresenter(this)
    }

    /**
     * Called from onActivityCreated, after onCreateView has set mViewBinding, so immBar is already
     * available for titleBar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar)
                .navigationBarColor(R.color.cl_ffffff)
                .statusBarDarkFont(true)
                .keyboardEnable(keyboardEnable())
                .init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentCategoryBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    /**
     * addOnKeyListener runs even when there is no context; the view setup and the first request do
     * not.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addOnKeyListener()
        context ?: return
        initImmersionBar()
        initTitle()
        initView()
        initData()
    }

    private fun initTitle() {
        mViewBinding?.viewTitle.run {
            this?.imvToolbarLift?.visibility = View.VISIBLE
            this?.tvToolbarTitle?.text = "商城分类"
        }
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) _mActivity?.onBackPressed()
        }
    }

    private fun initView() {
        val ctx = requireContext()
        mViewBinding?.rvCategory.run {
            this?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // The 0 passed here matches the initial value of currentPage.
        mCategoryAdapter = CategoryAdapter(ctx, 0)
        mViewBinding?.rvCategory?.adapter = mCategoryAdapter
        mViewBinding?.rvCategoryList.run {
            val manger = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this?.layoutManager = manger
        }
        // Makes the horizontal list settle on one page at a time. The same helper is used in the
        // scroll listener to find which page it settled on.
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(mViewBinding?.rvCategoryList)
        cateAdapter = CategoryLevelAdapter(ctx)
        mViewBinding?.rvCategoryList?.adapter = cateAdapter
        mCategoryAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, itemView: View, position: Int) {
                // Acts only when clickControl accepts the tap and the tapped category is not
                // already selected. For example, with currentPage 0 and a tap on 2, the highlight
                // moves, the title becomes category 2's name and the pager scrolls to 2. If page 2
                // is still empty, its sub-categories are requested.
                if(clickControl(position).and(currentPage != position)) {
                    currentPage = position
                    mCategoryAdapter?.setSelectIndex(currentPage)
                    cateAdapter.run {
                        this?.setCateName(mCategoryAdapter?.getMListItem(currentPage)?.name!!)
                    }
                    mViewBinding?.rvCategoryList?.smoothScrollToPosition(currentPage)
                    // Pages that already hold sub-categories are not fetched again.
                    if (cateAdapter?.isCatasEmpty(currentPage)!!) mCategoryAdapter?.getMListItem(currentPage)?.categoryId?.let {
                        showLoading()
                        mPresenter?.getCataList(it, 30)
                    }
                }
            }
        })
        cateAdapter?.setOnItemCliclListener(object : CategoryLevelAdapter.OnItemCliclListener {
            override fun onItemClick(cateName: String, cateId: Int) {
                // Opens a detail fragment built from the tapped sub-category's name and id.
                start(CategoryDetialFragment.newInstance(cateName, cateId))
            }
        })
        //横向列表翻页后，同步左侧选中的分类，并按需加载子分类
        mViewBinding?.rvCategoryList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts once the list stops, and only when the snapped position differs: a tapped
                // category's scroll starts from the old page, which must not be chosen again.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val snapView: View? = helper.findSnapView(mViewBinding?.rvCategoryList?.layoutManager)
                val pos = mViewBinding?.rvCategoryList?.layoutManager?.getPosition(snapView!!)
                if (currentPage != pos) {
                    currentPage = pos!!
                    mCategoryAdapter?.setSelectIndex(currentPage)
                    cateAdapter.run {
                        // The name is read from cateAdapter, not mCategoryAdapter. Both were given
                        // the same list in tagsSuc, so an index points to the same category in
                        // each.
                        this?.setCateName(cateAdapter?.getMListItem(currentPage)?.name!!)
                    }
                    if (cateAdapter?.isCatasEmpty(currentPage)!!) mCategoryAdapter?.getMListItem(currentPage)?.categoryId?.let {
                        showLoading()
                        mPresenter?.getCataList(it, 30)
                    }
                }
            }

        })
    }

    /**
     * Requests the top-level categories with 30 as the size argument. The result arrives in
     * tagsSuc.
     */
    private fun initData() {
        showLoading()
        mPresenter?.getQueryList(30)
    }

    override fun tagsSuc(cates: List<TagsModel>) {
        // An empty result leaves both adapters as they were and requests no sub-categories.
        if (cates.isNotEmpty()) {
            mCategoryAdapter?.setNewList(cates)
            cateAdapter.run {
                this?.setCateName(cates[0].name!!)
            }
            // The pager gets the same list, which makes one page per top-level category.
            cateAdapter?.setNewList(cates)
            // The first page is loaded right away, and the result is stored for index 0.
            mPresenter?.getCataList(cates[0].categoryId!!, 30)
        }
    }

    override fun getCataList(catagoryId: Int, cates: List<TagsModel>) {
        // Only the current page's reply is stored; a late reply for a page left since is dropped,
        // and that page loads again when it is shown.
        if (mCategoryAdapter?.getMListItem(currentPage)?.categoryId == catagoryId) cateAdapter?.initNextCatas(cates, currentPage)
    }
}
