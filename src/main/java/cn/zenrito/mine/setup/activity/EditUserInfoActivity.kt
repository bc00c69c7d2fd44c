/*
 * Hosts the user-info edit screen in one container and passes the name and avatar from the
 * launching intent into the fragment.
 */
package cn.zenrito.mine.setup.activity

import cn.zenrito.base.BaseActivity
import cn.zenrito.mine.R
import cn.zenrito.mine.setup.fragment.EditUserInfoFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/edit/userinfo")
class EditUserInfoActivity : BaseActivity() {

    override fun getContentView()=R.layout.activity_frame

    override fun initTitle()=initImmersionBar()

    override fun initView() {
        // Skips loading when the fragment already exists, so a second root fragment is not stacked
        // on top of it.
        if (findFragment(EditUserInfoFragment::class.java) == null) {
            val userName = intent.getStringExtra("userName")
            val userHead = intent.getStringExtra("userHead")
            // If either extra is missing, no fragment is loaded and the container stays empty.
            if (userHead != null && userName != null){
                loadRootFragment(R.id.fl_container, EditUserInfoFragment.newInstance(userName,userHead))//将EditUserInfoFragment作为栈底的根Fragment
            }
        }
    }

    override fun initData() {

    }
}
