/*
 * Sets up the immersive bar and places one VercodeLoginFragment in fl_container; initData does
 * nothing.
 */
package cn.zenrito.login

import cn.zenrito.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The login screen (/login/login): hosts the phone and SMS-code login.
 */
@Route(path = "/login/login")
class LoginActivity : BaseActivity() {

    override fun getContentView(): Int = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        // Skipping when one is already found keeps a second copy from being loaded over it.
        if (findFragment(VercodeLoginFragment::class.java) == null) {
            loadRootFragment(R.id.fl_container, VercodeLoginFragment())
        }
    }

    override fun initData() {
    }
}
