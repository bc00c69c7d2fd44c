/*
 * Shows one category's purchased courses in a refreshable, pageable list and lets the user select
 * and delete them. newInstance stores the category id and type in the arguments, and
 * onActivityCreated reads them back, registers a bus receiver and wires up the list. The
 * presenter's getMyCourse results return through getMyCourseSuc, which replaces or appends rows
 * and switches between the list and the empty view. Bus messages with arg1 402 toggle edit mode
 * and 403 deletes the selected rows; deleteCouresSuc then reloads page 1, and onDestroyView
 * unregisters the receiver.
 */
package cn.zenrito.purchasedcourses.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.common.rxbus.Subscribeable
import cn.zenrito.home.databinding.FragmentCoursesPagesBinding
import cn.zenrito.purchasedcourses.adapter.PurchasedClassAdapter
import cn.zenrito.purchasedcourses.presenter.CoursesPurchasedPresenter
import cn.zenrito.purchasedcourses.presenter.contract.CoursesPurchasedContract
import cn.zenrito.purchasedcourses.presenter.model.MyCourseModel
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CoursesPurchasedPagesFragment: BasePresentFragment<BaseContract.BaseView,CoursesPurchasedPresenter>(), CoursesPurchasedContract.PagesView, OnRefreshListener, OnLoadMoreListener {
    override fun initPresenter(): CoursesPurchasedPresenter {
       return CoursesPurchasedPresenter(this)
    }
    private var mViewBinding: FragmentCoursesPagesBinding?=null
    private var categoryId =0
    private var type =0
    private var courseAdapter: PurchasedClassAdapter? =null
    /**
     * Kept so that onDestroyView unregisters the same receiver instance that was registered.
     */
    private var mBusReceive: BuxReceive? =null
    companion object{
        fun newInstance(categoryId:Int,type:Int)= CoursesPurchasedPagesFragment().apply {
            arguments = Bundle().apply {
                putInt("categoryId",categoryId)
                putInt("type",type)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding= FragmentCoursesPagesBinding.inflate(inflater,container,false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Returns before registering or building the list when the fragment has no context or no
        // arguments, so nothing in initView runs in those cases.
        context?:return
        val b = arguments?:return
        categoryId=b.getInt("categoryId",0)
        type=b.getInt("type",0)
        val receive = BuxReceive(this)
        mBusReceive = receive
        BusProvider.newInstance().register(receive)
        initView()
    }

    override fun onDestroyView() {
        mBusReceive?.let { BusProvider.newInstance().unregister(it) }
        mBusReceive = null
        super.onDestroyView()
    }

    private fun initView() {
        mViewBinding?.viewRefresh?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.viewRefresh?.refreshLayout?.setOnLoadMoreListener(this)
        mViewBinding?.viewRefresh?.recyclerview?.layoutManager= LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL,false)
        courseAdapter= PurchasedClassAdapter(requireContext())
        mViewBinding?.viewRefresh?.recyclerview?.adapter=courseAdapter
        courseAdapter?.setItemClickListener(object: BaseAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
               // In edit mode a tap flips the row's isSelect and redraws only that row; otherwise
               // the player route opens with the row's courseId and type 1, but only when
               // clickControl(position) allows it.
               if (courseAdapter?.isEdit()!!){
                   //编辑状态
                   courseAdapter?.getMListItem(position)?.isSelect =!(courseAdapter?.getMListItem(position)?.isSelect)!!
                   courseAdapter?.notifyItemChanged(position)
               }else{
                   if (clickControl(position)){
                       courseAdapter?.getMListItem(position)?.courseId?.let { ARouter.getInstance().build("/courseplayer/play").withInt("courseId", it).withInt("type", 1).navigation() };
                   }
               }
            }
        })
    }

    private fun initData() {
        showLoading()
        mPresenter?.getMyCourse(categoryId,1)
    }

    override fun onResume() {
        super.onResume()
        // Every resume asks for page 1, so this covers the first load as well as a return from the
        // player, and the page-1 result resets pageNum.
        mPresenter?.getMyCourse(categoryId,1)
    }

    /**
     * 删除选中的课程
     */
    private fun deleteCourses() {
        val ids:MutableList<Int> = mutableListOf()
        // Collects the courseId of each selected row. If none is selected, a message with arg1 404
        // is posted and the presenter is not called, and an empty adapter does nothing at all.
        courseAdapter?.itemCount!!.let { it ->
            if (it>0){
                for (i in 0..it-1){
                    val data= courseAdapter?.getMListItem(i)
                    if (data != null && data.isSelect){
                        ids.add(data.courseId)
                    }
                }
                if (ids.isEmpty()){
                    BusProvider.newInstance().post(EventMessage.getSimpleEMsg(
                        404,null))
                    return@let
                }
                mPresenter?.deleteCoures(ids)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The header indicator closes after 1000 ms whether or not the request has answered yet.
        mViewBinding?.viewRefresh?.refreshLayout?.finishRefresh(1000)
        mPresenter?.getMyCourse(categoryId,1)
    }

    /**
     * Holds the last page that loaded with data. Load more asks for pageNum+1: with pageNum 2, an
     * empty page 3 leaves it at 2, so the next pull asks for page 3 again.
     */
    private var pageNum=1
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewBinding?.viewRefresh?.refreshLayout?.finishLoadMore(1000)
        showLoading()
        mPresenter?.getMyCourse(categoryId,pageNum+1)
    }

    override fun getMyCourseSuc(mycourse: MyCourseModel, pageNumber: Int) {
        // Page 1 replaces the whole list, and later pages are appended only when they hold rows.
        if (pageNumber==1){
            pageNum=pageNumber
            courseAdapter?.setNewList(mycourse.data)
        }else{
            if (mycourse.data.isNotEmpty()){
                courseAdapter?.addAll(mycourse.data)
                pageNum=pageNumber
            }
        }
        // The list is visible when it has at least one row, and the empty view is visible
        // otherwise.
        courseAdapter?.itemCount?.let { it->
            mViewBinding?.viewRefresh?.recyclerview?.visibility=if (it>0){View.VISIBLE}else{View.GONE}
            mViewBinding?.viewRefresh?.viewEmpty?.llEmptyView?.visibility=if (it>0){View.GONE}else{View.VISIBLE}
        }

    }

    override fun deleteCouresSuc(ids: List<Int>) {
        // After a delete, the first page is reloaded behind the loading indicator so that deleted
        // rows disappear.
        initData()
    }

    private class BuxReceive( fragment: CoursesPurchasedPagesFragment) : Subscribeable.Receive() {
        /**
         * Held weakly so the bus registration does not keep the fragment alive, and events that
         * arrive after the fragment is gone are ignored.
         */
        private val mFragment: WeakReference<CoursesPurchasedPagesFragment> = WeakReference(fragment)

        @Subscribe(threadMode = ThreadMode.MAIN)
        override fun onEventMainThread(msg: EventMessage<*>?) {
            if (msg?.arg1 == 402) {
                if (null != mFragment.get()){
                    // For arg1 402, obj must be a Boolean, which becomes the adapter's edit flag.
                    mFragment.get()?.courseAdapter?.setEdit(msg?.obj as Boolean)
                }
            }
            else if (msg?.arg1 == 403){
                mFragment.get()?.deleteCourses()
            }
        }


    }
}
