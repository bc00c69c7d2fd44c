/*
 * Runs an order-management screen made of a toolbar, a ViewPager2 of child pages and a
 * MagicIndicator tab strip, all kept in step. newInstance stores the starting page under
 * "pageNum", and onActivityCreated reads it before setting up the immersion bar, title, pager and
 * indicator in that order. The indicator setup needs the pager's adapter to exist already, because
 * it registers the page callback and then jumps to the stored page. Tab clicks and page swipes
 * both lead to setTabTheme, which restyles the cached title views and shows the toolbar's right
 * action only for index 4. That action toggles an edit flag and posts it on the event bus.
 */
package cn.zenrito.order.ui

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
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.order.R
import cn.zenrito.order.adapter.PagerFragmentAdapter
import cn.zenrito.order.databinding.FragmentManagerBinding

import com.gyf.immersionbar.ImmersionBar

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class OrderManageFragment : BaseFragment() {
    /**
     * Set in onCreateView; every later access uses safe calls, so setup steps do nothing while it
     * is null.
     */
    internal var mViewBinding: FragmentManagerBinding? = null
    private var mToobarViewBinding: CommonToolbarBinding? = null

    /**
     * Filled by getTitleView in tab order; setTabTheme counts through this list and treats each
     * position as the tab index.
     */
    val tabs: ArrayList<SimplePagerTitleView> = ArrayList()
    /**
     * Starting page taken from the "pageNum" argument, 0 when the key is absent.
     */
    private var pageSelected: Int = 0
    /**
     * Starts false and is flipped by each setEditType call.
     */
    private var isEditList: Boolean = false
    //适配器
    private var pageAdapter: PagerFragmentAdapter? = null

    companion object {
        /**
         * The page number is read back under the same "pageNum" key in onActivityCreated.
         */
        fun newInstance(pageNum: Int): OrderManageFragment {
            val bundle = Bundle()
                    .apply {
                        putInt("pageNum", pageNum)
                    }
            val fragment = OrderManageFragment()
                    .apply {
                        arguments = bundle
                    }
            return fragment
        }
    }

    /**
     * 初始化沉浸式
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(mViewBinding?.immBar)
                .statusBarColor(R.color.cl_ffffff)
                .navigationBarColor(R.color.cl_ffffff)
                .statusBarDarkFont(true)  // 状态栏字体是深色
                .keyboardEnable(keyboardEnable())
                .init()
    }

    /**
     * 绑定布局
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentManagerBinding.inflate(inflater, container, false)
        // mViewBinding was assigned on the line above, so the non-null assertion holds here.
        mToobarViewBinding = CommonToolbarBinding.bind(mViewBinding!!.viewTitle.toolbar)
        return mViewBinding?.getRoot()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skips all setup when the fragment has no context.
        if (context == null) {
            return
        }
        // The assignment makes run yield Unit, so the elvis return fires only when arguments is
        // null, leaving the screen unset.
        arguments?.run {
            pageSelected = getInt("pageNum", 0)
        }?:return
        initImmersionBar()
        initTitle()
        initViewPager()
        initMagicIndicator()
    }

    private fun initTitle() {
        mToobarViewBinding?.imvToolbarLift?.visibility=View.VISIBLE
        mToobarViewBinding?.tvToolbarTitle?.text = "订单管理"
        mToobarViewBinding?.tvToolbarRight?.text="管理"

        mToobarViewBinding?.imvToolbarLift?.setOnClickListener {
            // Back navigation runs only when clickControl lets this click through.
            if (clickControl(mToobarViewBinding?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
        mToobarViewBinding?.tvToolbarRight?.setOnClickListener {
            if (clickControl(mToobarViewBinding?.tvToolbarRight)) {
                setEditType()
            }
        }
    }

    private fun initViewPager() {
        // Built on childFragmentManager and this fragment's lifecycle, so the pager's pages are
        // nested under this fragment.
        pageAdapter = PagerFragmentAdapter(childFragmentManager, lifecycle)
        mViewBinding?.vpViewpage?.adapter = pageAdapter
    }

    private fun initMagicIndicator() {
        // The length of this array sets the tab count through getCount, and index picks each
        // title.
        val tl = resources.getStringArray(R.array.order_tabs)
        mViewBinding?.magicIndicator?.setBackgroundColor(Color.TRANSPARENT)

        val commonNavigator = CommonNavigator(context)
        commonNavigator.scrollPivotX = 0.35f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tl.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = tl[index]
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.cl_666666)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.cl_83beaa)
                simplePagerTitleView.textSize = 17f
                simplePagerTitleView.setOnClickListener {
                    // Styles the tabs directly as well; the page callback also calls setTabTheme
                    // when the page actually changes.
                    mViewBinding?.vpViewpage?.setCurrentItem(index)
                    setTabTheme(index)
                }
                // A rebuilt title replaces the view at its index, so list position equals tab index.
                if (index < tabs.size) tabs[index] = simplePagerTitleView else tabs.add(simplePagerTitleView)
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
        mViewBinding?.magicIndicator?.setNavigator(commonNavigator)
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A ColorDrawable made with no color draws nothing, so only its intrinsic width of
        // common_dp_15 matters, leaving that gap between titles.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return resources.getDimensionPixelSize(R.dimen.common_dp_15)
            }
        }
        // The non-null assertion throws if the binding is null; the helper animates the indicator
        // with the interpolator and 300 ms duration below.
        val fragmentContainerHelper = FragmentContainerHelper(mViewBinding?.magicIndicator!!)
        fragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
        fragmentContainerHelper.setDuration(300)

        //ViewPager和指示器联动
        mViewBinding?.vpViewpage?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Moves the indicator first, then restyles the titles, so swipes and clicks end in
                // the same state.
                fragmentContainerHelper.handlePageSelected(position)
                setTabTheme(position)
            }
        })
        // Runs after the callback is registered, so a jump to a page other than the current one
        // goes through onPageSelected and styles the tabs.
        mViewBinding?.vpViewpage?.setCurrentItem(pageSelected)
    }

    fun setTabTheme(index: Int) {
        // The right action is visible only when index is 4; any other index hides it with GONE.
        mToobarViewBinding?.tvToolbarRight?.visibility = if (index==4) View.VISIBLE else View.GONE
        // setTextAppearance(int) needs API 23, so on older devices no title is restyled, not even
        // its size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Position counter over tabs; for index 2, tabs[2] becomes bold at 20f and every other
            // title normal at 17f.
            var three = 0
            for (view in tabs) {
                if (three == index) {
                    view.setTextAppearance(R.style.text_bold)
                    // Set after the style so this size wins over any size the style sets.
                    view.textSize = 20f
                } else {
                    view.setTextAppearance(R.style.text_normal)
                    view.textSize = 17f
                }
                three++
            }
        }
    }
    fun setEditType(){
        isEditList=!isEditList
        // The label shows "取消" while editing and "管理" otherwise, matching the flag just flipped.
        mToobarViewBinding?.tvToolbarRight?.text=if (isEditList) "取消" else "管理"
        // Broadcasts code 301 with the new edit state to any bus subscriber.
        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(301,isEditList))
    }

}
