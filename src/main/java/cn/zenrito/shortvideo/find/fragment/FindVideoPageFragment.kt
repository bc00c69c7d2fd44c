/*
 * A fragment that shows category video pages in a ViewPager2, with a tab strip, title bar, search,
 * a category menu and a publish entry. onActivityCreated reads the values that newInstance stored,
 * then initView wires the listeners and popups, and initData chooses the layout from pageType and
 * source. A channel page not opened from Home asks the presenter for categories. cmsCategorySuc
 * then fills the tab strip and builds the pager from the same list. Tab clicks, page swipes and
 * the category popup all keep selectIndex, the tab highlight and the pager position in step.
 * Publishing first requests the expert status, and getExpertStatusSuc then either shows a SurePop
 * or routes to the chosen publish screen.
 */
package cn.zenrito.shortvideo.find.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.base.views.toast.ToastHelper
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.databinding.FragmentVideoPageBinding
import cn.zenrito.shortvideo.find.adapter.FindFragmentAdapter
import cn.zenrito.shortvideo.find.popu.CreatePopularScienceTypePop
import cn.zenrito.shortvideo.find.popu.CreatePublishPop
import cn.zenrito.shortvideo.home.adapter.TypesTitleAdapter
import cn.zenrito.shortvideo.home.presenter.PopularSciencePagePresenter
import cn.zenrito.shortvideo.home.presenter.contract.PopularSciencePageContract
import cn.zenrito.home.presenter.model.CmsCategoryModel
import cn.zenrito.home.model.ExpertStatusModel
import cn.zenrito.views.popwindow.SurePop
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import androidx.recyclerview.widget.LinearLayoutManager

class FindVideoPageFragment :
    BasePresentFragment<BaseContract.BaseView, PopularSciencePagePresenter>(),
    PopularSciencePageContract.View {
    private var mViewBinding: FragmentVideoPageBinding? = null
    private var tabAdapter: TypesTitleAdapter? = null
    /**
     * Current position shared by the tab adapter, the pager and the category popup. Each sync
     * handler checks that the position differs before updating. When currentItem is set from a tab
     * or the popup, the resulting onPageSelected finds the index already equal and does nothing
     * more.
     */
    private var selectIndex: Int = 0
    /**
     * Stays null unless cmsCategorySuc runs, which only happens on the channel path that fetches
     * categories. On the other pages the category menu shows only a toast.
     */
    private var dataList: List<CmsCategoryModel>? = null
    private var mPopType: CreatePopularScienceTypePop? = null
    private var statusPop: SurePop? = null
    private var mPublishPop: CreatePublishPop? = null
    /**
     * Set by the publish popup's listener and read later in getExpertStatusSuc. This carries the
     * user's choice across the status request.
     */
    private var mPublishType: Int = 0
    private var pageType: Int = 2//0:关注 1:推荐 2:频道 '分类页面'(默认)
    private var childPageType: Int = 0
    private var categoryName: String = ""//外部传递进来的categoryName
    private var categoryId: Int = 0//外部传递进来的categoryId
    private var source: String = ""//外部传递进来的source

    /**
     * Passing this as the view lets the presenter deliver results to cmsCategorySuc and
     * getExpertStatusSuc.
     */
    override fun initPresenter(): PopularSciencePagePresenter {
        return PopularSciencePagePresenter(this)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the white bars and dark status-bar font each time the fragment resumes.
        initImmersionBar()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }

    companion object {
        /**
         * Each value is stored under the same key that onActivityCreated reads back. With all
         * defaults, the result is a channel page with an empty source, which initData treats as
         * the category-fetch path.
         */
        fun newInstance(
            pageType: Int = 2,
            childPageType: Int = 0,
            categoryName: String = "",
            categoryId: Int = 0,
            source: String = ""
        ): FindVideoPageFragment {
            val bundle = Bundle()
            bundle.putInt("pageType", pageType)
            bundle.putInt("childPageType", childPageType)
            bundle.putString("categoryName", categoryName)
            bundle.putString("source", source)
            bundle.putInt("categoryId", categoryId)
            val fragment = FindVideoPageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentVideoPageBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context or arguments the method returns early, so no view setup or data
        // loading happens.
        context ?: return
        arguments ?: return
        pageType = requireArguments().getInt("pageType")
        childPageType = requireArguments().getInt("childPageType")
        // The non-null assertion on each string argument means those keys must be present.
        // newInstance always writes them.
        categoryName = requireArguments().getString("categoryName")!!
        categoryId = requireArguments().getInt("categoryId")
        source = requireArguments().getString("source")!!
        // initView must run first, because initData can reach initViewPager2, which sets a click
        // listener on the tabAdapter created there.
        initView()
        initData()
    }

    private fun initView() {
        mViewBinding?.rvTypesTitle?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The tab strip starts with index 0 highlighted, matching selectIndex's initial value.
        tabAdapter = TypesTitleAdapter(requireContext(), selectIndex)
        mViewBinding?.rvTypesTitle?.adapter = tabAdapter
        mViewBinding?.ivVideoSearch?.setOnClickListener {
            ARouter.getInstance()
                .build("/hotsearch/hot")
                .withInt("paramVo", 30)
                .navigation()
        }
        mViewBinding?.titleBar?.setOnClickListener {
            activity?.onBackPressed()
        }
        mViewBinding?.ivVideoTypeMenu?.setOnClickListener {
            showTypeTitlePop()
        }
        mViewBinding?.ivPublish?.setOnClickListener {
            //选择发布类型
            showPublishPop()
        }
        //发布页面
        mPublishPop =
            CreatePublishPop(this)
        mPublishPop?.setCheckedTypeListener(object :
            CreatePublishPop.CheckedTypeListener {//选择的发布类型（视频、音频、图文）
            override fun checkedTypeListener(type: Int) {
                mPublishType = type
                //判断当前用户是否可发布视频内容
                mPresenter?.getExpertStatus()
            }
        })
    }

    private fun initData() {
        // A pageType other than 0, 1 or 2 matches no branch, so no title or pager is set up.
        when (pageType) {
            0 -> {//关注
                changeUiByPage("关注")
                mViewBinding?.ivPublish?.visibility = View.GONE
            }
            1 -> {//推荐
                changeUiByPage("推荐")
                mViewBinding?.ivPublish?.visibility = View.GONE
            }
            2 -> {//频道 '分类页面'
                /**
                 * source=Home表示首页频道不显示分类tab切换
                 */
                if (source == "Home") {
                    changeUiByPage(categoryName)
                    mViewBinding?.ivPublish?.visibility = View.GONE
                } else {
                    changeUiByPage("")
                    mPresenter?.getCmsCategory(10)
                    mViewBinding?.ivPublish?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 根据分类页面跳转pageType，显示对应UI
     */
    private fun changeUiByPage(titleName: String) {
        // A non-empty title means single-page mode: the tab row is hidden and the pager is built
        // right away from an empty list, to which initViewPager2 adds a placeholder. An empty
        // title leaves the pager to cmsCategorySuc.
        if (titleName.isNotEmpty()) {
            mViewBinding?.llTypeTitle?.visibility = View.GONE
            mViewBinding?.titleBar?.visibility = View.VISIBLE
            mViewBinding?.titleBar?.setTitle(titleName)
            initViewPager2(ArrayList())
        } else {
            mViewBinding?.llTypeTitle?.visibility = View.VISIBLE
            mViewBinding?.titleBar?.visibility = View.GONE
        }
    }

    private fun initViewPager2(cates: MutableList<CmsCategoryModel>) {
        /** 关注、推荐、频道（source=Home）默认添加一个对象用于占位*/
        if (source == "Home" || pageType != 2)
            cates.add(CmsCategoryModel())
        val adapter =
            FindFragmentAdapter(
                childFragmentManager,
                lifecycle,
                cates,
                pageType,
                childPageType,
                source,
                categoryId
            )
        // This stops ViewPager2 from saving and restoring its own state, such as the current item.
        mViewBinding?.vpViewpage2?.isSaveEnabled = false
        mViewBinding?.vpViewpage2?.adapter = adapter
        // A tab click moves the pager. The onPageSelected that follows sees selectIndex already
        // equal to the position and stops there.
        tabAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                if (selectIndex != position) {
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                    mViewBinding?.vpViewpage2?.currentItem = position
                }
            }
        })
        // This is the reverse direction: a swipe updates the highlighted tab and scrolls the strip
        // so it is visible.
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (selectIndex != position) {
                    selectIndex = position
                    tabAdapter?.setSelectIndex(selectIndex)
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                }
            }
        })
    }

    /**
     * 展示更多分类列表
     */
    private fun showTypeTitlePop() {
        // Empty category data means there is nothing to choose from, so only a toast is shown.
        if (dataList.isNullOrEmpty()) {
            ToastHelper.showToast("分类数据为空")
            return
        }
        // The popup is created once, lazily, and a second tap while it is showing is ignored. Each
        // opening reloads the list and current index, so the popup reflects swipes made since it
        // was last shown.
        if (mPopType == null) {
            mPopType = CreatePopularScienceTypePop(this)
            mPopType?.setCheckedTypeListener(object :
                CreatePopularScienceTypePop.CheckedTypeListener {
                override fun checkedTypeListener(position: Int) {
                    if (selectIndex != position) {
                        selectIndex = position
                        tabAdapter?.setSelectIndex(selectIndex)
                        mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)
                        mViewBinding?.vpViewpage2?.currentItem = position
                    }
                }
            })
        } else if (mPopType?.isShowing!!) {
            return
        }
        mPopType?.initData(dataList!!)
        mPopType?.initSelectIndex(selectIndex)

        mPopType
            ?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }

    /**
     * 展示发布选择类型（发布视频、发布音频、图文）
     */
    private fun showPublishPop() {
        // mPublishPop is assigned in initView, so this assumes initView has already run.
        if (mPublishPop?.isShowing!!) {
            return
        }
        mPublishPop
            ?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }

    /**
     * A new SurePop is built on each call. The sure button routes to the expert audit page only
     * for status 10 or 40. For 20 it does no routing here.
     */
    private fun statusPopup(status: Int, content: String, btnText: String) {
        statusPop = SurePop(this)
        statusPop?.apply {
            setPopupGravity(Gravity.CENTER)
            setSubTitle(content)
            setSureText(btnText)
            setCancelText(getString(R.string.cancel))
            setOnClickCallBack(object : SurePop.OnClickCallBack {
                override fun onSure() {
                    if (status == 10 || status == 40) {
                        ARouter.getInstance().build("/audit/expert").navigation()
                    }
                }
            })
            setAlignBackground(true)
                ?.setAlignBackgroundGravity(Gravity.CENTER)
                ?.setBlurBackgroundEnable(false)
                ?.showPopupWindow()
        }
    }

    /**
     * The same list feeds the popup data, the tab titles and the pager, so tab i and page i refer
     * to the same category. This path is non-Home pageType 2, so no placeholder is added.
     */
    override fun cmsCategorySuc(cates: List<CmsCategoryModel>) {
        dataList = cates
        tabAdapter?.setNewList(cates)
        initViewPager2(cates as MutableList<CmsCategoryModel>)
    }

    override fun getExpertStatusSuc(statusBean: ExpertStatusModel) {
        // Codes 10, 20 and 40 show a popup and block publishing. For example, code 20 shows the
        // "submitted, under review" message and navigates nowhere, while any other code proceeds
        // to the chosen publish route.
        when (statusBean.code) {
            10 -> {
                statusPopup(
                    status = 10,
                    content = "认证医师/大咖后才能发视频",
                    btnText = "立即认证"
                )
            }
            20 -> {
                statusPopup(
                    status = 20,
                    content = "您的申请已提交成功 审核中请耐心等待",
                    btnText = "确认返回"
                )
            }
            40 -> {
                statusPopup(
                    status = 40,
                    content = "您的申请已被驳回 请重新申请",
                    btnText = "立即认证"
                )
            }
            else -> {
                // CreatePublishPop's video, audio and image-text types. Any other value does nothing.
                when (mPublishType) {
                    CreatePublishPop.VIDEO -> {//发布视频
                        //跳转选择视频页面
                        ARouter.getInstance().build("/select/video").navigation()
                    }
                    CreatePublishPop.AUDIO -> {//发布音频
                        // The audio recorder is opened with type "Page".
                        ARouter.getInstance().build("/audio/record").withString("type", "Page").navigation()
                    }
                    CreatePublishPop.ARTICLE -> {//图文
                        ARouter.getInstance().build("/article/record").navigation()
                    }
                }
            }
        }
    }
}
