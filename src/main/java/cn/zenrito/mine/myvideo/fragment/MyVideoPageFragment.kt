/*
 * Shows one kind of video course, chosen by the "type" argument, as a horizontal row of category
 * titles over a ViewPager2 of category pages. Setup runs in order: read type, attach an empty
 * title adapter, ask MyVideoHomePresenter for categories. The presenter answers through
 * cmsCategorySuc, which fills the titles and only then builds the pager. Title clicks and swipes
 * share selectIndex, and each checks it first so neither echoes the other.
 */
package cn.zenrito.mine.myvideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import cn.zenrito.base.BasePresentFragment
import cn.zenrito.base.adapter.BaseAdapter
import cn.zenrito.mine.databinding.FragmentVideoVideoCourseBinding
import cn.zenrito.mine.myvideo.presenter.MyVideoHomePresenter
import cn.zenrito.mine.myvideo.presenter.contract.MyVideoHomeContract
import cn.zenrito.mine.myvideo.presenter.model.VideoCmsCategoryModel
import cn.zenrito.shortvideo.course.adapter.MyVideoListPagerAdapter
import cn.zenrito.shortvideo.home.adapter.VideoTypesTitleAdapter

/**
 * 我的视频课程
 */
class MyVideoPageFragment : BasePresentFragment<MyVideoHomeContract.View, MyVideoHomePresenter>(), MyVideoHomeContract.View {
    private var mViewBinding: FragmentVideoVideoCourseBinding?=null
    private var selectIndex=0//选中的分类
    private var tabAdapter:VideoTypesTitleAdapter?=null//分类标题
    private var type=0//课程类型

    companion object{
        /**
         * type is read back in onActivityCreated and defaults to 0 if missing.
         */
        fun newInstance(type: Int): MyVideoPageFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = MyVideoPageFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun initPresenter(): MyVideoHomePresenter {
        return MyVideoHomePresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding=FragmentVideoVideoCourseBinding.inflate(inflater,container,false)
        return mViewBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context==null)return
        // Without arguments, setup stops here: no adapter is attached and no categories are
        // requested.
        val bundle=arguments?:return
        type=bundle.getInt("type",0)
        initView()
        initData()
    }

    //界面初始化
    private fun initView() {
        mViewBinding?.rvTypesTitle?.layoutManager= LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        // Highlights index 0 at first; the list stays empty until cmsCategorySuc.
        tabAdapter= VideoTypesTitleAdapter(requireContext(),selectIndex)
        mViewBinding?.rvTypesTitle?.adapter=tabAdapter
    }

    //接口
    private fun initData() {
        // type 0 requests with 10, any other type with 20.
        mPresenter?.getCmsCategory(if (type==0) 10 else 20)
    }

    //viewpage2 适配器
    private fun initViewPager2(cates: List<VideoCmsCategoryModel>) {
        // Built from the same cates as the titles, so page n matches title n.
        val mPagesAdapter= MyVideoListPagerAdapter(childFragmentManager, lifecycle,cates,type)
        mViewBinding?.vpViewpage2?.adapter=mPagesAdapter
        tabAdapter?.setItemClickListener(object :BaseAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseAdapter<*, *>?, view: View, position: Int) {
                // Setting selectIndex before setCurrentItem makes onPageSelected skip its update.
                if (selectIndex==position)return
                selectIndex=position
                tabAdapter?.setSelectIndex(selectIndex)//选中更新当前选中item
                mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)//定位
                mViewBinding?.vpViewpage2?.setCurrentItem(position)//更新视图
            }
        })
        mViewBinding?.vpViewpage2?.registerOnPageChangeCallback(object:ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                if (selectIndex!=position){
                    selectIndex=position
                    tabAdapter?.setSelectIndex(selectIndex)//选中更新当前选中item
                    mViewBinding?.rvTypesTitle?.scrollToPosition(selectIndex)//定位
                }
            }
        })
    }

    override fun cmsCategorySuc(cates: List<VideoCmsCategoryModel>) {
        tabAdapter?.setNewList(cates)
        // The title click listener is set inside initViewPager2, so titles react only after the
        // pager has its adapter.
        initViewPager2(cates)
    }
}
