/*
 * Shows a paged list of fan entries from FansVm with pull-to-refresh, load-more, a per-row follow
 * button and tap-through to a personal page. init builds the adapter and then calls onClick, which
 * wires the refresh, row and button listeners. observe turns FansVm's LiveData into list updates,
 * empty-view toggling and loading dismissal. A follow or a confirmed unfollow shows loading and
 * calls attentionAction; on its result, loading closes and the whole list is refreshed.
 */
package cn.zenrito.mine.fans

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.mvvm.BaseVmActivity
import cn.zenrito.base.common.smartDismiss
import cn.zenrito.base.http.mvvm.ApiException
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.http.Key
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.ActivityFansBinding
import cn.zenrito.views.popwindow.SurePop
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/mine/fans")
class FansActivity : BaseVmActivity<ActivityFansBinding>() {
    private var mFansVm: FansVm? = null
    private var mFansAdapter: FansAdapter? = null
    private var mFocusPop: SurePop? = null

    override fun getLayoutId(): Int? {
        return R.layout.activity_fans
    }

    override fun init(savedInstanceState: Bundle?) {
        initImmersionBar()
        // Because of the safe call, no first page is requested if initViewModel has not set
        // mFansVm before init runs.
        mFansVm?.refreshData()
        mFansAdapter = FansAdapter(this)
        binding?.recyclerview?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mFansAdapter
        }
        // Must stay after the adapter is created: listeners attach through mFansAdapter?, so an
        // earlier call would silently register none.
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
        binding?.apply {
            refreshLayout.setOnRefreshListener { mFansVm?.refreshData() }
            refreshLayout.setOnLoadMoreListener { mFansVm?.loadMoreData() }
        }
        binding?.titleBar?.setLeftImageClick { finish() }
        mFansAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
                if (clickControl(position)) {
                    val bean = mFansAdapter?.getMListItem(position) as FansBean.ListBean
                    if (view.id == R.id.tv_focus) {
                        // The signed-in user's id, compared with fansUserId to treat the row as
                        // the user's own account.
                        val userId = MMKvManager.getInt(Key.LoginKey.MMKVMANAGER_LOGIN_USER_ID)
                        // Mutual follow or own account: ask for confirmation first
                        if (bean.isBoth!! > 0 ||
                            (bean.fansUserId != null && bean.fansUserId == userId)
                        ) {
                            bean.fansUserId?.let { deleteSurePopup(it) }
                        } else {
                            val fansUserId = bean.fansUserId ?: return
                            showLoading()
                            // Loading is closed by the attentionActionLiveData or errorLiveData
                            // observer, not here.
                            mFansVm?.attentionAction(fansUserId)
                        }
                    }
                }
            }
        })

        mFansAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
                val bean = mFansAdapter?.getMListItem(position) as FansBean.ListBean
                // Navigation is skipped when the item's fans user or its id is null.
                val userId = bean.fans?.id ?: return
                ARouter.getInstance().build("/personal/page")
                    .withInt("userId", userId)
                    .navigation()
            }
        })
    }

    override fun initViewModel() {
        mFansVm = getActivityViewModel(FansVm::class.java)
    }

    override fun observe() {
        // pageNum 1 replaces the list and picks the list or the empty view, so an empty first page
        // shows llEmptyView. Any other page appends and leaves visibility as it was.
        mFansVm?.fansLiveData?.observe(this,
            Observer { bean: FansBean ->
                if (mFansVm?.pageNum == 1) {
                    if (bean.list.isNullOrEmpty()) {
                        binding?.recyclerview?.visibility = View.GONE
                        binding?.llEmptyView?.visibility = View.VISIBLE
                    } else {
                        binding?.recyclerview?.visibility = View.VISIBLE
                        binding?.llEmptyView?.visibility = View.GONE
                    }
                    bean.list?.let {
                        mFansAdapter?.setNewList(it)
                    }
                } else {
                    bean.list?.let {
                        mFansAdapter?.addAll(it)
                    }
                }
                // Ends the refresh or load-more animation in both page cases.
                binding?.refreshLayout?.smartDismiss()
            })
        mFansVm?.attentionActionLiveData?.observe(this, Observer {
            closeLoading()
            // After a follow change the list is fetched again rather than patched, so isBoth on
            // each row comes from the server.
            mFansVm?.refreshData()
        })
        // An ApiException closes both the loading dialog and the refresh or load-more animation.
        mFansVm?.errorLiveData?.observe(this, Observer<ApiException> {
            closeLoading()
            binding?.refreshLayout?.smartDismiss()
        })
    }

    fun deleteSurePopup(fansUserId: Int) {
        // The popup is built once and reused; a tap while it is already showing returns without
        // changes.
        if (mFocusPop == null) {
            mFocusPop = SurePop(this)
            mFocusPop?.setPopupGravity(Gravity.CENTER)
            mFocusPop?.setSubTitle("确定要取消关注？")
            mFocusPop?.setSureText("确定")
            mFocusPop?.setCancelText(getString(R.string.cancel))
        } else if (mFocusPop?.isShowing() == true) {
            return
        }
        // Set on every call so that onSure acts on the fansUserId of the most recently tapped row.
        mFocusPop?.setOnClickCallBack(object : SurePop.OnClickCallBack {
            override fun onSure() {
                showLoading()
                // Unfollowing uses the same attentionAction call as following.
                mFansVm?.attentionAction(fansUserId)
            }

        })
        mFocusPop
            ?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }
}
