package cn.zenrito.course.provider

import android.content.Context
import cn.zenrito.course.CourseFragment
import cn.zenrito.provider.fragment.ICourseProvider
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment

class CourseProvider : ICourseProvider {
    /**
     * Built once with the provider, so every read returns the same fragment instance.
     */
    override val courseFragment: SupportFragment = CourseFragment.newInstance() as SupportFragment
    /**
     * Unchecked cast that only changes the static type.
     */
    override val courseFragmentClass: Class<ISupportFragment> =
        (CourseFragment::class.java as Class<ISupportFragment>)

    override fun init(context: Context?) {
    }
}
