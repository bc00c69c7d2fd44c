/*
 * Hosts a two-page ViewPager2 under a title bar with back, search and edit-toggle buttons.
 * onCreateView inflates the binding, and onActivityCreated then styles the status bar, wires the
 * title, attaches the pager adapter and wires the two tab labels, in that order. The highlighted
 * tab follows both swipes and label taps, and initTab restyles the labels only when the index
 * really changes. The edit flag is flipped only in setEdit, which hands it to the adapter, swaps
 * the icon and posts it on the bus.
 */
package cn.zenrito.live.like.fragment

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
import cn.zenrito.live.like.adapter.PagerFragmentAdapter
import cn.zenrito.live.searchlike.fragment.SearchMyLikeLiveHomeFragment
import com.gyf.immersionbar.ImmersionBar

class MyLikeLiveHomeFragment : BaseFragment() {

    /**
     * Set in onCreateView and read through safe calls elsewhere; only the label listeners in
     * initClick assert it non-null.
     */
    private var mViewBinding: FragmentMyLiveHomeBinding? = null
    private var pageAdapter: PagerFragmentAdapter? = null

    /**
     * Index of the highlighted tab, 0 or 1; it starts at 0, so a first initTab(0) changes nothing.
     */
    private var selectIndex = 0
    /**
     * True while in edit mode; only setEdit changes it.
     */
    private var isEdit = false

    companion object {
        fun newInstance(): MyLikeLiveHomeFragment {
            val args = Bundle()
            val fragment = MyLikeLiveHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff).navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true).keyboardEnable(true).init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentMyLiveHomeBinding =
            FragmentMyLiveHomeBinding.inflate(inflater, container, false)
        mViewBinding = binding
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stops set-up when the fragment has no context, before any listener or adapter is
        // created.
        if (context == null) return
        initImmersionBar()
        initTitle()
        // The adapter is created here, so a setEdit call made before this point would not reach
        // it.
        initViewPager2()
        initClick()
    }

    /**
     * 头部
     */
    private fun initTitle() {
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight2?.visibility = View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.setImageResource(R.drawable.ic_black_search)
        mViewBinding?.viewTitle?.imvToolbarRight2?.setImageResource(R.drawable.ic_black_edit)
        mViewBinding?.viewTitle?.tvToolbarTitle?.text = ("直播点赞")
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift) == true) {
                _mActivity?.onBackPressed()
            }

        }
        mViewBinding?.viewTitle?.imvToolbarRight?.setOnClickListener {
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarRight) == true) {
                start(
                    SearchMyLikeLiveHomeFragment.newInstance()
                )
            }

        }
        mViewBinding?.viewTitle?.imvToolbarRight2?.setOnClickListener {
            // Tapping while already editing posts event 403 first, only when clickControl returns
            // true, and then leaves edit mode; tapping while not editing only enters it.
            if (isEdit) {
                if (clickControl(mViewBinding?.viewTitle?.imvToolbarRight2) == true) {
                    BusProvider.newInstance().post(EventMessage.getSimpleEMsg(403, null))
                }
            }
            // Runs even when clickControl rejects the tap, so the mode still toggles.
            setEdit()

        }
        // Toggles the mode the same way but never posts 403.
        mViewBinding?.viewTitle?.tvToolbarRight?.setOnClickListener {
            setEdit()
        }
    }

    /**
     * viewPager2初始
     */
    private fun initViewPager2() {
        pageAdapter = PagerFragmentAdapter(childFragmentManager, lifecycle)
        mViewBinding?.vpViewpage2?.adapter = pageAdapter
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the labels in step with swipes; after a label tap selectIndex already
                // matches, so the callback fired by setCurrentItem does nothing more.
                if (selectIndex != position) initTab(position)
            }
        })
    }

    /**
     * 点击
     */
    private fun initClick() {
        mViewBinding?.tvMyLive?.setOnClickListener {
            initTab(0)
            // Passing false switches pages without a smooth scroll.
            mViewBinding!!.vpViewpage2.setCurrentItem(0, false)
        }

        mViewBinding?.tvMyCourse?.setOnClickListener {
            initTab(1)
            mViewBinding!!.vpViewpage2.setCurrentItem(1, false)
        }

    }

    /**
     * 编辑
     */
    fun setEdit() {
        isEdit = !isEdit
        pageAdapter?.setEdit(isEdit)
        mViewBinding?.viewTitle?.imvToolbarRight2?.setImageResource(
            if (isEdit) {
                R.drawable.ic_black_delete
            } else {
                R.drawable.ic_black_edit
            }
        )
        // Posts 402 with the new flag after the adapter and the icon have been updated.
        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(402, isEdit))

    }

    /**
     * 状态 0 直播 1点播
     */
    private fun initTab(pageNum: Int) {
        // For pageNum 1 the live label gets black text on a transparent background and the course
        // label gets white text on the shape drawable; pageNum 0 is the reverse.
        if (selectIndex != pageNum) {
            mViewBinding?.tvMyLive?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (pageNum == 0) R.color.cl_ffffff else R.color.cl_000000
                )
            )
            mViewBinding?.tvMyLive?.setBackgroundResource(
                if (pageNum == 0) R.drawable.shape_88c1a9_rad20 else R.color.transparent
            )
            mViewBinding?.tvMyCourse?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (pageNum == 0) R.color.cl_000000 else R.color.cl_ffffff
                )
            )
            mViewBinding?.tvMyCourse?.setBackgroundResource(
                if (pageNum == 0) R.color.transparent else R.drawable.shape_88c1a9_rad20
            )
            // Stored last, so repeat calls for the same page skip all the restyling above.
            selectIndex = pageNum
        }
    }
}
