/*
 * Hosts the expert introduction fragment and passes it the liveInfo string from the intent without
 * parsing it.
 */
package cn.zenrito.introduction.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.introduction.fragment.ExpertIintroduceFragment
import cn.zenrito.shortvideo.R
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/expert/introduce/detial")
class ExpertIintroduceActivity : BaseActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initTitle() {
    }

    override fun initView() {
        // Only builds the fragment when none exists yet, so recreation does not add a second copy.
        if (findFragment(ExpertIintroduceFragment::class.java) == null) {
            val liveInfo = intent.getStringExtra("liveInfo")
            // A null or empty liveInfo closes the screen instead of loading the fragment.
            if (liveInfo.isNullOrEmpty())
                finish()
            else{
                loadRootFragment(R.id.fl_container,
                        ExpertIintroduceFragment.newInstance(liveInfo))
            }
        }
    }

    override fun initData() {
    }

}
