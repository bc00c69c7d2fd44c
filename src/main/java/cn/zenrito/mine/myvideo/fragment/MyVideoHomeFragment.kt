/*
 * Shows a two-tab video page: a title bar with back, search and edit buttons, two text tabs, and a
 * ViewPager2 filled by MyVideoHomePageAdapter. onActivityCreated sets it up in order: status bar,
 * title buttons, pager, then tab clicks. Tab clicks and the pager callback share selectIndex, so
 * tabs are restyled only when the page really changes. isEdit is toggled by setEdit and posted on
 * BusProvider; this fragment holds no list itself, so listeners on the bus must act on the edit
 * state.
 */
package cn.zenrito.mine.myvideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.base.BaseFragment
import cn.zenrito.common.rxbus.BusProvider
import cn.zenrito.common.rxbus.EventMessage
import cn.zenrito.mine.R
import cn.zenrito.mine.databinding.FragmentMyVideoHomeBinding
import cn.zenrito.mine.myvideo.adapter.MyVideoHomePageAdapter
import cn.zenrito.mine.myvideo.search.fragment.SearchMyVideoHomeFragment

import com.gyf.immersionbar.ImmersionBar

/**
 * 我的视频
 */
class MyVideoHomeFragment : BaseFragment() {
    private var mViewBinding: FragmentMyVideoHomeBinding?=null
    private var isEdit=false//编辑
    private var selectIndex = 0//tab 选择
    companion object{
        /**
         * The arguments bundle is empty; nothing is read from it.
         */
        fun newInstance(): MyVideoHomeFragment {
            val args = Bundle()
            val fragment = MyVideoHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 初始化沉浸式
     */
    override fun initImmersionBar() {
        // ImmersionBar pads immBar by the status bar height and sets white bars with dark status
        // icons.
        ImmersionBar.with(this)
                .titleBar(mViewBinding?.immBar)
                .statusBarColor(R.color.cl_ffffff)
                .navigationBarColor(R.color.cl_ffffff)
                .statusBarDarkFont(true)
                .init()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding=FragmentMyVideoHomeBinding.inflate(inflater,container,false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setup stops if there is no context, since initTab later calls requireContext.
        if (context==null)return
        initImmersionBar()
        initTitle()
        initViewPager2()
        initClick()
    }

    private fun initTitle() {
        mViewBinding?.viewTitle?.imvToolbarLift?.visibility= View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.visibility=View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight2?.visibility=View.VISIBLE
        mViewBinding?.viewTitle?.imvToolbarRight?.setImageResource(R.drawable.ic_black_search)
        mViewBinding?.viewTitle?.imvToolbarRight2?.setImageResource(R.drawable.ic_black_edit)
        mViewBinding?.viewTitle?.tvToolbarTitle?.text="我的视频"
        //返回
        mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)){
                _mActivity?.onBackPressed()
            }
        }
        //搜索
        mViewBinding?.viewTitle?.imvToolbarRight?.setOnClickListener {
            if (clickControl(mViewBinding?.viewTitle?.imvToolbarRight)){
                start(SearchMyVideoHomeFragment.newInstance())
            }
        }

        //编辑
        mViewBinding?.viewTitle?.imvToolbarRight2?.setOnClickListener {
            // In edit mode this button shows the delete icon, so a tap first posts event 403
            // (delete selected) when clickControl returns true.
            if (isEdit){
                if (clickControl(mViewBinding?.viewTitle?.imvToolbarRight2)){
                    //删除选中项
                    BusProvider.newInstance().post(EventMessage.getSimpleEMsg(403, null))
                }
            }
            // Runs on every tap, outside the clickControl check, so the button toggles edit mode
            // both ways.
            setEdit()
        }

        // This text is visible only while editing, so tapping it leaves edit mode without posting
        // 403.
        mViewBinding?.viewTitle?.tvToolbarRight?.setOnClickListener {
            setEdit()
        }
    }


    //viewpage2 适配器
    private fun initViewPager2() {
        val mPagesAdapter= MyVideoHomePageAdapter(childFragmentManager, lifecycle)
        mViewBinding?.vpViewpage2?.adapter=mPagesAdapter
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object:ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // Handles swipes; after a tab click, initTab has already set selectIndex, so this
                // check skips the repeat.
                if (selectIndex!=position){
                    initTab(position)
                }
            }
        })
    }
    //点击事件
    private fun initClick() {
        mViewBinding?.tvMyLive?.setOnClickListener {
            // initTab runs before setCurrentItem, so onPageSelected then finds selectIndex equal
            // and does nothing; false jumps without animation.
            initTab(0)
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
    private fun setEdit() {
        // Flips the mode, shows the text button and the delete icon only while editing, then posts
        // event 402 with the new value.
        isEdit=!isEdit
        mViewBinding?.viewTitle?.tvToolbarRight?.visibility=if (isEdit) View.VISIBLE else View.GONE
        mViewBinding?.viewTitle?.imvToolbarRight2?.setImageResource(if (isEdit) R.drawable.ic_black_delete else R.drawable.ic_black_edit)
        //通知编辑状态变化
        BusProvider.newInstance().post(EventMessage.getSimpleEMsg(402, isEdit))
    }

    /**
     * 更新选中项
     */
    private fun initTab(pageNum: Int) {
        // selectIndex starts at 0, so initTab(0) does nothing until tab 1 has been chosen once.
        if (selectIndex==pageNum)return
        // Example: from 0, initTab(1) gives tvMyLive black text on a transparent background and
        // tvMyCourse white text on the shape background, then stores 1.
        mViewBinding?.tvMyLive?.setTextColor(ContextCompat.getColor(requireContext(), if (pageNum==0) R.color.cl_ffffff else R.color.cl_000000))
        mViewBinding?.tvMyLive?.setBackgroundResource(if (pageNum==0) R.drawable.shape_88c1a9_rad20 else R.color.transparent)
        mViewBinding?.tvMyCourse?.setTextColor(ContextCompat.getColor(requireContext(),if (pageNum==0) R.color.cl_000000 else R.color.cl_ffffff))
        mViewBinding?.tvMyCourse?.setBackgroundResource(if (pageNum==0) R.color.transparent else R.drawable.shape_88c1a9_rad20)
        selectIndex=pageNum
    }
}
