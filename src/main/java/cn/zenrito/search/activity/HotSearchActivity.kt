/*
 * Shows a HotSearchFragment in the activity_frame container, built from the integer extra
 * "paramVo". When that extra is absent it reads as -1, nothing is loaded and the screen stays
 * empty.
 */
package cn.zenrito.search.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.search.R
import cn.zenrito.search.fragment.HotSearchFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/hotsearch/hot")
class HotSearchActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initView() {
        // The lookup skips loading when the fragment is already present, so it is never added a
        // second time.
        if (findFragment(HotSearchFragment::class.java) == null) {
            val paramVo = intent.getIntExtra("paramVo", -1)
            if (paramVo != -1) {
                loadRootFragment(
                    R.id.fl_container,
                    HotSearchFragment.newInstance(paramVo)
                )
            }
        }
    }

    override fun initData() {
    }

    override fun initTitle() {
    }
}
