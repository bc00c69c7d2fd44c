/*
 * Shows a user's live classes in a two-column grid with pull-to-refresh and load-more paging, and
 * routes taps by each item's status code. newInstance puts userId into the arguments, and
 * onActivityCreated reads it back before wiring the views; onResume loads page 1 whenever the
 * adapter is empty. Refresh requests page 1 and load-more requests pageNum + 1;
 * getMyLiveClassListSuc receives each loaded page, replaces or appends rows, updates pageNum,
 * toggles the empty view and ends both refresh animations.
 */
package cn.zenrito.shortvideo.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.model.LiveFindVideoModel
import cn.zenrito.mine.databinding.FragmentExpertVideoListBinding
import cn.zenrito.mine.personalpage.presenter.ExpertVideoListPresenter
import cn.zenrito.mine.personalpage.presenter.contract.MyLiveClassView
import cn.zenrito.shortvideo.course.adapter.MyLiveCourseAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MyLiveClassFragment : BasePresentFragment<BaseContract.BaseView, ExpertVideoListPresenter>(),
    MyLiveClassView, OnRefreshListener, OnLoadMoreListener {
    private var mViewBinding: FragmentExpertVideoListBinding? = null
    private var findVideoAdapter: MyLiveCourseAdapter? = null
    private var userId: Int? = null
    /**
     * Last page shown; it is changed only in getMyLiveClassListSuc, never when a request is sent.
     */
    private var pageNum:Int =1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentExpertVideoListBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) return
        val arguments = arguments ?: return
        // A bundle without the key yields 0, which is then sent to the presenter as the user id.
        userId = arguments.getInt("userId", 0)
        initView()
    }


    override fun onResume() {
        super.onResume()
        // Loads only while the list is empty, so coming back to the fragment after data has
        // arrived does not fetch again.
        if (findVideoAdapter?.getItemCount()!!<=0){
            initData()
        }
    }

    private fun initView() {
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRecycleview?.refreshLayout?.setOnLoadMoreListener(this)
        // The listeners are registered first so that the automatic refresh reaches onRefresh.
        mViewBinding?.viewRecycleview?.refreshLayout?.autoRefresh()
        mViewBinding?.viewRecycleview?.recyclerview?.layoutManager=GridLayoutManager(context,2)

        findVideoAdapter = MyLiveCourseAdapter(requireContext())
        mViewBinding?.viewRecycleview?.recyclerview?.adapter = findVideoAdapter

        findVideoAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                val dto = findVideoAdapter?.getMListItem(position)
                val code = dto?.status?.code
                // Code 10 opens the detail page with the whole item serialized to JSON under
                // liveInfo. Code 30 with no playback URLs opens statistics by liveId. Every other
                // case goes to the player branch, including a null item, whose null code fails
                // both checks before dto!! is reached.
                when {
                    code == 10 -> {
                        ARouter.getInstance()
                            .build("/expert/introduce/detial")
                            .withString(
                                "liveInfo",
                                JSON.toJSONString(dto)
                            )
                            .navigation()
                    }

                    // Ended live without a playback yet: open its statistics page
                    code == 30 && dto!!.playbackOssUrls.isEmpty() -> {
                        ARouter.getInstance().build("/live/statistics/home")
                            .withInt(
                                "liveId",
                                dto!!.liveId
                            )
                            .navigation()
                    }
                    else -> {
                        // The player gets liveId plus liveType course_live; a null item skips
                        // navigation.
                        findVideoAdapter?.getMListItem(position)?.liveId?.let {
                            ARouter.getInstance()
                                .build("/live/player/home")
                                .withInt("liveId",
                                    it
                                )
                                .withString("liveType","course_live")
                                .navigation()
                        }
                    }
                }
            }
        })
    }

    private fun initData() {
        mPresenter?.getMyLiveClassList(userId!!, 1)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum is not advanced here, so an empty or missing reply leaves the next load-more
        // asking for the same page.
        mPresenter?.getMyLiveClassList(userId!!, pageNum + 1)
    }

    override fun initPresenter(): ExpertVideoListPresenter? {
        return ExpertVideoListPresenter(this)
    }

    override fun getMyLiveClassListSuc(
        lives: List<LiveFindVideoModel.DataDTO>,
        pageNum: Int
    ) {
        // Page 1 replaces the list and resets pageNum; a later page is appended and recorded only
        // when it is not empty. Example: with pageNum 2, load-more asks for 3, and an empty page 3
        // keeps pageNum at 2 and the list unchanged.
        if (pageNum==1){
            this.pageNum=pageNum
            findVideoAdapter?.setNewList(lives)
        }else{
            if (lives.isNotEmpty()){
                this.pageNum=pageNum
                findVideoAdapter?.addAll(lives)
            }
        }
        // Both views are set from the adapter's count after the update, so an empty page 1 hides
        // the grid and shows the empty view.
        mViewBinding?.viewRecycleview?.recyclerview?.visibility=if (findVideoAdapter?.itemCount!!>0) View.VISIBLE else View.GONE
        mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView?.visibility=  if (findVideoAdapter?.itemCount==0)View.VISIBLE else View.GONE
        // Both finish calls run whichever gesture started the request.
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore()
    }


    companion object {
        /**
         * Stores userId under the same key that onActivityCreated reads back.
         */
        fun newInstance(userId: Int): MyLiveClassFragment {
            val args = Bundle()
            args.putInt("userId", userId)
            val fragment = MyLiveClassFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
