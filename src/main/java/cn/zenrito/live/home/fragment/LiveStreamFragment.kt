/*
 * Hosts the live tab: a search bar with a start-live button, a ViewPager2 of live pages and a
 * MagicIndicator tab strip kept in step with the pager. After the activity is created, the views
 * are set up in order: bar buttons, then the pager adapter, then the titles from the live_course
 * array. Tapping a title moves the pager, and a page-change callback moves the indicator back in
 * line. The start-live button asks the presenter for the expert status, and getExpertStatusSuc
 * either shows a SurePop for that status or opens the live creation route.
 */
package cn.zenrito.live.home.fragment

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.live.R
import cn.zenrito.live.databinding.FragmentLiveBinding
import cn.zenrito.home.model.ExpertStatusModel
import cn.zenrito.live.page.home.adapter.LivePagerFragmentAdapter
import cn.zenrito.mall.home.presenter.LiveStreamPresenter
import cn.zenrito.mall.home.presenter.contract.LiveStreamContract
import cn.zenrito.views.popwindow.SurePop

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class LiveStreamFragment : BasePresentFragment<LiveStreamContract.View, LiveStreamPresenter>(),
    LiveStreamContract.View {

    companion object {

        /**
         * Creates the fragment with an empty argument bundle, which nothing in this class reads.
         */
        fun newInstance(): LiveStreamFragment {
            val args = Bundle()
            val fragment = LiveStreamFragment()

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Replaced with a new SurePop each time statusPopup runs, so only the latest one is kept.
     */
    private var statusPop: SurePop? = null

    private var pageAdapter: LivePagerFragmentAdapter? = null


    /**
     * Set in onCreateView; most later accesses go through safe calls, so those setup steps do
     * nothing while it is null.
     */
    var mViewBinding: FragmentLiveBinding? = null

    override fun initPresenter(): LiveStreamPresenter {
        return LiveStreamPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume so the bar settings come back each time the fragment returns
        // to the front.
        initImmersionBar()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            // Uses immBar as the title bar view, with dark status bar text and the cl_ffffff
            // navigation bar colour.
            titleBar(mViewBinding?.immBar)
            navigationBarColor(R.color.cl_ffffff)
            statusBarDarkFont(true)
            keyboardEnable(true)
        }.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = FragmentLiveBinding.inflate(inflater, container, false)
        return mViewBinding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skips setup when there is no context; initMagicIndicator needs one for its resources and
        // navigator.
        context ?: return
        initView()
        initViewPager()
        initMagicIndicator()
    }


    private fun initView() {

        // Reuses the search bar's right-hand slot as the start-live button.
        mViewBinding?.viewSearch?.llBarRightMore?.visibility = View.VISIBLE
        mViewBinding?.viewSearch?.tvBarRightMore?.text = "开直播"

        mViewBinding?.viewSearch?.llBarRightMore?.setOnClickListener {
            // Acts only when clickControl returns true for this view; the status request leads to
            // getExpertStatusSuc, which picks either a popup or the creation screen.
            if (clickControl(mViewBinding?.viewSearch?.llBarRightMore)) {
                mPresenter?.getExpertStatus()
            }
        }

        mViewBinding?.viewSearch?.llLiveSearch?.setOnClickListener {
            if (clickControl(mViewBinding?.viewSearch?.llLiveSearch)) {
                ARouter.getInstance().build("/hotsearch/hot")
                    .withInt("paramVo", 40).navigation()
            }
        }
    }

    private fun initViewPager() {
        pageAdapter = LivePagerFragmentAdapter(childFragmentManager, lifecycle)
        // With state saving off, the pager does not restore its own saved position or page
        // fragments after recreation, and initMagicIndicator sets page 0.
        mViewBinding?.vpViewpage2?.isSaveEnabled = false
        mViewBinding?.vpViewpage2?.adapter = pageAdapter
    }

    private fun initMagicIndicator() {
        // Titles are matched to pager pages by index only, so this array and the pager adapter's
        // pages must line up one to one.
        val mTitleDataList = resources.getStringArray(R.array.live_course)
        val commonNavigator =
            CommonNavigator(context?.applicationContext)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleDataList.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView =
                    ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = ContextCompat.getColor(context!!, R.color.cl_666666)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.cl_88c1a9)
                simplePagerTitleView.textSize = 17f
                simplePagerTitleView.text = mTitleDataList[index]
                simplePagerTitleView.typeface =  Typeface.defaultFromStyle(Typeface.BOLD);
                // Tapping a title only moves the pager; the indicator follows through the
                // page-change callback registered below.
                simplePagerTitleView.setOnClickListener { mViewBinding?.vpViewpage2?.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // EXACTLY mode draws a line of fixed width (qb_px_22) under the selected title
                // instead of matching the text width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = resources.getDimensionPixelSize(R.dimen.qb_px_3).toFloat()
                indicator.lineWidth = resources.getDimensionPixelSize(R.dimen.qb_px_22).toFloat()
                indicator.setColors(ContextCompat.getColor(context!!, R.color.cl_88c1a9))
                indicator.roundRadius = resources.getDimensionPixelSize(R.dimen.qb_px_2).toFloat()
                return indicator
            }
        }
        mViewBinding?.magicTab?.navigator = commonNavigator
        val titleContainer =
            commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // The drawable's only job is its intrinsic width of common_dp_15, which turns each divider
        // into a fixed gap; with SHOW_DIVIDER_MIDDLE, gaps appear only between titles, not at the
        // ends.
        val drawable: Drawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return resources.getDimensionPixelSize(R.dimen.common_dp_15)
            }
        }
        titleContainer.dividerDrawable = drawable
        // Animates the tab strip's selection with a 300 ms overshoot, and it moves only when
        // handlePageSelected is called.
        val fragmentContainerHelper = FragmentContainerHelper(mViewBinding?.magicTab!!)
        fragmentContainerHelper.setInterpolator(OvershootInterpolator(2.0f))
        fragmentContainerHelper.setDuration(300)
        // Starts on page 0 without animation and syncs the indicator by hand, because the callback
        // below is registered afterwards and would not see this change.
        mViewBinding?.vpViewpage2?.setCurrentItem(0, false)
        fragmentContainerHelper.handlePageSelected(0)
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the tab strip in step with both swipes and title taps.
                fragmentContainerHelper.handlePageSelected(position)
            }
        })
    }


    private fun statusPopup(status: Int, content: String, btnText: String) {
        // Builds a centred confirm popup whose sure-button action depends on status; the cancel
        // text comes from R.string.cancel.
        this.statusPop = SurePop(this)
        statusPop?.run {
            setPopupGravity(Gravity.CENTER)
            setSubTitle(content)
            setSureText(btnText)
            setCancelText(getString(R.string.cancel))
            setOnClickCallBack(object : SurePop.OnClickCallBack {
                override fun onSure() {
                    // Statuses 10 and 40 lead to the expert audit screen, while 20 and any other
                    // value take no action here.
                    when (status) {
                        // 认证医师/大咖后才能开直播
                        10 -> ARouter.getInstance().build("/audit/expert").navigation()
                        // 您的申请已提交成功 审核中请耐心等待
                        20 -> {

                        }
                        // 您的申请已被驳回 请重新申请
                        40 -> ARouter.getInstance().build("/audit/expert").navigation()
                    }
                }
            })
            setAlignBackground(true) // 是否与依附的View背景一致
            setAlignBackgroundGravity(Gravity.CENTER)
            setBlurBackgroundEnable(false)
        }?.showPopupWindow()
    }

    override fun getExpertStatusSuc(statusBean: ExpertStatusModel) {
        // Codes 10, 20 and 40 each show a popup with their own message and button text, and pass
        // the same code on so onSure can act on it; any other code, such as 0 or 30, goes straight
        // to the live creation route.
        when (statusBean.code) {
            //  认证医师/大咖后才能开直播
            10 -> {
                statusPopup(
                    10, "认证医师/大咖后才能开直播",
                    "立即认证"
                )
            }
            // 您的申请已提交成功 审核中请耐心等待
            20 -> {
                statusPopup(
                    20, "您的申请已提交成功 审核中请耐心等待",
                    "确认返回"
                )
            }
            40 -> {
                //您的申请已被驳回 请重新申请
                statusPopup(
                    40, "您的申请已被驳回 请重新申请",
                    "立即认证"
                )
            }
            else -> {
                //可开直播
                ARouter.getInstance().build("/live/create/home")
                    .navigation()
            }
        }
    }
}
