/*
 * Shows the coupon center: a toolbar, a ViewPager2 fed by PagerFragmentAdapter and a
 * MagicIndicator tab strip titled from coupon_tabs. onActivityCreated reads the starting page,
 * then sets up the title, the pager and the indicator in that order. Tab clicks set the pager's
 * current item, and page changes move the indicator through FragmentContainerHelper. Both paths
 * call setTabTheme, which restyles the title views kept in tabs.
 */
package cn.zenrito.mall.coupon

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
import cn.zenrito.base.BaseFragment
import cn.zenrito.base.databinding.CommonToolbarBinding
import cn.zenrito.mall.R
import cn.zenrito.mall.coupon.adapter.PagerFragmentAdapter
import cn.zenrito.mall.databinding.FragmentManagerBinding
import com.gyf.immersionbar.ImmersionBar
import java.util.ArrayList
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class CouponManageFragment : BaseFragment() {
    private var isEditList = false
    private var pageAdapter: PagerFragmentAdapter? = null
    /**
     * Starting page index, read from the pageNum argument and applied to the pager once the
     * indicator is wired.
     */
    private var pageSelected:Int = 0
    private  var mViewBinding: FragmentManagerBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null
    /**
     * Title views in index order, filled by getTitleView and read by setTabTheme; it stays empty
     * until the navigator builds its titles.
     */
    private val tabs = ArrayList<SimplePagerTitleView>()

    /**
     * Uses immBar as the title bar so it sits below the status bar, with both system bars coloured
     * cl_ffffff and dark status icons.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff).navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true).keyboardEnable(keyboardEnable()).init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentManagerBinding.inflate(inflater, container, false)
        // Binds the toolbar inside viewTitle so its back icon, title and right item can be
        // reached; the !! throws if that view is missing.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding?.viewTitle?.toolbar!!)
        return mViewBinding?.root
    }
    
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a context or arguments nothing below runs, so a fragment not built by
        // newInstance shows no tabs or pages.
        context ?: return
        arguments ?: return
        // Falls back to page 0 if pageNum is absent.
        pageSelected = arguments?.getInt("pageNum", 0) ?: 0
        initImmersionBar()
        initTitle()
        // The pager gets its adapter here, before initMagicIndicator sets its current item.
        initViewPager()
        initMagicIndicator()
    }
    
    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility = View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.apply {
            text = "领券中心"
        }
        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mToobarViewBinding?.imvToolbarLift))
                _mActivity?.onBackPressed()
        }
    }

    private fun initViewPager() {
        pageAdapter = PagerFragmentAdapter(childFragmentManager, lifecycle)
        mViewBinding?.vpViewpage?.adapter = pageAdapter
    }

    private fun initMagicIndicator() {
        // This local array shadows the tabs field, which is why getTitleView reaches the field
        // through this@CouponManageFragment.
        val tabs = resources.getStringArray(R.array.coupon_tabs)
        mViewBinding?.magicIndicator?.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator = CommonNavigator(context)
        commonNavigator.scrollPivotX = 0.35f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = tabs.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = tabs[index]
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.cl_666666)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.cl_83beaa)
                simplePagerTitleView.textSize = 17f
                // Switches the page and restyles the tabs at once; the page callback below then
                // restyles them again for the same index.
                simplePagerTitleView.setOnClickListener {
                    mViewBinding?.vpViewpage?.currentItem = index
                    setTabTheme(index)
                }
                // Replaces an existing entry at index rather than appending, so titles that are
                // built again don't pile up in the list.
                this@CouponManageFragment.tabs.let { if (index < it.size) it[index] = simplePagerTitleView else it.add(simplePagerTitleView) }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.top = resources.getDimensionPixelSize(R.dimen.qb_px_9)
                indicator.lineHeight = resources.getDimensionPixelSize(R.dimen.qb_px_2).toFloat()
                indicator.lineWidth = resources.getDimensionPixelSize(R.dimen.qb_px_30).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.cl_83beaa))
                indicator.roundRadius = resources.getDimensionPixelSize(R.dimen.qb_px_2).toFloat()
                return indicator
            }
        }
        mViewBinding?.magicIndicator?.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // Transparent divider that only provides spacing between the tab titles
        titleContainer.dividerDrawable = object : ColorDrawable() {
            // LinearLayout spaces dividers by the drawable's intrinsic width, which a plain
            // ColorDrawable does not supply, so this override returns common_dp_15.
            override fun getIntrinsicWidth(): Int {
                return resources.getDimensionPixelSize(R.dimen.common_dp_15)
            }
        }
        // Animates the indicator to the selected position with an overshoot interpolator over 300
        // ms.
        val fragmentContainerHelper = FragmentContainerHelper(mViewBinding?.magicIndicator!!)
        fragmentContainerHelper.setInterpolator(OvershootInterpolator(2f))
        fragmentContainerHelper.setDuration(300)
        // Registered before the starting page is applied, so a move to pageSelected reaches the
        // indicator and setTabTheme.
        mViewBinding?.vpViewpage?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                fragmentContainerHelper.handlePageSelected(position)
                setTabTheme(position)
            }
        })
        mViewBinding?.vpViewpage?.currentItem = pageSelected
    }
    

    /**
     * For example, index 2 makes tab 2 bold at 20sp and every other tab normal at 17sp, and it
     * hides the toolbar's right item, which only index 4 shows.
     */
    fun setTabTheme(index: Int) {
        mToobarViewBinding?.tvToolbarRight?.visibility = if (index == 4) View.VISIBLE else View.GONE
        // The single-argument setTextAppearance needs API 23, so below that level the tabs keep
        // the style they were created with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for ((i, tab) in tabs.withIndex()) {
                if (i == index) {
                    // textSize is set after the appearance so that it overrides any size the style
                    // carries.
                    tab.setTextAppearance(R.style.text_bold)
                    tab.textSize = 20f
                } else {
                    tab.setTextAppearance(R.style.text_normal)
                    tab.textSize = 17f
                }
            }
        }
    }

    companion object {
        fun newInstance(pageNum: Int): CouponManageFragment {
            val bundle = Bundle()
            bundle.putInt("pageNum", pageNum)
            val fragment = CouponManageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
