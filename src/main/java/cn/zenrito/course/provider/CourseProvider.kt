/*
 * Exposes the course fragment to other modules through a router path, handing out either a fresh
 * fragment instance or its class; init does nothing.
 */
package cn.zenrito.course.provider

import android.content.Context
import cn.zenrito.course.CourseFragment
import cn.zenrito.provider.fragment.ICourseProvider
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Path under which other modules look up this provider through the router.
 */
@Route(path = "/maincourse/home")
class CourseProvider : ICourseProvider {
    /**
     * Each call builds a new CourseFragment.
     */
    override fun getCourseFragment(): SupportFragment = CourseFragment.newInstance()
    override fun getCourseFragmentClass(): Class<ISupportFragment> =
        (CourseFragment::class.java as Class<ISupportFragment>)

    /**
     * No setup is needed, so the context is ignored.
     */
    override fun init(context: Context?) {
    }
}
