/*
 * Registers with ARouter under /mall/home and gives other modules the mall home fragment and its
 * class through IMallProvider.
 */
package cn.zenrito.mall.home.provider

import android.content.Context

import cn.zenrito.mall.home.MallFragment
import cn.zenrito.provider.fragment.IMallProvider

import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/mall/home")
class MallProvider : IMallProvider {

    /**
     * Created once, when the provider is constructed, so every getMallFragment call returns this
     * same instance.
     */
    private val mallFragment = MallFragment.newInstance() as SupportFragment
    /**
     * Cast to Class<ISupportFragment> to match the interface's return type.
     */
    private val mallFragmentClass = MallFragment::class.java as Class<ISupportFragment>

    override fun getMallFragment(): SupportFragment {
        return mallFragment
    }

    override fun getMallFragmentClass(): Class<ISupportFragment> {
        return mallFragmentClass
    }

    override fun init(context: Context?) {

    }
}
