/*
 * Hosts the registration flow under an ARouter route and loads the first registration fragment
 * into its frame container.
 */
package cn.zenrito.register.ui

import com.alibaba.android.arouter.facade.annotation.Route
import cn.zenrito.base.BaseActivity
import cn.zenrito.login.R

@Route(path = "/register/new")
class RegisterActivity : BaseActivity() {

    override fun getContentView(): Int = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        val supportFragment: RegisterFragment? = findFragment(RegisterFragment::class.java)
        // The fragment is loaded only when findFragment finds no RegisterFragment, so a second
        // copy is not added over one that is already attached.
        if (supportFragment == null) {
            loadRootFragment(R.id.fl_container, RegisterFragment.newInstance())
        }
    }

    override fun initData() {

    }
}
