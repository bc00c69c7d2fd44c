/*
 * In the debug package, hosts CourseFragment as the root fragment of the frame container, loading
 * it only when no CourseFragment exists yet.
 */
package debug

import cn.zenrito.base.BaseActivity
import cn.zenrito.course.CourseFragment
import cn.zenrito.course.R

class CourseActivity : BaseActivity() {

        override fun getContentView() = R.layout.activity_frame

        override fun initTitle() {
            initImmersionBar()
        }

    override fun initView() {
        findFragment(CourseFragment::class.java) ?: run {
            loadRootFragment(R.id.fl_container, CourseFragment.newInstance())
        }

    }
    override fun initData() {}
}
