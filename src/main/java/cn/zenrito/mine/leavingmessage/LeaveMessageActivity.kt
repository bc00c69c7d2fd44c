/*
 * Hosts LeavingMessageFragment as the only root fragment in a frame layout, reachable through the
 * router path on the class, while the base activity's hooks supply layout, status-bar setup and
 * slide transitions.
 */
package cn.zenrito.mine.leavingmessage

import cn.zenrito.base.BaseActivity
import cn.zenrito.mine.R
import cn.zenrito.mine.leavingmessage.fragment.LeavingMessageFragment
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * @Title: LeaveMessageActivity
 */
@Route(path = "/leave/allmessage")
class LeaveMessageActivity : BaseActivity() {

    override fun getContentView(): Int = R.layout.activity_frame


    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        // A recreated activity gets its fragment restored by the fragment manager, so loading only
        // when none is found avoids a duplicate root.
        if (findFragment(LeavingMessageFragment::class.java) == null) {
            loadRootFragment(R.id.fl_container, LeavingMessageFragment.newInstance())
        }
    }

    override fun initData() {
    }

    override fun isRegisterBus(): Boolean {
        return false
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

}
