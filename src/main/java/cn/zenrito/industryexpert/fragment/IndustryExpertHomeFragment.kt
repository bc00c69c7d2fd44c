/*
 * Shows industry-expert categories as tabs over a ViewPager2. Once the activity exists it styles
 * the system bars, sets up a toolbar with back and search buttons, then asks the presenter for
 * categories. When cmsCategorySuc delivers the list, the same list feeds both the pager adapter
 * and the tab navigator, so tab index and page index always match. Tab clicks set the pager's
 * current item. Pager page changes go to FragmentContainerHelper, which animates the indicator.
 * Every step reads views through the shared view binding.
 */
package cn.zenrito.industryexpert.fragment

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.home.R
import cn.zenrito.home.databinding.FragmentIndustryExpertHomeBinding
import cn.zenrito.industryexpert.presenter.IndustryExpertHomeContract
import cn.zenrito.industryexpert.presenter.IndustryExpertHomePresenter
import cn.zenrito.industryexpert.presenter.model.IndustryExpertCmsCategoryModel
import cn.zenrito.shortvideo.course.adapter.IndustryExpertListPagerAdapter
import cn.zenrito.shortvideo.home.adapter.IndustryExpertTypesTitleAdapter

import com.gyf.immersionbar.ImmersionBar

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class IndustryExpertHomeFragment :
    BasePresentFragment<IndustryExpertHomeContract.View, IndustryExpertHomePresenter>(),
    IndustryExpertHomeContract.View {
    /**
     * Set in onCreateView and read through safe calls elsewhere, so before inflation those calls
     * silently do nothing.
     */
    var mViewBinding: FragmentIndustryExpertHomeBinding? = null
    override fun initPresenter(): IndustryExpertHomePresenter {
        return IndustryExpertHomePresenter(this)
    }

    override fun initImmersionBar() {
        // Passing immBar as the title bar lets ImmersionBar offset it below the status bar. Dark
        // status-bar icons are chosen because both bars are painted white.
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentIndustryExpertHomeBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    /**
     * Runs after onCreateView, so the binding is already inflated. Views are configured before
     * initData so they exist when the category result arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context == null) return
        initImmersionBar()
        initTitle()
        initData()
    }

    private fun initTitle() {
        val btnBack: ImageView? = mViewBinding?.viewTitle?.imvToolbarLift
        btnBack?.visibility = View.VISIBLE
        val rightImg: ImageView? = mViewBinding?.viewTitle?.imvToolbarRight
        rightImg?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.setImageResource(R.drawable.ic_black_search)
        val title : TextView? = mViewBinding?.viewTitle?.tvToolbarTitle
        title?.text = "行业专家"
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            // Back is only triggered when clickControl returns true for this view; the search
            // button below uses the same gate.
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
        mViewBinding?.viewTitle?.imvToolbarRight?.setOnClickListener {
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarRight)) {
                start(
                    SearchIndustryExpertHomeFragment.newInstance()
                )
            }
        }
    }

    private var tabAdapter: IndustryExpertTypesTitleAdapter? = null

    private fun initMagicIndicator(cates: List<IndustryExpertCmsCategoryModel>) {
        val commonNavigator = CommonNavigator(context?.applicationContext)
        // Count and titles come from the same cates list given to the pager adapter, so title
        // index N always maps to page N.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return cates.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.cl_666666)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.cl_88c1a9)

                simplePagerTitleView.textSize = 17f
                simplePagerTitleView.text = cates[index].name
                simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Only moves the pager. The indicator follows through the page-change callback
                // registered below, not from this click.
                simplePagerTitleView.setOnClickListener {
                    mViewBinding?.vpViewpage2?.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth (qb_px_22) instead of
                // stretching it to each title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight =
                    resources.getDimensionPixelSize(R.dimen.qb_px_3).toFloat()
                indicator.lineWidth =
                    resources.getDimensionPixelSize(R.dimen.qb_px_22).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.cl_88c1a9))
                indicator.roundRadius = resources.getDimensionPixelSize(R.dimen.qb_px_2).toFloat()
                return indicator
            }
        }
        mViewBinding?.magicTab?.navigator = commonNavigator
        //设置分割线
        val titleContainer = commonNavigator.titleContainer
        // SHOW_DIVIDER_MIDDLE puts spacing only between titles, not before the first or after the
        // last.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A colourless ColorDrawable draws nothing, so the only effect of this divider is a
        // common_dp_15 gap from its intrinsic width.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return resources.getDimensionPixelSize(R.dimen.common_dp_15)
            }
        }
        // Requires the binding to be present; the !! throws if it is null.
        val fragmentContainerHelper = FragmentContainerHelper(mViewBinding?.magicTab!!)
        fragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
        fragmentContainerHelper.setDuration(300)
        // Forwards each selected page, whether from a swipe or a tab click, so the indicator
        // animates to that tab. The motion uses OvershootInterpolator(2.0f) over 300 ms.
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                fragmentContainerHelper.handlePageSelected(position)
            }
        })
    }

    private fun initData() {
        // Requests categories with the argument 40. The result comes back through cmsCategorySuc,
        // which builds both the pager and the tabs.
        mPresenter?.getCmsCategory(40)
    }

    private fun initViewPager2(cates: List<IndustryExpertCmsCategoryModel>) {
        // Uses childFragmentManager and this fragment's lifecycle, so page fragments are owned by
        // and follow this fragment rather than the activity.
        val mTabAdapter = IndustryExpertListPagerAdapter(
            childFragmentManager,
            lifecycle,
            cates
        )
        mViewBinding?.vpViewpage2?.adapter = mTabAdapter
    }

    /**
     * The pager gets its adapter before the navigator is built from the same list. An empty list
     * yields zero pages and zero tabs.
     */
    override fun cmsCategorySuc(cates: List<IndustryExpertCmsCategoryModel>) {
        tabAdapter?.setNewList(cates)
        initViewPager2(cates)
        initMagicIndicator(cates)
    }
    companion object {
        fun newInstance(): IndustryExpertHomeFragment {
            // Arguments are an empty Bundle; nothing is read from them in this class.
            val args = Bundle()
            val fragment = IndustryExpertHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
