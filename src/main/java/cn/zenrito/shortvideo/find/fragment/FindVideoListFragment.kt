/*
 * Shows a two-column grid of videos for one feed, which the type argument selects: followed,
 * recommended or a single category. init reads the arguments, builds the grid and adapter, then
 * asks the shared FindVm for the first page, while pull-to-refresh and load-more call the matching
 * FindVm methods. Results return through FindVm's LiveData streams into processData, which
 * replaces or appends items depending on FindVm's pageNum. Tapping an item opens the list player
 * route with the feed's context.
 */
package cn.zenrito.shortvideo.find.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.mvvm.BaseVmFragment
import cn.zenrito.base.common.smartDismiss
import cn.zenrito.base.utils.NumberUtils
import cn.zenrito.introduction.adapter.FindVideoAdapter
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.databinding.FragmentVideoListBinding
import cn.zenrito.shortvideo.find.FindVm
import cn.zenrito.shortvideo.find.presenter.model.FindVideoDataBean
import com.alibaba.android.arouter.launcher.ARouter

/**
 * @Description: 首页关注，推荐内容视频列表
 */

class FindVideoListFragment : BaseVmFragment<FragmentVideoListBinding>() {

    private var mFindVideoAdapter: FindVideoAdapter? = null
    /**
     * Feed selector that defaults to 0 (FOCUS) when the argument is missing; a value outside the
     * three constants makes refresh and load-more do nothing.
     */
    private var mType: Int = 0
    private var mCategoryId: Int = 0

    private var mFindVm: FindVm? = null


    companion object {
        const val FOCUS = 0 //关注
        const val RECOMMEND = 1 //推荐
        const val OTHER = 2 //其它类目

        /**
         * Build instances through this factory so init finds its arguments; these keys must match
         * the ones read in init.
         */
        fun newInstance(categoryId: Int,type: Int) = FindVideoListFragment().apply {
            arguments = Bundle().apply {
                putInt("categoryId", categoryId)
                putInt("type", type)
            }
        }
    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_video_list
    }

    override fun init(savedInstanceState: Bundle?) {
        arguments?.apply {
            mType = getInt("type", 0)
            mCategoryId = getInt("categoryId", 0)
        }

        binding?.recyclerview?.layoutManager = GridLayoutManager(context,2)
        mFindVideoAdapter = FindVideoAdapter(requireContext())
        binding?.recyclerview?.adapter = mFindVideoAdapter

        // Arguments and the adapter must be set before these calls, because refreshData reads
        // mType and mCategoryId and onClick attaches the item listener to mFindVideoAdapter.
        refreshData()
        onClick()

    }

    override fun initFragmentViewModel() {
        mFindVm = getFragmentViewModel(FindVm::class.java)
    }

    override fun onClick() {
        binding?.run {
            refreshLayout.setOnRefreshListener { refreshData() }
            refreshLayout.setOnLoadMoreListener { loadMoreData() }
        }

        mFindVideoAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if (clickControl(position)){
                    val videoId = mFindVideoAdapter?.getMListItem(position)?.videoId

                    videoId?.let {
                        // Navigates only when clickControl returns true and the item has a
                        // videoId. The tapped position and 20 become the pageNum sent to the
                        // player.
                        val pageNum = NumberUtils.positionofTheIitemInList(position,20)
                        ARouter.getInstance().build("/listplayer/video")
                            .withInt("type", mType)
                            .withInt("follow", if (mType==FOCUS) 1 else 0)
                            .withInt("pageNum", pageNum)
                            .withInt("categoryId", mCategoryId)
                            .withInt("videoId", it)
                            .navigation()
                    }
                }
            }
        })
    }

    private fun refreshData() {
        when(mType){
            FOCUS -> mFindVm?.refreshFollowVideo()
            RECOMMEND -> mFindVm?.refreshRecommendVideo()
            OTHER -> mFindVm?.refreshCateGoryVideo(mCategoryId)
        }
    }

    private fun loadMoreData() {
        when(mType){
            FOCUS -> mFindVm?.loadMoreFollowVideo()
            RECOMMEND -> mFindVm?.loadMoreRecommendVideo()
            OTHER -> mFindVm?.loadMoreCateGoryVideo(mCategoryId)
        }
    }

    override fun observe() {
        // All three list streams end in processData; recommend delivers a list directly, while
        // follow and category wrap theirs in a data field.
        mFindVm?.recommendVideoListLiveData?.observe(this, {data ->
            processData(data)
        })

        mFindVm?.followVideoListLiveData?.observe(this, {data ->
            processData(data.data)
        })

        mFindVm?.categoryVideoListLiveData?.observe(this, {data ->
            processData(data.data)
        })

        // On an error only the refresh layout is dismissed, and the current list and empty view
        // stay as they are.
        mFindVm?.errorLiveData?.observe(this, {
            binding?.refreshLayout?.smartDismiss()
        })

    }

    private fun processData(data: List<FindVideoDataBean?>?) {
        // FindVm's pageNum picks the mode: on page 1 the list is replaced and the empty view is
        // shown for a null or empty result, and on later pages items are appended.
        if (mFindVm?.pageNum==1){
            if (data.isNullOrEmpty()){
                binding?.recyclerview?.visibility = View.GONE
                binding?.viewEmpty?.llEmptyView?.visibility = View.VISIBLE
            }else{
                binding?.recyclerview?.visibility = View.VISIBLE
                binding?.viewEmpty?.llEmptyView?.visibility = View.GONE
            }
            data?.let { mFindVideoAdapter?.setNewList(it) }
        }else{
            data?.let { mFindVideoAdapter?.addAll(it) }
        }
        // Runs for every result, first page or later, so the refresh layout is dismissed after
        // both refresh and load-more.
        binding?.refreshLayout?.smartDismiss()

    }


}
