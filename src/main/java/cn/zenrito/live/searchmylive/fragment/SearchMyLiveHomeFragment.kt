/*
 * Hosts a search screen with a back button, a search box, two tab labels and a ViewPager2 whose
 * pages come from MyLiveHomePageAdapter. When the keyboard's search action fires with non-blank
 * text, the trimmed text is posted on the bus. The labels and the pager stay in step through
 * selectIndex: a label tap restyles the labels through initTab and then moves the pager, and a
 * swipe reaches initTab through onPageSelected. All setup runs in onActivityCreated because every
 * init method reads the binding created in onCreateView.
 */
package cn.zenrito.live.searchmylive.fragment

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
import cn.zenrito.live.R
import cn.zenrito.live.databinding.FragmentSearchMyLiveHomeBinding
import cn.zenrito.live.searchmylive.adapter.MyLiveHomePageAdapter
import com.gyf.immersionbar.ImmersionBar

class SearchMyLiveHomeFragment : BaseFragment() {
    /**
     * Set in onCreateView and read null-safely everywhere; the click handlers use !!, which
     * depends on clicks only arriving while the view exists.
     */
    private var mViewBinding: FragmentSearchMyLiveHomeBinding? = null
    /**
     * Holds the highlighted label, 0 or 1. Because it starts at 0, initTab(0) does nothing until
     * the other tab has been chosen.
     */
    private var selectIndex = 0

    override fun initImmersionBar() {
        // Runs from onActivityCreated after inflation, so immBar is already bound when it is
        // passed to titleBar.
        ImmersionBar.with(this)
            .titleBar(mViewBinding?.immBar)
            .statusBarColor(R.color.cl_ffffff)
            .navigationBarColor(R.color.cl_ffffff)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        mViewBinding = FragmentSearchMyLiveHomeBinding.inflate(inflater, container, false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stops before any setup if the fragment has no context.
        context ?: return
        initImmersionBar()
        initTitle()
        initViewPager2()
        initClick()
    }

    private fun initTitle(){
        mViewBinding?.imvBack?.let {
            it.setOnClickListener { _ ->
                if(clickControl(mViewBinding?.imvBack)) _mActivity.onBackPressed()
            }
        }
        mViewBinding?.edtHotkey?.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                // Trimming means input made only of spaces becomes empty and posts nothing.
                val key = mViewBinding?.edtHotkey?.text?.toString()?.trim()
                if(!key.isNullOrEmpty()) {
                    // 904: search key event for the list pages
                    BusProvider.newInstance().post(EventMessage.getSimpleEMsg(904,key))
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the post.
            false
        }
        // focus the search box and show the keyboard once the view is laid out
        mViewBinding?.edtHotkey?.postDelayed({
            mViewBinding?.edtHotkey?.requestFocus()
            val imm =
                    (context ?: return@postDelayed).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mViewBinding?.edtHotkey, 0);
        },500)
    }



    private fun initViewPager2(){
        mViewBinding?.vpViewpage2?.offscreenPageLimit = 2
        mViewBinding?.vpViewpage2?.adapter = MyLiveHomePageAdapter(childFragmentManager,lifecycle)
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // Skips the restyle when a label tap already ran initTab. For example, tapping
                // tvMyCourse sets selectIndex to 1, then setCurrentItem(1) fires
                // onPageSelected(1), which finds the indexes equal.
                if(selectIndex != position) initTab(position)
            }
        })
    }


    private fun initClick(){
        mViewBinding?.tvMyLive?.setOnClickListener {
            initTab(0)
            // The false argument jumps straight to the page without a scroll animation.
            mViewBinding!!.vpViewpage2.setCurrentItem(selectIndex,false)
        }
        mViewBinding?.tvMyCourse?.setOnClickListener {
            initTab(1)
            mViewBinding!!.vpViewpage2.setCurrentItem(selectIndex,false)
        }
    }


    /**
     * Any nonzero pageNum styles the second label as selected. For pageNum 1, tvMyLive gets black
     * text on a transparent background and tvMyCourse gets white text on the rounded drawable;
     * selectIndex then becomes 1.
     */
    private fun initTab(pageNum: Int){
        if(selectIndex != pageNum){
            mViewBinding?.tvMyLive?.setTextColor(ContextCompat.getColor(requireContext(),if(pageNum == 0) R.color.cl_ffffff else R.color.cl_000000))
            mViewBinding?.tvMyLive?.setBackgroundResource(if(pageNum == 0) R.drawable.shape_88c1a9_rad20 else R.color.transparent)
            mViewBinding?.tvMyCourse?.setTextColor(ContextCompat.getColor(requireContext(),if(pageNum == 0) R.color.cl_000000 else R.color.cl_ffffff))
            mViewBinding?.tvMyCourse?.setBackgroundResource(if(pageNum == 0) R.color.transparent else R.drawable.shape_88c1a9_rad20)
            selectIndex = pageNum
        }
    }

    companion object {
        fun newInstance(): SearchMyLiveHomeFragment {
            // The bundle stays empty, and this fragment reads no arguments.
            val bundle = Bundle()
            val fragment = SearchMyLiveHomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
