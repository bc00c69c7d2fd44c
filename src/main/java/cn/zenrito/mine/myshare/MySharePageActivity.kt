/*
 * Hosts the share page. The activity's layout is a single container, and it loads the share
 * fragment into that container as its root.
 */
package cn.zenrito.mine.myshare

import cn.zenrito.base.BaseActivity
import cn.zenrito.mine.R
import cn.zenrito.mine.myshare.fragment.MySharePageFragment
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * - @description 我的分享页面
 */

@Route(path = "/mine/share")
class MySharePageActivity : BaseActivity() {

    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initView() {
        // The root fragment is loaded only when none is found, so a fragment the fragment manager
        // restores after recreation is not added a second time.
        if (findFragment(MySharePageFragment::class.java) == null) {
            loadRootFragment(R.id.fl_container, MySharePageFragment.newInstance());
        }
    }

    override fun initData() {

    }

    override fun initTitle() {

    }


}
