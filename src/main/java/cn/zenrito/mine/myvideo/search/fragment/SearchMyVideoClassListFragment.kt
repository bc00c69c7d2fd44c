/*
 * Shows search results from the user's own videos or courses within one category, in a refreshable
 * list whose layout and adapter depend on the "type" argument. onActivityCreated reads the
 * arguments, registers a bus receiver and builds the list. Nothing loads until a bus message with
 * arg1 904 sets the search key and calls initData. Refresh asks for page 1 and load-more asks for
 * pageNum+1. Results arrive in getMyVideoListSuc or getMyCourseListSuc, which replace or append
 * rows, record the page and switch between the list and the empty view. onDestroyView unregisters
 * the receiver.
 */
package cn.zenrito.mine.myvideo.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.utils.NumberUtils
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
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchMyVideoClassListFragment : BasePresentFragment<MyVideoListContract.View, MyVideoListPresenter>(), MyVideoListContract.View,
    OnRefreshListener, OnLoadMoreListener{

    /**
     * Set from the arguments. initData, onLoadMore and the video click path all use categoryId!!,
     * so they rely on onActivityCreated having run with arguments present. getInt falls back to 0
     * when the key is missing.
     */
    private var categoryId:Int? = null
    /**
     * Chooses both the adapter built in initView and the presenter call; only 0 is treated as
     * video, and any other value as course.
     */
    private var type = 0//0视频 1课程
    private var videoAdapter: VideoAdapter?= null
    private var courseAdapter: CourseAdapter?= null
    private var mViewBinding: FragmentVideoVideoListBinding?=null
    /**
     * Last page accepted from a result. A page-1 result resets it to 1, and a later page is
     * recorded only when it returned items, so an empty page does not advance it.
     */
    private var pageNum = 1
    /**
     * Empty means no search has arrived yet; initData and onLoadMore return without a request
     * while it is empty.
     */
    private var searchKey = ""//搜索关键字
    /**
     * Kept so onDestroyView unregisters the same instance that was registered.
     */
    private var mBusReceive: BuxReceive? = null

    override fun initPresenter(): MyVideoListPresenter {
        return MyVideoListPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentVideoVideoListBinding.inflate(inflater,container,false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context the adapters cannot be built, so setup stops here.
        if (context == null) {
            return
        }
        // Missing arguments also stop setup, so no receiver is registered and the list gets no
        // adapter.
        arguments?.let {
            categoryId = it.getInt("categoryId",0)
            type = it.getInt("type",0)
        }?: return

        //注册eventbus
        val receive = BuxReceive(this)
        mBusReceive = receive
        BusProvider.newInstance().register(receive)
        initView()
    }

    override fun onDestroyView() {
        // Unregistering here stops the receiver from calling initData once the view is gone;
        // clearing the field makes a repeated call do nothing.
        mBusReceive?.let { BusProvider.newInstance().unregister(it) }
        mBusReceive = null
        super.onDestroyView()
    }



    private fun initView(){
        if (type == 0){//视频
            //刷新、加载
            mViewBinding?.viewRecycleview?.refreshLayout?.setOnRefreshListener(this)
            mViewBinding?.viewRecycleview?.refreshLayout?.setOnLoadMoreListener(this)
            //recycleview
            mViewBinding?.viewRecycleview?.recyclerview?.layoutManager = GridLayoutManager(context, 2)
            videoAdapter = VideoAdapter(requireContext())
            mViewBinding?.viewRecycleview?.recyclerview?.adapter = videoAdapter
            videoAdapter?.setItemClickListener(object :BaseAdapter.OnItemClickListener{
                override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                    // In edit mode a tap toggles the row's isSelect flag, which removeLike reads
                    // later, instead of opening the player.
                    if (videoAdapter?.isEdit!!){
                        videoAdapter?.getMListItem(position)?.isSelect = !videoAdapter?.getMListItem(position)?.isSelect!!
                        videoAdapter?.notifyItemChanged(position)
                    }else{
                        if(!clickControl(position)){
                            return
                        }
                        //执行视频介绍业务逻辑
                        val vid = videoAdapter?.getMListItem(position)?.id?: return
                        // The tapped position and a page size of 20 go to NumberUtils, and the
                        // result is sent to the player route as pageNum.
                        val pageNum = NumberUtils.positionofTheIitemInList(position,20)
                        ARouter.getInstance().build("/listplayer/video")
                            .withInt("type",type)
                            .withInt("pageNum",pageNum)
                            .withInt("categoryId",categoryId!!)
                            .withInt("videoId",vid)
                            .navigation()
                    }
                }
            })
        }else{
            //刷新、加载
            mViewBinding?.viewRecycleview?.refreshLayout?.setOnRefreshListener(this)
            mViewBinding?.viewRecycleview?.refreshLayout?.setOnLoadMoreListener(this)
            //recycleview
            mViewBinding?.viewRecycleview?.recyclerview?.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
            courseAdapter = CourseAdapter(requireContext())
            mViewBinding?.viewRecycleview?.recyclerview?.adapter = courseAdapter
            //列表点击事件
            courseAdapter?.setItemClickListener(object :BaseAdapter.OnItemClickListener{
                override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                    // Same edit-mode selection toggle as the video list.
                    if (courseAdapter?.isEdit!!){
                        courseAdapter?.getMListItem(position)?.isSelect = !courseAdapter?.getMListItem(position)?.isSelect!!
                        courseAdapter?.notifyItemChanged(position)
                    }else{
                        if(!clickControl(position)){
                            return
                        }
                        // The row is redrawn before the course player route is opened.
                        courseAdapter?.notifyItemChanged(position)
                        //执行视频播放逻辑
                        ARouter.getInstance().build("/courseplayer/play")
                            .withInt("courseId",courseAdapter?.getMListItem(position)?.id!!)
                            .navigation()
                    }
                }
            })

            //点击购买
            courseAdapter?.setOnItemChildClickListener(object :BaseAdapter.OnItemChildClickListener{
                override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                    // Only the buy-now view in a row starts a purchase; clicks on other child
                    // views are ignored.
                    if (view.id == R.id.tv_buy_now){
                        //执行购买业务逻辑
                        val item = courseAdapter?.getMListItem(position)?: return
                        //构建视频播放model
                        val payVideoInfoModel = PayVideoInfoModel()
                        // The course row's fields are copied into the model with isGather set to
                        // true, and the route receives the model as a JSON string under
                        // "videoInfo".
                        payVideoInfoModel.isGather = true
                        payVideoInfoModel.setCatagoryId(item.catagoryId)
                        payVideoInfoModel.setVideoId(item.id)
                        payVideoInfoModel.setRealPrice(item.price)
                        payVideoInfoModel.setSalesCount(item.salesCount)
                        payVideoInfoModel.setName(item.name)
                        payVideoInfoModel.setPreviewUrl(item.coverUrl)

                        val videoInfoStr = JSON.toJSONString(payVideoInfoModel)
                        ARouter.getInstance().build("/buycourse/purchase")
                            .withString("videoInfo",videoInfoStr)
                            .navigation()
                    }
                }
            })



        }
    }


    /**
     * Always asks for page 1, so a new search key replaces the list through the pageNum == 1
     * branch of the result handlers.
     */
    private fun initData(){
        if(searchKey.isEmpty()){
            return
        }
        if (type == 0){
            mPresenter?.getMyVideoList(categoryId!!,searchKey,1)
        }else{
            mPresenter?.getMyCourseList(categoryId!!,searchKey,1)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The delayed finish ends the refresh spinner even if no result arrives; a successful
        // result finishes it at once.
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh(1000)
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // After page 3 is loaded, pageNum is 3 and this asks for 4. If page 4 comes back empty,
        // pageNum stays 3, so the next load-more asks for 4 again.
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore(1000)
        if(searchKey.isEmpty()){
            return
        }
        if (type == 0){
            mPresenter?.getMyVideoList(categoryId!!,searchKey,pageNum+1)
        }else{
            mPresenter?.getMyCourseList(categoryId!!,searchKey,pageNum+1)
        }
    }
    /**
     * Collects the ids of every selected row in the active adapter and asks the presenter to
     * remove them.
     */
    private fun removeLike(){
        val idList = ArrayList<Int>()
        if (type == 0){
            // The range runs up to itemCount-1, the last index; with no rows it is 0..-1, which is
            // empty, so the loop does not run.
            videoAdapter?.getItemCount()?.minus(1)?.let {
                for (index in 0..it){
                    if(videoAdapter?.getMListItem(index)?.isSelect!!){
                        idList.add(videoAdapter?.getMListItem(index)?.id!!)
                    }
                }
            }

        }else{
            courseAdapter?.getItemCount()?.minus(1)?.let {
                for (index in 0..it){
                    if(courseAdapter?.getMListItem(index)?.isSelect!!){
                        idList.add(courseAdapter?.getMListItem(index)?.id!!)
                    }
                }
            }
        }

        // The loading indicator and the presenter call happen only when at least one row is
        // selected.
        if(idList.isNotEmpty()){
            showLoading()
            if (type == 0){//移除点赞视频
                (mPresenter!! as MyVideoListPresenter).removeVideo(idList)
            }else{//移除点赞课程
                (mPresenter!! as MyVideoListPresenter).removeCourse(idList)
            }
        }
    }
    /**
     * pageNum is the page that was requested. Page 1 replaces the rows; a later page is appended
     * and recorded only when it has items.
     */
    override fun getMyVideoListSuc(videos: VideoModel,pageNum:Int) {
        if(pageNum == 1){//刷新
            this.pageNum = pageNum
            videoAdapter?.setNewList(videos.list)
        }else{//加载
            if(videos.list.isNotEmpty()){
                this.pageNum = pageNum
                videoAdapter?.addAll(videos.list)
            }
        }
        // These four lines leave exactly one of the list and the empty view visible. With 0 rows
        // the list is GONE and the empty view VISIBLE; with 3 rows it is the reverse.
        mViewBinding?.viewRecycleview?.recyclerview?.takeIf { return@takeIf videoAdapter?.getItemCount()!! > 0 }?.visibility = View.VISIBLE
        mViewBinding?.viewRecycleview?.recyclerview?.takeIf { return@takeIf videoAdapter?.getItemCount()!! < 1 }?.visibility = View.GONE
        mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView?.takeIf { return@takeIf videoAdapter?.getItemCount() != 0 }?.visibility = View.GONE
        mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView?.takeIf { return@takeIf videoAdapter?.getItemCount() == 0 }?.visibility = View.VISIBLE
        // Both are finished because the same handler answers both refresh and load-more.
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore()
    }

    /**
     * Course version of getMyVideoListSuc, with the same page and visibility rules applied to
     * courseAdapter.
     */
    override fun getMyCourseListSuc(classDetialModel: ClassDetialModel,pageNum:Int) {
        if(pageNum == 1){//刷新
            this.pageNum = pageNum
            courseAdapter?.setNewList(classDetialModel.list)
        }else{//加载
            if(classDetialModel.list.isNotEmpty()){
                this.pageNum = pageNum
                courseAdapter?.addAll(classDetialModel.list)
            }
        }
        mViewBinding?.viewRecycleview?.recyclerview?.takeIf { return@takeIf courseAdapter?.getItemCount()!! > 0 }?.visibility = View.VISIBLE
        mViewBinding?.viewRecycleview?.recyclerview?.takeIf { return@takeIf courseAdapter?.getItemCount()!! < 1 }?.visibility = View.GONE
        mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView?.takeIf { return@takeIf courseAdapter?.getItemCount() != 0 }?.visibility = View.GONE
        mViewBinding?.viewRecycleview?.viewEmpty?.llEmptyView?.takeIf { return@takeIf courseAdapter?.getItemCount() == 0 }?.visibility = View.VISIBLE
        mViewBinding?.viewRecycleview?.refreshLayout?.finishRefresh()
        mViewBinding?.viewRecycleview?.refreshLayout?.finishLoadMore()
    }


    override fun removeSuc() {
    }
    /**
     * Holds the fragment weakly so the bus registration does not keep it alive. Each event looks
     * the fragment up again and does nothing if it has been collected.
     */
    private class BuxReceive(fragment: SearchMyVideoClassListFragment) : Subscribeable.Receive() {
        private val mfragment: WeakReference<SearchMyVideoClassListFragment> = WeakReference(fragment)
        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            when (msg?.arg1) {
                // The 904 message carries the search text in obj; it replaces searchKey and
                // reloads from page 1.
                904 -> {
                    // 搜索框回调
                    mfragment.get()?.searchKey = msg?.obj.toString()
                    mfragment.get()?.initData()
                }
            }
        }
    }
    companion object{
        /**
         * Packs both values into the arguments, which onActivityCreated reads back; creating the
         * fragment any other way leaves the arguments null, and setup stops.
         */
        fun newInstance(categoryId: Int,type : Int): SearchMyVideoClassListFragment {
            val args = Bundle()
            args.putInt("categoryId",categoryId)
            args.putInt("type",type)
            val fragment = SearchMyVideoClassListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
