/*
 * Routed at /mine/video, this screen inflates a frame layout and hosts MyVideoHomeFragment in its
 * container.
 */
package cn.zenrito.mine.myvideo.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.mine.R
import cn.zenrito.mine.myvideo.fragment.MyVideoHomeFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/mine/video")
class MyVideoHomeActivity : BaseActivity() {

    override fun getContentView(): Int  = R.layout.activity_frame

    /**
     * The lookup keeps initView from adding a second MyVideoHomeFragment when one is already
     * attached, for example after the activity is recreated.
     */
    override fun initView() {
        if (findFragment(MyVideoHomeFragment::class.java) == null) {
            loadRootFragment(
                R.id.fl_container,
                MyVideoHomeFragment.newInstance()
            )
        }
    }

    override fun initData() {
    }

    override fun initTitle() {
    }

}
