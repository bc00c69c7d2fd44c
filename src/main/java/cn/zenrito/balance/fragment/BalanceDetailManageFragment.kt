/*
 * Shows a balance-detail screen with a toolbar that has a back button, a ViewPager2 of child
 * fragments supplied by PagerFragmentAdapter, and a MagicIndicator tab strip whose titles come
 * from the balance_detail_tabs string array. onCreateView inflates the layout and binds the
 * toolbar. onActivityCreated then sets up the bars, title, pager and indicator in that order, all
 * through the bindings kept in fields. Tab taps set the pager's current item, and page changes are
 * forwarded to a FragmentContainerHelper that animates the indicator. Both paths call setTabTheme,
 * which restyles the titles held in the shared tabs list and toggles the toolbar's right-hand
 * view.
 */
package cn.zenrito.balance.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.balance.adapter.PagerFragmentAdapter
import cn.zenrito.base.BaseFragment
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.shoppingcart.R
import cn.zenrito.shoppingcart.databinding.FragmentBalanceDetailManageBinding

import com.gyf.immersionbar.ImmersionBar

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class BalanceDetailManageFragment : BaseFragment(){

    companion object {
        /**
         * Attaches an empty arguments Bundle, so callers get a fragment whose arguments are
         * non-null but carry no data.
         */
        fun newInstance(): BalanceDetailManageFragment {
            val fragment = BalanceDetailManageFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Null until onCreateView runs; every later step reaches the views through it with safe calls.
     */
    var mViewBinding: FragmentBalanceDetailManageBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null
    private var pageAdapter: PagerFragmentAdapter? = null
    /**
     * Filled by getTitleView with each title at its tab's index, so setTabTheme can restyle titles
     * by position.
     */
    var tabs = arrayListOf<SimplePagerTitleView>()

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentBalanceDetailManageBinding.inflate(inflater, container, false)
        // The toolbar binding wraps the toolbar view inside the inflated layout; the non-null
        // assertion throws if that view is missing.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding?.viewTitle?.toolbar!!)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context the whole setup is skipped, leaving the pager and tabs unconfigured.
        context?: return

        initImmersionBar()
        initTitle()
        // The pager gets its adapter before the indicator is built, because the indicator step
        // registers its page callback on that same pager.
        initViewPager()
        initMagicIndicator()
    }

    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = "余额明细"
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }

    private fun initViewPager() {
        pageAdapter = PagerFragmentAdapter(childFragmentManager, lifecycle)

        mViewBinding?.vpViewpage?.adapter = pageAdapter

    }

    private fun initMagicIndicator() {
        val labels = resources.getStringArray(R.array.balance_detail_tabs)
        mViewBinding?.magicIndicator?.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator = CommonNavigator(context)
        // When the navigator scrolls to the selected title, it places that title about 35% of the
        // way across the strip.
        commonNavigator.scrollPivotX = 0.35f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return labels.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    text = labels[index]
                    normalColor = ContextCompat.getColor(context, R.color.cl_666666)
                    selectedColor = ContextCompat.getColor(context, R.color.cl_83beaa)
                    textSize = 17f
                    setOnClickListener {
                        mViewBinding?.vpViewpage?.run {
                            currentItem = index
                        }
                        setTabTheme(index)
                    }
                }.also { if (index < tabs.size) tabs[index] = it else tabs.add(it) }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val fragmentResources = this@BalanceDetailManageFragment.resources
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the line at the fixed lineWidth instead of the title's
                    // width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    top = fragmentResources.getDimensionPixelSize(R.dimen.qb_px_9)
                    lineHeight = fragmentResources.getDimensionPixelSize(R.dimen.qb_px_2).toFloat()
                    lineWidth = fragmentResources.getDimensionPixelSize(R.dimen.qb_px_30).toFloat()
                    setColors(ContextCompat.getColor(context, R.color.cl_83beaa))
                    roundRadius = fragmentResources.getDimensionPixelSize(R.dimen.qb_px_2).toFloat()
                }
            }
        }
        mViewBinding?.magicIndicator?.navigator = commonNavigator
        commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A drawable with no color acts only as spacing: its intrinsic width puts a common_dp_15
        // gap between titles, and SHOW_DIVIDER_MIDDLE shows it only between them.
        val iTM = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return resources.getDimensionPixelSize(R.dimen.common_dp_15)
            }
        }
        commonNavigator.titleContainer.dividerDrawable = iTM

        //实例化FragmentContainerHelper并将指示器与ViewPager绑定
        val fragmentContainerHelper = FragmentContainerHelper(mViewBinding!!.magicIndicator)
        fragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f)) // 设置切换动画插值器
        fragmentContainerHelper.setDuration(300) // 设置切换动画时长
        //设置页面切换监听
        mViewBinding?.vpViewpage?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Swipes end here, and so do taps on a different tab, because setting currentItem
            // selects the page. On such a tap setTabTheme runs twice with the same index, giving
            // the same result.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //把切换页面的消息转发给指示器，让指示器执行相应的动画过程
                fragmentContainerHelper.handlePageSelected(position)
                setTabTheme(position)
            }
        })
    }

    fun setTabTheme(index: Int) {
        // The toolbar's right view is visible only while the tab at index 4 is selected; with
        // fewer than five labels it always stays hidden.
        mToobarViewBinding?.tvToolbarRight?.visibility = if (index == 4) View.VISIBLE else View.GONE

        // setTextAppearance(int) exists only from API 23, so older devices keep the initial 17sp
        // titles and only the toolbar change above applies.
        if (Build.VERSION.SDK_INT >= 23) {
            tabs.forEachIndexed { position, simplePagerTitleView ->
                if (position == index) {
                    simplePagerTitleView.setTextAppearance(R.style.text_bold)
                    // The size is set after the appearance so it overrides any size in the style.
                    // For example, selecting index 1 makes tab 1 bold at 20 and every other tab
                    // normal at 17.
                    simplePagerTitleView.textSize = 20f
                } else {
                    simplePagerTitleView.setTextAppearance(R.style.text_normal)
                    simplePagerTitleView.textSize = 17f
                }
            }
        }
    }


}
