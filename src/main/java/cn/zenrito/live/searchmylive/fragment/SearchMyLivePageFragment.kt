/*
 * Shows a horizontal row of category titles above a ViewPager2 with one page per category. At
 * start it asks the presenter for categories, using an id chosen by the "type" argument. The
 * presenter's callback cmsCategorySuc fills the title row and builds the pager. Title taps and
 * page swipes stay in step through selectIndex, which each listener updates before it moves the
 * other view.
 */
package cn.zenrito.live.searchmylive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.live.databinding.FragmentLiveFindVideoBinding
import cn.zenrito.live.mylive.presenter.MyLiveHomePresenter
import cn.zenrito.live.mylive.presenter.contract.MyLiveHomeContract
import cn.zenrito.live.page.home.adapter.LiveTypesTitleAdapter
import cn.zenrito.live.page.home.presenter.model.LiveCmsCategoryModel
import cn.zenrito.live.searchmylive.adapter.MyLiveListPagerAdapter

class SearchMyLivePageFragment : BasePresentFragment<MyLiveHomeContract.View,MyLiveHomePresenter>(),MyLiveHomeContract.View {
    private var mViewBinding: FragmentLiveFindVideoBinding? = null
    private var tabAdapter: LiveTypesTitleAdapter? = null
    private var selectIndex = 0
    /**
     * Read from arguments. A value of 0 requests category 50, and any other value requests 60.
     */
    private var type = 0


    override fun initPresenter(): MyLiveHomePresenter {
        // The presenter gets this view, which lets it call cmsCategorySuc back.
        return MyLiveHomePresenter(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        mViewBinding = FragmentLiveFindVideoBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        context ?: return
        arguments?.let {
            type = it.getInt("type",0)
        } ?: return
        initView()
        initData()
    }


    private fun initView(){
        mViewBinding?.rvTypesTitle?.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        // The adapter is built before any categories arrive, with the selection at 0.
        tabAdapter = LiveTypesTitleAdapter(requireContext(), selectIndex)
        mViewBinding?.rvTypesTitle?.adapter = tabAdapter
    }

    private fun initData(){
        // category id depends on the page type
        mPresenter?.getCmsCategory(if(type == 0) 50 else 60)
    }




    private fun initViewPager2(cates: List<LiveCmsCategoryModel>){
        // Keeps every category page alive. ViewPager2 rejects a limit of 0, so an empty list
        // keeps the default limit.
        mViewBinding?.vpViewpage2?.offscreenPageLimit = if (cates.isEmpty()) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else cates.size
        mViewBinding?.vpViewpage2?.adapter = MyLiveListPagerAdapter(childFragmentManager,lifecycle, cates)

        tabAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // A tap on the title that is already selected does nothing. The setCurrentItem
                // below fires onPageSelected, which then finds the indexes equal and skips the
                // work.
                if(selectIndex != position){
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                    mViewBinding?.vpViewpage2?.setCurrentItem(position)
                }
            }
        })
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // On a swipe, this moves the highlight and scrolls the title row so the selected
                // title is in view.
                if(selectIndex != position){
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                }
            }
        })
    }


    override fun cmsCategorySuc(cates: List<LiveCmsCategoryModel>) {
        // Both views get the same list, so title i matches page i.
        tabAdapter?.setNewList(cates)
        initViewPager2(cates)
    }

    companion object {

        fun newInstance(type:Int) =
            SearchMyLivePageFragment().apply {
                arguments = Bundle().apply {
                    // Stored under "type", which onActivityCreated reads back; a fragment built
                    // without this bundle never loads.
                    putInt("type", type)
                }
            }
    }

}
