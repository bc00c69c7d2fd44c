/*
 * Shows one list of popular-science articles with pull-to-refresh and load-more. The "type"
 * argument chooses the list: 0 is followed, 1 is recommended, and any other value is the articles
 * of userId. Refresh and load-more go through PopularVm. Its articleLiveData results replace the
 * list when pageNum is 1 and are appended otherwise. Tapping a row raises its read count on
 * screen, reports the read and opens the web view. Tapping the like area sends a toggle and saves
 * the row position. The like observer then uses that position to update the row and notify
 * ShareViewModel.
 */
package cn.zenrito.mine.personalpage.popular.article

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.mvvm.BaseVmFragment
import cn.zenrito.base.vm.ShareViewModel
import cn.zenrito.mine.R
import cn.zenrito.mine.personalpage.popular.PopularVm
import com.alibaba.android.arouter.launcher.ARouter
import cn.zenrito.mine.databinding.FragmentMineArticleListBinding

class PopularScienceArticleFragment : BaseVmFragment<FragmentMineArticleListBinding>() {
    private var popularScienceArticleAdapter: PopularScienceArticleAdapter? = null
    private var popularVm: PopularVm? = null
    // 0 关注  1  推荐  2  他人
    private var type = 0
    /**
     * Read only by the else branches, to pick whose articles to load. It stays 0 when no arguments
     * were set.
     */
    private var userId = 0
    //当前点赞的position
    private var mArticleClickLikePosition = -1
    private var shareVm: ShareViewModel? = null
    override fun getLayoutId(): Int? {
        return R.layout.fragment_mine_article_list
    }

    override fun initViewModel() {
        popularVm = getFragmentViewModel(PopularVm::class.java)
        // The application-scoped ViewModel carries like changes to other screens. The
        // fragment-scoped PopularVm only serves this list.
        shareVm = getApplicationScopeViewModel(ShareViewModel::class.java)
    }

    override fun init(savedInstanceState: Bundle?) {
        // Must run before the listeners and initData, since both branch on type. Without
        // newInstance the arguments are null, so type and userId stay 0 and the followed list
        // loads.
        arguments?.let {
            type = it.getInt("type")
            userId = it.getInt("userId")
        }
        binding?.run {
            // A refresh reloads the first page through the same branching as the first load.
            refreshLayout.setOnRefreshListener {
                initData()
            }
            refreshLayout.setOnLoadMoreListener {
                when (type) {
                    0 -> {
                        popularVm?.loadMoreFollowArticle()
                    }
                    1 -> {
                        popularVm?.loadMoreRecommendArticle()
                    }
                    else -> {
                        popularVm?.loadMoreOtherArticle(userId)
                    }
                }

            }
        }

        popularScienceArticleAdapter = PopularScienceArticleAdapter(mContext)
        binding?.recyclerview?.run {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            adapter = popularScienceArticleAdapter
        }
        // Called only after the adapter is attached, so the first result has somewhere to go.
        initData()
        onClick()
    }

    override fun onClick() {
        popularScienceArticleAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                val item = popularScienceArticleAdapter?.getMListItem(position)
                item?.let {
                    // The count is raised locally and the row is redrawn with the item as payload,
                    // so the new number shows before the server hears of it.
                    it.visitCount = it.visitCount + 1
                    popularScienceArticleAdapter?.notifyItemChanged(position, it)
                    popularVm?.changeReadCount(it.popularId.toString())
                }
                ARouter.getInstance()
                        .build("/webview/path")
                        .withString("link", item?.resourceUrl)
                        .withString("content", item?.content)
                        .withString("title", item?.name)
                        .navigation()
            }

        })
        popularScienceArticleAdapter?.setOnItemChildClickListener(object : BaseAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                val item = popularScienceArticleAdapter?.getMListItem(position)
                when (view.id) {
                    R.id.ll_like -> {
                        // Only one like request is tracked at a time, so taps wait for the reply.
                        if (mArticleClickLikePosition != -1) return
                        // The position stays locked until changeLikeLiveData or errorLiveData
                        // fires. Both reset it to -1.
                        mArticleClickLikePosition = position
                        popularVm?.let {
                            // Sends the opposite of the row's current state. The row itself
                            // changes only when the result arrives.
                            it.changeLike(!(item?.isLike!!),item.popularId.toString())
                        }
                    }
                }
            }

        })

    }

    private fun initData() {
        when (type) {
            0 -> {
                popularVm?.refreshFollowArticle()
            }
            1 -> {
                popularVm?.refreshRecommendArticle()
            }
            else -> {
                popularVm?.refreshOtherArticle(userId)
            }
        }
    }

    override fun observe() {
        popularVm?.articleLiveData?.observe(this, Observer {
            // pageNum 1 means a refresh result, which replaces the list and may show the empty
            // view. Any later page, for example 2, is appended without touching visibility.
            if (popularVm?.pageNum == 1) {
                if (it.isNullOrEmpty()) {
                    binding?.recyclerview?.visibility = View.GONE
                    binding?.viewEmpty?.llEmptyView?.visibility = View.VISIBLE
                } else {
                    binding?.recyclerview?.visibility = View.VISIBLE
                    binding?.viewEmpty?.llEmptyView?.visibility = View.GONE
                }
                popularScienceArticleAdapter?.setNewList(it)
            } else {
                popularScienceArticleAdapter?.addAll(it)
            }
            // Both indicators are finished because this observer does not know whether the data
            // came from a refresh or a load-more.
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
        })
        popularVm?.changeReadCountLiveData?.observe(this, Observer {

        })
        popularVm?.errorLiveData?.observe(this, Observer {
            // Any error frees the like lock, so the user can tap again. It also stops both
            // indicators, since the failed request could be any of them.
            mArticleClickLikePosition = -1
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
        })
        //点赞成功
        popularVm?.changeLikeLiveData?.observe(this, Observer { count ->
            try {
                if (mArticleClickLikePosition != -1) {
                    if (mArticleClickLikePosition != -1) {
                        popularScienceArticleAdapter?.run {
                            //更改点赞
                            getMListItem(mArticleClickLikePosition)?.let {
                                it.isLike = !it.isLike
                            }
                            //更改点赞数量
                            getMListItem(mArticleClickLikePosition).let {
                                // The emitted value becomes the row's like count as it is. For
                                // example, 12 shows as "12", and 25000 shows as "2万+" through the
                                // adapter's integer division.
                                it!!.likeCount = count
                            }
                            notifyItemChanged(mArticleClickLikePosition,
                                    getMListItem(mArticleClickLikePosition))
                            mArticleClickLikePosition = -1
                            // Sets the shared flag so other screens observing it can refresh their
                            // like state.
                            shareVm?.popularArticleChangeLikeLiveData?.value = true
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Always released, so a failed row update cannot block later like taps.
                mArticleClickLikePosition = -1
            }
        })
    }

    companion object {
        /**
         * Puts userId and type into the arguments that init reads later.
         */
        fun newInstance(userId: Int,  type: Int): PopularScienceArticleFragment {
            val bundle = Bundle()
            bundle.putInt("userId", userId)
            bundle.putInt("type", type)
            val fragment = PopularScienceArticleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
