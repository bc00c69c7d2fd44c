/*
 * Drives the home screen: it builds the banner, the grid of function entrances, the paged course
 * strip with its dot indicators, and the category tabs linked to a ViewPager2 of child fragments,
 * then fills them from HomePresenter callbacks. A pull to refresh, or the automatic refresh
 * started during setup, calls onRefresh, which asks the presenter for banners, menus, the course
 * selection and category tags; each *Suc callback then pushes its result into the matching
 * adapter. Tab and pager selection are kept in step through the shared selectIndex field.
 * Publishing first asks the presenter for the expert status, and getExpertStatusSuc either shows a
 * status popup or opens the publish screen chosen earlier in mPublishType. On setup it also reads
 * MMKV play-time counters for the current day and asks the presenter to post points.
 */
package cn.zenrito.home

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.jump.BannerJumpUtils
import cn.zenrito.base.play.PlayerManager
import cn.zenrito.base.utils.DateUtils
import cn.zenrito.base.utils.FrescoUtils
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.home.adapter.FunctionEntranceAdapter
import cn.zenrito.home.adapter.HomeBannerAdapter
import cn.zenrito.home.adapter.PagerFragmentAdapter
import cn.zenrito.home.adapter.PreferredCourseAdapter
import cn.zenrito.home.adapter.PreferredCourseIndexAdapter
import cn.zenrito.home.adapter.TypesTitleAdapter
import cn.zenrito.home.databinding.FragmentHomeBinding
import cn.zenrito.home.model.ExpertStatusModel
import cn.zenrito.home.popu.ModuleHomeCreatePublishPop
import cn.zenrito.home.presenter.HomePresenter
import cn.zenrito.home.presenter.contract.HomeContract
import cn.zenrito.home.presenter.model.CmsCategoryModel
import cn.zenrito.home.presenter.model.HomeBannerModel
import cn.zenrito.home.presenter.model.HomeCourseModel
import cn.zenrito.home.presenter.model.HomeDynamicModel
import cn.zenrito.home.presenter.model.HomeHeatAdsModel
import cn.zenrito.home.presenter.model.HomeMenuModel
import cn.zenrito.utils.GlideUtils
import cn.zenrito.views.popwindow.SurePop
import com.meltezo.home.views.ArticleView
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.youth.banner.indicator.RectangleIndicator

class HomeFragment : BasePresentFragment<HomeContract.View, HomePresenter>(),
    HomeContract.View, OnRefreshListener {
    companion object {
        /**
         * Attaches an empty Bundle, so the fragment reads no arguments and every instance starts
         * in the same state.
         */
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView; every later access goes through ?. so calls made while it is null do
     * nothing.
     */
    var mViewBinding: FragmentHomeBinding? = null
    /**
     * Publish type picked in the publish popup; it is held here while the expert status request
     * runs, and getExpertStatusSuc reads it afterwards.
     */
    private var mPublishType = 0
    private var mStatusPop: SurePop? = null
    private var mPublishPop: ModuleHomeCreatePublishPop? = null
    internal var indicatorsAdapter: PreferredCourseIndexAdapter? = null
    private var mHomeBannerAdapter: HomeBannerAdapter? = null
    private var courseAdapter: PreferredCourseAdapter? = null
    private var tabAdapter: TypesTitleAdapter? = null
    private var functionAdapter: FunctionEntranceAdapter? = null
    private var pager2Adapter: PagerFragmentAdapter? = null
    /**
     * Appended to the forum link when the bbs_detail entrance is clicked; it stays empty until
     * getBBSKeySuc delivers a key.
     */
    private var mBbsKey: String = ""

    override fun initPresenter(): HomePresenter {
        return HomePresenter(this)
    }

    override fun onResume() {
        super.onResume()
        // 每次进入当前页面都刷新状态栏颜色
        initImmersionBar()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar).statusBarColor(R.color.cl_fafafa)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true).keyboardEnable(keyboardEnable()).init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentHomeBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    /**
     * Every adapter and listener is created before any request starts, because initView's
     * autoRefresh leads to presenter callbacks that write into those adapters through ?. and would
     * otherwise do nothing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Returns before any setup if the fragment has no context, so none of the views are
        // initialised in that case.
        context ?: return
        initBanner()
        initFunction()
        initPreferredCourse()
        initTypes()
        initView()
        mPresenter?.getBBSKey()
        //插入积分
        val systemTime = DateUtils.getSystemTime(DateUtils.patternYMDCHINESE)
        // Counters count only for the day stored under current_date. If today matches, each
        // counter above 7200 posts points with its own code (10, 20, 30 or 40). Otherwise today is
        // stored and all four counters are removed, so the first setup on a new day posts nothing.
        if (systemTime == MMKvManager.getString("current_date", "")) {
            //获取本地视频播放时间
            if (MMKvManager.getInt("video_time", 0) > 7200) {
                mPresenter?.postPoints(10)
            }
            //获取本地视频课程播放时间
            if (MMKvManager.getInt("video_class_time", 0) > 7200) {
                mPresenter?.postPoints(20)
            }
            //获取本地直播观看时间
            if (MMKvManager.getInt("live_time", 0) > 7200) {
                mPresenter?.postPoints(30)
            }
            //获取本地直播课程观看时间
            if (MMKvManager.getInt("live_class_time", 0) > 7200) {
                mPresenter?.postPoints(40)
            }
        } else {
            //日期变化时重新记录日期并清空本地播放时间
            MMKvManager.putString("current_date", systemTime)
            MMKvManager.removeKey("video_time")
            MMKvManager.removeKey("video_class_time")
            MMKvManager.removeKey("live_time")
            MMKvManager.removeKey("live_class_time")
        }
    }

    private var bannerList = ArrayList<HomeBannerModel>()
    private fun initBanner() {
        // The cast requires viewPlaceholder to sit inside a LinearLayout. Its height becomes the
        // qb_px_76 dimension plus the status bar height, so content below clears both the title
        // bar and the status bar.
        val layoutParams: LinearLayout.LayoutParams =
            mViewBinding?.viewPlaceholder?.layoutParams as LinearLayout.LayoutParams
        layoutParams.height =
            resources.getDimensionPixelSize(R.dimen.qb_px_76) + FrescoUtils.getStatusBarHeight()
        mViewBinding?.viewPlaceholder?.layoutParams = layoutParams
        context?.let {
            // The adapter gets the bannerList instance itself, which is why cmsBannerSuc updates
            // that list in place and only then calls notifyDataSetChanged.
            mHomeBannerAdapter = HomeBannerAdapter(bannerList)
            mViewBinding?.viewBanner?.ytBanner?.run {
                setIndicator(RectangleIndicator(it.applicationContext))
                setBannerRound(16f)
                setAdapter(mHomeBannerAdapter)
            }
            // An "h5" banner opens its url. Any other type is sent as type_name with pageid, so
            // one banner can point either at a web page or at an in-app page.
            mHomeBannerAdapter?.setOnBannerListener { _, position ->
                if (clickControl(position)) {
                    val param = bannerList[position].param
                    if (TextUtils.equals(param?.type, "h5")) {
                        BannerJumpUtils.dealWithLink(param?.type, param?.url)
                    } else {
                        BannerJumpUtils.dealWithLink(param?.type_name, param?.pageid)
                    }
                }
            }
        }
    }

    /**
     * Adds three fixed ArticleView items to the vfHeatAds flipper, then starts flipping through
     * them; only the second item carries a link.
     */
    private fun initHeatAds() {
        mViewBinding?.vfHeatAds?.addView(
            ArticleView(
                requireContext(), HomeHeatAdsModel(
                    "正在直播",
                    "食疗专家绿野堂正在直播，关于夏季养疗方式。",
                    ""
                )
            )
        )
        mViewBinding?.vfHeatAds?.addView(
            ArticleView(
                requireContext(), HomeHeatAdsModel(
                    "正在直播",
                    "食疗专家绿野堂正在直播，关于夏季养疗方式。",
                    "http://baijiahao.baidu.com/s?id=1704354887943313257&wfr=spider&for=pc"
                )
            )
        )
        mViewBinding?.vfHeatAds?.addView(
            ArticleView(
                requireContext(), HomeHeatAdsModel(
                    "正在直播",
                    "食疗专家绿野堂正在直播，关于夏季养疗方式。",
                    ""
                )
            )
        )
        mViewBinding?.vfHeatAds?.startFlipping()
    }

    private fun initFunction() {

        // The entrances are laid out five per row.
        mViewBinding?.rvFunctionEntranceList?.layoutManager = GridLayoutManager(context, 5)
        functionAdapter = FunctionEntranceAdapter(requireContext())
        mViewBinding?.rvFunctionEntranceList?.adapter = functionAdapter
        // The fixed type_name values are checked in order, and each one returns after routing to
        // its own destination. Only entries matching none of them fall through to the same
        // h5-or-page rule the banner uses.
        functionAdapter?.initListener(object : FunctionEntranceAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val model = functionAdapter?.getMListItem(position)
                model?.let {
                    val param = model.param
                    if (TextUtils.equals(param?.type_name, "bbs_detail")) {
                        BannerJumpUtils.dealWithLink(
                            "h5",
                            "https://bbs.forum.example/index?key=$mBbsKey"
                        )
                        return
                    }
                    if (TextUtils.equals(param?.type_name, "activity_detail")) {
                        ARouter.getInstance().build("/hot/activity/list").navigation()
                        return
                    }
                    if (TextUtils.equals(param?.type_name, "expert_list")) {
                        ARouter.getInstance().build("/industry/expert")
                            .navigation()
                        return
                    }
                    if (TextUtils.equals(param?.type_name, "recommend_live")) {
                        ARouter.getInstance().build("/homelive/recom").navigation()
                        return
                    }

                    if (TextUtils.equals(param?.type, "h5")) {
                        BannerJumpUtils.dealWithLink(param?.type, param?.url)
                    } else {
                        BannerJumpUtils.dealWithLink(param?.type_name, param?.pageid)
                    }
                }

            }
        })
    }

    /**
     * One flag per course page, with true only at the visible page; this list is rebuilt in place
     * and passed to indicatorsAdapter.
     */
    val indicatorsCourse = ArrayList<Boolean>()
    /**
     * Index of the page the snap helper last settled on; the scroll listener compares against it
     * so indicators are rebuilt only when the page changes.
     */
    private var currentPage = 0
    private fun initPreferredCourse() {
        // PagerSnapHelper makes the horizontal course list settle on one item at a time, so the
        // position of the snapped view is the current page.
        val helper = PagerSnapHelper()
        mViewBinding?.rvPreferredCourse?.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        helper.attachToRecyclerView(mViewBinding?.rvPreferredCourse)
        courseAdapter = PreferredCourseAdapter(requireContext())
        mViewBinding?.rvPreferredCourse?.adapter = courseAdapter
        mViewBinding?.rvPreferredCourseIndex?.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        indicatorsAdapter = PreferredCourseIndexAdapter(requireContext())
        mViewBinding?.rvPreferredCourseIndex?.adapter = indicatorsAdapter


        // Runs on every scroll state change. It finds the snapped view and its adapter position,
        // and if that differs from currentPage it rebuilds the flags. For example, with three
        // indicator items and position 2 the list becomes false, false, true.
        mViewBinding?.rvPreferredCourse?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //1得到当前显示的view
                val view: View? = helper.findSnapView(
                    mViewBinding?.rvPreferredCourse?.layoutManager
                )
                //2找到当前View的position
                val position: Int? = mViewBinding?.rvPreferredCourse?.layoutManager?.getPosition(view!!)
                if (currentPage != position) {
                    currentPage = position!!
                    indicatorsCourse.clear()
                    // The flag count comes from the indicator adapter's current itemCount rather
                    // than the course list, so both adapters must hold the same number of pages.
                    indicatorsAdapter?.itemCount?.let { itemCount ->
                        for (i in 0..itemCount - 1) {
                            indicatorsCourse.add(i == currentPage)
                        }
                        indicatorsAdapter?.setNewList(indicatorsCourse)
                    }
                }
            }
        })

    }

    private fun initTypes() {
        mViewBinding?.rvTypesTitle?.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Starts with selectIndex 1, the same index that initViewPager2 sets on the pager, so the
        // highlighted tab and the shown page match at first.
        tabAdapter = TypesTitleAdapter(requireContext(), selectIndex)
        mViewBinding?.rvTypesTitle?.adapter = tabAdapter

        tabAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // The guard prevents a loop: setting vp2Pages.currentItem here fires
                // onPageSelected with the same position, and that finds selectIndex already equal
                // and leaves the tabs alone.
                if (selectIndex != position) {
                    selectIndex = position
                    tabAdapter?.setSelectIndex(position)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(position)
                    mViewBinding?.vp2Pages?.currentItem = position
                }
            }
        })
    }

    /**
     * Shared by the tab click listener and the page change callback; each updates it before moving
     * the other view.
     */
    var selectIndex = 1

    private var mPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Runs again on each cmsTagsSuc, so a new adapter replaces the old one and the pager returns
     * to item 1 on every refresh.
     */
    private fun initViewPager2(cates: List<CmsCategoryModel>) {
        pager2Adapter = PagerFragmentAdapter(
            childFragmentManager, lifecycle, cates
        )
        mViewBinding?.vp2Pages?.adapter = pager2Adapter
        mViewBinding?.vp2Pages?.currentItem = 1
        // The previous callback is unregistered before a new one is registered; without this, each
        // refresh would add another callback and tab updates would run once for each.
        mPageChangeCallback?.let { mViewBinding?.vp2Pages?.unregisterOnPageChangeCallback(it) }
        mPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (selectIndex != position) {
                    selectIndex = position
                    tabAdapter?.setSelectIndex(position)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(position)
                }

            }
        }
        mPageChangeCallback?.let { mViewBinding?.vp2Pages?.registerOnPageChangeCallback(it) }
    }


    private fun initView() {
        // autoRefresh starts the refresh indicator and triggers onRefresh, so the first data load
        // goes through the same path as a manual pull.
        mViewBinding?.refreshLayout?.setOnRefreshListener(this)
        mViewBinding?.refreshLayout?.autoRefresh()
        mViewBinding?.titleView?.llHomeSearch?.setOnClickListener {
            val clickControl: Boolean = clickControl(mViewBinding?.titleView?.llHomeSearch)
            if (clickControl) {
                ARouter.getInstance().build("/hotsearch/hot")
                    .withInt("paramVo", 10).navigation()
            }
        }
        mViewBinding?.titleView?.flPublish?.setOnClickListener {
            val clickControl: Boolean = clickControl(mViewBinding?.titleView?.flPublish)
            if (clickControl) {
                showPublishPop()
            }
        }
        // The popup reports the chosen type through its listener. The type is stored, and
        // publishing waits for the expert status reply.
        mPublishPop = ModuleHomeCreatePublishPop(this)
        mPublishPop?.setCheckedTypeListener(object : ModuleHomeCreatePublishPop.CheckedTypeListener {
            override fun checkedTypeListener(type: Int) {
                mPublishType = type
                mPresenter?.getExpertStatus()
            }
        })
    }

    private fun showPublishPop() {
        // Returns early if the popup is already visible, so repeated clicks cannot stack a second
        // window.
        if (mPublishPop?.isShowing!!) {
            return
        }
        mPublishPop?.setAlignBackground(true)?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)?.showPopupWindow()
    }

    /**
     * A new SurePop is made for each call and replaces mStatusPop. Only statuses 10 and 40 make
     * the confirm button open the expert audit page; for any other status, confirming only closes
     * the popup.
     */
    private fun statusPopup(status: Int, content: String, btnText: String) {
        mStatusPop = SurePop(this)
        mStatusPop?.setPopupGravity(Gravity.CENTER)
        mStatusPop?.setSubTitle(content)
        mStatusPop?.setSureText(btnText)
        mStatusPop?.setCancelText(getString(R.string.cancel))
        mStatusPop?.setOnClickCallBack(object : SurePop.OnClickCallBack {

            override fun onSure() {
                if (status == 10 || status == 40) {
                    ARouter.getInstance().build("/audit/expert").navigation()
                }
            }
        })
        mStatusPop?.setAlignBackground(true)?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)?.showPopupWindow()
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Any playing media is reset before reloading, and an exception from the player lookup is
        // printed and ignored so the refresh still goes ahead.
        try {
            //如果当前有正在播放的就关闭
            if (PlayerManager.getInstance().playerHelper.isPlaying()) {
                PlayerManager.getInstance().resourceReset()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Ends the refresh animation after a fixed 2000 ms delay. This does not depend on when the
        // four requests below finish.
        mViewBinding?.refreshLayout?.finishRefresh(2000)
        mPresenter?.getCmsBanner()
        mPresenter?.getHomeMenu()
        mPresenter?.getHomeCourseSelection()
        mPresenter?.getCmsTags()

    }

    override fun cmsBannerSuc(banner: List<HomeBannerModel>) {
        // An empty reply is ignored, so the banners already on screen stay instead of being
        // cleared.
        if (banner.isEmpty()) {
            return
        }
        bannerList.clear()
        bannerList.addAll(banner)
        mHomeBannerAdapter?.notifyDataSetChanged()

    }

    override fun homeMenuSuc(menus: List<HomeMenuModel>) {
        functionAdapter?.setNewList(menus)
    }

    override fun getBBSKeySuc(key: String) {
        mBbsKey = key
    }

    /**
     * Only the first course entry is used. Its bizType code picks the source list: 10 for videos,
     * 20 for courses, 30 for goods. Any other code leaves modelLists empty, so the course strip
     * and its indicators are both cleared.
     */
    override fun getHomeCourseSelectionSuc(courses: List<HomeCourseModel>) {
        if (courses.isNotEmpty()) {
            GlideUtils.loadUrl(
                mViewBinding?.imvRecommendBanner!!,
                courses[0].bannerUrl,
                R.drawable.ic_banner_def
            )
            var modelLists = ArrayList<ArrayList<HomeDynamicModel>>()

            var code: Int = courses[0].bizType.code;
            when (code) {
                10 -> {
                    //代表是视频
                    var modelList = ArrayList<HomeDynamicModel>()
                    for (bean: HomeCourseModel.VideoListVOSBean in courses[0].videoListVOS) {
                        var model = HomeDynamicModel()
                        model.bannerUrl = bean.previewUrl
                        model.name = bean.name
                        model.dynamicId = bean.videoId
                        model.bizType = code
                        // Items are grouped into pages of three. The current page is copied out
                        // only when a fourth item arrives, and the last partial page is added
                        // after the loop. Seven videos give pages of 3, 3 and 1, and an empty list
                        // still gives one empty page.
                        if (modelList.size == 3) {
                            var models = ArrayList<HomeDynamicModel>()
                            models.addAll(modelList)
                            modelLists.add(models)
                            modelList.clear()
                        }
                        modelList.add(model)
                    }
                    modelLists.add(modelList)
                }
                20 -> {
                    //代表是课程
                    var modelList = ArrayList<HomeDynamicModel>()
                    courses[0].courseListVOS.forEach { bean ->
                        var model = HomeDynamicModel()
                        model.bannerUrl = bean.coverUrl
                        model.name = bean.name
                        model.dynamicId = bean.courseId
                        model.bizType = code
                        if (modelList.size == 3) {
                            var models = ArrayList<HomeDynamicModel>()
                            models.addAll(modelList)
                            modelLists.add(models)
                            modelList.clear()
                        }
                        modelList.add(model)
                    }
                    modelLists.add(modelList)
                }
                30 -> {
                    //代表是商品
                    var modelList = ArrayList<HomeDynamicModel>()
                    courses[0].goodsListVOS.forEach { bean ->
                        var model = HomeDynamicModel()
                        model.bannerUrl = bean.coverUrl
                        model.name = bean.name
                        model.dynamicId = bean.goodsId
                        model.bizType = code
                        if (modelList.size == 3) {
                            var models = ArrayList<HomeDynamicModel>()
                            models.addAll(modelList)
                            modelLists.add(models)
                            modelList.clear()
                        }
                        modelList.add(model)
                    }
                    modelLists.add(modelList)
                }
            }

            courseAdapter?.setNewList(modelLists)
            indicatorsCourse.clear()
            // Resetting to 0 matches the new indicator list, whose only true flag is at page 0.
            currentPage = 0
            // There is one indicator per page, and only the first page is marked, because the
            // pager starts at position 0. This must stay in step with currentPage.
            for (i in 0..modelLists.size - 1) {
                indicatorsCourse.add(i == 0)
            }
            indicatorsAdapter?.setNewList(indicatorsCourse)

        }
    }

    /**
     * The tab adapter and the pager are given the same category list, so a tab position and a page
     * position refer to the same category.
     */
    override fun cmsTagsSuc(cates: List<CmsCategoryModel>) {
        tabAdapter?.setNewList(cates)
        initViewPager2(cates)
    }


    override fun getExpertStatusSuc(statusBean : ExpertStatusModel) {
        // Codes 10, 20 and 40 each show a status popup with their own message and button text. Any
        // other code counts as approved and opens the publisher for mPublishType: 0 selects a
        // video, 1 records audio with type "Page", 2 records an article, and other values open
        // nothing.
        when (statusBean.code) {
            10 -> {
                statusPopup(10,"认证医师/大咖后才能发视频","立即认证")
            }
            20 -> {
                statusPopup(20,"您的申请已提交成功 审核中请耐心等待","确认返回")
            }
            40 -> {
                statusPopup(40,"您的申请已被驳回 请重新申请","立即认证")
            }
            else -> {
                when(mPublishType){
                    0-> ARouter.getInstance().build("/select/video").navigation()
                    1-> ARouter.getInstance().build("/audio/record").withString("type", "Page").navigation()
                    2-> ARouter.getInstance().build("/article/record").navigation()
                }
            }
        }
    }


}
