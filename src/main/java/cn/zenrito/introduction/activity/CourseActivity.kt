/*
 * Hosts the course detail fragment behind its route path, reading the course id and type from the
 * intent.
 */
package cn.zenrito.introduction.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.introduction.fragment.VideoGatherBuyFragment
import cn.zenrito.shortvideo.R
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/course/detial")
class CourseActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initTitle() {
    }

    override fun initView() {
        // Skips setup when the fragment already exists, for example after recreation, so it is not
        // added twice.
        if (findFragment(VideoGatherBuyFragment::class.java) == null){
            val id=intent.getIntExtra("classId",-1)
            val type=intent.getIntExtra("type",-1)
            // Both extras default to -1 when absent. An id of 0 or more is accepted, and anything
            // lower closes the screen. The type is passed on as is, even -1.
            if (id>=0){
                loadRootFragment(R.id.fl_container,
                        VideoGatherBuyFragment.newInstance(id,type))
            }else{
                finish()
            }
        }
    }

    override fun initData() {
    }
}
