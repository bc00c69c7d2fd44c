/*
 * Builds a screen that pairs a ViewPager2 of child-fragment pages with a MagicIndicator tab strip
 * and a custom toolbar. The view binding is created in onCreateView and then, in
 * onActivityCreated, the status bar, toolbar, pager adapter and tab navigator are set up in that
 * order. Tab titles come from a string array, and tapping one moves the pager. Page selections
 * from the pager are forwarded through a FragmentContainerHelper, which animates the tab
 * indicator.
 */
package cn.zenrito.mall.recommend.todayproduct.fragment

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
import cn.zenrito.base.BaseFragment
import cn.zenrito.mall.R
import cn.zenrito.mall.databinding.FragmentTodayProductBinding
import cn.zenrito.mall.recommend.todayproduct.adapter.ToadyPagerFragmentAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class TodayProductFragment : BaseFragment() {

    /**
     * Set in onCreateView; every later access uses safe calls, so setup after the view is gone
     * does nothing instead of throwing.
     */
    private var mViewBinding: FragmentTodayProductBinding? = null

    /**
     * Built with childFragmentManager and this fragment's lifecycle, so the pages are children of
     * this fragment.
     */
    private var pageAdapter: ToadyPagerFragmentAdapter? = null


    /**
     * Relies on the binding's immBar, so it only works after onCreateView; onActivityCreated calls
     * it.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    companion object {

        /**
         * Attaches an empty Bundle.
         */
        fun newInstance(): TodayProductFragment {
            val args = Bundle()
            val fragment = TodayProductFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentTodayProductBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skips all setup when the fragment is not attached.
        if (context == null) {
            return
        }
        initImmersionBar()
        initTitle()
        initViewPager()
        initMagicIndicator()

    }

    private fun initTitle() {
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.setImageResource(R.drawable.ic_grey_search)
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "今日上市"
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
        mViewBinding?.viewTitle?.imvToolbarRight?.setOnClickListener {
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarRight)) {
                // Opens this ARouter path with the int extra paramVo set to 99.
                ARouter.getInstance().build("/hotsearch/hot").withInt("paramVo", 99).navigation()
            }
        }
    }

    private fun initViewPager() {
        pageAdapter = ToadyPagerFragmentAdapter(childFragmentManager, lifecycle)
        mViewBinding?.vpViewpage2?.adapter = pageAdapter
    }

    private fun initMagicIndicator() {
        // getCount returns this array's size, so there is one title per entry; the pager's page
        // count comes separately from its adapter.
        val tabs = resources.getStringArray(R.array.today_product_tabs)
        val commonNavigator = CommonNavigator(context?.applicationContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                // Throws if the navigator passes a null context.
                colorTransitionPagerTitleView.normalColor = ContextCompat.getColor(context!!, R.color.cl_666666)
                colorTransitionPagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.cl_88c1a9)
                colorTransitionPagerTitleView.textSize = 17f
                colorTransitionPagerTitleView.text = tabs[index]
                colorTransitionPagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Only moves the pager; the page callback registered at the end then moves the
                // indicator.
                colorTransitionPagerTitleView.setOnClickListener {
                    mViewBinding?.vpViewpage2?.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // In exact mode the line is drawn at lineWidth (qb_px_22) rather than at the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = resources.getDimensionPixelSize(R.dimen.qb_px_3).toFloat()
                indicator.lineWidth = resources.getDimensionPixelSize(R.dimen.qb_px_22).toFloat()
                indicator.setColors(ContextCompat.getColor(context!!, R.color.cl_88c1a9))
                indicator.roundRadius = resources.getDimensionPixelSize(R.dimen.qb_px_2).toFloat()
                return indicator
            }
        }
        mViewBinding?.magicTab?.navigator = commonNavigator
        // 增加分隔线
        val titleContainer: LinearLayout = commonNavigator.titleContainer // must after setNavigator
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // The drawable has no color, so it draws nothing; its intrinsic width of common_dp_15
        // becomes the gap between neighbouring titles. SHOW_DIVIDER_MIDDLE puts it only between
        // titles, not at the ends.
        titleContainer.dividerDrawable = object: ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return resources.getDimensionPixelSize(R.dimen.common_dp_15)
            }
        }
        // Throws if the binding is null; the helper drives magicTab's indicator from the page
        // positions it is given.
        val mFragmentNavigator = FragmentContainerHelper(mViewBinding?.magicTab!!)
        // The tension of 2.0 makes the indicator overshoot its target and settle back, over a 300
        // ms animation.
        mFragmentNavigator.setInterpolator(OvershootInterpolator(2.0f))
        mFragmentNavigator.setDuration(300)

        // 窗体滑动监听
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            // Only the selection is forwarded, not scroll offsets, so the indicator jumps with the
            // helper's animation instead of following the drag. Example: swiping from page 0 to
            // page 1 calls handlePageSelected(1) once, when the pager settles on the new page.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mFragmentNavigator.handlePageSelected(position)
            }
        })
    }
}
