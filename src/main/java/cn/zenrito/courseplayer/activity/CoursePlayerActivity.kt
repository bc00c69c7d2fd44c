/*
 * Hosts the course player by handing the launching intent's course id and play index to a
 * CoursePlayerFragment placed in the frame container.
 */
package cn.zenrito.courseplayer.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.courseplayer.fragment.CoursePlayerFragment
import cn.zenrito.shortvideo.R

class CoursePlayerActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initTitle() {
    }

    override fun initView() {
        val frament = findFragment(CoursePlayerFragment::class.java)
        // A fragment is built only when none is attached yet, so a recreated activity keeps its
        // existing one.
        if (frament == null) {
            //获取课程id
            val courseId = intent.getIntExtra("courseId", -1)

            val playIndex = intent.getIntExtra("playIndex", 0)
            // A missing id arrives as -1, so any id of 0 or less closes the screen instead.
            if (courseId > 0) {
                loadRootFragment(R.id.fl_container, CoursePlayerFragment.newInstance(courseId, playIndex))
            } else {
                finish()
            }
        }
    }

    override fun initData() {
    }

}
