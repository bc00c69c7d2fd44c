/*
 * Shows one paged list of popular-science articles. The "type" argument picks the source: 0 is
 * follow, 1 is recommend, and any other value loads the category given by categoryId. Refresh and
 * load-more are forwarded to PopularVm, and results arrive through articleLiveData. There, the
 * view model's pageNum decides whether the list is replaced (page 1) or appended to. Tapping a row
 * raises its read count locally, reports the read and opens the web view. Tapping like sends the
 * toggled state, and the reply flips the stored item and sets a flag on the application-scoped
 * view model.
 */
package cn.zenrito.shortvideo.popular.article

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.zenrito.base.base.mvvm.BaseVmFragment
import cn.zenrito.base.vm.ShareViewModel
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.databinding.FragmentArticleListBinding
import cn.zenrito.shortvideo.popular.PopularVm

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 科普圈-文章
 */
class PopularScienceArticleFragment : BaseVmFragment<FragmentArticleListBinding>() {

    /**
     * Both values are read from the arguments in init and default to 0 when they are absent.
     */
    private var type = 0
    private var categoryId = 0

    // 列表适配器
    private var popularScienceArticleAdapter: PopularScienceArticleAdapter? = null

    private var popularVm: PopularVm? = null
    private var shareVm: ShareViewModel? = null

    /**
     * popularVm is scoped to this fragment, so its pageNum and live data belong to this list
     * alone. shareVm is application-scoped, so a value set on it is visible beyond this fragment.
     */
    override fun initViewModel() {
        popularVm = getFragmentViewModel(PopularVm::class.java)
        shareVm = getApplicationScopeViewModel(ShareViewModel::class.java)
    }

    override fun init(savedInstanceState: Bundle?) {
        arguments?.let {
            type = it.getInt("type", 0)
            categoryId = it.getInt("categoryId", 0)
        }
        // 下拉刷新和上拉加载更多
        binding?.run {
            refreshLayout.setOnRefreshListener { initData() }
            refreshLayout.setOnLoadMoreListener {
                when (type) {
                    0 -> popularVm?.loadMoreFollowArticle()
                    1 -> popularVm?.loadMoreRecommendArticle()
                    else -> popularVm?.loadMoreOtherArticle(categoryId)
                }
            }
        }
        popularScienceArticleAdapter = PopularScienceArticleAdapter(mContext)
        binding?.recyclerview?.run {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            adapter = popularScienceArticleAdapter
        }
        // The first page is requested as soon as the list is set up; pull-to-refresh calls the
        // same initData.
        initData()
        onClick()
    }

    override fun onClick() {
        popularScienceArticleAdapter?.setItemClickListener { _, _, position ->
            val item = popularScienceArticleAdapter?.getMListItem(position)
            item?.let {
                // 增加阅读量
                it.visitCount = it.visitCount + 1
                // 刷新当前位置
                popularScienceArticleAdapter?.notifyItemChanged(position, it)
                popularVm?.changeReadCount(it.popularId.toString())
            }
            ARouter.getInstance().build("/webview/path")
                .withString("link", item?.resourceUrl)
                .withString("content", item?.content)
                .withString("title", item?.name)
                .navigation()
        }
        popularScienceArticleAdapter?.setOnItemChildClickListener { _, v, position ->
            val item = popularScienceArticleAdapter?.getMListItem(position)
            if (v.id == R.id.ll_like) {
                // 点赞
                mArticleClickLikePosition = position
                popularVm?.changeLike(
                    !(item?.isLike!!),
                    item.popularId.toString()
                )
            }
        }
    }

    /**
     * 加载数据
     */
    private fun initData() {
        when (type) {
            0 -> popularVm?.refreshFollowArticle()
            1 -> popularVm?.refreshRecommendArticle()
            else -> popularVm?.refreshOtherArticle(categoryId)
        }
    }

    override fun observe() {

        popularVm?.articleLiveData?.observe(this, { list ->
            if (popularVm?.pageNum == 1) {
                if (list.isNullOrEmpty()) {
                    binding?.recyclerview?.visibility = View.GONE
                    binding?.viewEmpty?.llEmptyView?.visibility = View.VISIBLE
                } else {
                    binding?.recyclerview?.visibility = View.VISIBLE
                    binding?.viewEmpty?.llEmptyView?.visibility = View.GONE
                }
                popularScienceArticleAdapter?.setNewList(list)
            } else {
                // Later pages are appended without touching the empty-state view.
                popularScienceArticleAdapter?.addAll(list)
            }
            // Both finish calls run on every result because one observer serves both refresh and
            // load-more.
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
        })

        // 错误回调
        popularVm?.errorLiveData?.observe(this,{
            // On error only the refresh and load-more indicators stop; the list and the empty view
            // stay as they were.
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
        })

        // 点赞回调
        popularVm?.changeLikeLiveData?.observe(this, { l ->
            try {
                // -1 means no like is pending. It is reset after handling and on any exception, so
                // a reply with no recorded row is ignored.
                if (mArticleClickLikePosition != -1) {
                    val item =
                        popularScienceArticleAdapter?.getMListItem(mArticleClickLikePosition)
                    // isLike is flipped here rather than set from the reply, and likeCount takes
                    // the Int from the reply. For example, isLike false with a reply of 13 becomes
                    // isLike true and likeCount 13.
                    item?.isLike = !(item?.isLike)!!
                    item?.likeCount = l
                    popularScienceArticleAdapter?.notifyItemChanged(mArticleClickLikePosition, item)
                    mArticleClickLikePosition = -1
                    shareVm?.popularArticleChangeLikeLiveData?.value = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mArticleClickLikePosition = -1
            }
        })
    }

    /**
     * 文章-点赞
     */
    private var mArticleClickLikePosition = -1

    override fun getLayoutId(): Int = R.layout.fragment_article_list

    companion object {
        fun newInstance(
            categoryId: Int,
            type: Int
        ): PopularScienceArticleFragment {
            // Values placed in the fragment's arguments Bundle survive the system recreating the
            // fragment, and init reads them back with the same keys.
            val args = Bundle()
            args.putInt("categoryId", categoryId)
            args.putInt("type", type)
            val fragment = PopularScienceArticleFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
