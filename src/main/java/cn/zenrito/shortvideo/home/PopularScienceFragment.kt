/*
 * Hosts a tabbed set of video pages: a ViewPager2 filled by PagerFragmentAdapter under a
 * MagicIndicator tab strip whose titles come from the video_course string array. The view binding
 * is created in onCreateView, and the pager and tabs are wired in onActivityCreated, in that
 * order. Tab clicks move the pager, and each page change is passed to FragmentContainerHelper so
 * the indicator animates to the matching tab. getExpertStatusSuc shows a SurePop for codes 10, 20
 * and 40 and routes to the video selection page for any other code.
 */
package cn.zenrito.shortvideo.home

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import cn.zenrito.base.BasePresentFragment
import cn.zenrito.shortvideo.R
import cn.zenrito.shortvideo.databinding.FragmentPopularScienceBinding
import cn.zenrito.shortvideo.home.adapter.PagerFragmentAdapter
import cn.zenrito.shortvideo.home.presenter.PopularSciencePresenter
import cn.zenrito.shortvideo.home.presenter.contract.PopularScienceContract
import cn.zenrito.home.model.ExpertStatusModel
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

//科普视频
class PopularScienceFragment : BasePresentFragment<PopularScienceContract.View, PopularSciencePresenter>(),
    PopularScienceContract.View {


    /**
     * Null until onCreateView runs, so most uses go through safe calls; the non-null assertions in
     * onCreateView and initMagicIndicator throw if it is still null.
     */
    private var mViewBinding: FragmentPopularScienceBinding? = null
    private var pageAdapter: PagerFragmentAdapter? = null
    /**
     * Holds only the latest popup, because each statusPopup call builds a new SurePop and
     * overwrites this field.
     */
    private var statusPop : SurePop? = null

    companion object {
        fun newInstance(): PopularScienceFragment {
            val args = Bundle()
            val fragment = PopularScienceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The presenter receives this fragment as its contract view.
     */
    override fun initPresenter(): PopularSciencePresenter {
        return PopularSciencePresenter(this)
    }



    /**
     * The bar styling is applied again on every resume, not just once at creation.
     */
    override fun onResume() {
        super.onResume()
        initImmersionBar()
    }



    /**
     * White status and navigation bars with dark status-bar icons, with immBar used as the title
     * bar.
     */
    override fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar)
            .statusBarColor(cn.zenrito.base.R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(true).init()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = FragmentPopularScienceBinding.inflate(inflater,container, false)
        return mViewBinding!!.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without an attached context the method returns before any setup, leaving the pager
        // without an adapter and the tab strip empty.
        if (context == null)return
        initView()
        // The adapter must be set before initMagicIndicator, which calls setCurrentItem(0, false)
        // on the pager.
        initViewPager()
        initMagicIndicator()

    }

    private fun initViewPager() {
      // The page fragments are managed by this fragment's child fragment manager and tied to its
      // lifecycle.
      pageAdapter = PagerFragmentAdapter(childFragmentManager,lifecycle)
        mViewBinding?.vpViewpage2?.adapter = pageAdapter
    }



    private fun initMagicIndicator() {
        // The number of tabs and their titles come only from this array; the pager's page count
        // comes separately from PagerFragmentAdapter.
        val arrayTabs = resources.getStringArray(R.array.video_course)
        // This is plain let, not ?.let, but onActivityCreated has already returned when context is
        // null, so it refers to the attached context.
        context.let {

            val mMagicIndicator = mViewBinding?.magicTab
            val mCommonNavigator = CommonNavigator(it?.applicationContext)
            mCommonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return arrayTabs.size
                }

                // The title fades from grey to green as its page is selected; a click passes the
                // same index to the pager, and the page callback below then updates the tabs.
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val ctpt = ColorTransitionPagerTitleView(context).apply {
                        normalColor = ContextCompat.getColor(context, R.color.cl_666666)
                        selectedColor = ContextCompat.getColor(context, R.color.cl_88c1a9)
                        textSize = 17F
                        text = arrayTabs[index]
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        setOnClickListener { mViewBinding?.vpViewpage2?.setCurrentItem(index) }
                    }
                    return ctpt
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val linePagerIndicator= LinePagerIndicator(context).apply {
                        //设置指示器模式
                        mode = LinePagerIndicator.MODE_WRAP_CONTENT
                        // The sizes are read from the fragment's resources, not from the
                        // indicator's context.
                        lineHeight= this@PopularScienceFragment.resources.getDimensionPixelSize(R.dimen.qb_px_3).toFloat()
                        lineWidth= this@PopularScienceFragment.resources.getDimensionPixelSize(R.dimen.qb_px_22).toFloat()
                       setColors (ContextCompat.getColor(context, R.color.cl_88c1a9))
                       roundRadius = this@PopularScienceFragment.resources.getDimensionPixelSize(R.dimen.qb_px_2).toFloat()
                    }
                    return linePagerIndicator
                }

            }
            mMagicIndicator?.navigator = mCommonNavigator
            // The divider draws no colour and only reports a fixed width, so SHOW_DIVIDER_MIDDLE
            // leaves equal gaps between titles but none before the first title or after the last.
            val divider = object : ColorDrawable() {
                override  fun getIntrinsicWidth(): Int {
                    return resources.getDimensionPixelSize(R.dimen.common_dp_15)
                }
            }

            mCommonNavigator!!.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            mCommonNavigator.titleContainer.dividerDrawable = divider
            //解析 同样实现滚动到选中标题，并实现指示器跟随动画
          val mFragmentContainerHelper= FragmentContainerHelper(mViewBinding?.magicTab!!)
            // A tension of 2.0 makes the indicator slide past its target and spring back, over 300
            // ms.
            val interpolator: Interpolator = OvershootInterpolator(2.0f)
            mFragmentContainerHelper.setInterpolator(interpolator)
            mFragmentContainerHelper.duration = 300
            // The pager and the helper are both set to page 0 here, so the tab strip and the pager
            // start on the same item.
            mViewBinding?.vpViewpage2?.setCurrentItem(0,false)
            mFragmentContainerHelper.handlePageSelected(0)
            // All tab changes pass through this callback, including those started by a tab click.
            mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mFragmentContainerHelper.handlePageSelected(position)
                }
            })

        }

    }
    /**
     * Only statuses 10 and 40 route to the expert audit page on confirm; for 20 the sure handler
     * matches no branch and does nothing.
     */
    fun statusPopup(status: Int,content : String,btnText : String) {
        statusPop = SurePop(this)

        statusPop?.popupGravity = Gravity.CENTER
        statusPop?.setSubTitle(content)
        statusPop?.setSureText(btnText)
        statusPop?.setCancelText(getString(R.string.cancel))
        statusPop?.setOnClickCallBack(object : SurePop.OnClickCallBack {
            override fun onSure() {
                when(status){
                    10 /*未认证*/ ->{
                        ARouter.getInstance()
                            .build("/audit/expert")
                            .navigation()
                    }
                    40 /*审核失败*/ ->{
                        ARouter.getInstance()
                            .build("/audit/expert")
                            .navigation()
                    }

                }
            }
        })

        // The popup is centred, aligned with its background, and shown without a blur.
        statusPop
            ?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()


    }

    /**
     * For example, code 40 shows the rejection popup with an apply-again button, while 30 or 0
     * falls to else and opens /select/video directly.
     */
    override fun getExpertStatusSuc(statusBean: ExpertStatusModel) {
        when(statusBean.code){
            10 /*未认证*/ ->{
                statusPopup(10,"认证医师/大咖后才能发视频","立即认证")
            }
            20 /*认证中*/ ->{
                statusPopup(20,"您的申请已提交成功 审核中请耐心等待","确认返回")
            }
            40 /*审核失败*/ ->{
                statusPopup(40,"您的申请已被驳回 请重新申请","立即认证")

            }
            else -> {
                //通过审核
                ARouter.getInstance()
                    .build("/select/video")
                    .navigation()
            }

        }
    }


    /**
     * Empty, and called from onActivityCreated before the pager and tabs are set up.
     */
    private fun initView() {
    }


}
