/*
 * Hosts ExpertAuditFragment in fl_container as the screen reached through the route below, passing
 * on the intent's type extra, which is 0 when absent.
 */
package cn.zenrito.mine.authentication

import cn.zenrito.base.BaseActivity
import cn.zenrito.mine.R
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/audit/expert")
class ExportAuditActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initTitle() {

    }

    override fun initView() {
        var expertAuditFragment =
            findFragment(
                ExpertAuditFragment::class.java
            )
        // The fragment is created only when findFragment finds none, so an existing instance is
        // not loaded a second time.
        if (expertAuditFragment == null) {
            val type = intent.getIntExtra("type", 0)
            loadRootFragment(R.id.fl_container, ExpertAuditFragment.newInstance(type))
        }
    }

    override fun initData() {

    }
}
