/*
 * Registers under router path /main/home to supply the home screen, either as the HomeFragment
 * class or as a new instance; init does nothing.
 */
package cn.zenrito.home.provider

import android.content.Context

import cn.zenrito.home.HomeFragment
import cn.zenrito.provider.fragment.IHomeProvider

import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/main/home")
class HomeProvider : IHomeProvider {
    override fun init(context: Context) {
    }

    override fun getHomeFragmentClass(): Class<ISupportFragment> {
        // Unchecked generic cast, so nothing is checked at runtime.
        return HomeFragment::class.java as Class<ISupportFragment>
    }

    override fun getHomeFragment(): SupportFragment  = HomeFragment.newInstance()

}
