/*
 * Routed at /coupon/home, this screen puts CouponManageFragment, opened on page 0, into
 * fl_container and leaves the coupon UI to it.
 */
package cn.zenrito.mall.coupon

import cn.zenrito.base.BaseActivity
import cn.zenrito.mall.R
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/coupon/home")
class CouponCenterActivity : BaseActivity() {
    
    override fun getContentView() = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    override fun initView() {
        // Loads only when no such fragment is already present, so none is stacked twice.
        if (findFragment(CouponManageFragment::class.java) == null) {
            loadRootFragment(R.id.fl_container, CouponManageFragment.newInstance(0))
        }
    }

    override fun initData() = Unit
}
