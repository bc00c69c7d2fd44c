/*
 * Popularity ranking screen: a title bar with back and search buttons sits above category tabs and
 * a ViewPager2 of ranked lists. Once the activity is created, it applies the status bar, wires up
 * the title bar and asks the presenter for categories. tagsSuc then builds the tab strip and the
 * pager from the same list, so each tab index matches its page index. Tapping a tab sets the
 * pager's current item, and every page change, whether swiped or tapped, is passed to
 * FragmentContainerHelper, which moves the indicator.
 */
package cn.zenrito.mall.recommend.popularity.fragment

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.base.presenter.contract.BaseContract
import cn.zenrito.mall.R
import cn.zenrito.mall.databinding.FragmentPopularityBinding
import cn.zenrito.mall.home.presenter.model.TagsModel
import cn.zenrito.mall.recommend.popularity.adapter.PopularityFragmentAdapter
import cn.zenrito.mall.recommend.popularity.presenter.PopularityPresenter
import cn.zenrito.mall.recommend.todayproduct.presenter.contract.PopularityContract
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

//人气排行榜
class PopularityFragment : BasePresentFragment<BaseContract.BaseView, PopularityPresenter>(), PopularityContract.View {
    /**
     * Set in onCreateView; the title and pager setup read it through safe calls.
     */
    var mViewBinding: FragmentPopularityBinding? = null

    /**
     * Holds the pager's adapter and is replaced each time tagsSuc runs.
     */
    private var pageAdapter: PopularityFragmentAdapter? = null
    override fun initPresenter() = PopularityPresenter(this)
    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar).statusBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true).keyboardEnable(keyboardEnable()).init()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentPopularityBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // onCreateView has already set the binding by this point, so the status bar, title and
        // data steps can read it; if there is no context, nothing is set up.
        super.onActivityCreated(savedInstanceState)
        if (context == null) {
            return
        }
        initImmersionBar()
        initTitle()
        initData()
    }

    private fun initTitle() {
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.setImageResource(R.drawable.ic_grey_search)
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "人气排行"

        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            // Back only acts when clickControl returns true for the toolbar button.
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
        mViewBinding?.viewTitle?.imvToolbarRight?.setOnClickListener {
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarRight)) {
                // Opens the hot-search route with the int extra paramVo set to 99.
                ARouter.getInstance().build("/hotsearch/hot").withInt("paramVo", 99).navigation()
            }
        }
    }

    private fun initData() {
        // The tabs and the pager stay empty until tagsSuc is called with the category list.
        mPresenter?.getCategoryList()
    }

    override fun tagsSuc(cates: List<TagsModel>) {
        initMagicIndicator(cates)
        initViewPager(cates)
    }

    private fun initViewPager(cates: List<TagsModel>) {
        // childFragmentManager and this fragment's lifecycle make the page fragments belong to
        // this fragment rather than to the activity.
        pageAdapter = PopularityFragmentAdapter(childFragmentManager, lifecycle,cates)
        mViewBinding?.vpViewpage2?.adapter = pageAdapter
    }

    private fun initMagicIndicator(tabList: List<TagsModel>) {
        // The navigator gets the application context, while title and indicator views use the
        // context passed to the adapter methods.
        val commonNavigator = CommonNavigator(context?.applicationContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonTitleView = ColorTransitionPagerTitleView(context)
                commonTitleView.apply {
                    normalColor = ContextCompat.getColor(context, R.color.cl_666666)
                    selectedColor = ContextCompat.getColor(context, R.color.cl_88c1a9)
                    textSize = 17f
                    text = tabList[index].name
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    // Tapping a tab moves the pager, and the onPageSelected that follows moves the
                    // indicator through the helper below.
                    setOnClickListener { mViewBinding?.vpViewpage2?.currentItem = index }
                }
                return commonTitleView
            }
            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the line at lineWidth, a fixed qb_px_22, instead of
                    // matching the title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = this@PopularityFragment.resources.getDimensionPixelSize(R.dimen.qb_px_3).toFloat()
                    lineWidth = this@PopularityFragment.resources.getDimensionPixelSize(R.dimen.qb_px_22).toFloat()
                    setColors(ContextCompat.getColor(context, R.color.cl_88c1a9))
                    roundRadius = this@PopularityFragment.resources.getDimensionPixelSize(R.dimen.qb_px_2).toFloat()
                }
            }
        }
        mViewBinding?.magicTab?.navigator = commonNavigator
        commonNavigator.titleContainer.run {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // A ColorDrawable with no color set is transparent, so the middle divider only adds a
            // common_dp_15 gap between titles.
            dividerDrawable = object : ColorDrawable() {
                override fun getIntrinsicWidth(): Int {
                    return this@PopularityFragment.resources.getDimensionPixelSize(R.dimen.common_dp_15)
                }
            }
        }
        // The helper receives only selected positions, not scroll offsets, so the indicator
        // animates with an overshoot over 300 ms after each selection instead of following a drag.
        val fragmentContainerHelper = FragmentContainerHelper(mViewBinding?.magicTab!!)
        fragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
        fragmentContainerHelper.setDuration(300)
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                fragmentContainerHelper.handlePageSelected(position)
            }
        })
    }


    companion object {
        /**
         * Creates the fragment with an empty argument bundle, and this class reads no arguments.
         */
        fun newInstance() = PopularityFragment().apply {
            arguments = Bundle().apply { }
        }
    }
}
