/*
 * Hosts a search screen with a text field and two tab labels above a ViewPager2 whose pages come
 * from PagerFragmentAdapter. onCreateView inflates the binding first, and onActivityCreated then
 * runs setup in order: immersion bar, title (back button, search action, delayed keyboard), pager,
 * then tab clicks. A search action only posts the trimmed, non-empty text on the RxBus as event
 * 904, leaving any handling to bus subscribers. Tab clicks and page swipes both go through
 * initTab, which restyles the two labels and records selectIndex so that selecting the
 * already-selected page changes nothing.
 */
package cn.zenrito.live.searchlike.fragment

import android.app.Activity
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
import cn.zenrito.live.R
import cn.zenrito.live.databinding.FragmentSearchMyLiveHomeBinding
import cn.zenrito.live.searchlike.adapter.PagerFragmentAdapter

import com.gyf.immersionbar.ImmersionBar

class SearchMyLikeLiveHomeFragment : BaseFragment() {

    companion object {
        /**
         * Creates the fragment with an empty argument Bundle, so no parameters are passed in.
         */
        fun newInstance(): SearchMyLikeLiveHomeFragment {
            val args = Bundle()
            val fragment = SearchMyLikeLiveHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**===============================属性===============================**/
    private var mViewBinding: FragmentSearchMyLiveHomeBinding? = null
    /**
     * Index of the tab currently styled as selected; it starts at 0 to match the pager's first
     * page, so initTab(0) does nothing until another tab has been chosen.
     */
    private var selectIndex = 0

    private var isEdit = false;

    /**===============================生命周期===============================**/

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself; the
        // binding is kept so the later init steps can reach the views.
        mViewBinding = FragmentSearchMyLiveHomeBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stops when there is no context, since initTab and the keyboard step both depend on one.
        if (context == null) {
            return
        }
        //设置沉浸式
        initImmersionBar()
        initTitle()
        initViewPager2();
        initClick();
    }


    /**===============================初始化===============================**/

    private fun initTitle() {
        mViewBinding?.imvBack?.setOnClickListener {
            // clickControl comes from BaseFragment; back is pressed only when it returns true.
            if (clickControl(mViewBinding?.imvBack)){
                _mActivity.onBackPressed()
            }

        }
        mViewBinding?.edtHotkey?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming makes whitespace-only input count as empty, so nothing is posted for
                // it.
                val key = mViewBinding?.edtHotkey?.text?.toString()?.trim();
                key?.run {
                    if (key.isNotEmpty()) {
                        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(904, key))
                    }
                }
            }
            // Returning false leaves the action unconsumed, so the default IME handling still
            // runs.
            return@setOnEditorActionListener false
        }
        // Runs 500 ms later. Does nothing if the fragment is no longer attached by then.
        mViewBinding?.edtHotkey?.postDelayed(Runnable {
            val ctx = context ?: return@Runnable
            mViewBinding?.edtHotkey?.requestFocus();
            val imm = ctx.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mViewBinding?.edtHotkey, 0)
        }, 500);
    }

    private fun initViewPager2() {
        // Keeps pages within two positions of the current one created and attached.
        mViewBinding?.vpViewpage2?.offscreenPageLimit = 2;
        val adapter = PagerFragmentAdapter(childFragmentManager, lifecycle);
        mViewBinding?.vpViewpage2?.adapter = adapter;
        // Swipes update the tab styling; selectIndex is checked first, so a change a tab click has
        // already applied is not repeated.
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (selectIndex != position) {
                    initTab(position);
                }
            }
        })
    }

    /**===============================初始化===============================**/
    private fun initClick() {
        mViewBinding?.tvMyLive?.setOnClickListener {
            initTab(0)
            // With smoothScroll false the pager jumps straight to the page; onPageSelected still
            // fires but finds selectIndex already equal and skips.
            mViewBinding!!.vpViewpage2.setCurrentItem(0, false)
        }
        mViewBinding?.tvMyCourse?.setOnClickListener {
            initTab(1)
            mViewBinding!!.vpViewpage2.setCurrentItem(1, false)
        }
    }


/**===========================start===改变选中状态==========start=====================**/

    private fun initTab(pageNum: Int) {
        // Example: with selectIndex 0 and pageNum 1, tvMyLive takes cl_000000 text on a
        // transparent background, tvMyCourse takes cl_ffffff text on shape_88c1a9_rad20, and
        // selectIndex becomes 1. requireContext throws if the fragment is detached at this point.
        if (selectIndex != pageNum) {
            mViewBinding?.tvMyLive?.setTextColor(ContextCompat.getColor(requireContext(), if (pageNum == 0) R.color.cl_ffffff else R.color.cl_000000))
            mViewBinding?.tvMyLive?.setBackgroundResource(if (pageNum == 0) R.drawable.shape_88c1a9_rad20 else R.color.transparent);
            mViewBinding?.tvMyCourse?.setTextColor(ContextCompat.getColor(requireContext(), if (pageNum == 0) R.color.cl_000000 else R.color.cl_ffffff));
            mViewBinding?.tvMyCourse?.setBackgroundResource(if (pageNum == 0) R.color.transparent else R.drawable.shape_88c1a9_rad20);
            selectIndex = pageNum;
        }

    }

    /**===========================end===改变选中状态===========end====================**/

}
