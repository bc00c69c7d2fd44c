/*
 * Routed activity that applies the immersion bar and hosts the forgot-password fragment as its
 * root.
 */
package cn.zenrito.forget.ui

import com.alibaba.android.arouter.facade.annotation.Route
import cn.zenrito.base.BaseActivity
import cn.zenrito.login.R

@Route(path = "/forget/pass")
class ForgetPassActivity :  BaseActivity(){
    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        // Skips loading when the fragment already exists, which avoids a duplicate root after
        // recreation.
        if (findFragment(ForgetPassFragment::class.java) == null) {
            loadRootFragment(R.id.fl_container, ForgetPassFragment.newInstance())
        }
    }

    override fun initData() {

    }
}
