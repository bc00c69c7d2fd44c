/*
 * Shows an expert's profile page. It has a header filled from presenter data, a follow toggle, a
 * popup with more details, and a tab strip above a ViewPager2 of child pages. onCreateView
 * inflates the binding, then onActivityCreated reads the user id argument, builds the pager and
 * its tab strip, wires the clicks and asks the presenter for the expert info. The presenter
 * replies through expertInfo and focusActionSuc, which set isFans, userIntroduce and userRemark;
 * the follow button and the popup later read these. Tab styling follows the pager through the tabs
 * list, which fills as the navigator creates title views.
 */
package cn.zenrito.mine.personalpage.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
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
import cn.zenrito.common.httpcommon.kv.MMKvManager
import cn.zenrito.http.Key
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentPersonalHomePageBinding
import cn.zenrito.mine.personalpage.adapter.PagerFragmentAdapter
import cn.zenrito.mine.personalpage.pop.CreateDoctorInfoPop
import cn.zenrito.mine.personalpage.presenter.PersonalHomePagePresenter
import cn.zenrito.mine.personalpage.presenter.contract.PersonalHomePageContract
import cn.zenrito.mine.personalpage.presenter.model.ExpertModel
import cn.zenrito.utils.GlideUtils
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 专家个人主页
 */
class PersonalHomePageFragment : BasePresentFragment<PersonalHomePageContract.View, PersonalHomePagePresenter>(),
    PersonalHomePageContract.View {

    companion object {
        /**
         * Puts the id under the "userId" key, which onActivityCreated reads back with a default of
         * 0; the id is not checked here.
         */
        fun newInstance(userId: Int): PersonalHomePageFragment {
            val fragment = PersonalHomePageFragment()
            val bundle = Bundle()
            bundle.putInt("userId", userId)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Set in onCreateView and null before that; most view access uses safe calls and is skipped on
     * null, but the !! uses in expertInfo and focusActionSuc would throw.
     */
    internal var mViewBinding: FragmentPersonalHomePageBinding? = null

    //是否粉丝
    private var isFans = false
    /**
     * Stays 0 when no arguments were supplied, and that 0 is then sent to the presenter and the
     * pager adapter.
     */
    private var userId = 0
    private var userIntroduce: String? = null//简介
    private var userRemark: String? = null//备注
    private var pageAdapter: PagerFragmentAdapter? = null
    /**
     * Nothing shown changes this value, so the pager is always asked to start on page 0.
     */
    private var pageSelected = 0
    /**
     * Created on the first tap of "more info" and reused on every later tap.
     */
    private var mInfoPop: CreateDoctorInfoPop? = null
    override fun initPresenter() = PersonalHomePagePresenter(this)

    override fun initImmersionBar() {
        // Passing immBar as the title bar lets the header sit under a transparent status bar with
        // light status bar text.
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.cl_000000) //设置NavigationBar颜色
            .statusBarDarkFont(false) //状态栏字体为亮色
            .keyboardEnable(keyboardEnable())
            .init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentPersonalHomePageBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Returns before any wiring if the fragment has no context, so nothing below runs
        // detached.
        if (context == null) return
        arguments?.let { userId = it.getInt("userId", 0) }
        // Must come before initMagicIndicator, because that method registers a page callback on
        // the pager and sets its current item, which need the adapter to be in place.
        initViewPager()
        initMagicIndicator()
        mViewBinding?.imvBack?.setOnClickListener {
            if (clickControl(mViewBinding?.imvBack)) _mActivity.onBackPressed()
        }
        mViewBinding?.tvFocusOn?.setOnClickListener {
            mPresenter?.focusAction(userId)
        }
        mViewBinding?.tvMoreInfo?.setOnClickListener {
            showInfoPop()
        }
        // Loads the header; the result comes back through expertInfo.
        mPresenter?.getExpertInfo(userId)

    }

    /**
     * 更多资料
     */
    private fun showInfoPop() {
        // On the first call the popup is built; on later calls the method returns early while the
        // popup is already showing, so it is not re-initialised or shown twice.
        if (mInfoPop == null) mInfoPop = context?.let { CreateDoctorInfoPop(it) }
        else {
            if (mInfoPop!!.isShowing()) return
        }
        // Hands over the latest introduction and remark from expertInfo; both are still null if
        // the info has not arrived yet.
        mInfoPop?.initData(userIntroduce, userRemark)
        mInfoPop?.setAlignBackground(true)
            ?.setAlignBackgroundGravity(Gravity.CENTER)
            ?.setBlurBackgroundEnable(false)
            ?.showPopupWindow()
    }

    /**
     * 专家信息获取
     */
    override fun expertInfo(info: ExpertModel) {
        GlideUtils.loadUrl(mViewBinding?.imvExpertLogo!!, info.avatarUrl, R.drawable.ic_store_def)
        mViewBinding?.tvUserName?.text = info.name
        mViewBinding?.tvIdentity?.text = info.title
        mViewBinding?.tvDepartment?.text = info.dept
        mViewBinding?.tvPerexpertJoin?.text = info.company
        // Hides the follow button when the profile belongs to the logged-in user, comparing ids
        // with the one stored in MMKV at login.
        if (info.id == MMKvManager.getInt(Key.LoginKey.MMKVMANAGER_LOGIN_USER_ID)){
            mViewBinding?.tvFocusOn?.visibility = View.GONE
        }
        // The label shows only when a description exists; a null hospLevel gives a null desc,
        // which counts as empty and hides the label.
        if (!info.hospLevel?.desc.isNullOrEmpty()){
            mViewBinding?.tvHospLevel?.visibility = View.VISIBLE
            mViewBinding?.tvHospLevel?.text = info.hospLevel?.desc
        }else mViewBinding?.tvHospLevel?.visibility = View.GONE
        mViewBinding?.tvFouse?.text = info.focusCount.toString()
        mViewBinding?.tvFans?.text = info.fansCount.toString()
        mViewBinding?.tvZan?.text = info.likeCount.toString()
        mViewBinding?.tvPerexpertDex?.text = "简介：" + info.introduce
        userIntroduce = info.introduce
        userRemark = info.remark
        isFans = info.fans
        // The follow button reflects the server's fans flag: grey "关注" when not following, filled
        // green "已关注" when following.
        if (!isFans) {
            mViewBinding!!.tvFocusOn.text = "关注"
            mViewBinding!!.tvFocusOn.setBackgroundResource(R.drawable.shape_f5f5f5_rad20)
            mViewBinding!!.tvFocusOn.setTextColor(ContextCompat.getColor(requireContext(), R.color.cl_8ac1aa))
        } else {
            mViewBinding!!.tvFocusOn.text = "已关注"
            mViewBinding!!.tvFocusOn.setBackgroundResource(R.drawable.shape_8ac1aa_rad20)
            mViewBinding!!.tvFocusOn.setTextColor(ContextCompat.getColor(requireContext(), R.color.cl_white))
        }
    }

    /**
     * 关注
     */
    override fun focusActionSuc() {
        // Flips the local state and restyles the button at once. The refetch that follows lets
        // expertInfo reset isFans and the counts from the server.
        if (isFans) {
            isFans = false
            mViewBinding!!.tvFocusOn.text = "关注"
            mViewBinding!!.tvFocusOn.setBackgroundResource(R.drawable.shape_f5f5f5_rad20)
            mViewBinding!!.tvFocusOn.setTextColor(ContextCompat.getColor(requireContext(), R.color.cl_8ac1aa))
        } else {
            isFans = true
            mViewBinding!!.tvFocusOn.text = "已关注"
            mViewBinding!!.tvFocusOn.setBackgroundResource(R.drawable.shape_8ac1aa_rad20)
            mViewBinding!!.tvFocusOn.setTextColor(ContextCompat.getColor(requireContext(), R.color.cl_white))
        }
        mPresenter?.getExpertInfo(userId)
    }

    /**
     * 初始化viewpager
     */
    private fun initViewPager() {
        // Uses childFragmentManager and this fragment's lifecycle so the pages are tied to this
        // fragment, and passes userId so they can load this expert's content.
        pageAdapter = PagerFragmentAdapter(childFragmentManager, lifecycle, userId)
        mViewBinding?.vpViewpage?.adapter = pageAdapter
    }

    /**
     * Filled by getTitleView as the navigator builds titles and cleared whenever the indicator is
     * rebuilt; setTabTheme indexes it to match pager positions.
     */
    internal val tabs = ArrayList<SimplePagerTitleView>()

    /**
     * 初始化tab块
     */
    private fun initMagicIndicator() {
        // The number of tabs equals the length of this string array, and a tab's index is used
        // directly as the pager item.
        val mDataList = resources.getStringArray(R.array.expert_detial_tab)
        tabs.clear()
        mViewBinding?.magicIndicator?.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator = CommonNavigator(context)
        commonNavigator.scrollPivotX = 0.35f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = mDataList[index]
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.cl_333333)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.cl_83beaa)
                simplePagerTitleView.textSize = 15f
                // A tap moves the pager and restyles the tabs; the page callback below then calls
                // setTabTheme again for the same index.
                simplePagerTitleView.setOnClickListener {
                    mViewBinding?.vpViewpage?.currentItem = index
                    setTabTheme(index)
                }
                tabs.add(simplePagerTitleView)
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
        val mLL = commonNavigator.titleContainer
        mLL.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // An uncoloured ColorDrawable used only for its intrinsic width, so it adds a 15dp gap
        // between titles.
        mLL.dividerDrawable = object : ColorDrawable(){
            override fun getIntrinsicWidth(): Int {
                return resources.getDimensionPixelSize(R.dimen.common_dp_15)
            }
        }
        // Animates the indicator between tabs, using a 300 ms overshoot with tension 2.0 on each
        // page change.
        val helper = FragmentContainerHelper(mViewBinding?.magicIndicator!!)
        helper.setInterpolator(OvershootInterpolator(2.0f))
        helper.setDuration(300)
        mViewBinding?.vpViewpage?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs on both swipes and programmatic item changes, so the indicator and the bold tab
            // stay in step with the pager.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                helper.handlePageSelected(position)
                setTabTheme(position)
            }

        })
        mViewBinding?.vpViewpage?.setCurrentItem(pageSelected)
    }

    fun setTabTheme(index: Int) {
        // Only runs on API 23 and up, where the one-argument setTextAppearance exists; on older
        // devices the tabs keep their initial 15sp style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tabs.forEachIndexed { i, view ->
                if (i == index) {
                    // setTextSize is called after setTextAppearance so the explicit size wins over
                    // any size in the style. For example, with index 1 and three tabs, tab 1 gets
                    // bold 18sp while tabs 0 and 2 get normal 15sp.
                    view.setTextAppearance(R.style.text_bold)
                    view.setTextSize(18f)
                } else {
                    view.setTextAppearance(R.style.text_normal)
                    view.setTextSize(15f)
                }
            }
        }
    }

}
