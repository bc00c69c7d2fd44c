/*
 * Builds the popular-science course screen from a horizontal strip of category tabs above a
 * ViewPager2. init sets up the tab strip and asks PopularScienceVm for the category titles. When
 * the titles arrive, observe puts a recommended entry first, fills the tabs and creates the pager
 * from the same list, so each tab index matches its page index. selectIndex is the shared
 * selection that both the tab click listener and the page-change callback update.
 */
package cn.zenrito.course.video.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.mvvm.BaseVmFragment
import cn.zenrito.course.R
import cn.zenrito.course.adapter.CourseFragmentAdapter
import cn.zenrito.course.databinding.FragmentPopularSciencePageBinding
import cn.zenrito.course.video.PopularScienceVm
import cn.zenrito.course.video.adapter.PopularScienceCourseTypesTitleAdapter
import cn.zenrito.course.video.model.PopularScienceCategoryTitleBean

class PopularScienceCoursePageFragment : BaseVmFragment<FragmentPopularSciencePageBinding>() {

    companion object{
        fun newInstance() : PopularScienceCoursePageFragment  {
            val args = Bundle()
            val fragment = PopularScienceCoursePageFragment()
            fragment.arguments = args
            return fragment
        }
    }



    private var mPopularScienceVm: PopularScienceVm? = null
    private var mTabAdapter: PopularScienceCourseTypesTitleAdapter? = null
    /**
     * Index of the highlighted tab and the current page; it starts at 0, the recommended entry.
     */
    private var selectIndex = 0

    override fun getLayoutId() = R.layout.fragment_popular_science_page


    override fun init(savedInstanceState: Bundle?) {
        binding?.rvTypesTitle?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mTabAdapter = PopularScienceCourseTypesTitleAdapter(requireContext(), selectIndex)
        binding?.rvTypesTitle?.adapter = mTabAdapter
        //viewpager2进行绑定
        mPopularScienceVm?.categoryTitleList()
    }

    private fun initViewPager2(cateList: List<PopularScienceCategoryTitleBean>) {
        val adapter = CourseFragmentAdapter(childFragmentManager, lifecycle, cateList)
        // With state saving off, the pager does not restore an earlier page state when it is
        // recreated; it starts from the adapter set here.
        binding?.vpViewpage2?.isSaveEnabled = false
        binding?.vpViewpage2?.adapter = adapter
        //注册tab监听
        mTabAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // A tab click sets selectIndex before it moves the pager. When the following
                // onPageSelected call arrives, it finds the index already equal and skips
                // repeating the highlight and the scroll.
                if (selectIndex != position) {
                    selectIndex = position
                    mTabAdapter?.setSelectIndex(selectIndex)
                    binding?.rvTypesTitle?.scrollToPosition(selectIndex)
                    binding?.vpViewpage2?.currentItem = position
                }
            }
        })
        //使用viewpager2的OnPageChangeCallback监听页面切换
        binding?.vpViewpage2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swiping to another page updates the tab highlight and scrolls the strip so the
                // selected tab is on screen; selecting the same page again does nothing.
                if (selectIndex != position) {
                    selectIndex = position
                    mTabAdapter?.setSelectIndex(selectIndex)
                    binding?.rvTypesTitle?.scrollToPosition(selectIndex)
                }
            }
        })
    }


    override fun initFragmentViewModel() {
        mPopularScienceVm = getFragmentViewModel(PopularScienceVm::class.java)
    }


    override fun observe() {
        mPopularScienceVm?.categoryTitleListLiveData?.observe(this, Observer {
            //顶部是推荐，因此在新增一项数据：推荐
            val bean = PopularScienceCategoryTitleBean()
            bean.categoryId = 0
            bean.name = "推荐"
            it.add(0, bean)
            mTabAdapter?.setNewList(it)
            initViewPager2(it)
        })

        mPopularScienceVm?.errorLiveData?.observe(this) {

        }
    }
}
