/*
 * Hosts a single LikePageFragment in fl_container, reachable through the ARouter path
 * /link/collect, with horizontal fragment transition animations.
 */
package cn.zenrito.mine.link

import cn.zenrito.base.BaseActivity
import cn.zenrito.mine.R
import cn.zenrito.mine.link.fragment.LikePageFragment

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/link/collect")
class LinkCollectListActivity : BaseActivity() {

    override fun getContentView() = R.layout.activity_frame

    override fun isRegisterBus(): Boolean {
        return false;
    }

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initData() {

    }


    override fun initView() {
        // Reuses a LikePageFragment already in the fragment manager, such as one restored after
        // recreation, instead of stacking a second root.
        var supportFm = findFragment(LikePageFragment::class.java)
        if (supportFm == null) {
            // Falls back to type 1 when the launching intent carries no type extra.
            var type = intent.getIntExtra("type", 1)
            loadRootFragment(R.id.fl_container, LikePageFragment.newInstance(type))
        }
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }
}
