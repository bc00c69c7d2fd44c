/*
 * Builds the mall home screen: a title bar with order, search and more-menu entries, a recommend
 * strip, a banner carousel, a horizontal list of goods, courses or videos, and a tag row tied to a
 * ViewPager2 of child pages. onActivityCreated wires views and click handlers, sends three
 * presenter requests, then builds the adapters. Results arrive through the MallContract.View
 * callbacks, which fill those adapters. The tag row and the pager share selectIndex, so a tag tap
 * moves the pager and a swipe moves the tag highlight. Pull-to-refresh sends the same three
 * requests again.
 */
package cn.zenrito.mall.home

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.jump.BannerJumpUtils
import cn.zenrito.base.utils.FrescoUtils
import cn.zenrito.mall.R
import cn.zenrito.mall.databinding.FragmentMallBinding
import cn.zenrito.mall.home.adapter.FindStuffAdapter
import cn.zenrito.mall.home.adapter.MallBannerAdapter
import cn.zenrito.mall.home.adapter.MallPagerFragmentAdapter
import cn.zenrito.mall.home.adapter.TypesTitleAdapter
import cn.zenrito.mall.home.presenter.MallPresenter
import cn.zenrito.mall.home.presenter.contract.MallContract
import cn.zenrito.mall.home.presenter.model.BannerModel
import cn.zenrito.mall.home.presenter.model.MallDynamicModel
import cn.zenrito.mall.home.presenter.model.MallFindGoodsModel
import cn.zenrito.mall.home.presenter.model.TagsModel
import cn.zenrito.mall.recommend.befirst.fragment.BefirstFragment
import cn.zenrito.views.popwindow.MallMorePop

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener

import me.yokeyword.fragmentation.SupportFragment

/**
 * Acts both as the presenter's view and as the refresh listener, so initView can pass this to the
 * refresh layout and initPresenter can pass this to MallPresenter.
 */
class MallFragment : BasePresentFragment<MallContract.View, MallPresenter>(), MallContract.View,
    OnRefreshListener {

    companion object {
        /**
         * Attaches an empty arguments bundle; nothing in this class reads from it.
         */
        fun newInstance(): MallFragment {
            val args = Bundle()
            val fragment = MallFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null until onCreateView runs, so every access goes through safe calls and does nothing
     * before inflation.
     */
    var mViewBinding: FragmentMallBinding? = null
    var tabAdapter: TypesTitleAdapter? = null
    /**
     * Backing list handed once to MallBannerAdapter; cmsBannerSuc changes it in place so the
     * adapter sees new items without being replaced, and the click handler indexes it by position.
     */
    private val bannerList: ArrayList<BannerModel> = arrayListOf()
    private var stuffAdapter: FindStuffAdapter? = null
    private var bannerAdapter: MallBannerAdapter? = null
    private var pager2Adapter: MallPagerFragmentAdapter? = null
    /**
     * Shared by the tag click handler and the pager callback; starts at 0 to match the initial
     * selection passed to TypesTitleAdapter.
     */
    private var selectIndex: Int = 0
    private var mallMorePop: MallMorePop? = null
    /**
     * Kept so initPager can unregister the previous callback before adding a new one; otherwise
     * each tagsSuc call would stack another callback on the same pager.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null


    override fun initPresenter(): MallPresenter {
        return MallPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the status and navigation bar styling every time the fragment resumes.
        initImmersionBar()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(cn.zenrito.base.R.color.cl_fafafa)
            .navigationBarColor(cn.zenrito.mall.R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment's root view is added to the container by the
        // fragment manager, not here.
        mViewBinding = FragmentMallBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no context, nothing is wired and no data is requested.
        if (context == null) {
            return
        }
        // The three requests in initData go out before initBanner, initFindGoods and initTypes
        // create their adapters.
        initView()
        initViewClick()
        initData()
        initBanner()
        initFindGoods()
        initTypes()
    }


    private fun initView() {
        mViewBinding?.refreshLayout?.setOnRefreshListener(this)

        //设置占位高度
        val params = mViewBinding?.viewPlaceholder?.layoutParams as LinearLayout.LayoutParams
        // Placeholder height is a fixed dimension plus the status bar height, e.g. 183 px plus a
        // 72 px status bar gives 255 px. The cast above requires the placeholder to sit inside a
        // LinearLayout and to have layout params, or it throws.
        params.height =
            resources.getDimensionPixelSize(cn.zenrito.mall.R.dimen.qb_px_61) + FrescoUtils.getStatusBarHeight()
        mViewBinding?.viewPlaceholder?.layoutParams = params


        //跳转到订单页面
        mViewBinding?.titleView?.llTitleOrder?.setOnClickListener {
            val view = mViewBinding?.titleView?.llTitleOrder
            // Navigation happens only when clickControl returns true for this view.
            if (clickControl(view)){
                ARouter.getInstance().build("/order/home").navigation()
            }
        }


    }

    private fun initViewClick() {

        //跳转到搜索页面
        mViewBinding?.titleView?.llHotSearch?.setOnClickListener {
            val view = mViewBinding?.titleView?.llHotSearch
            if (clickControl(view)){
                // Opens the search route with paramVo set to 20.
                ARouter.getInstance().build("/hotsearch/hot")
                    .withInt("paramVo", 20)
                    .navigation()
            }
        }

        //更多popup
        mViewBinding?.titleView?.llTitleMore?.setOnClickListener {
            val view = mViewBinding?.titleView?.llTitleMore
            if (clickControl(view)){
                // Shows the more-menu popup; morePopup itself ignores the call while the popup is
                // already showing.
                morePopup()
            }
        }

        //跳转到今日爆品
        mViewBinding?.viewRecommend?.imvTodayProduct?.setOnClickListener {
            val view = mViewBinding?.viewRecommend?.imvTodayProduct
            if (clickControl(view)){
                ARouter.getInstance().build("/todayproduct/page").navigation()
            }

        }

        //跳转到BEFIRST
        mViewBinding?.viewRecommend?.imvBefirst?.setOnClickListener {
            val view = mViewBinding?.viewRecommend?.imvBefirst
            // The parent fragment must be a SupportFragment, or this cast throws. A root
            // MallFragment (debug MallActivity) has no parent and starts the page itself.
            if (clickControl(view)){
                ((parentFragment ?: this) as SupportFragment).start(BefirstFragment.newInstance())
            }

        }

        //跳转到人气佼佼者
        mViewBinding?.viewRecommend?.imvPopularity?.setOnClickListener {
            val view = mViewBinding?.viewRecommend?.imvPopularity
            if (clickControl(view)){
                ARouter.getInstance().build("/popularity/page").navigation()
            }

        }

    }

    private fun initData() {
        // Each request's result comes back through one of the View callbacks in this class;
        // getQueryList is passed 30.
        mPresenter?.getBanner()
        mPresenter?.getFindGoods()
        mPresenter?.getQueryList(30)
    }


    private fun initBanner() {
        // Leaves the banner unset when the fragment has no context.
        context ?: return
        bannerAdapter = MallBannerAdapter(bannerList)
        mViewBinding?.viewBanner?.ytBanner?.apply {
            // The indicator is built with the application context, not the fragment's context.
            setIndicator(RectangleIndicator(this@MallFragment.context?.applicationContext))
            setBannerRound(16f)
            setAdapter(bannerAdapter)
        }

        bannerAdapter?.setOnBannerListener(object : OnBannerListener<BannerModel> {
            override fun OnBannerClick(data: BannerModel?, position: Int) {
                // The data argument is ignored and bannerList[position] is read instead, so
                // position must lie within the current list.
                if (clickControl(position)) {
                    // For type "h5", the type and url are passed on; any other type passes
                    // type_name and pageid instead.
                    if (TextUtils.equals(bannerList[position].param?.type, "h5")) {
                        BannerJumpUtils.dealWithLink(
                            bannerList[position].param?.type,
                            bannerList[position].param?.url
                        )
                    } else {
                        BannerJumpUtils.dealWithLink(
                            bannerList[position].param?.type_name,
                            bannerList[position].param?.pageid
                        )
                    }
                }
            }
        })
    }

    //设定首页banner
    override fun cmsBannerSuc(banner: List<BannerModel>) {
        // Clear then addAll replaces the contents without swapping the list instance; an empty
        // result empties the banner.
        bannerList.clear()
        bannerList.addAll(banner)
        bannerAdapter?.notifyDataSetChanged()
    }

    //设定视频、课程、商品列表
    private fun initFindGoods() {
        mViewBinding?.viewFindStuff?.rvFindStuff?.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // requireContext throws when detached, but onActivityCreated has already returned when
        // context is null.
        stuffAdapter = FindStuffAdapter(requireContext())
        mViewBinding?.viewFindStuff?.rvFindStuff?.adapter = stuffAdapter

        stuffAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if (clickControl(position)) {
                    // bizType picks the route: 30 opens goods detail, 20 the course player and 10
                    // the video page. A null id or any other code does nothing.
                    val id = stuffAdapter?.getMListItem(position)?.dynamicId
                    val bizTyp = stuffAdapter?.getMListItem(position)?.bizType
                    if (id != null) {
                        when (bizTyp) {
                            30 -> {
                                ARouter
                                    .getInstance()
                                    .build("/goods/detial")
                                    .withInt("goodsId", id)
                                    .navigation()
                            }
                            20 -> {
                                ARouter
                                    .getInstance()
                                    .build("/courseplayer/play")
                                    .withInt("courseId", id)
                                    .navigation()
                            }
                            10 -> {
                                ARouter
                                    .getInstance()
                                    .build("/play/video")
                                    .withInt("videoId", id)
                                    .navigation()
                            }
                        }
                    }
                }
            }
        })
    }

    override fun getFindGoodsSuc(goods: List<MallFindGoodsModel>) {
        // Only the first group, goods[0], is used, and its bizType code chooses which of its lists
        // is mapped. For example, code 20 with three courses yields three items tagged 20, which
        // the click handler routes to the course player. An empty result leaves the current list
        // untouched, and an unknown code sets an empty list.
        if (goods.isNotEmpty()){
            val list = arrayListOf<MallDynamicModel>()
            when (goods[0].bizType.code) {
                30 -> {
                    goods[0].goodsListVOS.forEach {
                        val model = MallDynamicModel()
                        model.bannerUrl = it.coverUrl
                        model.name = it.name
                        model.dynamicId = it.goodsId
                        // Each item carries the group's code so the click handler can choose a
                        // route per item.
                        model.bizType = goods[0].bizType.code
                        list.add(model)
                    }
                }
                20 -> {
                    goods[0].courseListVOS.forEach {
                        val model = MallDynamicModel()
                        model.bannerUrl = it.coverUrl
                        model.name = it.name
                        model.dynamicId = it.courseId
                        model.bizType = goods[0].bizType.code
                        list.add(model)
                    }
                }
                10 -> {
                    goods[0].videoListVOS.forEach {
                        val model = MallDynamicModel()
                        // Videos use previewUrl where goods and courses use coverUrl.
                        model.bannerUrl = it.previewUrl
                        model.name = it.name
                        model.dynamicId = it.videoId
                        model.bizType = goods[0].bizType.code
                        list.add(model)
                    }
                }
            }
            stuffAdapter?.setNewList(list)
        }
    }


    //设定标签
    private fun initTypes() {
        mViewBinding?.rvTypesTitle?.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The second argument 0 is the initial selection, matching selectIndex.
        tabAdapter = TypesTitleAdapter(requireContext(), 0)
        mViewBinding?.rvTypesTitle?.adapter = tabAdapter
        tabAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Setting currentItem below fires onPageSelected, whose own guard then finds the
                // index already equal and skips a second highlight update.
                if (selectIndex != position) {
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                    mViewBinding?.vp2Pages?.currentItem = position
                }
            }
        })
    }

    private fun initPager(cates: List<TagsModel>) {
        // A new adapter is built on every tagsSuc call, so a refresh rebuilds the pages through
        // childFragmentManager and this fragment's lifecycle.
        pager2Adapter = MallPagerFragmentAdapter(childFragmentManager, lifecycle, cates)
        mViewBinding?.vp2Pages?.adapter = pager2Adapter
        pageCallback?.let { mViewBinding?.vp2Pages?.unregisterOnPageChangeCallback(it) }
        pageCallback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A swipe updates the shared index and the tag highlight; the pager is not touched
                // because it caused the change.
                if (selectIndex != position) {
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                }
            }
        }
        pageCallback?.let { mViewBinding?.vp2Pages?.registerOnPageChangeCallback(it) }
    }


    override fun tagsSuc(cates: List<TagsModel>) {
        // The tag list is set before the pager is built from the same cates, so tag position n and
        // page n refer to the same entry.
        tabAdapter?.setNewList(cates)
        initPager(cates)
    }

    fun morePopup() {
        // The popup is created once and reused; a tap while it is showing returns early so it is
        // not shown twice.
        if (mallMorePop == null) {
            mallMorePop = MallMorePop(this)
            mallMorePop?.setPopupGravity(Gravity.TOP)
        } else if (mallMorePop?.isShowing == true) {
            return
        }

        // The alignment and blur settings are applied again on every show, not only at creation.
        mallMorePop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.TOP)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Ends the refresh animation after 1000 ms, whether or not the new data has arrived by
        // then.
        mViewBinding?.refreshLayout?.finishRefresh(1000)
        // Sends all three requests again; their callbacks replace the banner and found-goods lists
        // and rebuild the tag row and pager.
        initData()
    }


}
