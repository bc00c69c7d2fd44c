/*
 * Shows a paged list of FocusBean.ListBean items in a pull-to-refresh RecyclerView, with FocusVm
 * loading the data and FocusAdapter drawing it. The observer on focusLiveData replaces the adapter
 * list when FocusVm.pageNum is 1 and appends to it otherwise, and it toggles the empty view only
 * on that first page. Refresh and load-more gestures call back into the view model. The data
 * observer and the error observer both end the refresh layout's spinner through smartDismiss.
 * Tapping an item opens /personal/page with that item's user id.
 */
package cn.zenrito.mine.focus

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.mvvm.BaseVmActivity
import cn.zenrito.base.common.smartDismiss
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.ActivityFocusBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/mine/focus")
class FocusActivity : BaseVmActivity<ActivityFocusBinding>() {
    /**
     * Null until initViewModel assigns it, and every use goes through ?., so any call made while
     * it is null does nothing.
     */
    private var mFocusVm: FocusVm? = null
    private var mFocusAdapter: FocusAdapter? = null

    override fun getLayoutId(): Int? {
        return R.layout.activity_focus
    }

    override fun init(savedInstanceState: Bundle?) {
        initImmersionBar()
        mFocusVm?.refreshData()
        mFocusAdapter = FocusAdapter(this@FocusActivity)
        binding?.recyclerview?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mFocusAdapter
        }
        // This runs after the adapter is created just above, so setItemClickListener reaches a
        // non-null adapter instead of being skipped by the ?. call.
        onClick()
    }

    fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(binding?.immBar)
            .statusBarColor(R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }

    override fun onClick() {
        binding?.refreshLayout?.setOnRefreshListener {
            mFocusVm?.refreshData()
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            mFocusVm?.loadMoreData()
        }
        binding?.titleBar?.setLeftImageClick {
            finish()
        }
        mFocusAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
                if (clickControl(position)) {
                    val bean = mFocusAdapter?.getMListItem(position)
                    // Navigation is skipped when the item's user or its id is null.
                    val userId = bean?.user?.id ?: return
                    ARouter.getInstance()
                        .build("/personal/page")
                        .withInt("userId", userId)
                        .navigation()
                }
            }
        })
    }

    override fun initViewModel() {
        mFocusVm = getActivityViewModel(FocusVm::class.java)
    }

    override fun observe() {
        mFocusVm?.focusLiveData?.observe(this) {
            // A pageNum of 1 means a fresh load: the list is replaced and the empty view's
            // visibility is decided here. For example, pageNum 2 with 10 items appends those 10
            // items and leaves visibility unchanged.
            if (mFocusVm?.pageNum == 1) {
                if (it.list.isNullOrEmpty()) {
                    binding?.recyclerview?.visibility = View.GONE
                    binding?.llEmptyView?.visibility = View.VISIBLE
                } else {
                    binding?.recyclerview?.visibility = View.VISIBLE
                    binding?.llEmptyView?.visibility = View.GONE
                }
                // A null list on page 1 shows the empty view but leaves the old adapter items in
                // place, because setNewList is not called.
                it.list?.let {
                    mFocusAdapter?.setNewList(it)
                }
            } else {
                it.list?.let {
                    mFocusAdapter?.addAll(it)
                }
            }
            binding?.refreshLayout?.let {
                it.smartDismiss()
            }
        }
        // A failure changes no list data; only the loading indicator and the refresh or load-more
        // state are dismissed.
        mFocusVm?.errorLiveData?.observe(this) {
            closeLoading()
            binding?.refreshLayout?.let {
                it.smartDismiss()
            }
        }
    }

}
