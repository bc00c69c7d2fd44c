/*
 * Shows the "my live" screen: a title bar with back, search and edit buttons above a two-page
 * ViewPager2 with two tab labels. Setup runs after the activity is created, in this order: bar,
 * title, pager, then tab clicks. Both swipes and tab clicks go through initTab, which restyles the
 * labels and records selectIndex. The edit button toggles edit mode and posts its state on the bus
 * as event 402. Pressing it while editing first posts event 403.
 */
package cn.zenrito.live.mylive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.base.BaseFragment
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.live.R
import cn.zenrito.live.databinding.FragmentMyLiveHomeBinding
import cn.zenrito.live.searchmylive.fragment.SearchMyLiveHomeFragment
import cn.zenrito.shortvideo.home.adapter.MyLiveHomePageAdapter

import com.gyf.immersionbar.ImmersionBar

class MyLiveHomeFragment: BaseFragment() {
    /**
     * Uses immBar as the title bar view, paints the status and navigation bars white, and makes
     * the status bar text dark.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff)    //状态栏颜色
            .navigationBarColor(R.color.cl_ffffff) //导航栏颜色
            .statusBarDarkFont(true)                //状态栏字体是深色
            .init()
    }

    /**
     * Index of the tab that was styled last. It starts at 0, the pager's first page.
     */
    private var selectIndex = 0
    private var isEdit = false

    /**
     * Set in onCreateView. Most uses go through safe calls, so they do nothing while it is null.
     */
    private var mViewBinding: FragmentMyLiveHomeBinding? = null
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentMyLiveHomeBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skips all setup when the fragment has no context.
        if (context == null) return

        initImmersionBar()
        initTitle()
        initViewPager2()
        initClick()
    }

    private fun initTitle() {
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight2?.visibility = View.VISIBLE

        mViewBinding?.viewTitle?.imvToolbarRight?.setImageResource(R.drawable.ic_black_search)
        mViewBinding?.viewTitle?.imvToolbarRight2?.setImageResource(R.drawable.ic_black_edit)
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = "我的直播"

        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) {
                _mActivity?.onBackPressed()
            }
        }

        mViewBinding?.viewTitle?.imvToolbarRight?.setOnClickListener {
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarRight)) {
                // Opens the search fragment only when clickControl returns true.
                start(SearchMyLiveHomeFragment.newInstance())
            }
        }

        // In edit mode this button shows the delete icon. A press posts event 403, but only if
        // clickControl allows it, and then setEdit leaves edit mode. Outside edit mode a press
        // only enters edit mode.
        mViewBinding?.viewTitle?.imvToolbarRight2?.setOnClickListener {
            if (isEdit) {
                if (clickControl(mViewBinding?.viewTitle?.imvToolbarRight2)) {
                    // 403: 编辑状态下点击删除
                    BusProvider.newInstance().post(EventMessage.getSimpleEMsg(403, null))
                }
            }
            setEdit()
        }

        // This text button is visible only in edit mode, so it leaves edit mode without posting
        // 403.
        mViewBinding?.viewTitle?.tvToolbarRight?.setOnClickListener {
            setEdit()
        }
    }

    private fun initViewPager2() {
        mViewBinding?.vpViewpage2?.adapter = MyLiveHomePageAdapter(
            childFragmentManager, lifecycle
        )

        // Keeps the tab styling in step with swipes. After a tab click, selectIndex already equals
        // position, so nothing happens here.
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (selectIndex != position) {
                    initTab(position)
                }
            }
        })
    }

    private fun initClick() {
        mViewBinding?.tvMyLive?.setOnClickListener {
            // initTab runs first, so the onPageSelected fired by setCurrentItem finds the index
            // already set. Passing false jumps to the page without animating.
            initTab(0)
            mViewBinding!!.vpViewpage2.setCurrentItem(0, false)
        }
        mViewBinding?.tvMyCourse?.setOnClickListener {
            initTab(1)
            mViewBinding!!.vpViewpage2.setCurrentItem(1, false)
        }
    }

    /**
     * Flips isEdit and shows the text button only while editing. It swaps the delete and edit
     * icons, then posts 402 with the new value; for example, false becomes true and 402 carries
     * true.
     */
    private fun setEdit() {
        isEdit = !isEdit
        mViewBinding?.viewTitle?.tvToolbarRight?.visibility = if (isEdit) View.VISIBLE else View.GONE
        mViewBinding?.viewTitle?.imvToolbarRight2?.setImageResource(
            if (isEdit) R.drawable.ic_black_delete else R.drawable.ic_black_edit
        )
        // 402: 编辑状态切换
        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(402, isEdit))
    }

    private fun initTab(pageNum: Int) {
        // selectIndex starts at 0, so initTab(0) returns here until another tab has been chosen,
        // and the layout's own styling stays in place.
        if (selectIndex == pageNum) {
            return
        }

        // Page 0 gives tvMyLive white text on the rounded drawable and tvMyCourse black text on a
        // transparent background. Any other page swaps the two.
        mViewBinding?.tvMyLive?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (pageNum == 0) R.color.cl_ffffff
                else R.color.cl_000000
            )
        )

        mViewBinding?.tvMyLive?.setBackgroundResource(
            if (pageNum == 0) R.drawable.shape_88c1a9_rad20
            else R.color.transparent
        )

        mViewBinding?.tvMyCourse?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (pageNum == 0) R.color.cl_000000
                else R.color.cl_ffffff
            )
        )

        mViewBinding?.tvMyCourse?.setBackgroundResource(
            if (pageNum == 0) R.color.transparent
            else R.drawable.shape_88c1a9_rad20
        )

        selectIndex = pageNum
    }

    companion object {
        fun newInstance(): MyLiveHomeFragment {
            val args = Bundle()
            val fragment = MyLiveHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
