/*
 * Hosts the comment list screen as a routed activity. It inflates a frame layout, applies the
 * immersion bar and loads the list fragment as root into that frame.
 */
package cn.zenrito.mine.evaluationrecord.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.mine.R
import cn.zenrito.mine.evaluationrecord.fragment.EvaluationRecordFragment
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/evaluation/center")
class EvaluationRecordActivity : BaseActivity() {

    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initData() {
    }

    override fun initView() {

        // Only load a new root fragment when none is attached yet, so a recreated activity keeps
        // its restored fragment instead of stacking a second copy.
        var fragment = findFragment(EvaluationRecordFragment::class.java)
        if (fragment == null) {
            loadRootFragment(
                R.id.fl_container, EvaluationRecordFragment.newInstance()
            )
        }

    }

    /**
     * 自定义动画
     */
    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun isRegisterBus(): Boolean {
        return false
    }

}
