/*
 * Shows a two-column grid of videos the user liked or collected in one category, with
 * pull-to-refresh, paged load-more and batch deletion of selected items. onActivityCreated reads
 * the type and category arguments, registers a bus receiver and calls initView. initView wires the
 * refresh listeners and asks the presenter for page 1. The presenter's success callbacks,
 * linkCollectSuc and batchDeleteLikeSuc, update both the adapter and the videoList mirror. Bus
 * events relayed by BuxReceive drive edit mode: deleteTranslate either enters edit mode or deletes
 * the selection, and cancelEdit leaves it.
 */
package cn.zenrito.mine.link.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.databinding.CommonEmptyBinding
import cn.zenrito.base.databinding.RefreshAndLoadMoreRecycleviewBinding
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.mine.databinding.FragmentLinkCollectListBinding
import cn.zenrito.mine.link.presenter.LinkCollectListPresenter
import cn.zenrito.mine.link.presenter.contract.LinkCollectListContract
import cn.zenrito.mine.link.presenter.model.LinkCollectVideoModel
import cn.zenrito.shortvideo.home.adapter.LinkCollectVideoAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LinkCollectListFragment : BasePresentFragment<LinkCollectListContract.View, LinkCollectListPresenter>(), LinkCollectListContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Set in onCreateView; the refresh and empty-view bindings are bound onto views inside
     * mViewBinding, so they must be created in this order.
     */
    private var mViewBinding: FragmentLinkCollectListBinding? = null
    private var mRefreshLayout: RefreshAndLoadMoreRecycleviewBinding? = null
    private var mEmptyViewBinding: CommonEmptyBinding? = null

    private var type = 0//1是点赞，否则是收藏
    private var catagoryId = 0
    /**
     * Last page that returned data; load-more asks for pageNum + 1.
     */
    private var pageNum = 1
    /**
     * Mirror of every item loaded so far; batchDeleteLikeSuc filters it and pushes it back into
     * the adapter, so it must track each page that is appended.
     */
    private var videoList = arrayListOf<LinkCollectVideoModel.DataBean>()
    private var likeCollectAdapter: LinkCollectVideoAdapter? = null
    private var busReceive: BuxReceive? = null
    override fun initPresenter(): LinkCollectListPresenter {
        return LinkCollectListPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        mViewBinding = FragmentLinkCollectListBinding.inflate(inflater, container, false)
        // The !! makes inflation throw if the layout lacks these included views.
        mRefreshLayout = RefreshAndLoadMoreRecycleviewBinding.bind(mViewBinding?.viewRefresh?.flRefreshLayout!!)
        mEmptyViewBinding = CommonEmptyBinding.bind(mRefreshLayout?.viewEmpty?.llEmptyView!!)
        return mViewBinding?.root
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context==null) return
        // Without arguments nothing is set up: no bus receiver, no listeners and no first load.
        val arguments = arguments ?: return
        type = arguments.getInt("type",0)
        catagoryId = arguments.getInt("catagoryId",0)
        // The null check keeps the receiver from being registered twice if this runs again;
        // onDestroy clears it to pair with this.
        if (busReceive == null) {
            val receive = BuxReceive(this)
            busReceive = receive
            BusProvider.newInstance().register(receive)
        }
        initView()
    }

    private fun initView() {
        mRefreshLayout?.refreshLayout?.setOnRefreshListener(this)
        mRefreshLayout?.refreshLayout?.setOnLoadMoreListener(this)
        // The list is asked for at once: autoRefresh() asks only when its header animation ends, which a
        // page the pager scrolls past or lays out anew loses for good when its view is detached.
        onRefresh(mRefreshLayout!!.refreshLayout)
        mRefreshLayout?.recyclerview?.layoutManager = GridLayoutManager(context,2)
        likeCollectAdapter = LinkCollectVideoAdapter(requireContext())
        mRefreshLayout?.recyclerview?.adapter = likeCollectAdapter
        likeCollectAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // In edit mode a tap flips the item's selection flag and redraws only that cell;
                // otherwise it opens the player with the item's videoId, but only when
                // clickControl returns true.
                if (likeCollectAdapter?.isEdit()!!){
                    val bean = likeCollectAdapter?.getMListItem(position)
                    if (bean != null) {
                        bean.isSelect = !bean.isSelect
                    }
                    likeCollectAdapter?.notifyItemChanged(position)
                }else{
                    if (clickControl(position)) {
                        val videoId = likeCollectAdapter?.getMListItem(position)?.videoId
                        if (videoId!=null){
                            ARouter.getInstance().build("/play/video").withInt("videoId", videoId).navigation();
                        }
                    }
                }
            }
        })
    }

    /**
     * Always asks for page 1 whatever pageNum holds; linkCollectSuc then replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (type==1){
            mPresenter?.getLinkList(catagoryId,1)
        }else{
            mPresenter?.getCollectList(catagoryId,1)
        }
    }

    /**
     * Example: with pageNum 2, this asks for page 3.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (type==1){
            mPresenter?.getLinkList(catagoryId,pageNum+1)
        }else{
            mPresenter?.getCollectList(catagoryId,pageNum+1)
        }
    }

    /**
     * pageNum is the page this response belongs to. Page 1 replaces both the adapter and
     * videoList, while later pages are appended only when non-empty, so the field advances only
     * then. Example: pageNum 1 and page 2 returns 3 items, giving pageNum 2; an empty page 2
     * leaves it at 1, so the next load-more asks for page 2 again.
     */
    override fun linkCollectSuc(data: LinkCollectVideoModel, pageNum: Int) {
        // Both are finished because the same callback serves refresh and load-more.
        mRefreshLayout?.refreshLayout?.finishRefresh()
        mRefreshLayout?.refreshLayout?.finishLoadMore()
        if (pageNum==1) {
            this.pageNum = pageNum
            videoList.clear()
            likeCollectAdapter?.setNewList(data.data)
        } else {
            if (data.data.isNotEmpty()){
                this.pageNum = pageNum
                likeCollectAdapter?.addAll(data.data)
            }
        }
        videoList.addAll(data.data)
        // The grid and the empty view are shown exclusively of each other, chosen by the adapter's
        // item count.
        mRefreshLayout?.recyclerview?.visibility = if (likeCollectAdapter?.itemCount!! == 0) View.GONE else View.VISIBLE
        mEmptyViewBinding?.llEmptyView?.visibility = if (likeCollectAdapter?.itemCount!! == 0) View.VISIBLE else View.GONE
    }



    /**
     * One event drives two steps: the first call enters edit mode, and the next one deletes the
     * selection.
     */
    private fun deleteTranslate(){
        if (!likeCollectAdapter?.isEdit()!!){
            likeCollectAdapter?.setEditPattern(true)
        }else{
            delete()
        }
    }

    private fun cancelEdit(){
        // Clears every selection flag so the next edit session starts with nothing selected.
        likeCollectAdapter?.listData?.forEach { it.isSelect = false }
        likeCollectAdapter?.setEditPattern(false)
    }

    /**
     * Leaves edit mode first, then scans the adapter positions for items flagged isSelect and
     * collects their videoIds. Example: ids 5, 7 and 9 with only 7 selected give [7]. An empty
     * selection sends no request.
     */
    private fun delete(){
        likeCollectAdapter?.setEditPattern(false)
        val list = arrayListOf<Int>()
        val count = likeCollectAdapter?.itemCount
        if (count != null) {
            for (i in 0 until count){
                val videoId = likeCollectAdapter?.getMListItem(i)?.videoId
                if (likeCollectAdapter?.getMListItem(i)?.isSelect == true && videoId != null){
                    list.add(videoId)
                }
            }
        }

        if (list.isEmpty()){
            return
        }

        if (clickControl(type)) {
            // type chooses which presenter call removes the ids, matching the same split in
            // onRefresh.
            if (type==1){
                mPresenter?.batchDeleteLike(list)
            }else{
                mPresenter?.batchDeleteCollect(list)
            }
        }
    }
    private class BuxReceive(fragment : LinkCollectListFragment) : Subscribeable.Receive() {

        /**
         * Weak, so the bus registration does not keep the fragment reachable; once it is
         * collected, get() returns null and the event is dropped.
         */
        private val mFragment: WeakReference<LinkCollectListFragment>?

        init {
            mFragment = WeakReference(fragment)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            // Bus event 4003 steps the edit/delete toggle; 4004 leaves edit mode without deleting.
            if (msg != null &&  msg.arg1 == 4003) {
                if (mFragment != null) {
                    val linkCollectListFragment: LinkCollectListFragment? =
                        mFragment?.get()
                    linkCollectListFragment?.deleteTranslate()
                }
            }else if (msg != null && msg.arg1 == 4004) {
                mFragment?.get()?.cancelEdit()
            }
        }
    }

    override fun onDestroy() {
        busReceive?.let { BusProvider.newInstance().unregister(it) }
        busReceive = null
        super.onDestroy()
    }

    /**
     * Removes every videoList entry whose videoId appears in videoIds, then reloads the adapter
     * from videoList. Example: ids [5,7,9] with videoIds [7] leave [5,9].
     */
    override fun batchDeleteLikeSuc(videoIds: List<Int>) {
        ToastHelper.showCenter("已删除")
        for (temp in videoIds){
            val videoId = temp
            val iterator = videoList.iterator()
            while (iterator.hasNext()){
                if (videoId == iterator.next().videoId){
                    iterator.remove()
                }
            }
        }
        likeCollectAdapter?.setNewList(videoList)
        mRefreshLayout?.recyclerview?.visibility = if (likeCollectAdapter?.itemCount!! == 0) View.GONE else View.VISIBLE
        mEmptyViewBinding?.llEmptyView?.visibility = if (likeCollectAdapter?.itemCount!! == 0) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * These keys must match the ones read in onActivityCreated, where a missing key defaults
         * to 0.
         */
        fun newInstance(catagoryId:Int,type:Int):LinkCollectListFragment{
            val bundle = Bundle()
            bundle.putInt("type",type)
            bundle.putInt("catagoryId",catagoryId)
            val fragment = LinkCollectListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
