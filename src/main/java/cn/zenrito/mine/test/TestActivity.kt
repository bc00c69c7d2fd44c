/*
 * Shows a paged list in a pull-to-refresh RecyclerView, requesting pages through the view model
 * set in initViewModel and drawing results in the observer registered in observe. The view model's
 * pageNum is shared state that every callback reads: page 1 is treated as a refresh, so its data
 * replaces the list and ends the refresh spinner, while any later page is appended and ends the
 * load-more spinner. init must build the adapter before onClick runs, because onClick attaches the
 * item listeners through testAdapter?.run, which does nothing while testAdapter is null. Title bar
 * taps switch between a text action and two image actions.
 */
package cn.zenrito.mine.test

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.mvvm.BaseVmActivity
import cn.zenrito.base.http.mvvm.ApiException
import cn.zenrito.base.http.mvvm.IStateObserverWithUi
import cn.zenrito.base.views.status.StatusLayout
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.ActivityTestBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/mine/test")
class TestActivity : BaseVmActivity<ActivityTestBinding>() {

    /**
     * Null until initViewModel runs; every use goes through ?., so a call made before then is
     * skipped silently.
     */
    private var fansVm: FansVm? = null
    /**
     * Set in initRecyclerView; onClick attaches its item listeners to this instance.
     */
    private var testAdapter: TestAdapter? = null
    private val TAG = "FansTestActivity"
    override fun getLayoutId(): Int? {
        return R.layout.activity_test
    }

    override fun init(savedInstanceState: Bundle?) {
        initRecyclerView()

        refreshData()

        onClick()
    }

    private fun initRecyclerView() {
        testAdapter = TestAdapter(this)
        // If the binding is null, no layout manager or adapter is attached.
        binding?.rcvList?.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = testAdapter
        }
    }

    override fun initViewModel() {
        fansVm = getActivityViewModel(FansVm::class.java)
    }

    override fun observe() {
        fansVm?.dataLiveData?.observe(this, object :
            IStateObserverWithUi<Data>(binding?.slContent) {
            override fun onDataChange(data: Data?) {
                super.onDataChange(data)
                // Page 1 comes from a refresh and replaces the list; page 3, for example, is
                // appended. If data.data is null, the list stays as it is, but the spinner is
                // still finished.
                if (fansVm?.pageNum == 1) {
                    data?.data?.let { testAdapter?.setNewList(it) }
                    binding?.refreshLayout?.finishRefresh()
                } else {
                    data?.data?.let { testAdapter?.addAll(it) }
                    binding?.refreshLayout?.finishLoadMore()
                }
                Log.d(TAG, "onDataChange: ${data}")
            }

            override fun onError(e: ApiException?) {
                super.onError(e)
                Log.d(TAG, "onError: ${e?.message}")
                // Read before the step-back below, so the spinner that gets finished matches the
                // request that failed.
                val pageNum = fansVm?.pageNum

                if (pageNum == 1) {
                    binding?.refreshLayout?.finishRefresh()
                } else {
                    binding?.refreshLayout?.finishLoadMore()
                }
                // step back the page number of the failed request; a failed page 1 stays page 1
                pageNum?.takeIf { it > 1 }?.minus(1)?.let { fansVm?.pageNum = it }
            }

            override fun onRetry(layout: StatusLayout) {
                super.onRetry(layout)
                // Uses the page number left after onError, so a page 1 retry refreshes and any
                // later page retries through loadMoreData.
                if (fansVm?.pageNum == 1) {
                    refreshData()
                } else {
                    loadMoreData()
                }
            }

            // super is called only for an empty first page; an empty later page is ignored, so the
            // rows already shown stay.
            override fun onDataEmpty() {
                if (fansVm?.pageNum == 1) {
                    super.onDataEmpty()
                }
            }

        })
    }

    override fun onClick() {
        binding?.titleBar?.setLeftImageClick {
            finish()
        }

        // The right text and the right images are toggled in turn: tapping the text hides it and
        // shows both images, and tapping the first image reverses this.
        binding?.titleBar?.setRightTextClick {
            binding?.titleBar?.run {
                setRightImageResource(R.drawable.ic_black_search)
                setRightImage2Resource(R.drawable.ic_black_delete)

                setRightTextVisible(false)
                setRightImageVisible(true)
                setRightImage2Visible(true)
            }
        }

        binding?.titleBar?.setRightImageClick {
            binding?.titleBar?.run {
                setRightTextVisible(true)
                setRightImageVisible(false)
                setRightImage2Visible(false)
            }
        }

        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMoreData()
            }
        })

        // Skipped entirely if the adapter has not been created yet.
        testAdapter?.run {
            setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                    when (view.id) {
                        R.id.tv_delete -> {
                            // Clicks on tv_delete reach here because TestAdapter registers that
                            // view for each row; the toast shows only when the row has a
                            // commentId.
                            val commentId = testAdapter?.getMListItem(position)?.commentId
                            commentId?.let {
                                ToastHelper.showToast("删除")
                            }
                        }
                    }
                }
            })

            setItemClickListener(object : BaseAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                    // Rows without a videoId are ignored; otherwise the id is passed as an int
                    // extra to the /play/video route.
                    val videoId = testAdapter?.getMListItem(position)?.videoId
                    videoId?.let {
                        ARouter.getInstance().build("/play/video").withInt("videoId", it)
                            .navigation()
                    }
                }
            })
        }
    }

    /**
     * Both wrappers only delegate, so paging state stays in the view model.
     */
    private fun loadMoreData() {
        fansVm?.loadMoreData()
    }

    private fun refreshData() {
        fansVm?.refreshData()
    }
}
