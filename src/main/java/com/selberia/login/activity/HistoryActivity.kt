/*
 * Hosts the history screen, reachable through the ARouter path "/history/video", by loading a
 * HistoryFragment into the frame container. The intent's "pageNum" extra is passed to the
 * fragment, or 0 when the extra is absent.
 */
package com.selberia.login.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.mine.R
import cn.zenrito.mine.history.fragment.HistoryFragment
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/history/video")
class HistoryActivity : BaseActivity() {

    override fun getContentView(): Int = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        // Looking up an existing HistoryFragment first means a fragment restored after recreation
        // is reused instead of a second root being loaded.
        findFragment(HistoryFragment::class.java) ?: run {
            loadRootFragment(R.id.fl_container, HistoryFragment.newInstance(intent.getIntExtra("pageNum", 0)))
        }
    }

    override fun initData() {}

    override fun onCreateFragmentAnimator(): FragmentAnimator = DefaultHorizontalAnimator()

    override fun isRegisterBus(): Boolean = false
}
