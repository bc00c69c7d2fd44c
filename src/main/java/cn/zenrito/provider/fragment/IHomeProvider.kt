/*
 * ARouter service contract that supplies the home screen as a SupportFragment instance or as its
 * class; either may be null.
 */
package cn.zenrito.provider.fragment

import com.alibaba.android.arouter.facade.template.IProvider
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment

interface IHomeProvider : IProvider {
    fun getHomeFragment(): SupportFragment?
    fun getHomeFragmentClass(): Class<ISupportFragment>?
}
