/*
 * Runs the my-video search screen: a back button, a search field, two tab labels and a two-page
 * ViewPager2 fed by MyVideoHomePageAdapter. The view binding is made in onCreateView, and
 * onActivityCreated then sets up the bar, title, pager and clicks. A search action posts the
 * trimmed keyword on the bus as message 904. The tab styling and the pager stay in step through
 * selectIndex: a swipe reaches initTab through the page callback, while a tap calls initTab first
 * and then moves the pager.
 */
package cn.zenrito.mine.myvideo.search.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.base.BaseFragment
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentSearchMyVideoHomeBinding
import cn.zenrito.mine.myvideo.search.adapter.MyVideoHomePageAdapter

import com.gyf.immersionbar.ImmersionBar

class SearchMyVideoHomeFragment : BaseFragment() {

    private var mViewBinding: FragmentSearchMyVideoHomeBinding? = null
    /**
     * Index of the highlighted tab. It starts at 0 to match the pager's first item, and both
     * initTab and the page callback compare against it to skip restyling.
     */
    private var selectIndex = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentSearchMyVideoHomeBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If the fragment has no context, none of the setup runs, because the steps below need it
        // (initTab calls requireContext).
        if (context == null) return

        initImmersionBar()
        initTitle()
        initViewPager2()
        initClick()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .init()
    }

    private fun initTitle() {
        mViewBinding?.apply {
            imvBack?.setOnClickListener {
                // The back press goes through only when clickControl returns true for the back
                // view.
                if (clickControl(mViewBinding?.imvBack)) _mActivity.onBackPressed()
            }
        }
        // The listener returns false for every action, so the action is never reported as consumed
        // and default handling still runs.
        mViewBinding?.edtHotkey?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //关键字
                mViewBinding?.edtHotkey?.text?.toString()?.trim()?.let {
                    // Input that is empty or only whitespace after trimming posts nothing.
                    if (it.isNotEmpty())
                        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(904, it))
                }
            }
            false
        }
        // Focus and the keyboard are requested 500 ms later, and the keyboard is skipped if the
        // fragment has been detached by then.
        mViewBinding?.edtHotkey?.postDelayed({
            mViewBinding?.edtHotkey?.requestFocus()
            val t = (context ?: return@postDelayed).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            t.showSoftInput(mViewBinding?.edtHotkey, 0)
        }, 500)
    }

    private fun initViewPager2() {
        // With two pages, a limit of 2 keeps both page fragments alive while the other is showing.
        mViewBinding?.vpViewpage2?.offscreenPageLimit = 2
        val sectionPagerAdapter = MyVideoHomePageAdapter(childFragmentManager, lifecycle)
        mViewBinding?.vpViewpage2?.adapter = sectionPagerAdapter
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectIndex.let {
                    // The page is restyled only when the swipe lands on a page other than the one
                    // already highlighted.
                    if (it != position) {
                        initTab(position)
                    }
                }
            }
        })
    }

    private fun initClick() {
        mViewBinding?.tvMyLive?.setOnClickListener {
            initTab(0)
            // initTab runs before setCurrentItem, so selectIndex already matches when
            // onPageSelected fires and the callback skips. Passing false makes the pager jump
            // without animation.
            mViewBinding!!.vpViewpage2.setCurrentItem(0, false)

        }
        mViewBinding?.tvMyCourse?.setOnClickListener {
            initTab(1)
            mViewBinding!!.vpViewpage2.setCurrentItem(1, false)
        }
    }

    private fun initTab(pageNum: Int) {
        selectIndex.let {
            // A repeat selection returns here and leaves selectIndex unchanged. Otherwise, for
            // pageNum 0 the live tab gets the filled drawable with white text and the course tab
            // turns transparent with black text; any other pageNum swaps these.
            if (it == pageNum) return
            mViewBinding?.tvMyLive?.setTextColor(ContextCompat.getColor(requireContext(), if (pageNum == 0) R.color.cl_ffffff else R.color.cl_000000))
            mViewBinding?.tvMyLive?.setBackgroundResource(if (pageNum == 0) R.drawable.shape_88c1a9_rad20 else R.color.transparent)
            mViewBinding?.tvMyCourse?.setTextColor(ContextCompat.getColor(requireContext(), if (pageNum == 0) R.color.cl_000000 else R.color.cl_ffffff))
            mViewBinding?.tvMyCourse?.setBackgroundResource(if (pageNum == 0) R.color.transparent else R.drawable.shape_88c1a9_rad20)
        }
        // Recorded only after restyling, so the comparison above always sees the previous page.
        selectIndex = pageNum
    }

    companion object {
        /**
         * Builds the fragment with an empty arguments bundle, since the screen reads no arguments.
         */
        fun newInstance() =
            SearchMyVideoHomeFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}
