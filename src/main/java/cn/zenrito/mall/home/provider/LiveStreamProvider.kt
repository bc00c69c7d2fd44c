/*
 * Registers with ARouter under /live/stream/home and gives other modules the live stream fragment
 * and its class through ILiveStreamProvider.
 */
package cn.zenrito.mall.home.provider

import android.content.Context

import cn.zenrito.live.home.fragment.LiveStreamFragment
import cn.zenrito.provider.fragment.ILiveStreamProvider
import com.alibaba.android.arouter.facade.annotation.Route

import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment

@Route(path = "/live/stream/home")
class LiveStreamProvider : ILiveStreamProvider {

    /**
     * An unchecked cast lets the class be returned as Class<ISupportFragment>; it is computed once
     * per provider.
     */
    private val liveStreamFragmentClass = LiveStreamFragment::class.java as Class<ISupportFragment>

    override fun init(context: Context?) {

    }

    /**
     * Builds a new fragment on every call, unlike the mall and mine providers, which return one
     * cached instance.
     */
    override fun getLiveStreamFragment(): SupportFragment {
        return LiveStreamFragment.newInstance()
    }

    override fun getLiveStreamFragmentClass(): Class<ISupportFragment> {
        return liveStreamFragmentClass
    }

}
