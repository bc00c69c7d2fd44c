/*
 * Shows one paged, vertical list of popular-science courses: either the recommended feed or the
 * courses of one category. init reads the category from the arguments, sets up the adapter and
 * asks PopularScienceVm for the first page. Pull-to-refresh and load-more go back to the same view
 * model. observe sends each list the view model publishes through processData, which replaces or
 * appends rows depending on the view model's pageNum. Tapping a row raises its visit count and
 * opens the course player.
 */
package cn.zenrito.course.video.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.mvvm.BaseVmFragment
import cn.zenrito.base.common.smartDismiss
import cn.zenrito.course.R
import cn.zenrito.course.databinding.FragmentPopularScienceCourseListBinding
import cn.zenrito.course.video.PopularScienceVm
import cn.zenrito.course.video.adapter.PopularScienceCourseAdapter
import cn.zenrito.course.video.model.VideoCourseDetailBean
import com.alibaba.android.arouter.launcher.ARouter

class PopularScienceCourseListFragment :
    BaseVmFragment<FragmentPopularScienceCourseListBinding>() {


    companion object {
        /**
         * A null categoryId leaves the key out of the bundle, so init reads Bundle.getInt's
         * default of 0 and shows the recommended feed; newInstance(null) and newInstance(0)
         * therefore behave the same.
         */
        fun newInstance(categoryId: Int?): PopularScienceCourseListFragment {
            val args = Bundle()
            categoryId?.let { args.putInt("categoryId", it) }
            val fragment =
                PopularScienceCourseListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 0 selects the recommended feed; any other value is passed to the view model as a category
     * id.
     */
    private var mCategoryId: Int = 0
    private var mPopularScienceVm: PopularScienceVm? = null
    private var mPopularVideoAdapter: PopularScienceCourseAdapter? = null

    override fun getLayoutId() = R.layout.fragment_popular_science_course_list

    override fun init(savedInstanceState: Bundle?) {

        arguments?.let {
            mCategoryId = it.getInt("categoryId")
        }

        binding?.recyclerview?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mPopularVideoAdapter = PopularScienceCourseAdapter(requireContext())
        binding?.recyclerview?.adapter = mPopularVideoAdapter
        refreshData()
        onClick()
    }

    override fun initFragmentViewModel() {
        mPopularScienceVm = getFragmentViewModel(PopularScienceVm::class.java)
    }

    override fun onClick() {
        //刷新和加载更多
        binding?.refreshLayout?.setOnRefreshListener { refreshData() }
        binding?.refreshLayout?.setOnLoadMoreListener { loadMoreData() }

        mPopularVideoAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // The row is updated and opened only when clickControl(position) returns true. The
                // visit count is raised locally and the row redrawn, so the new count shows
                // without a reload; the player route then receives the row's courseId.
                if (clickControl(position)) {
                    mPopularVideoAdapter?.getMListItem(position)?.apply {
                        visitCount = mPopularVideoAdapter?.getMListItem(position)?.visitCount!! + 1
                    }
                    mPopularVideoAdapter?.notifyItemChanged(position)
                    ARouter.getInstance()
                        .build("/courseplayer/play")
                        .withInt("courseId", mPopularVideoAdapter?.getMListItem(position)?.courseId!!).navigation()
                }
            }
        })
    }

    /**
     * Refresh and load-more branch on the same rule, so one fragment instance keeps to one feed:
     * recommendations for 0, otherwise that category.
     */
    private fun refreshData() {
        if (mCategoryId == 0)
            mPopularScienceVm?.refreshRecommendData()
        else
            mPopularScienceVm?.refreshCategoryData(mCategoryId)
    }

    private fun loadMoreData() {
        if (mCategoryId == 0)
            mPopularScienceVm?.loadMoreRecommendData()
        else
            mPopularScienceVm?.loadMoreCategoryData(mCategoryId)

    }

    override fun observe() {
        // Both feeds end in processData, but the category feed delivers a wrapper whose data field
        // holds the list. On error the loading indicator is closed and smartDismiss is called on
        // the refresh layout, as after a normal result.
        mPopularScienceVm?.recommendLiveData?.observe(this) { data ->
            processData(data)
        }

        mPopularScienceVm?.categoryListLiveData?.observe(this) {
            processData(it.data)
        }

        mPopularScienceVm?.errorLiveData?.observe(this) {
            closeLoading()
            binding?.refreshLayout?.smartDismiss()
        }
    }

    /**
     * pageNum 1 counts as a fresh load: the adapter list is replaced, and the empty view is shown
     * when the result is null or empty. Any other page appends its rows. A null result on page 1
     * shows the empty view but leaves the old rows in the adapter; a null later page adds nothing.
     */
    private fun processData(data: List<VideoCourseDetailBean>?) {
        if (mPopularScienceVm?.pageNum == 1) {
            if (data.isNullOrEmpty()) {
                binding?.recyclerview?.visibility = View.GONE
                binding?.viewEmpty?.llEmptyView?.visibility = View.VISIBLE
            } else {
                binding?.recyclerview?.visibility = View.VISIBLE
                binding?.viewEmpty?.llEmptyView?.visibility = View.GONE
            }
            data?.let { mPopularVideoAdapter?.setNewList(it) }
        } else {
            data?.let { mPopularVideoAdapter?.addAll(it) }
        }
        binding?.refreshLayout?.smartDismiss()
    }
}
