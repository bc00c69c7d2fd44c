/*
 * Shows search results for the keyword passed as "searchValue", picking the result fragment from
 * the integer "searchType" sent by SearchInputActivity. initView checks both extras, shows the
 * back button, sets the toolbar title and loads one fragment into fl_container. Types 0 to 5 map
 * to video, live, short-video course, live course, activity and expert results. A negative type or
 * an empty keyword finishes the screen.
 */
package cn.zenrito.search.activity

import android.view.View
import android.widget.LinearLayout
import cn.zenrito.base.BaseViewBindingActivity
import cn.zenrito.search.R
import cn.zenrito.search.databinding.ActivitySearchTypeFrameBinding
import cn.zenrito.search.pages.SearchActivityFragment
import cn.zenrito.search.pages.SearchClassFragment
import cn.zenrito.search.pages.SearchExpertFragment
import cn.zenrito.search.pages.SearchVideoFragment
import cn.zenrito.shortvideo.course.fragment.SearchLiveClassFragment
import cn.zenrito.shortvideo.find.fragment.SearchLiveFragment
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 搜索结果
 */
@Route(path = "/type/search/hot")
class SearchTypeActivity : BaseViewBindingActivity<ActivitySearchTypeFrameBinding>() {
    override fun initViewBinding(): ActivitySearchTypeFrameBinding {
        return ActivitySearchTypeFrameBinding.inflate(layoutInflater)
    }

    override fun getContentView(): LinearLayout {
        return mViewBinding?.root!!
    }

    override fun initView() {
        val searchType = intent.getIntExtra("searchType", -1)
        val searchValue = intent.getStringExtra("searchValue")
        // A missing type reads as -1 and closes the screen.
        if (searchType>=0) {
            // searchValue is asserted non-null, so a launch that has a type but no "searchValue"
            // extra throws a NullPointerException here. An empty string instead finishes through
            // the else branch.
            if (searchValue!!.isNotEmpty()){
                mViewBinding?.viewTitle?.imvToolbarLift?.visibility = View.VISIBLE
                mViewBinding?.viewTitle?.imvToolbarLift?.setOnClickListener {
                    if (clickControl(mViewBinding?.viewTitle?.imvToolbarLift)) finish()
                }
                // A type above 5 matches no branch: the title stays unset and no fragment is
                // loaded, but the screen stays open with only the back button.
                when (searchType){
                    0->{
                        mViewBinding?.viewTitle?.tvToolbarTitle?.text="视频"
                        // Each branch first checks for an existing fragment of its own class, so a
                        // fragment already present in the activity, such as one restored with
                        // saved state, is not loaded again.
                        if (findFragment(SearchVideoFragment::class.java)==null)loadRootFragment(R.id.fl_container,
                            SearchVideoFragment.newInstance(searchValue)
                        )
                    }
                    1->{
                        mViewBinding?.viewTitle?.tvToolbarTitle?.text="直播"
                        if (findFragment(SearchLiveFragment::class.java)==null)loadRootFragment(R.id.fl_container,
                            SearchLiveFragment.newInstance(searchValue)
                        )
                    }
                    2->{
                        mViewBinding?.viewTitle?.tvToolbarTitle?.text="短视频课程"
                        if (findFragment(SearchClassFragment::class.java)==null)loadRootFragment(R.id.fl_container,
                            SearchClassFragment.newInstance(searchValue)
                        )
                    }
                    3->{
                        mViewBinding?.viewTitle?.tvToolbarTitle?.text="直播课程"
                        if (findFragment(SearchLiveClassFragment::class.java)==null)loadRootFragment(R.id.fl_container,
                            SearchLiveClassFragment.newInstance(searchValue)
                        )
                    }
                    4->{//活动
                        mViewBinding?.viewTitle?.tvToolbarTitle?.text="活动"
                        if (findFragment(SearchActivityFragment::class.java)==null)loadRootFragment(
                            R.id.fl_container,
                            SearchActivityFragment.newInstance(searchValue)
                        )
                    }
                    5->{ //专家
                        mViewBinding?.viewTitle?.tvToolbarTitle?.text="专家"
                        if (findFragment(SearchExpertFragment::class.java)==null)loadRootFragment(
                            R.id.fl_container,
                            SearchExpertFragment.newInstance(searchValue)
                        )
                    }
                }
            }else{
                finish()
            }
        }else{
            finish()
        }
    }

    override fun initData() {
    }

    override fun initTitle() {
    }
}
