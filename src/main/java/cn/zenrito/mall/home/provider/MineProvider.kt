/*
 * Registers with ARouter under /mine/home and gives other modules the mine home fragment and its
 * class through IMineProvider.
 */
package cn.zenrito.mall.home.provider

import android.content.Context

import cn.zenrito.mine.home.MineFragment
import cn.zenrito.provider.fragment.IMineProvider

import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/mine/home")
class MineProvider : IMineProvider {

    /**
     * Built when the provider is constructed; getMineFragment hands back this one instance on
     * every call rather than a new fragment.
     */
    private val mineFragment = MineFragment.newInstance() as SupportFragment
    /**
     * An unchecked cast to the interface's Class<ISupportFragment> return type.
     */
    private val mineFragmentClass = MineFragment::class.java as Class<ISupportFragment>

    override fun getMineFragment(): SupportFragment {
        return mineFragment
    }

    override fun getMineFragmentClass(): Class<ISupportFragment> {
        return mineFragmentClass
    }

    override fun init(context: Context?) {

    }
}
