/*
 * Shows the course screen: a ViewPager2 of pages from PopularScienceCoursePageAdapter under a
 * MagicIndicator tab strip whose titles come from the course_tab string array, plus a search
 * button that routes to the hot-search screen. Views are inflated through view binding in
 * onCreateView, and onActivityCreated wires them in order: search click, pager adapter, then the
 * tab strip, which needs the pager already set up. Tab clicks set the pager's current item and the
 * pager's page callback feeds FragmentContainerHelper, so both directions stay in step. Status and
 * navigation bars are styled on every resume.
 */
package cn.zenrito.course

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
import cn.zenrito.course.adapter.PopularScienceCoursePageAdapter
import cn.zenrito.course.databinding.FragmentCourseBinding
import cn.zenrito.course.presenter.CoursePresenter
import cn.zenrito.course.presenter.contract.CourseContract
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import cn.zenrito.base.views.titles.ScaleTransitionPagerTitleView

class CourseFragment :
    BasePresentFragment<CourseContract.View, CoursePresenter>(), CourseContract.View {

    /**
     * Null until onCreateView runs; every access goes through ?. except the
     * FragmentContainerHelper setup, which asserts it is set.
     */
    var mViewBinding: FragmentCourseBinding? = null
    private var pageAdapter: PopularScienceCoursePageAdapter? = null

    override fun initPresenter(): CoursePresenter {
        return CoursePresenter(this)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume rather than once, so the styling holds each time the fragment
        // returns to the foreground.
        initImmersionBar()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(cn.zenrito.base.R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentCourseBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skips all setup when the fragment has no context, since the resources and colors read
        // below need one.
        if (context == null) return
        initView()
        initViewPager()
        initMagicIndicator()
    }

    private fun initView() {
        mViewBinding?.ivSearch?.setOnClickListener {
            ARouter.getInstance().build("/hotsearch/hot")
                    .withInt("paramVo", 30).navigation()
        }
    }

    private fun initViewPager() {
        pageAdapter = PopularScienceCoursePageAdapter(childFragmentManager, lifecycle)
        // With state saving off the pager neither saves nor restores its current item, so after
        // recreation it starts from the fresh adapter and the page 0 chosen in initMagicIndicator.
        mViewBinding?.vpViewpage2?.setSaveEnabled(false)
        mViewBinding?.vpViewpage2?.adapter = pageAdapter
    }

    private fun initMagicIndicator() {
        // The tab count equals this array's length; clicking tab i selects pager page i, so the
        // array order is expected to match the adapter's pages.
        val magicVOS = resources.getStringArray(R.array.course_tab)
        val navigator = CommonNavigator(context?.applicationContext)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return magicVOS.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView =
                    ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.setText(magicVOS[index])
                simplePagerTitleView.textSize = 17f
                // context!! throws if the navigator passes a null context.
                simplePagerTitleView.normalColor = ContextCompat.getColor(context!!, R.color.cl_666666)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.cl_657864)
                simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Setting a different currentItem fires onPageSelected below, which moves the
                // indicator; the click itself does not touch the helper.
                simplePagerTitleView.setOnClickListener {
                    mViewBinding?.vpViewpage2?.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                linePagerIndicator.lineHeight =
                    resources.getDimensionPixelSize(R.dimen.qb_px_2).toFloat()
                linePagerIndicator.lineWidth =
                    resources.getDimensionPixelSize(R.dimen.qb_px_22).toFloat()
                linePagerIndicator.setColors(ContextCompat.getColor(context!!, R.color.cl_657864))
                linePagerIndicator.roundRadius =
                    resources.getDimensionPixelSize(R.dimen.qb_px_1).toFloat()
                return linePagerIndicator
            }
        }
        mViewBinding?.magicTab?.navigator = navigator
        // Read after the navigator is attached to magicTab, which is when CommonNavigator creates
        // its title container.
        val titleContainer = navigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A ColorDrawable made without a color draws nothing, so the divider only adds
        // common_dp_15 of space between titles.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return resources.getDimensionPixelSize(R.dimen.common_dp_15)
            }
        }
        // magicTab!! throws if the binding is null, unlike the other accesses.
        val helper = FragmentContainerHelper(mViewBinding?.magicTab!!)
        //设置指示器动效
        helper.setInterpolator(OvershootInterpolator(2.0f))
        //设置缩放动画的duration
        helper.setDuration(300)
        // Page 0 is selected without smooth scrolling before the helper is told about it, so pager
        // and indicator start on the same tab.
        mViewBinding?.vpViewpage2?.setCurrentItem(0, false)
        //调用此api可以初始化磁力指示器状态，内部不会调用指示器切换动画接口
        helper.handlePageSelected(0)
        //页面切换时同步指示器状态
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                helper.handlePageSelected(position)
            }
        })
    }


    companion object {
        /**
         * Attaches an empty arguments Bundle; the fragment reads no arguments.
         */
        fun newInstance(): CourseFragment {
            val args = Bundle()
            val fragment = CourseFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
