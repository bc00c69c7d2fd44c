/*
 * Hosts the product review detail fragment in a frame layout and is opened through the ARouter
 * path on the class. The order number comes from the launching intent.
 */
package cn.zenrito.mall.evaluation

import cn.zenrito.base.BaseActivity
import cn.zenrito.mall.R
import cn.zenrito.mall.evaluation.fragment.ProductReviewDetialFragment
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * @Description：商品评价详情
 */
@Route(path = "/review/detial")
class ProductReviewDetialActivity : BaseActivity() {

    override fun getContentView(): Int = R.layout.activity_frame

    override fun initTitle() {
        initImmersionBar()
    }

    /**
     * A new fragment is created only when none is already attached, so a recreated activity keeps
     * its restored fragment. A missing or empty orderNo extra closes the activity instead.
     */
    override fun initView() {
        var productReviewDetial = findFragment(ProductReviewDetialFragment::class.java)
        if (null == productReviewDetial) {
            val orderNo = intent.getStringExtra("orderNo")
            if (orderNo.isNullOrEmpty()) {
                finish()
                return
            }
            loadRootFragment(R.id.fl_container, ProductReviewDetialFragment.newInstance(orderNo))
        }
    }

    /**
     * Fragments loaded here switch with a horizontal slide animation.
     */
    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }

    override fun initData() {
    }

    override fun isRegisterBus(): Boolean = false
}
