/*
 * Routed host activity for the category screen. It inflates a frame layout, places
 * CategoryFragment in fl_container and uses horizontal animations for fragment transitions.
 */
package cn.zenrito.mall.category

import cn.zenrito.base.BaseActivity
import cn.zenrito.mall.R
import cn.zenrito.mall.category.fragment.CategoryFragment
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/category/list")
class CategoryActivity : BaseActivity() {


    override fun getContentView(): Int {
        return R.layout.activity_frame
    }

    override fun initData() {

    }

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        // Loading is skipped when the fragment manager already holds a CategoryFragment, such as
        // one restored after the activity was recreated, so a second copy is not stacked.
        if (findFragment(CategoryFragment::class.java) == null) {
            loadRootFragment(R.id.fl_container, CategoryFragment.newInstance())
        }
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun isRegisterBus(): Boolean {
        return false
    }
}
