/*
 * Shows one page of live courses in a two-column grid, fed with either the recommended list or one
 * category's list from LiveVm. init reads the arguments, builds the grid and adapter, requests the
 * first page and then wires up refresh, load-more and item taps. The view model's LiveData results
 * come back through observe into processData, which replaces the list on page 1 and appends on
 * later pages. A tapped item opens a preview, a statistics screen or the player through ARouter,
 * chosen by its status code.
 */
package cn.zenrito.course.live.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.mvvm.BaseVmFragment
import cn.zenrito.base.common.smartDismiss
import cn.zenrito.course.R
import cn.zenrito.course.databinding.FragmentLiveCourseListBinding
import cn.zenrito.course.live.LiveVm
import cn.zenrito.course.live.adapter.LiveCourseAdapter
import cn.zenrito.course.live.model.LiveCourseDetailBean

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON

/**
 * 课程直播 列表
 */
class LiveCourseListFragment : BaseVmFragment<FragmentLiveCourseListBinding>() {

    private var mLiveVm: LiveVm? = null
    /**
     * A value of 0 selects the recommended list. It stays 0 when newInstance got no categoryId,
     * because getInt returns 0 for a missing key.
     */
    private var categoryId = 0
    private var type = 0

    private var findVideoAdapter: LiveCourseAdapter? = null

    companion object {
        /**
         * A null categoryId leaves the key out, so the fragment shows recommendations. type is
         * stored but is only read back in init.
         */
        fun newInstance(categoryId: Int? = null, type: Int): LiveCourseListFragment {
            val args = Bundle()
            categoryId?.let {
                args.putInt("categoryId", it)
            }
            args.putInt("type", type)
            val fragment = LiveCourseListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int? = R.layout.fragment_live_course_list


    override fun init(savedInstanceState: Bundle?) {
        arguments?.let {
            type = it.getInt("type")
            categoryId = it.getInt("categoryId")
        }

        binding?.recyclerview?.let {
            it.layoutManager = GridLayoutManager(context, 2)
        }

        // The adapter has to exist before onClick runs, because the item click listener is
        // attached to it there.
        findVideoAdapter = LiveCourseAdapter(requireContext())
        binding?.recyclerview?.adapter = findVideoAdapter

        refreshData()
        onClick()
    }

    override fun initFragmentViewModel() {
        mLiveVm = getFragmentViewModel(LiveVm::class.java)
    }

    override fun onClick() {
        binding?.let { bind ->
            bind.refreshLayout.setOnRefreshListener {
                refreshData()
            }
            bind.refreshLayout.setOnLoadMoreListener {
                loadMoreData()
            }
        }
        findVideoAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                val liveInfo = findVideoAdapter?.getMListItem(position)

                // Status 10 opens the preview route with the whole item as JSON. Status 30 with a
                // non-null but empty playbackOssUrls opens the statistics screen. Every other case
                // falls through to the player below, including 30 with a null or non-empty list.
                when (liveInfo?.status?.code) {
                    //直播预览
                    10 ->{
                        ARouter.getInstance().build("/expert/introduce/detial")
                            .withString("liveInfo",JSON.toJSONString(liveInfo))
                            .navigation()
                        return
                    }
                    //录播预览
                    30 ->{
                        if (liveInfo.playbackOssUrls != null && liveInfo.playbackOssUrls.isEmpty()){
                            liveInfo.liveId?.let {
                                ARouter.getInstance().build("/live/statistics/home")
                                    .withInt("liveId",it)
                                    .navigation()
                            }
                            return
                        }

                    }
                }

                //直播间加载 liveType = 'course_live' 是课程直播
                findVideoAdapter?.getMListItem(position)?.liveId?.let {
                    ARouter.getInstance().build("/live/player/home")
                        .withInt("liveId", it)
                        .withString("liveType", "course_live")
                        .navigation()
                }
            }
        })
    }

    private fun refreshData() {
        if (categoryId == 0) {
            mLiveVm?.refreshRecommendData()
        } else {
            mLiveVm?.refreshCategoryData(categoryId)
        }
    }

    private fun loadMoreData() {
        if (categoryId == 0) {
            mLiveVm?.loadMoreRecommendData()
        } else {
            mLiveVm?.loadMoreCategoryData(categoryId)
        }
    }

    override fun observe() {
        mLiveVm?.recommendLiveData?.observe(this) {
            processData(it)
        }
        mLiveVm?.categoryListLiveData?.observe(this) {
            processData(it.data)
        }
        // On error only the loading indicator and the refresh spinners are closed, and the list
        // keeps its items.
        mLiveVm?.errorLiveData?.observe(this) {
            closeLoading()
            binding?.refreshLayout?.smartDismiss()
        }
    }

    private fun processData(it: List<LiveCourseDetailBean>?) {
        // The page number comes from the view model, so it must already match the request that
        // produced this list. A value of 1 replaces the items and toggles the empty view, and any
        // other value appends.
        if (mLiveVm?.pageNum == 1) {
            if (it.isNullOrEmpty()) {
                binding?.recyclerview?.visibility = View.GONE
                binding?.viewEmpty?.llEmptyView?.visibility = View.VISIBLE
            } else {
                binding?.recyclerview?.visibility = View.VISIBLE
                binding?.viewEmpty?.llEmptyView?.visibility = View.GONE
            }
            it?.let {
                findVideoAdapter?.setNewList(it)
            }
        } else {
            it?.let {
                findVideoAdapter?.addAll(it)
            }
        }
        // This runs for every result, null included, so the refresh or load-more spinner is
        // stopped.
        binding?.refreshLayout?.smartDismiss()
    }
}
