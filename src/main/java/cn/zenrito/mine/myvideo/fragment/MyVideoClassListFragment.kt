/*
 * Shows a paged list for one category, either videos in a two-column grid (type 0) or courses in a
 * vertical list (any other type). newInstance stores categoryId and type as arguments, and
 * onActivityCreated reads them, registers a bus receiver, wires the matching adapter and requests
 * page 1. The presenter answers through getMyVideoListSuc or getMyCourseListSuc, which replace or
 * append rows and switch between the list and the empty view. Bus messages turn edit mode on or
 * off and delete the selected rows, and removeSuc then reloads page 1.
 */
package cn.zenrito.mine.myvideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.playvideo.presenter.model.PayVideoInfoModel
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentVideoVideoListBinding
import cn.zenrito.mine.myvideo.adapter.CourseAdapter
import cn.zenrito.mine.myvideo.adapter.VideoAdapter
import cn.zenrito.mine.myvideo.presenter.MyVideoListPresenter
import cn.zenrito.mine.myvideo.presenter.contract.MyVideoListContract
import cn.zenrito.mine.myvideo.presenter.model.ClassDetialModel
import cn.zenrito.mine.myvideo.presenter.model.VideoModel

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.lang.ref.WeakReference
import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the contract view so the presenter from initPresenter can call back with results, and
 * acts as its own refresh and load-more listener.
 */
class MyVideoClassListFragment : BasePresentFragment<MyVideoListContract.View, MyVideoListPresenter>(), MyVideoListContract.View, OnRefreshListener, OnLoadMoreListener {
    private var mViewBinding: FragmentVideoVideoListBinding? = null
    private var videoAdapter: VideoAdapter? = null
    private var courseAdapter: CourseAdapter? = null
    /**
     * Stays null until onActivityCreated reads it from arguments, defaulting to 0; initData and
     * onLoadMore unwrap it with !!, so they must not run before that.
     */
    private var categoryId: Int? = null
    /**
     * Last page loaded successfully; load-more asks for pageNum + 1. Example: at page 3 an empty
     * reply keeps it at 3, so the next load-more asks for page 4 again.
     */
    private var pageNum = 1
    /**
     * Never reassigned in this class, so every request sends it unchanged.
     */
    private var searchKey = ""
    /**
     * Read once from arguments; initView, initData, onLoadMore, removeLike and the bus receiver
     * all branch on 0 versus anything else.
     */
    private var type = 0
    /**
     * Kept so onDestroyView can unregister the same instance that was registered.
     */
    private var mBusReceive: BuxReceive? = null
    override fun initPresenter(): MyVideoListPresenter {
        return MyVideoListPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentVideoVideoListBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    /**
     * Returns early when there is no context or arguments, so nothing is registered, wired or
     * loaded in that case.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) return
        val arguments = arguments
        if (arguments == null) return
        categoryId = arguments.getInt("categoryId", 0)
        type = arguments.getInt("type", 0)
        // Registered before initView, so edit and delete messages can arrive as soon as the
        // adapters exist.
        val receive = BuxReceive(this)
        mBusReceive = receive
        BusProvider.newInstance().register(receive)
        initView()
        initData()
    }

    override fun onDestroyView() {
        // Pairs with the registration in onActivityCreated, so the bus no longer delivers to this
        // fragment once its view is gone.
        mBusReceive?.let { BusProvider.newInstance().unregister(it) }
        mBusReceive = null
        super.onDestroyView()
    }

    private fun initView() {
        if (type == 0) {
            mViewBinding?.viewRecycleview?.refreshLayout?.setOnRefreshListener(this)
            mViewBinding?.viewRecycleview?.refreshLayout?.setOnLoadMoreListener(this)
            // autoRefresh runs the onRefresh listener set just above, which calls initData for
            // page 1.
            mViewBinding?.viewRecycleview?.refreshLayout?.autoRefresh()
            mViewBinding?.viewRecycleview?.recyclerview?.layoutManager = GridLayoutManager(context, 2)
            videoAdapter = VideoAdapter(requireContext())
            mViewBinding?.viewRecycleview?.recyclerview?.adapter = videoAdapter
            videoAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                    // In edit mode a tap only flips the row's isSelect flag and redraws that row;
                    // removeLike later collects these flags. isEdit!! throws if the adapter is
                    // null.
                    if (videoAdapter?.isEdit!!) {
                        videoAdapter?.getMListItem(position)
                            ?.let {
                                it.isSelect = !videoAdapter?.getMListItem(position)?.isSelect!!
                            }
                        videoAdapter?.notifyItemChanged(position)
                    } else {
                        // Navigation happens only when clickControl accepts this position, and
                        // only if the tapped item has an id.
                        if (clickControl(position)) {
                            var id : Int? = null
                            videoAdapter?.let {
                                id = it.getMListItem(position)?.id
                            }
                            id?.let {
                                ARouter.getInstance()
                                    .build("/play/video")
                                    .withInt("videoId", it)
                                    .navigation()
                            }

                        }
                    }
                }
            })
        } else {
            mViewBinding?.viewRecycleview?.refreshLayout?.setOnRefreshListener(this)
            mViewBinding?.viewRecycleview?.refreshLayout?.setOnLoadMoreListener(this)
            mViewBinding?.viewRecycleview?.refreshLayout?.autoRefresh()
            // The course branch mirrors the video one but uses a vertical list instead of the
            // grid.
            mViewBinding?.viewRecycleview?.recyclerview?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            courseAdapter = CourseAdapter(requireContext())
            mViewBinding?.viewRecycleview?.recyclerview?.adapter = courseAdapter
            courseAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                    // Same selection toggle as the video branch, reading the flag from the item
                    // itself.
                    if (courseAdapter?.isEdit!!) {
                        courseAdapter?.getMListItem(position)
                                ?.let {
                                    it.isSelect = !it.isSelect!!
                                }
                        courseAdapter?.notifyItemChanged(position)
                    } else {
                        if (clickControl(position)) {
                            courseAdapter?.notifyItemChanged(position)
                            // The !! throws if the row or its id is missing.
                            ARouter.getInstance().build("/courseplayer/play")
                                    .withInt("courseId", courseAdapter?.getMListItem(position)?.id!!).navigation()
                        }
                    }
                }
            })
            courseAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                    // Only the buy-now child view reacts: fields of the row are copied into a
                    // PayVideoInfoModel marked isGather, and the model is passed as a JSON string
                    // under "videoInfo".
                    if (view.id == R.id.tv_buy_now) {
                        courseAdapter?.getMListItem(position)
                            ?.let { data ->
                                val courseBean = PayVideoInfoModel()
                                courseBean.isGather = true
                                courseBean.catagoryId = data.catagoryId
                                courseBean.videoId = data.id
                                courseBean.realPrice = data.price
                                courseBean.salesCount = data.salesCount
                                courseBean.setName(data.name)
                                courseBean.previewUrl = data.coverUrl
                                val json = JSON.toJSONString(courseBean)
                                ARouter.getInstance().build("/buycourse/purchase").withString("videoInfo", json).navigation()
                            }

                    }
                }

            })
        }
    }

    /**
     * A nested, not inner, class holding only a weak reference to the fragment, so the bus
     * registration does not keep it alive; once the fragment is collected, every call through
     * get() does nothing.
     */
    private class BuxReceive(fragment: MyVideoClassListFragment) : Subscribeable.Receive() {
        private val mfragment: WeakReference<MyVideoClassListFragment?>? = WeakReference(fragment)

        // 402: toggle edit mode, 403: remove the selected items
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            if (msg != null && msg.arg1 == 402) {
                if (mfragment?.get()?.type == 0) {
                    // msg.obj is cast to Boolean, so a 402 message carrying anything else throws
                    // ClassCastException.
                    mfragment?.get()?.videoAdapter?.isEdit = msg.obj as Boolean
                } else {
                    mfragment?.get()?.courseAdapter?.isEdit = msg.obj as Boolean
                }
            } else if (msg != null && msg.arg1 == 403) {
                // Selected rows are sent for deletion; removeSuc then reloads the list.
                mfragment?.get()?.removeLike()
            }
        }
    }

    /**
     * Always asks for page 1, whose result replaces the current rows.
     */
    private fun initData() {
        if (type == 0) {
            mPresenter?.getMyVideoList(categoryId!!, searchKey, 1)
        } else {
            mPresenter?.getMyCourseList(categoryId!!, searchKey, 1)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Ends the refresh indicator after 1000 ms whether or not a reply has arrived; the success
        // callback also ends it.
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh(1000)
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore(1000)
        if (type == 0) {
            // Requests the page after the last one loaded; pageNum only advances in the success
            // callback.
            mPresenter?.getMyVideoList(categoryId!!, searchKey, pageNum + 1)
        } else {
            mPresenter?.getMyCourseList(categoryId!!, searchKey, pageNum + 1)
        }
    }

    /**
     * Walks indices 0 to itemCount - 1 and collects the ids of selected rows. Example: three rows
     * with isSelect false, true, true give the ids of rows 1 and 2. A null isSelect or id throws
     * through !!.
     */
    private fun removeLike() {
        val listId: MutableList<Int> = ArrayList()
        var i = 0
        if (type == 0) {
            // For an empty adapter the last index is -1, so the loop does not run and nothing is
            // sent.
            videoAdapter?.getItemCount()?.minus(1)?.let {
                while (i <= it) {
                    if (videoAdapter?.getMListItem(i)?.isSelect!!) {
                        videoAdapter?.let {
                            listId.add(it.getMListItem(i)?.id!!)
                        }
                    }
                    ++i
                }
            }
        } else {
            courseAdapter?.getItemCount()?.minus(1)?.let {
                while (i <= it) {
                    if (courseAdapter?.getMListItem(i)?.isSelect!!) {
                        listId.add(courseAdapter?.getMListItem(i)?.id!!)
                    }
                    ++i
                }
            }
        }
        // The loading indicator is shown and a request made only when at least one row is
        // selected.
        if (listId.isNotEmpty()) {
            showLoading()
            if (type == 0) {
                // Success comes back through removeSuc.
                mPresenter!!.removeVideo(listId)
            } else {
                mPresenter!!.removeCourse(listId)
            }
        }
    }

    /**
     * Page 1 replaces the rows and resets pageNum; a later page is appended, and pageNum advances,
     * only when it is non-empty.
     */
    override fun getMyVideoListSuc(videos: VideoModel, pageNum: Int) {
        if (pageNum == 1) {
            this.pageNum = pageNum
            videoAdapter?.setNewList(videos.list)
        } else {
            if (videos.list.isNotEmpty()) {
                this.pageNum = pageNum
                videoAdapter?.addAll(videos.list)
            }
        }
        // The list shows when rows exist, otherwise the empty view, so exactly one of the two is
        // visible.
        mViewBinding?.viewRecycleview?.recyclerview?.visibility = if (videoAdapter!!.itemCount > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView?.visibility = if (videoAdapter?.itemCount == 0) View.VISIBLE else View.GONE
        // This callback serves both refresh and load-more, so both indicators are ended.
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore()
    }


    /**
     * Same replace-or-append rules as the video callback, applied to the course adapter.
     */
    override fun getMyCourseListSuc(classDetialModel: ClassDetialModel, pageNum: Int) {
        if (pageNum == 1) {
            this.pageNum = pageNum
            courseAdapter?.setNewList(classDetialModel.list)
        } else {
            if (classDetialModel.list.isNotEmpty()) {
                this.pageNum = pageNum
                courseAdapter?.addAll(classDetialModel.list)
            }
        }
        mViewBinding?.viewRecycleview?.recyclerview?.visibility = if (courseAdapter!!.itemCount > 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView?.visibility = if (courseAdapter?.itemCount == 0) View.VISIBLE else View.GONE
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore()
    }

    /**
     * Reloads page 1, which replaces the rows so deleted ones disappear and pageNum returns to 1.
     */
    override fun removeSuc() {
        initData()
    }

    companion object {
        /**
         * The argument keys must match those read in onActivityCreated, where a missing key falls
         * back to 0.
         */
        fun newInstance(categoryId: Int, type: Int): MyVideoClassListFragment {
            val args = Bundle()
            args.putInt("categoryId", categoryId)
            args.putInt("type", type)
            val fragment = MyVideoClassListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
