/*
 * Shows a horizontal strip of category tabs above a ViewPager2 that has one page per category, and
 * keeps the two in step. After the view is created, initView sets up the empty tab strip and
 * initData asks the presenter for the category list. cmsCategorySuc then fills the tabs and builds
 * the pager from that same list, so a tab's position matches its page's position. A tab click
 * moves the pager and a swipe moves the tab highlight; selectIndex is the shared state that both
 * paths read and update.
 */
package cn.zenrito.shortvideo.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.live.databinding.FragmentLiveFindVideoBinding
import cn.zenrito.live.page.home.adapter.LiveTypesTitleAdapter
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel
import cn.zenrito.shortvideo.home.adapter.LiveVideoPageAdapter
import cn.zenrito.shortvideo.home.presenter.LiveShortVideoPagePresenter
import cn.zenrito.shortvideo.home.presenter.contract.LiveShortVideoPageContract

/**
 * 视频分类标签页：点击标签切换，左右滑动切换
 */
class LiveShortVideoPageFragment : BasePresentFragment<BaseContract.BaseView, LiveShortVideoPagePresenter>(), LiveShortVideoPageContract.View {
    private var mViewBinding: FragmentLiveFindVideoBinding? = null
    private var tabAdapter: LiveTypesTitleAdapter? = null//标签列表
    /**
     * Index shared by the tabs and the pager; it is also passed to the tab adapter as the initial
     * selection.
     */
    private var selectIndex = 0//选择的标签位置
    private var typeId: Long = 0//默认 0
    override fun initPresenter(): LiveShortVideoPagePresenter {
        return  LiveShortVideoPagePresenter(this)
    }

     override fun onCreateView(
         inflater: LayoutInflater,
         container: ViewGroup?,
         savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentLiveFindVideoBinding.inflate(inflater, container, false)
        return mViewBinding!!.root
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) {
            return
        }
        val bundle = arguments ?: return
        typeId = bundle.getLong("typeId", 0)
        initView()
        initData()
    }
    private fun initView() {
        // 设置标签列表
        mViewBinding?.rvTypesTitle?.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        // The adapter starts with no items and receives the categories only in cmsCategorySuc.
        tabAdapter = LiveTypesTitleAdapter(context!!,selectIndex)
        mViewBinding?.rvTypesTitle?.adapter = tabAdapter
    }

    private fun initData() {
        //接口请求 分类目录
        mPresenter?.getCmsCategory(1)
    }

    /**
     * Runs after the tabs hold the same cates list, because the click handler and the page
     * callback both use one position for both views.
     */
    private fun initViewPager2(cates:List<LiveCmsCategoryModel>) {

        val videoPageAdapter = LiveVideoPageAdapter(
            childFragmentManager,
            lifecycle,
            cates
        )
        mViewBinding?.vpViewpage2?.adapter = videoPageAdapter
        // 标签点击切换页面
        tabAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // selectIndex is updated before setCurrentItem, so when the page change reaches
                // onPageSelected the index already matches and the highlight and scroll are not
                // repeated.
                if (selectIndex != position) {
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                    mViewBinding?.vpViewpage2?.setCurrentItem(position)
                }
            }
        })
        //viewpager2 滚动 回调
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Handles swipes by updating the highlight and scrolling the strip so the selected tab
            // is visible; a page whose tab is already selected is ignored.
            override fun onPageSelected(position: Int) {
                if (selectIndex != position) {
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                }
            }
        })
    }

    /**
     * Tabs are filled before the pager is built, so both views hold the categories in the same
     * order.
     */
    override fun cmsCategorySuc(cates: List<LiveCmsCategoryModel>) {
        tabAdapter?.setNewList(cates)
        initViewPager2(cates)
    }

    companion object {
        /**
         * Only typeId is stored, and onActivityCreated reads it back with a default of 0.
         */
        fun newInstance(typeId:Long):LiveShortVideoPageFragment{
          return  LiveShortVideoPageFragment().apply {
                arguments = Bundle().apply {
                    putLong("typeId", typeId)
                }
            }
        }
    }
}
