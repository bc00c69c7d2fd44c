/*
 * Hosts MessageFragment in the shared frame layout, reachable through the router path
 * /os/message/list.
 */
package cn.zenrito.message.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.home.R
import cn.zenrito.message.fragment.MessageFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/os/message/list")
class MessageActivity : BaseActivity() {

    override fun getContentView(): Int = R.layout.activity_frame

    override fun initTitle() {}


    override fun initView() {
        val findFragment = findFragment(MessageFragment::class.java)
        // The fragment is added only when none is found, so an existing MessageFragment is reused
        // instead of stacking a second one.
        if (findFragment == null) {

            loadRootFragment(R.id.fl_container, MessageFragment.newInstance())
        }
    }

    override fun initData() {

    }
}
