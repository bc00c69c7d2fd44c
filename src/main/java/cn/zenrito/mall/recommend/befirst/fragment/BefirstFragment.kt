/*
 * Shows a screen of category tabs over a ViewPager2 of pages. onActivityCreated styles the status
 * bar and title bar, then asks the presenter for a list with the argument 30. The presenter
 * answers through tagsSuc, which builds the MagicIndicator tab strip and then the pager adapter
 * from that same list. Tab clicks move the pager, and pager page changes move the tab indicator
 * through FragmentContainerHelper. The view binding is the shared state, and each step reads it
 * through safe calls.
 */
package cn.zenrito.mall.recommend.befirst.fragment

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
import cn.zenrito.mall.R
import cn.zenrito.mall.databinding.FragmentPopularityBinding
import cn.zenrito.mall.home.presenter.model.TagsModel
import cn.zenrito.mall.recommend.befirst.adapter.BefirstFragmentAdapter
import cn.zenrito.mall.recommend.befirst.presenter.BefirstPresenter
import cn.zenrito.mall.recommend.befirst.presenter.contract.BefirstContract
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class BefirstFragment :
    BasePresentFragment<BefirstContract.View, BefirstPresenter>(), BefirstContract.View {
    /**
     * Null until onCreateView inflates it. The safe calls turn view work into no-ops while it is
     * unset.
     */
    var mViewBinding: FragmentPopularityBinding? = null
    private var pageAdapter: BefirstFragmentAdapter? = null

    override fun initPresenter(): BefirstPresenter {
        return BefirstPresenter(this)
    }

    /**
     * Uses immBar from the binding as the title bar, so this works only after onCreateView has
     * inflated the layout.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable())
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentPopularityBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    /**
     * The order matters: status bar, then title, then data. A null context returns before any of
     * them, so no request is sent.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addOnKeyListener()
        if (context == null) return
        initImmersionBar()
        initTitle()
        initData()
    }
    private fun initTitle() {
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "抢先看"
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            // The back press happens only when clickControl returns true for the back button.
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }
    }

    private fun initData() {
        // The loading state is shown before the request; the resulting list comes back through
        // tagsSuc.
        showLoading()
        mPresenter?.getQueryList(30)
    }

    /**
     * Both steps take the same list, so the tab at index i names the pager page at index i.
     */
    override fun tagsSuc(cates: List<TagsModel>) {
        initMagicIndicator(cates)
        initViewPager(cates)
    }
    private fun initViewPager(tabList: List<TagsModel>) {
        //设置adapter
        pageAdapter =
            BefirstFragmentAdapter(childFragmentManager, lifecycle, tabList)
        mViewBinding?.vpViewpage2?.adapter = pageAdapter
    }

    private fun initMagicIndicator(tabList: List<TagsModel>) {
        // Built on the application context; null if the fragment is detached.
        val commonNavigator = CommonNavigator(context?.applicationContext)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                // The non-null assertion throws if the navigator passes a null context.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context!!, R.color.cl_666666))
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.cl_88c1a9))
                simplePagerTitleView.setTextSize(17f)
                simplePagerTitleView.text = tabList[index].name
                simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                simplePagerTitleView.setOnClickListener {
                    // Setting currentItem makes ViewPager2 fire onPageSelected, so the callback
                    // registered below also moves the indicator for clicks.
                    mViewBinding?.vpViewpage2?.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // With MODE_EXACTLY the line uses the fixed lineWidth below rather than the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = resources.getDimensionPixelSize(R.dimen.qb_px_3).toFloat()
                indicator.lineWidth = resources.getDimensionPixelSize(R.dimen.qb_px_22).toFloat()
                indicator.setColors(ContextCompat.getColor(context!!, R.color.cl_88c1a9))
                indicator.roundRadius =
                    resources.getDimensionPixelSize(R.dimen.qb_px_2).toFloat()
                return indicator
            }
        })
        mViewBinding?.magicTab?.setNavigator(commonNavigator)
        val titleContainer = commonNavigator.titleContainer // must after setNavigator
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // A ColorDrawable built without a color is transparent. Its overridden intrinsic width
        // turns it into a common_dp_15 gap. SHOW_DIVIDER_MIDDLE places that gap only between
        // titles, not at the ends.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return resources.getDimensionPixelSize(R.dimen.common_dp_15)
            }
        }

        // Throws if the binding is null. The helper animates the indicator to a selected position
        // over 300 ms with an overshoot tension of 2.0.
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
         * Attaches an empty argument bundle; nothing in this fragment reads arguments.
         */
        fun newInstance(): BefirstFragment {
            val args = Bundle()
            val fragment = BefirstFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
