/*
 * Makes the find-video page available to other modules through IPopularScienceProvider. The route
 * path lets ARouter locate this class. Callers receive either a ready fragment instance or its
 * class, and init does nothing.
 */
package cn.zenrito.shortvideo.home.provider

import android.content.Context

import cn.zenrito.provider.fragment.IPopularScienceProvider
import cn.zenrito.shortvideo.find.fragment.FindVideoPageFragment

import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/popularScience/home")
class PopularScienceProvider : IPopularScienceProvider {
    override fun getPopularScienceFragment(): SupportFragment {
        return popularScienceFragment
    }

    /**
     * The fragment is created once, when the provider is constructed, so every call to
     * getPopularScienceFragment returns that same instance.
     */
    private val popularScienceFragment: SupportFragment = FindVideoPageFragment.newInstance()
    private val popularScienceFragmentClass = FindVideoPageFragment::class.java as Class<ISupportFragment>

    override fun getPopularScienceFragmentClass(): Class<ISupportFragment> {
        return popularScienceFragmentClass
    }

    override fun init(context: Context?) {

    }


}
