/*
 * Hosts the liked-live home screen, reached through the router path on its annotation, by placing
 * a MyLikeLiveHomeFragment in the frame container.
 */
package cn.zenrito.live.like.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.live.R
import cn.zenrito.live.like.fragment.MyLikeLiveHomeFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/me/like/live/home")
class MyLikeLiveHomeActivity : BaseActivity() {

    override fun getContentView(): Int = R.layout.activity_frame

    override fun initTitle() {

    }

    override fun initView() {
        // Loads the root fragment only when none of that class is found, so running initView again
        // does not add a second copy.
        if (findFragment(MyLikeLiveHomeFragment::class.java) == null) {
            loadRootFragment(
                R.id.fl_container,
                MyLikeLiveHomeFragment.newInstance()
            )
        }
    }

    override fun initData() {}

}
